/*
 * Shows a paged, pull-to-refresh list of doctors, filtered by the hospital and/or project passed
 * in through IntentParams together with a city and coordinates. initBundleData stores those
 * filters, and initData builds the adapter and requests the first page. The refresh listeners then
 * request a first page again or the next page, and the presenter answers through dataRLikeList,
 * which hands the page to ListViewHelper and toggles an empty placeholder. The type field carries
 * the load mode from request to answer. Tapping a row opens DoctorDetailActivity, and the
 * adapter's bottom callback opens SearchShoppingListActivity filtered by that doctor.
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
import com.welvonex.spring.although.adapter.search.SearchDoctorAdapter;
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
public class DoctorListActivity extends AppBaseActivity<RelatedRecommendPresenter> implements PullToRefreshBase
        .OnRefreshListener2, ProductBottomCallback, IRelatedRecommendView {


    @Bind(R.id.lv_pull_list)
    PullToRefreshListView lvPullList;
    /**
     * Converts clicked row positions to adapter indices, reports the adapter size used as the next
     * page's start, and receives each loaded page together with type.
     */
    private ListViewHelper helper;
    private SearchDoctorAdapter searchDoctorAdapter;
    /**
     * Load mode shared between request and response: 1 for the first load and pull-down, 2 for
     * pull-up. dataRLikeList reads it to decide on the empty placeholder.
     */
    private int type;
    private DialogUtils dialogUtils;
    private DefaultView defaultView;
    /**
     * These defaults are replaced in initBundleData by whatever IntentParams returns, and getData
     * checks both with EmptyUtils before using them.
     */
    private ProjectGetContent projectGetContent = new ProjectGetContent();
    private MechanismListGetContent mechanismListGetContent = new MechanismListGetContent();

//    经纬度

    private String cityName;
    private double lat;
    private double lon;

    public DoctorListActivity() {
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
        cityName = params.getCityName();
        lat = params.getLat();
        lon = params.getLon();
    }

    @Override
    public void initData() {
        setTitle("全部医生");
        dialogUtils = new DialogUtils(this);
        searchDoctorAdapter = new SearchDoctorAdapter(this, R.layout.layout_item_search_mechanism);
        searchDoctorAdapter.setProductBottomCallback(this);
        lvPullList.setAdapter(searchDoctorAdapter);
        // Index 0 means the first page, so getData also sets type to 1 here.
        getData(0);
    }

    /**
     * Builds one ShoppingUploadParams carrying the city and coordinates, and sends at most one
     * request for 10 doctors starting at index. With only a hospital, the request filters by
     * hospital id. With a project, it filters by item id. With neither, nothing is sent and
     * dataRLikeList is not called.
     */
    private void getData(int index) {
        // Only index 0 forces type to 1. A pull-up whose helper size comes back as 0 therefore
        // turns into a first-page load, since type 2 is overwritten.
        if (index == 0)
            type = 1;
        ShoppingUploadParams contentModel = new ShoppingUploadParams();
        contentModel.setCityName(cityName);
        contentModel.setLat(lat);
        contentModel.setLon(lon);
        if (EmptyUtils.isNotEmpty(mechanismListGetContent)) {
            contentModel.setHospitalId(mechanismListGetContent.getId());
            // Skipped when a project is present, so the hospital-only request is not sent
            // alongside the request below.
            if (!EmptyUtils.isNotEmpty(projectGetContent))
                mvpPresenter.dataRLikeList(index, contentModel, 10);
        }
        if (EmptyUtils.isNotEmpty(projectGetContent)) {
            // contentModel is shared. When a hospital was also present, this single request
            // carries both the hospital id and the item id.
            contentModel.setItemId(projectGetContent.getId());
            mvpPresenter.dataRLikeList(index, contentModel, 10);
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
                DoctorListGetContent contentModel1 = searchDoctorAdapter.getItem(temp);
                contentModel.setDoctorListGetContent(contentModel1);

                ActivitySkip skip = new ActivitySkip(DoctorDetailActivity.class, DoctorListActivity.this);
                // Passes the selected doctor to DoctorDetailActivity inside an IntentParams.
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
        // tells the response handler this page follows earlier ones.
        getData(helper.getSize(searchDoctorAdapter));
    }

    @Override
    public void productBottomCallback(View view) {
        // The clicked view's tag must hold a DoctorListGetContent, or this cast throws
        // ClassCastException.
        DoctorListGetContent contentModel = (DoctorListGetContent) view.getTag();
        IntentParams intentParams = new IntentParams();
        ShoppingUploadParams contentModel1 = new ShoppingUploadParams();
        // Only the doctor id is passed on, as the filter for SearchShoppingListActivity.
        contentModel1.setDoctorId(contentModel.getId());
        intentParams.setShoppingParams(contentModel1);
        ActivitySkip skip = new ActivitySkip(SearchShoppingListActivity.class, this);
        skip.startActivity(intentParams);
    }

    @Override
    public void dataHospLikeList(List<MechanismListGetContent> t) {

    }

    @Override
    public void dataRLikeList(List<DoctorListGetContent> doctorList, int size) {
        helper.loadData(lvPullList, doctorList, searchDoctorAdapter, type);

        // The placeholder appears only when a first-page load returns nothing. An empty following
        // page, or any non-empty page, removes it instead.
        if (type == 1 && EmptyUtils.isEmpty(doctorList)) {
            lvPullList.setEmptyView(defaultView);
        } else {
            lvPullList.removeView(defaultView);
        }
    }

}
