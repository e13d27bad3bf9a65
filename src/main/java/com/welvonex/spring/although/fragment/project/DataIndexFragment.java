/*
 * Shows a project's data index: scores, impression tags, a trend, price ranges with a donut chart
 * and similar-project rankings, all filled from a ProjectGetContent that arrives in a ProjectEvent
 * of type 1. initView creates the horizontal price gallery adapter and initData creates the two
 * list adapters. initDataIndex uses both, so they must exist before an event is handled. Picking a
 * gallery item comes back through galleryCallback, which marks it current and redraws the price
 * section through initBetween. Events are received from onViewCreated until onDestroyView.
 */
package com.welvonex.spring.although.fragment.project;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.view.BaseListView;
import com.galmeno.base.view.FlowLayout;
import com.galmeno.library.bus.EventBusManager;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.adapter.common.CommentProjectAdapter;
import com.welvonex.spring.although.adapter.project.AlikeItemsAdapter;
import com.welvonex.spring.although.adapter.project.BetweenAdapter;
import com.welvonex.spring.although.adapter.project.RCTagAdapter;
import com.welvonex.spring.although.event.ProjectEvent;
import com.welvonex.spring.although.fragment.AppBaseMvpFragment;
import com.welvonex.spring.although.iview.project.IDataIndexView;
import com.welvonex.spring.although.model.http.product.CommnetListGetContent;
import com.welvonex.spring.although.model.http.project.PricesModel;
import com.welvonex.spring.although.model.http.project.ProjectGetContent;
import com.welvonex.spring.although.presenter.project.DataIndexPresenter;
import com.welvonex.spring.although.utils.ShadowUtils;
import com.welvonex.spring.although.utils.TextViewUtils;
import com.welvonex.spring.although.widgets.FullyLinearLayoutManager;
import com.welvonex.spring.although.widgets.lib.DountChartView;
import com.welvonex.spring.although.widgets.project.ProjectHotView;
import com.welvonex.spring.although.widgets.project.ProjectRatingView;
import com.welvonex.spring.although.widgets.project.ProjectTitleView;
import com.welvonex.spring.although.widgets.project.ProjectTrendView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DataIndexFragment extends AppBaseMvpFragment<DataIndexPresenter> implements RCTagAdapter.GalleryCallback, IDataIndexView {

    /**
     * Shows the pie entries of the selected price model in lvDataList. It is created in initData
     * and filled by initBetween.
     */
    private BetweenAdapter betweenAdapter;
    /**
     * Shows similar projects in lvRanking. It is created in initData and filled by initDataIndex.
     */
    private AlikeItemsAdapter alikeItemsAdapter;
    @Bind(R.id.tv_number_total)
    TextView tvNumberTotal;
    @Bind(R.id.view_rating_bar)
    ProjectRatingView viewRatingBar;
    @Bind(R.id.view_project_hot)
    ProjectHotView viewProjectHot;
    @Bind(R.id.tv_mechanism_score)
    TextView tvMechanismScore;
    @Bind(R.id.ll_hos_other_info)
    LinearLayout llHosOtherInfo;
    @Bind(R.id.ll_ranking_contain)
    LinearLayout llRankingContain;
    @Bind(R.id.ll_project_principle)
    LinearLayout llProjectPrinciple;
    @Bind(R.id.view_project_principle)
    ProjectTitleView viewProjectPrinciple;
    @Bind(R.id.fl_type_tag)
    FlowLayout flTypeTag;
    @Bind(R.id.view_trend_project)
    ProjectTrendView viewTrendProject;
    @Bind(R.id.rv_gallery)
    RecyclerView rvGallery;
    @Bind(R.id.lv_data_list)
    BaseListView lvDataList;
    @Bind(R.id.view_project_ranking)
    ProjectTitleView viewProjectRanking;
    @Bind(R.id.lv_ranking)
    BaseListView lvRanking;
    @Bind(R.id.view_dount_chart)
    DountChartView viewDountChart;
    @Bind(R.id.tv_project_between)
    TextView tvProjectBetween;
    @Bind(R.id.ll_pie_chart)
    LinearLayout llPieChart;


    /**
     * The content from the latest type 1 event. It is null until one arrives, and initDataIndex
     * then does nothing.
     */
    private ProjectGetContent projectGetContent;
    private RCTagAdapter rcTagAdapter;
    /**
     * Only the starting list handed to rcTagAdapter. initDataIndex later gives the adapter the
     * price list through setmDatas and does not fill this one.
     */
    List<PricesModel> models = new ArrayList<>();

    @Override
    protected DataIndexPresenter createPresenter() {
        return new DataIndexPresenter(getActivity(), this, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so events are received only while
        // the view exists.
        EventBusManager.register(this);
    }

    /**
     * Runs on the main thread because it updates views directly. Only type 1 is handled here; type
     * 2 is the one RelatedDrugsFragment handles.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHome(ProjectEvent projectEvent) {
        if (projectEvent.getType() == 1) {
            projectGetContent = projectEvent.getProjectGetContent();
            initDataIndex();
        }
    }

    /**
     * Fills every section from projectGetContent. Each optional section is shown or hidden by
     * whether its list is empty.
     */
    public void initDataIndex() {
        if (!EmptyUtils.isEmpty(projectGetContent)) {
            tvNumberTotal.setText(TextViewUtils.getNetFriendDesc(projectGetContent.getDoneCount(), projectGetContent.getWantCount()));
            viewRatingBar.setProjectContent("网友好评度", projectGetContent.getPraiseScore(), TextViewUtils.getScoreDesc(projectGetContent.getPraiseScore()));
            viewProjectHot.setProjectContent("网友关注热度", projectGetContent.getFollowScore(), TextViewUtils.getScoreDesc(projectGetContent.getFollowScore()));
            tvMechanismScore.setText(TextViewUtils.getYmScoreDesc(projectGetContent.getYmScore()));
            List<CommnetListGetContent> comments = projectGetContent.getComments();
            // With no comments the whole impression section is hidden, not left with an empty tag
            // layout.
            if (EmptyUtils.isNotEmpty(comments)) {
                llProjectPrinciple.setVisibility(View.VISIBLE);
                CommentProjectAdapter tagsAdapter = new CommentProjectAdapter(getActivity(), R.layout.layout_item_tags, comments);
                tagsAdapter.setOptType(1);
                flTypeTag.setAdapter(tagsAdapter);
            } else {
                llProjectPrinciple.setVisibility(View.GONE);
            }

            // The trend view is drawn only when there are numbers to plot.
            if (EmptyUtils.isEmpty(projectGetContent.getNumbers())) {
                viewTrendProject.setVisibility(View.GONE);
            } else {
                viewTrendProject.setVisibility(View.VISIBLE);
                viewTrendProject.setData(projectGetContent.getNumbers());
            }

            List<PricesModel> pricesModels = projectGetContent.getPrices();
            // The first price model is selected by default. For prices [A, B] the gallery lists
            // both, A is current and the price section shows A. With no prices the section is
            // hidden and the gallery's data is left unchanged.
            if (EmptyUtils.isNotEmpty(pricesModels)) {
                rcTagAdapter.setmDatas(pricesModels);
                rcTagAdapter.setCurrentModel(pricesModels.get(0));
                initBetween(pricesModels.get(0));
            } else {
                llPieChart.setVisibility(View.GONE);
            }
            // replaceAll swaps in the new list, so a later event replaces the ranking rather than
            // adding to it.
            if (EmptyUtils.isEmpty(projectGetContent.getAlikeItems())) {
                llRankingContain.setVisibility(View.GONE);
            } else {
                alikeItemsAdapter.replaceAll(projectGetContent.getAlikeItems());
                llRankingContain.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Draws the price section for one model. An empty model hides the section instead of showing
     * stale values.
     */
    private void initBetween(PricesModel pricesModel) {
        if (EmptyUtils.isEmpty(pricesModel)) {
            llPieChart.setVisibility(View.GONE);

        } else {
            llPieChart.setVisibility(View.VISIBLE);
            // The text is built from the model's max, min and unit. The same pie list then goes to
            // both the list adapter and the donut chart so the two match.
            tvProjectBetween.setText(TextViewUtils.getBetweenPrice(pricesModel.getPriceMax(), pricesModel.getPriceMin(), pricesModel.getPriceUnit()));
            betweenAdapter.setModel(pricesModel);
            betweenAdapter.replaceAll(pricesModel.getPricePies());
            // The chart gets its data first, then initView, then exeDraw, so it draws the values
            // just set.
            viewDountChart.setData(pricesModel.getPricePies(), pricesModel);
            viewDountChart.initView();
            viewDountChart.exeDraw();
        }

    }

    @Override
    public void bindKnife() {
        ButterKnife.bind(this, getRootView());
    }

    /**
     * Unregistering comes before unbind, so no event can reach initDataIndex after the bound view
     * fields are set to null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusManager.unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * Sets the section titles and the horizontal price gallery. The gallery adapter reports picks
     * back to this fragment through galleryCallback.
     */
    @Override
    public void initView() {
        viewProjectPrinciple.setProjectContent("求美者印象", R.mipmap.icon_detail_impression);
        viewProjectPrinciple.hideLine();
        viewProjectRanking.setProjectContent("相似项目排名", R.mipmap.icon_project_ranking);
        viewProjectRanking.hideLine();
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvGallery.setLayoutManager(linearLayoutManager);
        rcTagAdapter = new RCTagAdapter(getActivity(), models);
        rcTagAdapter.setGalleryCallback(this);
        rvGallery.setAdapter(rcTagAdapter);
        // Shadows go on the info block and the ranking list.
        ShadowUtils.setShadow(getActivity(), llHosOtherInfo);
        ShadowUtils.setShadow(getActivity(), lvRanking);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void setListener() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_data_index;
    }

    /**
     * The list adapters are made without data; initDataIndex and initBetween fill them once a
     * project arrives.
     */
    @Override
    public void initData() {
        alikeItemsAdapter = new AlikeItemsAdapter(getActivity(), R.layout.layout_item_alike);
        betweenAdapter = new BetweenAdapter(getActivity(), R.layout.layout_item_between);
        lvRanking.setAdapter(alikeItemsAdapter);
        lvDataList.setAdapter(betweenAdapter);
    }

    /**
     * Marks the tapped price model as current so the gallery shows the selection, then redraws the
     * price section for it.
     */
    @Override
    public void galleryCallback(PricesModel item) {
        rcTagAdapter.setCurrentModel(item);
        initBetween(item);
    }

}
