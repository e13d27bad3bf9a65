/*
 * Shows a pull-to-refresh list of projects that the user can search, filter and sort. A type 0
 * SearchEvent from the event bus stores the product name in the shared params object. The filter
 * and sort popups change the same request state, then reload from page 0. The presenter hands each
 * page to productListGet, where the type field (1 for a fresh load, 2 for a pull-up) tells the
 * helper how to merge it. Follow toggles on a row go through a second presenter, which reports
 * back to update the remembered row in place.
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
import com.welvonex.spring.although.activity.search.ProjectActivity;
import com.welvonex.spring.although.activity.search.SearchShoppingListActivity;
import com.welvonex.spring.although.adapter.search.SearchProjectAdapter;
import com.welvonex.spring.although.base.Config;
import com.welvonex.spring.although.callback.ProductBottomCallback;
import com.welvonex.spring.although.event.SearchEvent;
import com.welvonex.spring.although.fragment.AppBaseMvpFragment;
import com.welvonex.spring.although.iview.project.IProjectDetailView;
import com.welvonex.spring.although.iview.search.IProjectView;
import com.welvonex.spring.although.model.http.home.SolutionDetailModel;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.model.http.project.ProjectGetContent;
import com.welvonex.spring.although.model.inner.ShoppingUploadParams;
import com.welvonex.spring.although.popu.ProjectPopup;
import com.welvonex.spring.although.popu.SortPopup;
import com.welvonex.spring.although.presenter.project.ProjectDetailPresenter;
import com.welvonex.spring.although.presenter.search.ProjectPresenter;
import com.welvonex.spring.although.utils.DataUtils;
import com.welvonex.spring.although.utils.DialogUtils;
import com.welvonex.spring.although.utils.ListViewHelper;
import com.welvonex.spring.although.utils.SkipUtils;
import com.welvonex.spring.although.widgets.DefaultView;
import com.welvonex.spring.although.widgets.home.ShoppingMallView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementing the row, popup, refresh and both presenter callbacks lets results and user actions
 * from all of them arrive at this one instance.
 */
public class ProjectFragment extends AppBaseMvpFragment<ProjectPresenter> implements ProductBottomCallback, SearchProjectAdapter.SearchProjectCallback, IProjectDetailView, IProjectView, PullToRefreshBase.OnRefreshListener2, ProjectPopup.ProjectCallback, SortPopup.SortCallback {
    /*筛选*/
    @Bind(R.id.view_shopping_filter)
    ShoppingMallView viewShoppingFilter;
    /*排序*/
    @Bind(R.id.view_shopping_sort)
    ShoppingMallView viewShoppingSort;
    /*顶部筛选*/
    @Bind(R.id.ll_top_choose_tab)
    LinearLayout llTopChooseTab;
    /*列表*/
    @Bind(R.id.lv_pull_list)
    PullToRefreshListView lvPullList;
    /*弹出框*/
    private ProjectPopup projectPopup;
    /*排序*/
    private SortPopup sortPopup;
    /*适配器*/
    private SearchProjectAdapter searchProjectAdapter;
    /*请求参数*/
    private ShoppingUploadParams params = new ShoppingUploadParams();
    /*返回值*/
    private List<ProjectGetContent> shoppingModels = new ArrayList<>();
    /*提交presenter*/
    private ProjectDetailPresenter projectDetailPresenter;
    /*提交数据*/
    ProjectGetContent optContent;
    /*助手方法*/
    private ListViewHelper helper = new ListViewHelper();
    private DialogUtils dialogUtils;
    /*类型*/
    private int type;
    /**
     * Attached as the list's empty view only when a fresh load returns no rows; see
     * productListGet.
     */
    private DefaultView defaultView;

    @Override
    protected ProjectPresenter createPresenter() {
        return new ProjectPresenter(getActivity(), this, this);
    }

