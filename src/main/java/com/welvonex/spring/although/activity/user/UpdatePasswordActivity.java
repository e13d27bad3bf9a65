/*
 * Runs the change-password screen, which has old, new and confirm inputs, each a
 * LeftTextAndEditView, and one submit button. In initData the presenter receives the three inner
 * input views, and the paramsThoughState callback enables the button. A tap sends the three texts
 * to checkPassword, and its success comes back as checkSuccess, which calls updatePassword.
 * updateSuccess then shows a toast and closes the screen.
 */
package com.welvonex.spring.although.activity.user;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmeno.base.utils.ToastUtils;
import com.galmeno.base.utils.UIUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.AppBaseActivity;
import com.welvonex.spring.although.iview.user.IUpdatePasswordView;
import com.welvonex.spring.although.presenter.user.UpdatePasswordPresenter;
import com.welvonex.spring.although.widgets.user.LeftTextAndEditView;

public class UpdatePasswordActivity extends AppBaseActivity<UpdatePasswordPresenter> implements IUpdatePasswordView {

    @Bind(R.id.ci_old_password)
    LeftTextAndEditView ciOldPassword;
    @Bind(R.id.ci_new_password)
    LeftTextAndEditView ciNewPassword;
    @Bind(R.id.ci_check_password)
    LeftTextAndEditView ciCheckPassword;
    @Bind(R.id.btn_update_password)
    TextView btnUpdatePassword;

    @Override
    protected UpdatePasswordPresenter createPresenter() {
        return new UpdatePasswordPresenter(this, this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_password;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected boolean hasTitleHeader() {
        return true;
    }


    @Override
    public void initView() {
        // The first two labels come from string resources, while the confirm label is a literal;
        // setPassword is applied to all three fields.
        ciOldPassword.setHint(UIUtils.getString(R.string.old_password), "请输入旧密码");
        ciNewPassword.setHint(UIUtils.getString(R.string.new_password), "请输入新密码");
        ciCheckPassword.setHint("确认新密码：", "请再次输入新密码");
        ciOldPassword.setPassword();
        ciNewPassword.setPassword();
        ciCheckPassword.setPassword();
    }

    @Override
    public void initData() {
        setTitle(UIUtils.getString(R.string.update_password));
        // The button starts disabled, and within this class only the paramsThoughState callback
        // enables it.
        defaultState();
        mvpPresenter.verifyInputParams(ciOldPassword.getTvInputContent(), ciNewPassword.getTvInputContent(), ciCheckPassword.getTvInputContent());
    }

    @Override
    public void setListener() {

    }

    @Override
    public void paramsThoughState() {
        setBtnIsAllowClick(true, btnUpdatePassword);
    }

    @Override
    public void defaultState() {
        setBtnIsAllowClick(false, btnUpdatePassword);
    }


    @Override
    public void bindView() {
        ButterKnife.bind(this);
    }

    @Override
    public void checkSuccess(String oldPassword, String confirmPassword, String newPassword) {
        mvpPresenter.updatePassword(oldPassword, confirmPassword, newPassword);
    }

    @Override
    public void updateSuccess() {
        // The screen closes right after the toast without setting a result.
        ToastUtils.show(UpdatePasswordActivity.this, "密码修改成功");
        finish();
    }

    @Override
    public void clientVerify(Context context, int code) {
        
    }

    //设置按钮是否可点击
    @Override
    public void setBtnIsAllowClick(boolean isAllowClick, View view) {
        // Clickability follows the flag, so a disabled button ignores taps. Only the background
        // image differs between the two states; the text stays opaque white in both.
        view.setClickable(isAllowClick);
        if (isAllowClick) {
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setTextColor(0xFFFFFFFF);
            }
            view.setBackgroundResource(R.mipmap.login_btn_sel);
        } else {
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setTextColor(0xFFFFFFFF);
            }
            view.setBackgroundResource(R.mipmap.login_btn_fal);
        }
    }

    @OnClick(R.id.btn_update_password)
    public void onClick() {
        // The texts go in the order old, confirm, new, which is the order checkSuccess receives
        // and hands on to updatePassword.
        mvpPresenter.checkPassword(ciOldPassword.getText(), ciCheckPassword.getText(), ciNewPassword.getText());
    }
}
