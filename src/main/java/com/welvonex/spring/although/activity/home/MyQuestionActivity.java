/*
 * Lists consultation items from the presenter in a pull-to-refresh list, one page at a time.
 * Starting the screen or pulling down requests index 0, and pulling up requests from the adapter's
 * current size. The reply in myConsultation goes to ListViewHelper together with the type of that
 * request. Row callbacks open a tag's page in the web screen or open the item in
 * MyQuestionDetailActivity.
 */
package com.welvonex.spring.although.activity.home;

import android.content.Context;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.galmeno.base.utils.ActivitySkip;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.AppBaseActivity;
import com.welvonex.spring.although.activity.common.CommonWebActivity;
import com.welvonex.spring.although.adapter.home.MyQuestionAdapter;
import com.welvonex.spring.although.iview.home.IMyQuestionView;
import com.welvonex.spring.although.model.http.common.CommonWebModel;
import com.welvonex.spring.although.model.http.common.SubItemMenuModel;
import com.welvonex.spring.although.model.http.home.SubMyConsultationModel;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.presenter.home.MyQuestionPresenter;
import com.welvonex.spring.although.utils.ListViewHelper;
import com.welvonex.spring.although.widgets.DefaultView;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionActivity extends AppBaseActivity<MyQuestionPresenter> implements MyQuestionAdapter.MyQuestionCallback, IMyQuestionView, PullToRefreshBase.OnRefreshListener2 {
    @Bind(R.id.lv_my_question_list)
    PullToRefreshListView lvMyQuestionList;
    MyQuestionAdapter myQuestionAdapter;
    private DefaultView defaultView;
    private ListViewHelper helper;
    /**
     * Set to 1 before each load from index 0 and to 2 before each load of the next page. It is
     * passed to helper.loadData with the reply, so the reply is handled as that kind of load.
     */
    private int type = 1;
    private List<SubMyConsultationModel> subMyConsultationModels = new ArrayList<>();

    @Override
    protected MyQuestionPresenter createPresenter() {
        return new MyQuestionPresenter(this, this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_question;
    }

    @Override
    protected boolean hasTitleHeader() {
        return true;
    }

    @Override
    public void initView() {
        // Built once and reused as the list's empty view.
        defaultView = new DefaultView(this);
        defaultView.setType(0);
        setTitle("我的问美");
    }

    @Override
    public void initData() {
        // helper and the adapter are set up here because myConsultation and onPullUpToRefresh both
        // use them.
        helper = new ListViewHelper();
        myQuestionAdapter = new MyQuestionAdapter(this, R.layout.layout_item_my_question, subMyConsultationModels);
        lvMyQuestionList.setAdapter(myQuestionAdapter);
        myQuestionAdapter.setQuestionCallback(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loads page index 0 on every start, including on return from screens opened here, as a
        // fresh load that replaces the list.
        type = 1;
        getData(0);
    }

    @Override
    public void setListener() {
        lvMyQuestionList.setOnRefreshListener(this);
    }

    @Override
    public void bindView() {
        ButterKnife.bind(this);
    }

    @Override
    public void clientVerify(Context context, int type) {

    }

    @Override
    public void myConsultation(List<SubMyConsultationModel> models) {
        helper.loadData(lvMyQuestionList, models, myQuestionAdapter, type);
        // Only an empty fresh load shows the default view. An empty next page, with type 2,
        // removes the default view and leaves the loaded rows in place.
        if (type == 1 && EmptyUtils.isEmpty(models)) {
            lvMyQuestionList.setEmptyView(defaultView);
        } else {
            lvMyQuestionList.removeView(defaultView);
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
        // The next page starts at helper.getSize of the adapter instead of at 0.
        getData(helper.getSize(myQuestionAdapter));
    }

    private void getData(int pageIndex) {
        mvpPresenter.myConsultation(pageIndex);
    }

    @Override
    public void questionTag(SubItemMenuModel model) {
        IntentParams intentParams = new IntentParams();
        CommonWebModel commonWebModel = new CommonWebModel();
        // Opens the web screen on the tag's detail URL.
        commonWebModel.setUrl(model.getUrlDetail());
        intentParams.setCommonWebModel(commonWebModel);
        ActivitySkip skip = new ActivitySkip(CommonWebActivity.class, this);
        skip.startActivity(intentParams);
    }

    @Override
    public void recommend(SubMyConsultationModel model) {
        IntentParams intentParams = new IntentParams();
        // Passes the tapped item to MyQuestionDetailActivity, which reads it back in
        // initBundleData.
        intentParams.setSubMyConsultationModel(model);
        ActivitySkip skip = new ActivitySkip(MyQuestionDetailActivity.class, this);
        skip.startActivity(intentParams);
    }
}