    /*注册事件*/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering here and unregistering in onDestroyView ties search events to the view's
        // lifetime, so onEventHome runs only while the bound views exist.
        EventBusManager.register(this);
    }


    @Override
    public void bindKnife() {
        ButterKnife.bind(this, getRootView());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        /*解除注册*/
        EventBusManager.unregister(this);
        // After unbinding, the bound view fields are null, so nothing may touch them once the view
        // is destroyed.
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
        /*刷新*/
        lvPullList.setOnRefreshListener(this);
        /*点击*/
        lvPullList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // helper.getPosition converts the list's click position into an adapter index
                // before the row is fetched.
                ProjectGetContent projectGetContent = searchProjectAdapter.getItem(helper.getPosition(true, position));
                IntentParams params = new IntentParams();
                params.setProjectGetContent(projectGetContent);
                /*跳转*/
                ActivitySkip skip = new ActivitySkip(ProjectActivity.class, getActivity());
                // Request code 0; the detail screen's result comes back through onActivityResult,
                // which passes it to the helper.
                skip.startActivityForResult(ProjectFragment.this, params, 0);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_project;
    }

    @Override
    public void initData() {
        // Handles follow and unfollow for rows; its results arrive in dataiItemFollow and
        // dataiItemUnFollow.
        projectDetailPresenter = new ProjectDetailPresenter(getActivity(), this, this);
        dialogUtils = new DialogUtils(getContext());
        searchProjectAdapter = new SearchProjectAdapter(getContext(), R.layout.layout_item_search_project, shoppingModels);
        searchProjectAdapter.setSearchProjectCallback(this);
        searchProjectAdapter.setProductBottomCallback(this);
        lvPullList.setAdapter(searchProjectAdapter);
        // 设置参数
        initShoppingMallData();
        initTabStyle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHome(SearchEvent event) {
        // Only type 0 events concern this list. The name is always stored, but a load starts only
        // when the adapter is still empty or the event asks for a refresh.
        if (event.getType() == 0) {
            params.setProductName(event.getProductName());
            if (searchProjectAdapter.getCount() == 0 || event.isRefresh())
                getData(0);
        }
    }

    /*获取数据*/
    private void getData(int page) {
        // Page 0 is always a fresh load, so type becomes 1. productListGet then treats the result
        // as a new list and may show the empty view.
        if (page == 0) {
            type = 1;
        }
        mvpPresenter.dataItemList(page, params);
    }

    @OnClick({R.id.view_shopping_filter, R.id.view_shopping_sort})
    public void onClick(View view) {
        // Both popups anchor under llTopChooseTab. The number given to setCheckPhoto picks which
        // tab stays highlighted while its popup is open.
        switch (view.getId()) {
            case R.id.view_shopping_filter:
                setCheckPhoto(3);
                showFilterPopup(llTopChooseTab);
                break;
            case R.id.view_shopping_sort:
                setCheckPhoto(2);
                showPopupSort(llTopChooseTab);
                break;
        }
    }

    private void showFilterPopup(View parent) {
        projectPopup = new ProjectPopup(getActivity());
        // Offsetting by the tab row's measured height places the popup just below it. A new popup
        // is built on each click.
        projectPopup.setOffsetY(parent.getMeasuredHeight());
        projectPopup.setRelativeToAnchorView(true);
        projectPopup.showPopupWindow(parent);
        projectPopup.setCallback(this);
        // The popup gets the current params and its option lists from DataUtils; the user's choice
        // returns through projectFilter.
        projectPopup.setShoppingUploadParams(params, DataUtils.initFilterProject(), DataUtils.initAnaesthesiaProject(), DataUtils.initOptProject());
    }

    private void showPopupSort(View parent) {
        sortPopup = new SortPopup(getActivity());
        sortPopup.setOffsetY(parent.getMeasuredHeight());
        sortPopup.setRelativeToAnchorView(true);
        sortPopup.showPopupWindow(parent);
        sortPopup.setSortCallback(this);
        sortPopup.setShoppingUploadParams(params, DataUtils.initSortProject());
    }


    /**
     * Resets both tabs from the current params first, then forces on the sort tab for 2 or the
     * filter tab for 3. Any other value, such as the 0 passed when a popup closes, keeps only the
     * params-based state.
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

    /*tab样式*/
    private void initTabStyle() {
        // A sortType of -1, the value initShoppingMallData sets, shows the unchecked default sort
        // label. Any other value keeps the sort tab checked.
        if (params.getSortType() != -1) {
            viewShoppingSort.setChecked(true);
        } else {
            viewShoppingSort.setChecked(false);
            viewShoppingSort.setIConText("排序");
        }
        // The filter tab is marked active whenever the presenter's isUpdateParams reports true for
        // the current params.
        if (mvpPresenter.isUpdateParams(params)) {
            viewShoppingFilter.setChecked(true);
            viewShoppingFilter.setIConText("筛选条件");
        } else {
            viewShoppingFilter.setChecked(false);
            viewShoppingFilter.setIConText("全部筛选");
        }
    }

    @Override
    public void sort(int type, String temp) {
        // Stores the chosen sort, restyles the tabs and shows the chosen label, then reloads from
        // page 0.
        params.setSortType(type);
        setCheckPhoto(0);
        this.type = 1;
        initServerData(2, temp);
        getData(0);
    }

    @Override
    public void dismissSort() {
        setCheckPhoto(0);
    }


    public void initShoppingMallData() {
        viewShoppingSort.setIConText("排序");
        viewShoppingFilter.setIConText("全部筛选");
        params.setSortType(-1);
        params.setIsTuan(-1);
    }

    @Override
    public void projectFilter(ShoppingUploadParams params, String value) {
        // Replaces the whole request object with the popup's one, so later sorts and searches
        // build on it.
        this.params = params;
        this.type = 1;
        setCheckPhoto(0);
        getData(0);
    }

    public void initServerData(int type, String temp) {
        switch (type) {
            case 2:/*排序*/
                // Picking the default option leaves the tab label as it is; any other choice
                // replaces it with the chosen text.
                if (!"综合排序".equals(temp)) {
                    viewShoppingSort.setText(temp);
                }
                break;
            case 3:/*筛选*/
                if (!"全部".equals(temp)) {
                    viewShoppingFilter.setText(temp);
                }
                break;
        }
    }

    @Override
    public void dismissFilterPopup() {
        setCheckPhoto(0);
    }

    @Override
    public void productListGet(List<ProjectGetContent> models) {
        // The helper merges the page according to type. The empty view is set only when a type 1
        // load returns nothing; otherwise it is removed so it does not linger after rows arrive.
        helper.loadData(lvPullList, models, searchProjectAdapter, type);
        if (type == 1 && EmptyUtils.isEmpty(models)) {
            lvPullList.setEmptyView(defaultView);
        } else {
            lvPullList.removeView(defaultView);
        }
    }

    @Override
    public void solutionDetail(SolutionDetailModel model) {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        type = 1;
        getData(0);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        type = 2;
        // The page argument comes from helper.getSize on the adapter, not from a counter kept in
        // this class.
        getData(helper.getSize(searchProjectAdapter));
    }

    @Override
    public void dataiItemFollow() {
        // optContent is the row remembered by isFollow. The row is updated in place so its follow
        // state changes without reloading the list.
        Config.isForceData = true;
        optContent.setIsFollow(1);
        searchProjectAdapter.set(optContent, optContent);
    }

    @Override
    public void dataiItemUnFollow() {
        Config.isForceData = true;
        optContent.setIsFollow(0);
        searchProjectAdapter.set(optContent, optContent);
    }

    @Override
    public void isFollow(ProjectGetContent content) {
        // Nothing is sent unless SkipUtils allows it. The row is remembered before the request so
        // the follow callbacks know which item to update. An isFollow of 1 sends an unfollow; any
        // other value sends a follow.
        if (SkipUtils.isAllowLoadingData(getActivity())) {
            optContent = content;
            if (content.getIsFollow() == 1) {
                projectDetailPresenter.dataiItemUnFollow(content.getId());
            } else {
                projectDetailPresenter.dataiItemFollow(content.getId());
            }
        }
    }

    @Override
    public void productBottomCallback(View view) {
        // The row's data travels as the view's tag. Its name becomes the item name for a fresh
        // product search in SearchShoppingListActivity.
        ProjectGetContent mechanismListGetContent = (ProjectGetContent) view.getTag();
        IntentParams params = new IntentParams();
        ShoppingUploadParams shoppingUploadParams = new ShoppingUploadParams();
        shoppingUploadParams.setItemName(mechanismListGetContent.getName());
        params.setShoppingParams(shoppingUploadParams);
        ActivitySkip skip = new ActivitySkip(SearchShoppingListActivity.class, getActivity());
        skip.startActivity(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the detail screen's result and the adapter to the helper, which updates the list
        // from that result.
        helper.onActivityResult(resultCode, data, searchProjectAdapter);
    }
}
