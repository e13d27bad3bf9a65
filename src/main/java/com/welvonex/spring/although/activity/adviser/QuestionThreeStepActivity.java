/*
 * Runs the third questionnaire step: it shows a list of experiences, lets the user pick one, then
 * submits all the answers gathered so far. The AdviserParams carried in from step two gets the
 * chosen experience id. checkQuestionThree validates it and adviserUserGetItems submits. On
 * success, adviserCommitSuccess opens RecommendableProjectActivity with the same params. A result
 * code of 69889 coming back closes this screen and passes the code up to step two.
 */
package com.welvonex.spring.although.activity.adviser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmeno.base.utils.ActivitySkip;
import com.galmeno.base.utils.BundleUtils;
import com.galmeno.base.utils.UIUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.AppBaseActivity;
import com.welvonex.spring.although.adapter.adviser.AdviserThreeAdapter;
import com.welvonex.spring.although.iview.adviser.IQuestionView;
import com.welvonex.spring.although.model.http.adviser.EventsModel;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.model.http.project.ProjectGetContent;
import com.welvonex.spring.although.model.inner.AdviserParams;
import com.welvonex.spring.although.presenter.adviser.QuestionPresenter;
import com.welvonex.spring.although.utils.TextViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题第三步
 */
public class QuestionThreeStepActivity extends AppBaseActivity<QuestionPresenter> implements IQuestionView {

    @Bind(R.id.lv_question_list)
    ListView lvQuestionList;
    @Bind(R.id.tv_question_step_finish)
    TextView tvQuestionStepFinish;
    private AdviserThreeAdapter adviserThreeAdapter;
    /**
     * Last tapped item; only its id reaches adviserParams.
     */
    private EventsModel model;
    private List<EventsModel> tempModels = new ArrayList<>();
    private AdviserParams adviserParams = new AdviserParams();

    @Override
    protected boolean hasTitleHeader() {
        return true;
    }

    @Override
    protected QuestionPresenter createPresenter() {
        return new QuestionPresenter(this, this, this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_three_step;
    }

    @Override
    public void initBundleData(Bundle bundle) {
        // Replaces the default AdviserParams with the one built by the earlier steps, so the tag
        // ids and event data from steps one and two travel on.
        IntentParams params = BundleUtils.getObj(bundle, IntentParams.class);
        adviserParams = params.getAdviserParams();
    }

    @Override
    public void initView() {
        setTitle("伊美推荐");
        setRightTitleHtml(TextViewUtils.getStepText(3));
        setIdVisible(R.id.ll_right);
        setRightTitleColor(UIUtils.getColor(R.color.color_666666));
        adviserThreeAdapter = new AdviserThreeAdapter(this, R.layout.layout_item_adviser_three, tempModels);
        lvQuestionList.setAdapter(adviserThreeAdapter);
    }

    @Override
    public void initData() {
        mvpPresenter.adviserExperienceGet(false);
    }

    @Override
    public void setListener() {
        lvQuestionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping another row overwrites the previous choice: the adapter is told which
                // model to mark and the experience id is replaced, so only one experience is kept.
                model = adviserThreeAdapter.getItem(position);
                adviserThreeAdapter.setEventsModel(model);
                adviserParams.setExperienceId(model.getId());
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

    @OnClick(R.id.tv_question_step_finish)
    public void onClick() {
        // Nothing is sent unless the presenter accepts the params; the next screen opens only from
        // the success callback, not here.
        if (mvpPresenter.checkQuestionThree(adviserParams)) {
            mvpPresenter.adviserUserGetItems(adviserParams);
        }
    }

    @Override
    public void adviserEventGet(boolean isShow, ArrayList<EventsModel> models) {
        // isShow is ignored here; the list is replaced with the received items.
        adviserThreeAdapter.replaceAll(models);
    }

    @Override
    public void adviserCommitSuccess(List<ProjectGetContent> models) {
        // The returned project list is not used; the next screen gets only the params, with type
        // 1.
        ActivitySkip skip = new ActivitySkip(RecommendableProjectActivity.class, this);
        IntentParams params = new IntentParams();
        params.setAdviserParams(adviserParams);
        params.setType(1);
        skip.startActivityForResult(params, 0);
    }

    /**
     * requestCode is not checked, so any child returning 69889 closes this step.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 69889:
                // pass the result on to the caller and close this step too
                setResult(69889);
                finish();
                break;
            default:
                break;
        }
    }
}
