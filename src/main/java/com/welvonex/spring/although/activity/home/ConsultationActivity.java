/*
 * Screen for writing a consultation question, tagging it, and choosing whether a phone call is
 * wanted, then submitting it through ConsultationPresenter. Two lists hold the shared state:
 * models backs the hot-tag grid, and each item's checked flag marks it as chosen; alreadyModels
 * backs the flow layout of chosen tags and is capped at five additions. Tags come in from grid
 * clicks or from the MoreTagsActivity result, and clicking a chosen tag removes it. After every
 * change the presenter recomputes the checked flags and both adapters are refilled with
 * replaceAll. The presenter calls back getTagHotList with the hot list and consultation after a
 * successful submit.
 */
package com.welvonex.spring.although.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmeno.base.utils.ActivitySkip;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.UIUtils;
import com.galmeno.base.view.BaseGridView;
import com.galmeno.base.view.FlowLayout;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.AppBaseActivity;
import com.welvonex.spring.although.adapter.common.PersonProjectAdapter;
import com.welvonex.spring.although.adapter.home.TagsAdapter;
import com.welvonex.spring.although.iview.home.IConsultationView;
import com.welvonex.spring.although.model.http.common.SubItemMenuModel;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.model.inner.QuestionModel;
import com.welvonex.spring.although.model.inner.TagsModel;
import com.welvonex.spring.although.presenter.home.ConsultationPresenter;
import com.welvonex.spring.although.utils.ResultUtils;

import java.util.ArrayList;
import java.util.List;

public class ConsultationActivity extends AppBaseActivity<ConsultationPresenter> implements View.OnTouchListener, IConsultationView {
    @Bind(R.id.et_consultation_content)
    EditText etConsultationContent;
    @Bind(R.id.tv_consultation_number)
    TextView tvConsultationNumber;
    /**
     * Hot-tag list shown in the grid. It is replaced whenever getTagHotList runs or
     * updateCheckStatus returns a new list.
     */
    private List<SubItemMenuModel> models = new ArrayList<>();
    @Bind(R.id.fl_type_tag)
    FlowLayout flTypeTag;
    /**
     * Tags already chosen, in the order they were added. onActivityResult replaces the list object
     * entirely with the one returned from MoreTagsActivity.
     */
    private List<SubItemMenuModel> alreadyModels = new ArrayList<>();
    @Bind(R.id.ll_add_more)
    LinearLayout llAddMore;
    @Bind(R.id.gv_hot_tag)
    BaseGridView gvHotTag;
    private PersonProjectAdapter personProjectAdapter;
    private TagsAdapter tagsAdapter;
    private List<TagsModel> tagsModel = new ArrayList<>();
    /**
     * One instance is reused for every submit. Its title and phone-call flag are overwritten on
     * each commit click.
     */
    private QuestionModel questionModel = new QuestionModel();
    @Bind(R.id.iv_yes_default)
    ImageView ivYesDefault;
    @Bind(R.id.tv_yes_default)
    TextView tvYesDefault;
    @Bind(R.id.iv_no_default)
    ImageView ivNoDefault;
    @Bind(R.id.tv_no_default)
    TextView tvNoDefault;
    /**
     * Stays -1 until chooseIsVisit runs. initData sets it to 1 straight away, through
     * chooseIsVisit(0).
     */
    private int isPhoneCall = -1;

