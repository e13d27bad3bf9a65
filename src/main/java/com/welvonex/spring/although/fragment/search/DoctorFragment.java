/*
 * Shows a pull-to-refresh list of doctors whose query is held in one shared ShoppingUploadParams,
 * covering city, sort, title filter and product name. The location tab opens a city chooser
 * activity, and the sort and filter tabs open popups. Their callbacks, plus SearchEvents from the
 * event bus, update params and the tab labels, then ask the presenter for page 0. The presenter
 * answers through productListGet, where the type field tells ListViewHelper whether the data came
 * from a fresh load (1) or a pull-up (2). Tapping a row opens the doctor's detail, and the row's
 * bottom button opens a list filtered to that doctor.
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
import com.welvonex.spring.although.activity.search.DoctorDetailActivity;
import com.welvonex.spring.although.activity.search.SearchShoppingListActivity;
import com.welvonex.spring.although.adapter.search.SearchDoctorAdapter;
import com.welvonex.spring.although.base.Config;
import com.welvonex.spring.although.callback.ProductBottomCallback;
import com.welvonex.spring.although.event.SearchEvent;
import com.welvonex.spring.although.fragment.AppBaseMvpFragment;
import com.welvonex.spring.although.iview.search.IDoctorView;
import com.welvonex.spring.although.model.http.doctor.DoctorListGetContent;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.model.inner.ShoppingUploadParams;
import com.welvonex.spring.although.popu.FilterPopup;
import com.welvonex.spring.although.popu.SortPopup;
import com.welvonex.spring.although.presenter.search.DoctorPresenter;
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

public class DoctorFragment extends AppBaseMvpFragment<DoctorPresenter> implements ProductBottomCallback, IDoctorView, PullToRefreshBase.OnRefreshListener2, FilterPopup.FilterCallback, SortPopup.SortCallback {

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
     * Empty-state view, set as the list's empty view only when a fresh load returns no doctors.
     */
    private DefaultView defaultView;
    private SearchDoctorAdapter searchDoctorAdapter;
    private FilterPopup filterPopup;
    private SortPopup sortPopup;
    /**
     * Query state read by every request and handed to the popups and the city chooser;
     * onActivityResult may replace the whole object.
     */
    private ShoppingUploadParams params = new ShoppingUploadParams();
    private List<DoctorListGetContent> shoppingModels = new ArrayList<>();
    /**
     * Converts list positions into adapter indexes and supplies the paging value for pull-up
     * loads.
     */
    private ListViewHelper helper = new ListViewHelper();
    private DialogUtils dialogUtils;
    /**
     * Load mode passed to the helper: 1 for page-0 loads, 2 for pull-up loads; productListGet
     * reads whatever value was set last.
     */
    private int type;

    @Override
    protected DoctorPresenter createPresenter() {
        return new DoctorPresenter(getActivity(), this, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration here pairs with the unregister in onDestroyView, so onEventHome, which
        // reads the adapter, only runs while the views exist.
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
                // The raw position is passed through the helper before indexing the adapter.
                DoctorListGetContent model = searchDoctorAdapter.getItem(helper.getPosition(true, position));
                IntentParams params = new IntentParams();
                params.setDoctorListGetContent(model);
                ActivitySkip skip = new ActivitySkip(DoctorDetailActivity.class, getActivity());
                skip.startActivity(params);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_doctor;
    }

    @Override
    public void initData() {
        dialogUtils = new DialogUtils(getContext());
        // The adapter is backed by shoppingModels, the list it is constructed with.
        searchDoctorAdapter = new SearchDoctorAdapter(getContext(), R.layout.layout_item_search_mechanism, shoppingModels);
        searchDoctorAdapter.setProductBottomCallback(this);
        lvPullList.setAdapter(searchDoctorAdapter);
        // Defaults must be set before initTabStyle: with sort type and filter at -1, both tabs
        // start unchecked with their default labels.
        initShoppingMallData();
        initTabStyle();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHome(SearchEvent event) {

        // Only type 2 events apply here. The product name is always stored, but a request goes out
        // only if the list is empty or the event asks for a refresh; otherwise the name waits for
        // the next load.
        if (event.getType() == 2) {
            params.setProductName(event.getProductName());
            if (searchDoctorAdapter.getCount() == 0 || event.isRefresh()) getData(0);
        }
    }

    private void getData(int page) {
        // Any page-0 request forces fresh-load mode, whichever caller triggered it.
        if (page == 0) type = 1;
        mvpPresenter.dataRList(page, params);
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
                // Request code 1 is sent, but onActivityResult switches on the result code (262),
                // not on this request code.
                new ActivitySkip(SearchChooseCityActivity.class, getActivity()).startActivityForResult(this, params, 1);
                break;
            case R.id.view_shopping_filter:
                // Checks the tab while its popup is open; the dismiss callbacks call
                // setCheckPhoto(0), which leaves the tab as params dictate.
                setCheckPhoto(3);
                showFilterPopup(llTopChooseTab);
                break;
            case R.id.view_shopping_sort:
                setCheckPhoto(2);
                showPopupSort(llTopChooseTab);
                break;
            default:
                break;
        }

    }

    private void showFilterPopup(View parent) {
        filterPopup = new FilterPopup(getActivity());
        // Offsetting by the tab bar's measured height places the popup below the bar; the popup
        // receives the live params object together with the option list.
        filterPopup.setOffsetY(parent.getMeasuredHeight());
        filterPopup.setRelativeToAnchorView(true);
        filterPopup.showPopupWindow(parent);
        filterPopup.setCallback(this);
        filterPopup.setShoppingUploadParams(params, DataUtils.initTagFilterDoctor());
    }

    // 排序
    private void showPopupSort(View parent) {
        sortPopup = new SortPopup(getActivity());
        sortPopup.setOffsetY(parent.getMeasuredHeight());
        sortPopup.setRelativeToAnchorView(true);
        sortPopup.showPopupWindow(parent);
        sortPopup.setSortCallback(this);
        sortPopup.setShoppingUploadParams(params, DataUtils.initSortDoctor());
    }

    /**
     * Resets both tabs from params first, then forces tab 2 (sort) or 3 (filter) checked. Any
     * other value, such as the 0 used by callbacks, keeps only the params-derived state. Example:
     * with isTuan at -1, tapping filter unchecks it via initTabStyle and then checks it via case
     * 3; dismissing calls setCheckPhoto(0), which unchecks it again.
     */
    public void setCheckPhoto(int type) {
        initTabStyle();
        switch (type) {

            case 2:
                if (!viewShoppingSort.isChecked()) viewShoppingSort.setChecked(true);
                break;
            case 3:
                if (!viewShoppingFilter.isChecked()) viewShoppingFilter.setChecked(true);
                break;
        }
    }

    private void initTabStyle() {
        // -1 means no choice, so the tab is unchecked and its label reset to the default text.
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
            viewShoppingFilter.setIConText("不限职称");
        }
    }

    /**
     * Tag 0 sets the location label, 2 the sort label and 3 the filter label. The two strings
     * matched below are not written, so the tab keeps the default icon text set by initTabStyle.
     */
    public void initServerData(int tag, String content) {
        switch (tag) {
            case 0:
                viewShoppingLocation.setText(content);
                break;
            case 2:
                if (!"综合排序".equals(content)) {
                    viewShoppingSort.setText(content);
                }
                break;
            case 3:
                if (!"全部".equals(content)) viewShoppingFilter.setText(content);
                break;
            default:
                break;
        }

    }

    @Override
    public void sort(int sort, String name) {
        // params is updated before setCheckPhoto so the tab's checked state reflects the new sort.
        params.setSortType(sort);
        setCheckPhoto(0);
        type = 1;
        initServerData(2, name);

        switch (sort) {
            case 1:
                // Sort 1 uses coordinates from Config. If either coordinate is 0, a dialog is
                // shown and the request below still goes out with whatever coordinates params
                // already holds.
                if (Config.lat == 0 || Config.lon == 0) {
                    dialogUtils.showDialog(DialogUtils.MESSAGE1);
                } else {
                    params.setLat(Config.lat);
                    params.setLon(Config.lon);
                }
                break;
            default:
                break;
        }
        getData(0);
    }

    @Override
    public void dismissSort() {
        setCheckPhoto(0);
    }

    @Override
    public void filter(int type, String name) {
        this.type = 1;
        // The chosen filter value is stored through setIsTuan; -1 would mean unfiltered to
        // initTabStyle.
        params.setIsTuan(type);
        setCheckPhoto(0);
        initServerData(3, name);
        getData(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any result carrying code 262 is handled, whatever the request code. A non-empty returned
        // params replaces this.params entirely, and settingCityName then reloads.
        switch (resultCode) {
            case 262:
                IntentParams params = ResultUtils.getParams(data);
                if (EmptyUtils.isNotEmpty(params.getShoppingParams())) {
                    this.params = params.getShoppingParams();
                    settingCityName();
                }
                break;
            default:
                break;

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void settingCityName() {
        // An empty city name shows the national label; the request still uses params as is.
        if (EmptyUtils.isNotEmpty(params.getCityName())) {
            viewShoppingLocation.setText(params.getCityName());
        } else {
            viewShoppingLocation.setText("全国");
        }
        getData(0);
    }

    @Override
    public void dismissFilterPopup() {
        setCheckPhoto(0);
    }

    @Override
    public void productListGet(List<DoctorListGetContent> models) {
        // Data is loaded according to the current type. A fresh load that returns nothing installs
        // defaultView as the empty view; any other outcome removes it.
        helper.loadData(lvPullList, models, searchDoctorAdapter, type);
        if (type == 1 && EmptyUtils.isEmpty(models)) {
            lvPullList.setEmptyView(defaultView);
        } else {
            lvPullList.removeView(defaultView);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down always restarts from page 0.
        type = 1;
        getData(0);
    }

    public void initShoppingMallData() {
        if (EmptyUtils.isEmpty(Config.city)) {
            viewShoppingLocation.setText("全国");
            params.setCityName("");
        } else {
            viewShoppingLocation.setText(Config.city);
            params.setCityName(Config.city);
        }
        viewShoppingSort.setIConText("排序");
        viewShoppingFilter.setIConText("不限职称");
        // -1 for both sort type and filter marks no selection, which initTabStyle relies on.
        params.setSortType(-1);
        params.setIsTuan(-1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        type = 2;
        // The page argument comes from the helper's reading of the adapter. If that yields 0,
        // getData switches type back to 1 and the pull-up acts as a fresh load.
        getData(helper.getSize(searchDoctorAdapter));
    }

    @Override
    public void productBottomCallback(View view) {
        // The tapped view's tag must hold the row's DoctorListGetContent, or this cast fails.
        DoctorListGetContent mechanismListGetContent = (DoctorListGetContent) view.getTag();
        IntentParams params = new IntentParams();
        // A fresh params object carries only the doctor id, so the current city, sort and filter
        // are not passed on.
        ShoppingUploadParams shoppingUploadParams = new ShoppingUploadParams();
        shoppingUploadParams.setDoctorId(mechanismListGetContent.getId());
        params.setShoppingParams(shoppingUploadParams);
        ActivitySkip skip = new ActivitySkip(SearchShoppingListActivity.class, getActivity());
        skip.startActivity(params);
    }
}
