/*
 * Shows product search results in a pull-to-refresh list with three tabs above it: a city picker
 * that opens another activity, and filter and sort popups. One ShoppingUploadParams object holds
 * the city, product name, sort and filter choices; each control updates it, then calls getData,
 * which asks the presenter for a page, and the presenter answers through productListGet. The type
 * field records whether that answer is for a first page (1) or a pull-up load (2). Search text
 * arrives as an EventBus SearchEvent, so the fragment registers in onViewCreated and unregisters
 * in onDestroyView.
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
import com.welvonex.spring.although.activity.choose.ChooseActivity;
import com.welvonex.spring.although.activity.product.ProductDetailActivity;
import com.welvonex.spring.although.adapter.search.SearchShoppingAdapter;
import com.welvonex.spring.although.base.Config;
import com.welvonex.spring.although.event.SearchEvent;
import com.welvonex.spring.although.fragment.AppBaseMvpFragment;
import com.welvonex.spring.although.iview.home.IShoppingMallView;
import com.welvonex.spring.although.model.http.home.MoreTagsModel;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.model.http.shopping.ProductContentModel;
import com.welvonex.spring.although.model.inner.ShoppingUploadParams;
import com.welvonex.spring.although.popu.FilterPopup;
import com.welvonex.spring.although.popu.SortPopup;
import com.welvonex.spring.although.presenter.home.ShoppingMallPresenter;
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

/**
 * 搜索-商品列表
 */
