/*
 * Runs the second questionnaire step: the user picks an event from a picker, can describe it, then
 * continues to QuestionThreeStepActivity. Events are preloaded in initData. Tapping the year row
 * opens the picker, or requests the events again with isShow true if none have arrived, and
 * adviserEventGet opens it in that case. onOptionsSelect writes the event id into the
 * AdviserParams received from step one and toggles the description row. A result code of 69889
 * from step three closes this screen and forwards the code.
 */
package com.welvonex.spring.although.activity.adviser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.galmeno.base.utils.ActivitySkip;
import com.galmeno.base.utils.BundleUtils;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.UIUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.AppBaseActivity;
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
 * 问题第二步
 */
public class QuestionTwoStepActivity extends AppBaseActivity<QuestionPresenter> implements IQuestionView, OptionsPickerView.OnOptionsSelectListener {

    @Bind(R.id.et_two_step_action)
    EditText etTwoStepAction;
    @Bind(R.id.tv_question_time)
    TextView tvQuestionTime;
    /**
     * Created in initView and given its listener in setListener, so initView has to run before
     * setListener.
     */
    private OptionsPickerView optionsPickerView;
    /**
     * Events last delivered to adviserEventGet; null until the first response, and the picker's
     * selected index is looked up in it.
     */
    private List<EventsModel> models;
    @Bind(R.id.tv_edit_content_notice)
    TextView tvEditContentNotice;
    @Bind(R.id.ll_is_edit_content)
    LinearLayout llIsEditContent;
    private AdviserParams adviserParams = new AdviserParams();

    @Override
    protected QuestionPresenter createPresenter() {
        return new QuestionPresenter(this, this, this);
    }

    @Override
    public void initBundleData(Bundle bundle) {
        IntentParams params = BundleUtils.getObj(bundle, IntentParams.class);
        // When no params arrive, the empty AdviserParams from the field initializer is kept.
        if (EmptyUtils.isNotEmpty(params)) {
            adviserParams = params.getAdviserParams();
        }
    }

    @Override
    protected boolean hasTitleHeader() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_two_step;
    }

    @Override
    public void initView() {
        optionsPickerView = new OptionsPickerView<EventsModel>(this);
        optionsPickerView.setCancelable(true);
    }

    @Override
    public void initData() {
        setTitle("伊美推荐");
        setRightTitleHtml(TextViewUtils.getStepText(2));
        setIdVisible(R.id.ll_right);
        setRightTitleColor(UIUtils.getColor(R.color.color_666666));
        // false preloads the list without opening the picker.
        mvpPresenter.adviserEventGet(false);
    }

    @Override
    public void setListener() {
        optionsPickerView.setOnoptionsSelectListener(this);
    }

    @Override
    public void bindView() {
        ButterKnife.bind(this);
    }

    @Override
    public void clientVerify(Context context, int type) {

    }

    @OnClick({R.id.ll_two_step_year, R.id.tv_question_step_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_two_step_year:
                // isEmpty covers both the null before any response and an empty list. In either
                // case the request is repeated with true, which adviserEventGet uses to show the
                // picker.
                if (EmptyUtils.isEmpty(models)) {
                    mvpPresenter.adviserEventGet(true);
                } else {
                    optionsPickerView.show();
                }
                break;
            case R.id.tv_question_step_next:
                // The description is trimmed and stored before validation, so checkQuestion sees
                // the current text even while the row is hidden.
                adviserParams.setEventDesc(etTwoStepAction.getText().toString().trim());
                if (mvpPresenter.checkQuestion(adviserParams)) {
                    IntentParams params = new IntentParams();
                    params.setAdviserParams(adviserParams);
                    new ActivitySkip(QuestionThreeStepActivity.class, this).startActivityForResult(params, 0);
                }
                break;
        }
    }

    @Override
    public void adviserEventGet(boolean isShow, ArrayList<EventsModel> models) {
        this.models = models;
        optionsPickerView.setPicker(models);
        // Cycling is turned off so the list stops at its first and last entries.
        optionsPickerView.setCyclic(false);
        if (isShow) {
            optionsPickerView.show();
        }
    }

    @Override
    public void adviserCommitSuccess(List<ProjectGetContent> models) {

    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        // options1 is the index of the chosen row in models; the second and third indices go
        // unused because setPicker was given a single list.
        EventsModel eventsModel = models.get(options1);
        adviserParams.setEventId(eventsModel.getId());
        tvQuestionTime.setText(eventsModel.getEventTime());
        // An event with id 6 hides both the description row and its notice; any other id shows
        // them again, so switching away from 6 restores them.
        if (eventsModel.getId() == 6) {
            llIsEditContent.setVisibility(View.GONE);
            tvEditContentNotice.setVisibility(View.GONE);
        } else {
            llIsEditContent.setVisibility(View.VISIBLE);
            tvEditContentNotice.setVisibility(View.VISIBLE);
        }
    }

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
