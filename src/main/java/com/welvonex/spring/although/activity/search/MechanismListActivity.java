/*
 * Shows a paged, pull-to-refresh list of hospitals related to the project passed in through
 * IntentParams, near the given city and coordinates. initBundleData stores the filters, and
 * initData sets up the adapter and asks for the first page. The refresh listeners ask for a first
 * page again or the next one, and the presenter answers through dataHospLikeList. The type field
 * carries the load mode from request to answer. Tapping a row opens MechanismDetailActivity, and
 * the adapter's bottom callback opens SearchShoppingListActivity filtered by that hospital's name.
 */
package com.welvonex.spring.although.activity.search;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.galmeno.base.utils.ActivitySkip;
import com.galmeno.base.utils.BundleUtils;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.AppBaseActivity;
import com.welvonex.spring.although.adapter.search.SearchMechanismAdapter;
import com.welvonex.spring.although.callback.ProductBottomCallback;
import com.welvonex.spring.although.iview.project.IRelatedRecommendView;
import com.welvonex.spring.although.model.http.doctor.DoctorListGetContent;
import com.welvonex.spring.although.model.http.mechanism.MechanismListGetContent;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.model.http.project.ProjectGetContent;
import com.welvonex.spring.although.model.inner.ShoppingUploadParams;
import com.welvonex.spring.although.presenter.project.RelatedRecommendPresenter;
import com.welvonex.spring.although.utils.DialogUtils;
import com.welvonex.spring.although.utils.ListViewHelper;
import com.welvonex.spring.although.widgets.DefaultView;

import java.util.List;

/**
 * 功能：搜索结果列表
 */
public class MechanismListActivity extends AppBaseActivity<RelatedRecommendPresenter> implements PullToRefreshBase
        .OnRefreshListener2, ProductBottomCallback, IRelatedRecommendView {


    @Bind(R.id.lv_pull_list)
    PullToRefreshListView lvPullList;
    private ListViewHelper helper;
    private SearchMechanismAdapter mechanismAdapter;

    /**
     * Load mode shared between request and response: 1 for the first load and pull-down, 2 for
     * pull-up. dataHospLikeList reads it to decide on the empty placeholder.
     */
    private int type;

    private DialogUtils dialogUtils;
    private DefaultView defaultView;
    /**
     * These defaults are replaced in initBundleData by whatever IntentParams returns. getData
     * checks the project with EmptyUtils before reading its id.
     */
    private ProjectGetContent projectGetContent = new ProjectGetContent();
    private MechanismListGetContent mechanismListGetContent = new MechanismListGetContent();

    //    经纬度

    private double lat;
    private double lon;
    private String cityName;


    public MechanismListActivity() {
        helper = new ListViewHelper();
    }

    @Override
    protected boolean hasTitleHeader() {
        return true;
    }

    @Override
    protected RelatedRecommendPresenter createPresenter() {
        return new RelatedRecommendPresenter(this, this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_shopping_list;
    }

    @Override
    public void initView() {
        defaultView = new DefaultView(this);
        defaultView.setType(2);
    }

    @Override
    public void initBundleData(Bundle bundle) {
        // Every filter that getData uses comes from this one IntentParams object, so the first
        // request in initData depends on these values.
        IntentParams params = BundleUtils.getObj(bundle, IntentParams.class);
        projectGetContent = params.getProjectGetContent();
        mechanismListGetContent = params.getMechanismListGetContent();
        lat = params.getLat();
        lon = params.getLon();
        cityName = params.getCityName();
    }

    @Override
    public void initData() {
        setTitle("全部机构");
        dialogUtils = new DialogUtils(this);
        mechanismAdapter = new SearchMechanismAdapter(this, R.layout.layout_item_search_mechanism);
        mechanismAdapter.setProductBottomCallback(this);
        lvPullList.setAdapter(mechanismAdapter);

        // Index 0 means the first page, so getData also sets type to 1.
        getData(0);
    }

    /**
     * Requests 10 hospitals starting at index, filtered by the project's item id plus the city and
     * coordinates. Without a project nothing is sent, so dataHospLikeList is not called for this
     * load.
     */
    private void getData(int index) {
        // Only index 0 forces type to 1. A pull-up whose helper size is 0 therefore becomes a
        // first-page load.
        if (index == 0)
            type = 1;
        if (EmptyUtils.isNotEmpty(projectGetContent)) {
            ShoppingUploadParams contentModel = new ShoppingUploadParams();
            contentModel.setItemId(projectGetContent.getId());
            contentModel.setCityName(cityName);
            contentModel.setLat(lat);
            contentModel.setLon(lon);
            mvpPresenter.dataHospLikeList(index, contentModel, 10);
        }
    }

    @Override
    public void setListener() {
        lvPullList.setOnRefreshListener(this);
        lvPullList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read at the index the helper returns, not at the raw row position
                // the list view reports.
                int temp = helper.getPosition(true, position);
                IntentParams contentModel = new IntentParams();
                MechanismListGetContent contentModel1 = mechanismAdapter.getItem(temp);
                contentModel.setMechanismListGetContent(contentModel1);

                ActivitySkip skip = new ActivitySkip(MechanismDetailActivity.class, MechanismListActivity.this);
                // Passes the selected hospital to MechanismDetailActivity inside an IntentParams.
                skip.startActivity(contentModel);
            }
        });
    }

    @Override
    public void bindView() {
        ButterKnife.bind(this);
    }

    @Override
    public void clientVerify(Context context, int type) {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Resetting to 1 marks this as a first-page load for helper.loadData and the empty-view
        // check.
        type = 1;
        getData(0);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        type = 2;
        // Requests the next page starting at the size the helper reports for the adapter. Type 2
        // marks it as a following page.
        getData(helper.getSize(mechanismAdapter));
    }

    @Override
    public void productBottomCallback(View view) {
        // The clicked view's tag must hold a MechanismListGetContent, or this cast throws
        // ClassCastException.
        MechanismListGetContent contentModel = (MechanismListGetContent) view.getTag();
        IntentParams intentParams = new IntentParams();
        ShoppingUploadParams contentModel1 = new ShoppingUploadParams();
        // The hospital's name, not its id, becomes the filter for SearchShoppingListActivity.
        contentModel1.setHospitalName(contentModel.getName());
        intentParams.setShoppingParams(contentModel1);
        ActivitySkip skip = new ActivitySkip(SearchShoppingListActivity.class, this);
        skip.startActivity(intentParams);
    }

    @Override
    public void dataHospLikeList(List<MechanismListGetContent> mechanismList) {
        helper.loadData(lvPullList, mechanismList, mechanismAdapter, type);
        // The placeholder appears only when a first-page load returns nothing. Any other result
        // removes it.
        if (type == 1 && EmptyUtils.isEmpty(mechanismList)) {
            lvPullList.setEmptyView(defaultView);
        } else {
            lvPullList.removeView(defaultView);
        }
    }

    @Override
    public void dataRLikeList(List<DoctorListGetContent> t, int size) {

    }
}