    @Override
    protected ConsultationPresenter createPresenter() {
        return new ConsultationPresenter(this, this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consultation;
    }

    @Override
    protected boolean hasTitleHeader() {
        return true;
    }

    @Override
    public void initView() {
        setTitle("问美咨询");
    }

    @Override
    public void initData() {
        // Both adapters start on the current lists. Because the fields are later reassigned, every
        // change is followed by replaceAll so each adapter shows the newest list.
        tagsAdapter = new TagsAdapter(this, R.layout.layout_item_tag, alreadyModels);
        flTypeTag.setAdapter(tagsAdapter);
        personProjectAdapter = new PersonProjectAdapter(this, R.layout.layout_item_person_project, models);
        gvHotTag.setAdapter(personProjectAdapter);
        // The result arrives asynchronously in getTagHotList, which refills the grid.
        mvpPresenter.getTagHotList();
        etConsultationContent.setHint("您可以按照下方模板描述信息，提供信息越完整，越可能得到医生的专业、详细的回答。\n"
                + "年龄：28  \n"
                + "性别：女\n"
                + "期望变美的部位：牙齿\n"
                + "期望达到效果：牙齿洁白整齐\n"
                + "期望做的医美项目（不了解可以不填）：牙齿正畸");
        if (EmptyUtils.isNotEmpty(etConsultationContent.getText())) {
            etConsultationContent.setSelection(etConsultationContent.getText().length());
        }
        // Makes the "yes" option the default, so a submit without any choice sends isPhoneCall =
        // 1.
        chooseIsVisit(0);
    }

    /**
     * While the edit text's content can scroll, this stops the parent from intercepting the touch
     * so the text scrolls itself; ACTION_UP hands control back. Returning false lets the EditText
     * still process the event normally.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.et_consultation_content:
                if (canVerticalScroll(etConsultationContent)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
        }
        return false;
    }

    //EditText竖直方向是否可以滚动
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        if (scrollDifference == 0) {
            return false;
        }

        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    @Override
    public void setListener() {
        flTypeTag.setItemClickListener(new FlowLayout.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                // The tag is read before it is removed, because removing it shifts the later
                // positions. The presenter then clears its checked state in models.
                SubItemMenuModel tagModel = alreadyModels.get(position);
                alreadyModels.remove(position);
                models = mvpPresenter.updateCheckStatus(models, tagModel);
                personProjectAdapter.replaceAll(models);
                tagsAdapter.replaceAll(alreadyModels);
            }
        });
        etConsultationContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter uses the trimmed text, so "  abc " shows "3/300". The 300 is only
                // displayed here and is never enforced.
                String consultationContent = etConsultationContent.getText().toString().trim();
                StringBuffer buffer = new StringBuffer();
                if (EmptyUtils.isEmpty(consultationContent)) {
                    buffer.append(0).append("/").append(300);
                } else {
                    buffer.append(consultationContent.length()).append("/").append(300);
                }
                tvConsultationNumber.setText(buffer.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        gvHotTag.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tag is added only while fewer than five are chosen and the item is not
                // already checked. Clicking a checked item again does nothing; removal only
                // happens through the flow layout.
                SubItemMenuModel subItemMenuModel = models.get(position);
                if (isAllowAdd()) {
                    if (!subItemMenuModel.isChecked()) {
                        subItemMenuModel.setChecked(true);
                        models.set(position, subItemMenuModel);
                        alreadyModels.add(subItemMenuModel);
                        tagsAdapter.replaceAll(alreadyModels);
                        personProjectAdapter.replaceAll(models);
                    }
                }

            }
        });
        etConsultationContent.setOnTouchListener(this);
    }

    @Override
    public void bindView() {
        ButterKnife.bind(this);
    }

    @Override
    public void clientVerify(Context mContext, int which) {

    }

    @Override
    public void getTagHotList(List<SubItemMenuModel> model) {
        // Replaces the grid list with the presenter's list. Any checked state the old list held is
        // lost unless the new list already carries it.
        this.models = model;
        personProjectAdapter.replaceAll(models);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is parsed without checking requestCode or resultCode. When params come back,
        // the returned selection becomes alreadyModels and the grid's checked flags are recomputed
        // from the adapter's current data.
        IntentParams intentParams = ResultUtils.getParams(data);
        if (EmptyUtils.isNotEmpty(intentParams)) {
            alreadyModels = intentParams.getSubItemMenuModels();
            tagsAdapter.replaceAll(alreadyModels);
            models = mvpPresenter.updateCheckStatus(personProjectAdapter.getData(), alreadyModels);
            personProjectAdapter.replaceAll(models);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void consultation() {
        // Waits 1000 ms after a successful submit, then opens MyQuestionActivity and closes this
        // screen.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivitySkip consultationSkip = new ActivitySkip(MyQuestionActivity.class, ConsultationActivity.this);
                consultationSkip.startActivity();
                finish();
            }
        }, 1000);
    }

    /**
     * Returns false once five or more tags are chosen, after reporting the limit message through
     * fail. Both the grid click and the "add more" button check it first.
     */
    private boolean isAllowAdd() {
        boolean isAllow = true;
        if (alreadyModels.size() >= 5) {
            Message msg = new Message();
            msg.obj = "最多添加五个标签";
            fail(msg);
            isAllow = false;
        }
        return isAllow;
    }

    /**
     * Single click handler for the four ids that the view binder wires up.
     */
    @OnClick({R.id.tv_consultation_commit, R.id.ll_visit_yes, R.id.ll_visit_no, R.id.ll_add_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_consultation_commit:
                // Builds the submission from the chosen tags, the trimmed text and the current
                // isPhoneCall value. The presenter validates it, and consultationAdd only runs if
                // validation passes.
                tagsModel = mvpPresenter.getTagArr(alreadyModels);
                questionModel.setQestionTitle(etConsultationContent.getText().toString().trim());
                questionModel.setIsPhoneCall(isPhoneCall);
                if (mvpPresenter.isAllowCommit(questionModel, tagsModel)) {
                    mvpPresenter.consultationAdd(questionModel, tagsModel);
                }
                break;
            case R.id.ll_visit_yes:
                chooseIsVisit(0);
                break;
            case R.id.ll_visit_no:
                chooseIsVisit(1);
                break;
            case R.id.ll_add_more:
                // Passes the current selection to MoreTagsActivity with request code 0. The edited
                // list comes back in onActivityResult.
                if (isAllowAdd()) {
                    IntentParams intentParams = new IntentParams();
                    intentParams.setSubItemMenuModels(alreadyModels);
                    ActivitySkip moreTagsSkip = new ActivitySkip(MoreTagsActivity.class, ConsultationActivity.this);
                    moreTagsSkip.startActivityForResult(intentParams, 0);
                }
                break;
        }
    }

    /**
     * Position 0 sets isPhoneCall to 1 and highlights the "yes" row; position 1 sets it to 0 and
     * highlights "no". Any other position changes nothing.
     */
    private void chooseIsVisit(int position) {
        switch (position) {
            case 0:
                isPhoneCall = 1;
                ivYesDefault.setImageResource(R.mipmap.icon_visit_dechecked);
                tvYesDefault.setTextColor(UIUtils.getColor(R.color.color_d7ae77));
                ivNoDefault.setImageResource(R.mipmap.icon_visit_default);
                tvNoDefault.setTextColor(UIUtils.getColor(R.color.color_999999));
                break;
            case 1:
                isPhoneCall = 0;
                ivNoDefault.setImageResource(R.mipmap.icon_visit_dechecked);
                tvNoDefault.setTextColor(UIUtils.getColor(R.color.color_d7ae77));
                ivYesDefault.setImageResource(R.mipmap.icon_visit_default);
                tvYesDefault.setTextColor(UIUtils.getColor(R.color.color_999999));
                break;
        }
    }
}
