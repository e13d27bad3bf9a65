/*
 * Shows one consultation passed in by the caller and, below it, a list of recommended articles
 * loaded one page at a time. initBundleData takes the consultation and initData builds the article
 * adapter. initView inflates a header for the time, title and tags, fills it and requests page 0.
 * Pulling down reloads from 0 and pulling up requests from the adapter's size, and replies arrive
 * in consultationDetail, which hands them to ListViewHelper. Tapping an article opens its detail
 * URL in the web screen.
 */
package com.welvonex.spring.although.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.galmeno.base.utils.ActivitySkip;
import com.galmeno.base.utils.BundleUtils;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.TimeUtils;
import com.galmeno.base.view.FlowLayout;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.AppBaseActivity;
import com.welvonex.spring.although.activity.common.CommonWebActivity;
import com.welvonex.spring.although.adapter.home.MyQuestionTagAdapter;
import com.welvonex.spring.although.adapter.home.RecommendAdapter;
import com.welvonex.spring.although.iview.home.IMyQuestionDetailView;
import com.welvonex.spring.although.model.http.assistant.EsarticleModel;
import com.welvonex.spring.although.model.http.common.CommonWebModel;
import com.welvonex.spring.although.model.http.home.SubMyConsultationModel;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.presenter.home.MyQuestionDetailPresenter;
import com.welvonex.spring.although.utils.ListViewHelper;
import com.welvonex.spring.although.widgets.DefaultView;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionDetailActivity extends AppBaseActivity<MyQuestionDetailPresenter> implements PullToRefreshBase.OnRefreshListener2, RecommendAdapter.RecommendCallback, IMyQuestionDetailView {
    @Bind(R.id.lv_my_question_topic_list)
    PullToRefreshListView lvMyQuestionTopicList;
    private DefaultView defaultView;
    /**
     * Set to 1 by getData for a load from page 0 and to 2 by onPullUpToRefresh for a next page.
     * helper.loadData and the default-view handling read it for each reply.
     */
    private int type;
    private RecommendAdapter recommendAdapter;
    /**
     * Replaced by a fresh list in initData, and that list backs recommendAdapter.
     */
    private List<EsarticleModel> models = new ArrayList<>();
    private SubMyConsultationModel subMyConsultationModel;


    private ListViewHelper helper;
    private TextView tvQuestionTime;
    private TextView tvQuestionContent;
    FlowLayout flTag;

    @Override
    protected MyQuestionDetailPresenter createPresenter() {
        return new MyQuestionDetailPresenter(this, this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_question_detail;
    }

    @Override
    protected boolean hasTitleHeader() {
        return true;
    }

    @Override
    public void initView() {
        setTitle("相关推荐");
        View questionTitle = View.inflate(MyQuestionDetailActivity.this, R.layout.view_my_question, null);
        initHeaderView(questionTitle);
        // The consultation sits in a header of the inner ListView, so it scrolls with the
        // articles.
        lvMyQuestionTopicList.getRefreshableView().addHeaderView(questionTitle);
        defaultView = new DefaultView(this);
        helper = new ListViewHelper();
        defaultView.setType(4);
        // The header views are looked up first so that initQaData can fill them, and the
        // consultation must already have been read from the bundle.
        initQaData(subMyConsultationModel);
        getData(0);
    }

    /**
     * Finds the time, title and tag row views inside the inflated header and keeps them in fields
     * for initQaData.
     */
    public void initHeaderView(View questionTitle) {
        tvQuestionTime = (TextView) questionTitle.findViewById(R.id.tv_question_time);
        tvQuestionContent = (TextView) questionTitle.findViewById(R.id.tv_my_question_content);
        flTag = (FlowLayout) questionTitle.findViewById(R.id.fl_tag);
    }

    @Override
    public void initData() {
        // The adapter, and with it the article list, is set up only when a consultation was passed
        // in.
        if (!EmptyUtils.isEmpty(subMyConsultationModel)) {
            models = new ArrayList<>();
            recommendAdapter = new RecommendAdapter(this, R.layout.layout_item_question_recommend, models);
            lvMyQuestionTopicList.setAdapter(recommendAdapter);
            recommendAdapter.setRecommendCallback(this);
        }
    }

    @Override
    public void setListener() {
        lvMyQuestionTopicList.setOnRefreshListener(this);
    }

    @Override
    public void initBundleData(Bundle bundle) {
        IntentParams intentParams = BundleUtils.getObj(bundle, IntentParams.class);
        if (EmptyUtils.isNotEmpty(intentParams)) {
            subMyConsultationModel = intentParams.getSubMyConsultationModel();
        }
    }

    @Override
    public void bindView() {
        ButterKnife.bind(this);
    }

    @Override
    public void clientVerify(Context context, int type) {

    }

    @Override
    public void consultationDetail(List<EsarticleModel> model) {
        helper.loadData(lvMyQuestionTopicList, model, recommendAdapter, type);
        // A fresh load removes the default view, and an empty one adds it back as an extra header,
        // so it is never added twice and never stays above loaded articles.
        if (type == 1) {
            lvMyQuestionTopicList.getRefreshableView().removeHeaderView(defaultView);
            if (EmptyUtils.isEmpty(model)) {
                lvMyQuestionTopicList.getRefreshableView().addHeaderView(defaultView);
            }
        }
    }

    public void initQaData(SubMyConsultationModel item) {
        // With no item, the header keeps its layout's content. Otherwise the create time is
        // formatted with DEFAULT_DATE_FORMAT. The tag row is hidden when there are no tags; when
        // there are, it gets its own adapter and is shown.
        if (!EmptyUtils.isEmpty(item)) {
            tvQuestionTime.setText(TimeUtils.getTime(item.getCreateTime(), TimeUtils.DEFAULT_DATE_FORMAT));
            tvQuestionContent.setText(item.getQestionTitle());
            if (EmptyUtils.isEmpty(item.getTags())) {
                flTag.setVisibility(View.GONE);
            } else {
                MyQuestionTagAdapter myQuestionTagAdapter = new MyQuestionTagAdapter(MyQuestionDetailActivity.this, R.layout.layout_item_my_question_tag, item.getTags());
                flTag.setAdapter(myQuestionTagAdapter);
                flTag.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void detail(EsarticleModel model) {
        IntentParams intentParams = new IntentParams();
        CommonWebModel commonWebModel = new CommonWebModel();
        // Opens the tapped article's detail URL in the web screen.
        commonWebModel.setUrl(model.getDetailUrl());
        intentParams.setCommonWebModel(commonWebModel);
        ActivitySkip skip = new ActivitySkip(CommonWebActivity.class, this);
        skip.startActivity(intentParams);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // getData sets type to 1 itself for page 0.
        getData(0);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        type = 2;
        // The next page starts at helper.getSize of the adapter.
        getData(helper.getSize(recommendAdapter));
    }

    private void getData(int page) {
        // Only page 0 resets type to 1; other pages keep the type the caller set, which is 2 from
        // a pull-up. The request uses the consultation's id, so one must have been passed in.
        if (page == 0) {
            type = 1;
        }
        mvpPresenter.consultationDetail(subMyConsultationModel.getId(), page);
    }
}