public class ShoppingFragment extends AppBaseMvpFragment<ShoppingMallPresenter> implements
        PullToRefreshBase.OnRefreshListener2, IShoppingMallView, FilterPopup.FilterCallback, SortPopup.SortCallback {
    //城市选择
    @Bind(R.id.view_shopping_location)
    ShoppingMallView viewShoppingLocation;
    //所以筛选
    @Bind(R.id.view_shopping_filter)
    ShoppingMallView viewShoppingFilter;
    //排序
    @Bind(R.id.view_shopping_sort)
    ShoppingMallView viewShoppingSort;
    @Bind(R.id.ll_top_choose_tab)
    LinearLayout llTopChooseTab;
    @Bind(R.id.lv_pull_list)
    PullToRefreshListView lvPullList;
    //搜索上传参数
    private ShoppingUploadParams params = new ShoppingUploadParams();
    private SearchShoppingAdapter searchShoppingAdapter;
    private List<ProductContentModel> shoppingModels = new ArrayList<>();
    private ListViewHelper helper = new ListViewHelper();
    private DialogUtils dialogUtils;
    private DefaultView defaultView;
    //弹窗
    private FilterPopup filterPopup;
    private SortPopup sortPopup;
    /**
     * 1 when the pending response is for page 0 (refresh or new query), 2 for a pull-up load; read
     * in productListGet.
     */
    private int type;

    @Override
    protected ShoppingMallPresenter createPresenter() {
        return new ShoppingMallPresenter(getActivity(), this, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pairs with the unregister in onDestroyView, so SearchEvents are only handled while the
        // bound views exist.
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

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void setListener() {
        lvPullList.setOnRefreshListener(this);
        lvPullList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ListViewHelper maps the clicked ListView position to an adapter index; the raw
                // position is not passed to getItem.
                int temp = helper.getPosition(true, position);
                IntentParams params = new IntentParams();
                ProductContentModel contentModel = searchShoppingAdapter.getItem(temp);
                params.setProductContentModel(contentModel);
                ActivitySkip skip = new ActivitySkip(ProductDetailActivity.class, getActivity());
                skip.startActivity(params);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_shopping;
    }


    @Override
    public void initData() {
        dialogUtils = new DialogUtils(getContext());
        searchShoppingAdapter = new SearchShoppingAdapter(getContext(), R.layout.layout_item_search_shopping, shoppingModels);
        lvPullList.setAdapter(searchShoppingAdapter);
        // initShoppingMallData must run before initTabStyle: it sets sortType and isTuan to -1,
        // which initTabStyle reads to leave both tabs unchecked with their default labels.
        initShoppingMallData();
        initTabStyle();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHome(SearchEvent event) {
        // Only type 3 events belong to this list. The product name is stored for every such event,
        // but a request goes out only when nothing is loaded yet or the event asks for a refresh;
        // otherwise the name is used by the next pull or filter change.
        if (event.getType() == 3) {
            params.setProductName(event.getProductName());
            if (searchShoppingAdapter.getCount() == 0 || event.isRefresh()) {
                getData(0);
            }
        }
    }

    private void getData(int page) {
        // Page 0 always resets type to 1, even when reached from onPullUpToRefresh, so a pull-up
        // that asks for page 0 is handled as a first load.
        if (page == 0) {
            type = 1;
        }
        mvpPresenter.searchProductList(page, params);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @OnClick({R.id.view_shopping_location, R.id.view_shopping_filter, R.id.view_shopping_sort})
    public void onClick(View view) {
        // Location passes the current params to ChooseActivity with request code 1, answered in
        // onActivityResult. Filter and sort first mark their tab checked, then open a popup
        // anchored to the tab row.
        switch (view.getId()) {
            case R.id.view_shopping_location:
                IntentParams params = new IntentParams();
                params.setShoppingParams(this.params);
                ActivitySkip skip = new ActivitySkip(ChooseActivity.class, getActivity());
                skip.startActivityForResult(this, params, 1);
                break;
            case R.id.view_shopping_filter:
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
        // A new popup is built on every tap and offset by the tab row's measured height so it
        // opens below the row; if the row has not been measured yet the offset is 0.
        filterPopup.setOffsetY(parent.getMeasuredHeight());
        filterPopup.setRelativeToAnchorView(true);
        filterPopup.showPopupWindow(parent);
        filterPopup.setCallback(this);
        // The popup receives the live params object plus tag options from DataUtils; its result
        // comes back through filter or dismissFilterPopup.
        filterPopup.setShoppingUploadParams(this.params, DataUtils.initTagModels());
    }

    private void showPopupSort(View parent) {
        sortPopup = new SortPopup(getActivity());
        sortPopup.setOffsetY(parent.getMeasuredHeight());
        sortPopup.setRelativeToAnchorView(true);
        sortPopup.showPopupWindow(parent);
        sortPopup.setSortCallback(this);
        // Sort options come from DataUtils; a chosen entry returns through sort, and closing
        // returns through dismissSort.
        sortPopup.setShoppingUploadParams(this.params, DataUtils.initSortOne());
    }

    /**
     * Resyncs both tabs from params, then forces one tab checked: 2 is sort, 3 is filter, and any
     * other value such as 0 only resyncs. Example: tapping filter while isTuan is -1 first
     * unchecks the filter tab and resets its label, then checks it while the popup is open;
     * closing calls setCheckPhoto(0), which unchecks it again.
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

        // -1 means no choice. Only the unset state resets the icon text, so a chosen tab keeps
        // whatever text initServerData gave it.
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
    public void sort(int type, String value) {
        // Stored before setCheckPhoto(0) so the resync sees the new value and shows the sort tab
        // as checked unless the popup returned -1.
        params.setSortType(type);
        setCheckPhoto(0);
        this.type = 1;
        initServerData(2, value);
        switch (type) {
            case 3:
                // Sort type 3 needs coordinates. They are copied from Config only when both are
                // non-zero; otherwise a message dialog is shown and params keep their previous lat
                // and lon, yet the request below still goes out.
                if (Config.lat != 0.0 && Config.lon != 0.0) {
                    params.setLat(Config.lat);
                    params.setLon(Config.lon);
                } else {
                    dialogUtils.showDialog(DialogUtils.MESSAGE1);
                }
                break;
        }
        getData(0);
    }

    /**
     * 动态添加筛选标签
     */
    public void initServerData(int type, String value) {
        // The label changes only when value is not the default option text, so picking the default
        // leaves the tab's previous text in place.
        switch (type) {
            case 2://排序
                if (!"综合排序".equals(value)) viewShoppingSort.setText(value);
                break;
            case 3://  所有筛选
                if (!"全部".equals(value)) viewShoppingFilter.setText(value);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化搜索一级目录
     */
    public void initShoppingMallData() {
        // An empty Config.city means nationwide: the label shows the nationwide text and the query
        // city is an empty string.
        if (EmptyUtils.isEmpty(Config.city)) {
            viewShoppingLocation.setText("全国");
            params.setCityName("");  //初始为第一次先为空
        } else {
            viewShoppingLocation.setText(Config.city);
            params.setCityName(Config.city);
        }
        viewShoppingSort.setIConText("排序");
        viewShoppingFilter.setIConText("全部筛选");
        // -1 marks sort and filter as unset; initTabStyle and setCheckPhoto both rely on this
        // value.
        params.setSortType(-1);
        params.setIsTuan(-1);
    }

    @Override
    public void dismissSort() {
        setCheckPhoto(0);
    }

    @Override
    public void filter(int filterType, String value) {
        type = 1;
        // Stored before setCheckPhoto(0) so the filter tab resyncs as checked for any value other
        // than -1.
        params.setIsTuan(filterType);
        setCheckPhoto(0);
        initServerData(3, value);
        getData(0);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Switches on resultCode, not requestCode, so any result with code 262 is handled here.
        // When it carries non-empty shopping params, that object replaces this.params entirely,
        // including sort, filter and product name, and the list reloads from page 0.
        switch (resultCode) {
            case 262:
                IntentParams params = ResultUtils.getParams(data);
                if (EmptyUtils.isNotEmpty(params.getShoppingParams())) {
                    this.params = params.getShoppingParams();
                    settingCityName();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void dismissFilterPopup() {
        setCheckPhoto(0);
    }

    private void settingCityName() {
        // An empty city name falls back to the nationwide label; the reload from page 0 happens in
        // both cases.
        if (EmptyUtils.isNotEmpty(params.getCityName())) {
            viewShoppingLocation.setText(params.getCityName());
        } else {
            viewShoppingLocation.setText("全国");
        }
        getData(0);
    }

    @Override
    public void itemList(MoreTagsModel model, boolean isShow) {
        // Only resyncs the tab styles from params.
        setCheckPhoto(0);
    }

    @Override
    public void productListGet(List<ProductContentModel> models) {
        // The helper receives the type set by whichever call started this request.
        helper.loadData(lvPullList, models, searchShoppingAdapter, type);
        // The empty view is set only when a first-page load returns nothing; an empty pull-up
        // result takes the else branch and removes the empty view.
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
        // The page argument is whatever ListViewHelper derives from the adapter, not a counter
        // kept here; if it is 0, getData switches type back to 1.
        getData(helper.getSize(searchShoppingAdapter));
    }
}
