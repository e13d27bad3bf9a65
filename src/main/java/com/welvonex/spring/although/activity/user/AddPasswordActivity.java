/*
 * Implements a screen where the user sets a password by typing it twice. A button tap sends both
 * texts to the presenter's checkPassword, and checkSuccess forwards the pair to addPassword.
 * updateSuccess shows a toast, returns result code 2 and closes the screen. The presenter drives
 * paramsThoughState and defaultState, which enable or disable the button through
 * setBtnIsAllowClick.
 */
package com.welvonex.spring.although.activity.user;

import android.graphics.Color;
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
import com.welvonex.spring.although.iview.user.IAddPasswordView;
import com.welvonex.spring.although.presenter.user.AddPasswordPresenter;
import com.welvonex.spring.although.widgets.user.LeftTextAndEditView;

public class AddPasswordActivity extends AppBaseActivity<AddPasswordPresenter> implements IAddPasswordView {
    @Bind(R.id.ap_new_password)
    LeftTextAndEditView apNewPassword;
    @Bind(R.id.ap_check_password)
    LeftTextAndEditView apCheckPassword;
    @Bind(R.id.btn_add_password)
    TextView btnAddPassword;

    @Override
    protected AddPasswordPresenter createPresenter() {
        return new AddPasswordPresenter(this,this,this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_password;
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
            // The 6 to 20 digits and letters rule appears here only as hint text, and nothing in
            // this class enforces it.
            apNewPassword.setHint(UIUtils.getString(R.string.new_password), "密码规则为6~20位数字，字母");
        apCheckPassword.setHint("确认密码：", "请再次输入您的新密码");
        // Both fields switch to password entry through the widget's own setPassword.
        apNewPassword.setPassword();
        apCheckPassword.setPassword();
    }

    @Override
    public void initData() {
        setTitle("设置密码");
    }

    @Override
    public void setListener() {
    }

    @Override
    public void paramsThoughState() {
        // Enables the add button when the presenter reports usable input.
        setBtnIsAllowClick(true, btnAddPassword);
    }

    @Override
    public void defaultState() {
        // Disables the add button, which also switches its background to the gray shape.
        setBtnIsAllowClick(false, btnAddPassword);
    }

    @Override
    public void bindView() {
        ButterKnife.bind(this);
    }

    @Override
    public void checkSuccess(String checkPassword, String mNewPassword)
    {
            // Passes the confirmation first and the new password second, in the same order
            // checkSuccess received them.
            mvpPresenter.addPassword( checkPassword,  mNewPassword);
    }

    @Override
    public void updateSuccess() {
            ToastUtils.show(this, "添加密码成功");
            // Result code 2 reaches whichever screen started this one for a result.
            setResult(2);
            finish();
    }

    @Override
    public void clientVerify(Context context, int type) {

    }

    @Override
    public void setBtnIsAllowClick(boolean isAllowClick,View view)
    {
        // setClickable(false) alone blocks taps, so the colours only signal the state.
        view.setClickable(isAllowClick);
        if (isAllowClick)
        {
            if (view instanceof TextView)
            {
                TextView temp = (TextView) view;
                // The text is white in both branches, so only the background shows the difference:
                // red when enabled and gray when disabled.
                temp.setTextColor(Color.WHITE);
            }
            view.setBackgroundResource(R.drawable.common_red_en20_shape);

        } else
        {
            if (view instanceof TextView)
            {
                TextView temp = (TextView) view;
                temp.setTextColor(Color.WHITE);
            }
            view.setBackgroundResource(R.drawable.common_gray_en20_shape);
        }
    }
    @OnClick(R.id.btn_add_password)
    public void onClick()
    {
        // Sends the new password first and the confirmation second, using each widget's getText.
        mvpPresenter.checkPassword(apNewPassword.getText(),apCheckPassword.getText());
    }
}
