/*
 * Shows a searchable, pageable list of mechanism entries with location, sort and filter tabs above
 * it. One ShoppingUploadParams object carries every query setting. The city picker, the sort and
 * filter popups and SearchEvent broadcasts write into it, and getData hands it with a page value
 * to the presenter. The presenter's productListGet reply is merged into the adapter through
 * ListViewHelper. The type field tells that merge whether the reply replaces the list (1) or
 * appends to it (2). EventBus registration follows the view lifecycle, so events arrive only while
 * the views exist.
 */
package com.welvonex.spring.although.fragment.search;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.galmeno.base.utils.ActivitySkip;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.library.bus.EventBusManager;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.choose.SearchChooseCityActivity;
import com.welvonex.spring.although.activity.search.MechanismDetailActivity;
import com.welvonex.spring.although.activity.search.SearchShoppingListActivity;
import com.welvonex.spring.although.adapter.search.SearchMechanismAdapter;
import com.welvonex.spring.although.base.Config;
import com.welvonex.spring.although.callback.ProductBottomCallback;
import com.welvonex.spring.although.event.SearchEvent;
import com.welvonex.spring.although.fragment.AppBaseMvpFragment;
import com.welvonex.spring.although.iview.search.IMechanismView;
import com.welvonex.spring.although.model.http.mechanism.MechanismListGetContent;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.model.inner.ShoppingUploadParams;
import com.welvonex.spring.although.popu.FilterPopup;
import com.welvonex.spring.although.popu.SortPopup;
import com.welvonex.spring.although.presenter.search.MechanismPresenter;
import com.welvonex.spring.although.utils.DataUtils;
import com.welvonex.spring.although.utils.DialogUtils;
import com.welvonex.spring.although.utils.ListViewHelper;
import com.welvonex.spring.although.utils.ResultUtils;
import com.welvonex.spring.although.widgets.DefaultView;
import com.welvonex.spring.although.widgets.home.ShoppingMallView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MechanismFragment extends AppBaseMvpFragment<MechanismPresenter> implements ProductBottomCallback, IMechanismView, PullToRefreshBase.OnRefreshListener2, FilterPopup.FilterCallback, SortPopup.SortCallback {

    /**
     * Set to 1 for requests that replace the list and 2 for pull-up pages that append.
     * productListGet passes it to the helper, and uses 1 with an empty reply to show the empty
     * view.
     */
    private int type;
    @Bind(R.id.view_shopping_location)
    ShoppingMallView viewShoppingLocation;
    @Bind(R.id.view_shopping_filter)
    ShoppingMallView viewShoppingFilter;
    @Bind(R.id.view_shopping_sort)
    ShoppingMallView viewShoppingSort;
    @Bind(R.id.ll_top_choose_tab)
    LinearLayout llTopChooseTab;
    @Bind(R.id.lv_pull_list)
    PullToRefreshListView lvPullList;
    /**
     * Shared query state. initShoppingMallData fills its defaults and the popup callbacks change
     * it. onActivityResult may swap in a whole new object returned by the city picker, which is
     * why the popups are rebuilt and handed the current object on each tap.
     */
    private ShoppingUploadParams params = new ShoppingUploadParams();
    private List<MechanismListGetContent> shoppingModels = new ArrayList<>();
    private SearchMechanismAdapter searchMechanismAdapter;
    private ListViewHelper helper = new ListViewHelper();
    private DialogUtils dialogUtils;
    private DefaultView defaultView;
    private SortPopup sortPopup;
    private FilterPopup filterPopup;


    @Override
    protected MechanismPresenter createPresenter() {
        return new MechanismPresenter(getActivity(), this, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so onEventHome, which touches the
        // adapter and may trigger view updates, runs only while the views are bound.
        EventBusManager.register(this);
    }

    @Override
    public void bindKnife() {
        ButterKnife.bind(this, getRootView());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusManager.unregister(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void initView() {
        defaultView = new DefaultView(getActivity());
        defaultView.setType(5);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setListener() {
        lvPullList.setOnRefreshListener(this);
        lvPullList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position goes through helper.getPosition(true, ...) before it indexes
                // the adapter, rather than being used as is. The chosen item reaches the detail
                // screen inside IntentParams.
                MechanismListGetContent mechanismListGetContent = searchMechanismAdapter.getItem(helper.getPosition(true, position));
                IntentParams params = new IntentParams();
                params.setMechanismListGetContent(mechanismListGetContent);
                new ActivitySkip(MechanismDetailActivity.class, getActivity()).startActivity(params);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_mechanism;
    }

    public void initShoppingMallData() {
        // An empty Config.city means no city is chosen: the tab shows the fixed default label and
        // an empty city name goes into the query.
        if (EmptyUtils.isEmpty(Config.city)) {
            viewShoppingLocation.setText("全国");
            params.setCityName("");
        } else {
            viewShoppingLocation.setText(Config.city);
            params.setCityName(Config.city);
        }
        viewShoppingSort.setIConText("不限类型");
        viewShoppingFilter.setIConText("全部筛选");
        // -1 marks the sort type and isTuan as unset. initTabStyle later reads -1 to uncheck both
        // tabs and reset their labels, so after initData the sort tab shows initTabStyle's label
        // rather than the one set just above.
        params.setSortType(-1);
        params.setIsTuan(-1);
    }

    @Override
    public void initData() {
        dialogUtils = new DialogUtils(getContext());
        searchMechanismAdapter = new SearchMechanismAdapter(getContext(), R.layout.layout_item_search_mechanism, shoppingModels);
        searchMechanismAdapter.setProductBottomCallback(this);
        lvPullList.setAdapter(searchMechanismAdapter);
        // Order matters here. The adapter must exist before any reply arrives, and params must
        // hold their defaults before initTabStyle reads them.
        initShoppingMallData();
        initTabStyle();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHome(SearchEvent event) {
        // Only type 1 events are handled. The product name is always stored, but a fetch runs only
        // when the list is still empty or the event asks for a refresh; otherwise the name waits
        // for the next load.
        if (event.getType() == 1) {
            params.setProductName(event.getProductName());
            if (searchMechanismAdapter.getCount() == 0 || event.isRefresh()) {
                getData(0);
            }
        }
    }

    private void getData(int page) {
        // A page-0 request always replaces the list, so type is forced to 1 whatever the caller
        // set.
        if (page == 0) {
            type = 1;
        }
        mvpPresenter.dataHospList(page, params);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @OnClick({R.id.view_shopping_location, R.id.view_shopping_filter, R.id.view_shopping_sort})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_shopping_location:
                IntentParams params = new IntentParams();
                params.setShoppingParams(this.params);
                // The picker receives the current params and answers through onActivityResult,
                // with request code 1.
                new ActivitySkip(SearchChooseCityActivity.class, getActivity()).startActivityForResult(this,params,1);
                break;
            case R.id.view_shopping_filter:
                // Checks the tapped tab first, then opens its popup anchored under the tab row.
                setCheckPhoto(3);
                showFilterPopup(llTopChooseTab);
                break;
            case R.id.view_shopping_sort:
                setCheckPhoto(2);
                showPopupSort(llTopChooseTab);
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatch is on the result code, not the request code. Only 262 is handled, and any other
        // result leaves params unchanged, while the super call runs for every result.
        switch (resultCode) {
            case 262:
                IntentParams params = ResultUtils.getParams(data);
                // The returned object replaces params wholesale, carrying whatever sort and filter
                // values the picker kept. settingCityName then relabels the tab and reloads page
                // 0.
                if (EmptyUtils.isNotEmpty(params.getShoppingParams())) {
                    this.params = params.getShoppingParams();
                    settingCityName();
                }

                break;

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void settingCityName(){
        // An empty city name shows the same default label that initShoppingMallData uses, and the
        // reload runs either way.
        if (EmptyUtils.isNotEmpty(params.getCityName())) {
            viewShoppingLocation.setText(params.getCityName());
        } else {
            viewShoppingLocation.setText("全国");
        }
        getData(0);
    }
    private void showFilterPopup(View parent) {
        // A new popup is built on every tap and offset by the tab row's measured height, so it
        // opens just below the row. It is seeded with the current params and the mechanism filter
        // tags so it can show the present choice.
        filterPopup = new FilterPopup(getActivity());
        filterPopup.setOffsetY(parent.getMeasuredHeight());
        filterPopup.setRelativeToAnchorView(true);
        filterPopup.showPopupWindow(parent);
        filterPopup.setCallback(this);
        filterPopup.setShoppingUploadParams(params, DataUtils.initTagFilterMechanism());
    }

    private void showPopupSort(View parent) {
        sortPopup = new SortPopup(getActivity());
        sortPopup.setOffsetY(parent.getMeasuredHeight());
        sortPopup.setRelativeToAnchorView(true);
        sortPopup.showPopupWindow(parent);
        sortPopup.setSortCallback(this);
        sortPopup.setShoppingUploadParams(params, DataUtils.initSortDoctor());
    }

    /**
     * Resets both tabs from params via initTabStyle, then force-checks the sort tab for 2 or the
     * filter tab for 3. Any other value, such as the 0 used when a popup closes, leaves only the
     * params-derived state. With sortType -1, setCheckPhoto(2) checks the sort tab while its popup
     * is open, and a later setCheckPhoto(0) unchecks it again.
     */
    public void setCheckPhoto(int type) {
        initTabStyle();
        switch (type) {
            case 2:
                if (!viewShoppingSort.isChecked()) {
                    viewShoppingSort.setChecked(true);
                }
                break;
            case 3:
                if (!viewShoppingFilter.isChecked()) {
                    viewShoppingFilter.setChecked(true);
                }
                break;
        }
    }

    private void initTabStyle() {
        // A tab stays checked while its param differs from -1. Its label is reset only when the
        // param is -1, so a chosen label survives.
        if (params.getSortType() != -1) {
            viewShoppingSort.setChecked(true);
        } else {
            viewShoppingSort.setChecked(false);
            viewShoppingSort.setIConText("排序");
        }
        if (params.getIsTuan() != -1) {
            viewShoppingFilter.setChecked(true);
        } else {
            viewShoppingFilter.setChecked(false);
            viewShoppingFilter.setIConText("全部筛选");
        }
    }

    @Override
    public void sort(int type,String value) {
        // The sort type is stored before setCheckPhoto(0) so that initTabStyle sees it and keeps
        // the sort tab checked.
        params.setSortType(type);
        setCheckPhoto(0);
        this.type = 1;
        initServerData(2, value);
        switch (type) {
            case 1:
                // Sort type 1 needs a location. Coordinates are copied only when Config.lat and
                // Config.lon are both non-zero; otherwise a dialog is shown, yet getData still
                // runs with whatever coordinates params already hold.
                if (Config.lat != 0 && Config.lon != 0) {
                    params.setLat(Config.lat);
                    params.setLon(Config.lon);
                } else {
                    dialogUtils.showDialog(DialogUtils.MESSAGE1);
                }
                break;
        }
        getData(0);

    }

    @Override
    public void dismissSort() {
        setCheckPhoto(0);
    }

    @Override
    public void filter(int filterType, String value) {
        type = 1;
        params.setIsTuan(filterType);
        setCheckPhoto(0);
        initServerData(3, value);
        getData(0);
    }
    public void initServerData(int type, String value) {
        // The codes match setCheckPhoto: 0 is location, 2 is sort and 3 is filter. The catch-all
        // option values leave the tab text untouched, so the label from initTabStyle or an earlier
        // choice stays.
        switch (type) {
            case 0:
                viewShoppingLocation.setText(value);
                break;
            case 2:
                if (!"综合排序".equals(value)) {
                    viewShoppingSort.setText(value);
                }
                break;
            case 3:
                if (!"全部".equals(value)) {
                    viewShoppingFilter.setText(value);
                }
                break;
        }
    }

    @Override
    public void dismissFilterPopup() {
        setCheckPhoto(0);
    }

    @Override
    public void productListGet(List<MechanismListGetContent> models) {
        helper.loadData(lvPullList, models, searchMechanismAdapter, type);
        // An empty reply to a fresh load sets the default view as the list's empty view. Any other
        // reply, including an empty appended page, takes the removeView branch.
        if (type == 1 && EmptyUtils.isEmpty(models)) {
            lvPullList.setEmptyView(defaultView);
        } else {
            lvPullList.removeView(defaultView);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        type = 1;
        getData(0);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        type = 2;
        // The next page value is derived by the helper from the adapter's current contents, and
        // type 2 makes the reply append.
        getData(helper.getSize(searchMechanismAdapter));
    }

    @Override
    public void productBottomCallback(View view) {
        // The adapter must have tagged the clicked view with its MechanismListGetContent, or this
        // cast fails. A fresh params object carrying only the item's name as hospital name opens
        // the shopping list, independent of the current search.
        MechanismListGetContent mechanismListGetContent = (MechanismListGetContent) view.getTag();
        IntentParams params = new IntentParams();
        ShoppingUploadParams shoppingUploadParamsl = new ShoppingUploadParams();
        shoppingUploadParamsl.setHospitalName(mechanismListGetContent.getName());
        params.setShoppingParams(shoppingUploadParamsl);
        new ActivitySkip(SearchShoppingListActivity.class, getActivity()).startActivity(params);
    }
}
