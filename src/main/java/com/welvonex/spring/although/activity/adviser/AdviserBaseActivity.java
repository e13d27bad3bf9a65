/*
 * Profile form that collects a nickname, a gender (male by default) and a birthday from a date
 * picker, then validates and submits them through PersonInfoPresenter. A successful submit, or the
 * skip button, opens QuestionOneStepActivity for a result. Back, the hardware back key, and a
 * 69889 result from the next screen all set 69889 and finish, so that code unwinds the whole
 * chain. Of the IPersonInfoView callbacks, only patientUpdate acts.
 */
package com.welvonex.spring.although.activity.adviser;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.gyf.barlibrary.ImmersionBar;
import com.galmeno.base.utils.ActivitySkip;
import com.galmeno.base.utils.TimeUtils;
import com.galmeno.base.utils.UIUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.AppBaseActivity;
import com.welvonex.spring.although.iview.user.IPersonInfoView;
import com.welvonex.spring.although.model.http.common.SubItemMenuModel;
import com.welvonex.spring.although.model.http.user.LoginModel;
import com.welvonex.spring.although.model.http.user.OrderCountUsingModel;
import com.welvonex.spring.although.model.http.user.PersonInfoData;
import com.welvonex.spring.although.model.http.user.PersonInfoModel;
import com.welvonex.spring.although.presenter.user.PersonInfoPresenter;

import java.util.Date;
import java.util.List;

public class AdviserBaseActivity extends AppBaseActivity<PersonInfoPresenter> implements IPersonInfoView, TimePickerView.OnTimeSelectListener {
    @Bind(R.id.et_nick_name)
    EditText etNickName;
    @Bind(R.id.tv_male)
    TextView tvMale;
    @Bind(R.id.iv_male)
    ImageView ivMale;
    @Bind(R.id.tv_female)
    TextView tvFemale;
    @Bind(R.id.iv_female)
    ImageView ivFemale;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;

    private TimePickerView timePickerView;

    /**
     * Holds -1 until a date is picked, then epoch milliseconds from the picker. checkInfo receives
     * it as is.
     */
    private long birthday = -1;
    /**
     * Holds -1 only until initData calls chooseSex(0), after which it is 0 or 1.
     */
    private int gender = -1;

    @Override
    protected PersonInfoPresenter createPresenter() {
        return new PersonInfoPresenter(this, this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_adviser_base;
    }

    @Override
    public void initView() {
        // A year-month-day picker that is non-cyclic, so scrolling past the end of a range does
        // not wrap around.
        timePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        timePickerView.setCyclic(false);
    }

    @Override
    public void initData() {
        // Preselects male, so a user who never taps a gender option submits gender 0.
        chooseSex(0);
    }

    @Override
    public void setListener() {
        timePickerView.setOnTimeSelectListener(this);
    }

    @Override
    public void bindView() {
        ButterKnife.bind(this);
    }

    @Override
    public void clientVerify(Context context, int actionType) {

    }

    @Override
    protected void initImmersionBar() {
        setStatusHeightBar();
        mImmersionBar = ImmersionBar.with(this);
        // Devices that can darken status-bar text get the 3b3b3b colour; the others get plain
        // black.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            mImmersionBar.statusBarColor(R.color.color_3b3b3b);
        } else {
            mImmersionBar.statusBarColor(R.color.color_000000);
        }
        mImmersionBar.init();
    }

    @OnClick({R.id.ll_adviser_base_back, R.id.tv_skip, R.id.ll_choose_male, R.id.ll_choose_female, R.id.tv_birthday, R.id.tv_adviser_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_adviser_base_back:
                // 69889 tells the caller this flow was abandoned. The same code is sent from
                // onKeyDown and passed up from onActivityResult.
                setResult(69889);
                finish();
                break;
            case R.id.tv_skip:
                skip();
                break;
            case R.id.ll_choose_male:
                chooseSex(0);
                break;
            case R.id.ll_choose_female:
                chooseSex(1);
                break;
            case R.id.tv_birthday:
                timePickerView.show();
                break;
            case R.id.tv_adviser_confirm:
                // The nickname is trimmed, so one made only of spaces reaches checkInfo as an
                // empty string. A successful fill comes back through patientUpdate, which moves on
                // to the next step.
                String nickName = etNickName.getText().toString().trim();
                if (mvpPresenter.checkInfo(nickName, gender, birthday)) {
                    mvpPresenter.patientFillInfo(nickName, gender, birthday);
                }

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // The hardware back key behaves like the on-screen back button and returns true to consume
        // the event. Other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(69889);
            finish();
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }

        return flag;
    }

    @Override
    public void patientGet(PersonInfoModel personInfoModel, LoginModel loginModel) {

    }

    @Override
    public void patientGet(PersonInfoData personInfoData) {

    }

    @Override
    public void patientUpdate(PersonInfoModel personInfoModel) {
        // After the profile is saved, the flow continues to the question step, just as the skip
        // button does.
        skip();
    }

    private void skip() {
        ActivitySkip activitySkip = new ActivitySkip(QuestionOneStepActivity.class, this);
        // The request code is 0, but onActivityResult ignores it and reacts only to the result
        // code.
        activitySkip.startActivityForResult(0);
    }

    @Override
    public void getTagHotList(List<SubItemMenuModel> subItemMenuModels) {

    }

    @Override
    public void patientGet(List<SubItemMenuModel> theirWannaTag, List<SubItemMenuModel> wannaTag) {

    }

    @Override
    public void orderCountUsing(OrderCountUsingModel orderCountUsingModel) {

    }

    @Override
    public void onTimeSelect(Date date) {
        // The formatted date is only for display, while the raw milliseconds are kept for
        // submission.
        String dateString = TimeUtils.getTime(date.getTime(), TimeUtils.DATE_FORMAT_DATE);
        birthday = date.getTime();
        tvBirthday.setText(dateString);
    }

    private void chooseSex(int chooseSex) {
        gender = chooseSex;
        // Only 0 and 1 update the visuals; any other value would change gender while leaving the
        // previous highlight.
        switch (chooseSex) {
            case 0:
                tvMale.setTextColor(UIUtils.getColor(R.color.color_d7ae77));
                ivMale.setImageResource(R.mipmap.ymx_base_male_checked);
                tvFemale.setTextColor(UIUtils.getColor(R.color.color_999999));
                ivFemale.setImageResource(R.mipmap.ymx_base_female);
                break;
            case 1:
                tvMale.setTextColor(UIUtils.getColor(R.color.color_999999));
                ivMale.setImageResource(R.mipmap.ymx_base_male);
                tvFemale.setTextColor(UIUtils.getColor(R.color.color_d7ae77));
                ivFemale.setImageResource(R.mipmap.ymx_base_female_checked);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the question step finishes with 69889, this screen passes that code up and closes
        // too. Any other result leaves the form open.
        switch (resultCode) {
            case 69889:
                setResult(69889);
                finish();
                break;
        }
    }
}
