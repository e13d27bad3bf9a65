/*
 * Sets shared behaviour for the app's screens. init gives a white background and pan-style soft
 * input, and header screens get title colours and a back button that isShowLeftBack can hide.
 * initImmersionBar styles the status bar only for header screens. Resume and pause are reported to
 * MobclickAgent. Progress show and hide all go through one lazily created LoadingDialog.
 */
package com.welvonex.spring.although.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.galmeno.base.presenter.BasePresenter;
import com.galmeno.base.utils.LogUtil;
import com.galmeno.base.utils.ToastUtils;
import com.galmeno.base.utils.UIUtils;
import com.umeng.analytics.MobclickAgent;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.dialog.LoadingDialog;
import com.welvonex.spring.although.utils.SkipUtils;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * ClassName: AppBaseActivity</br>
 * 包名:com.welvonex.spring.although.activity</br>
 */
public abstract  class AppBaseActivity<P extends BasePresenter> extends SwipeBackActivity<P> {
    /**
     * The one dialog shared by show and dismiss; it is null when no dialog is kept.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setBgColor(UIUtils.getColor(R.color.white));
        // Pan mode keeps the layout size and shifts the window so the focused input stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //初始化标题栏
        if(hasTitleHeader()){
            setTitleC(R.color.color_000000);
            //退出按钮
            setAllBgColor(R.color.bg);
            setLeftViewIsIcon(R.mipmap.icon_back);
            if(isShowLeftBack()){
                setIdVisible(R.id.ll_toBack);
            }else {
                setGoneView(R.id.ll_toBack);
            }
        }
    }

    /**
     * Title: isShowLeftBack</br>
     * Description:描述 是否显示标题栏左边的按钮</br>
     */

    protected boolean isShowLeftBack() {
        // The default shows the back button; a subclass returns false to hide ll_toBack.
        return true;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }


    @Override
    protected void initImmersionBar() {
        // Screens without a title header leave the status bar unchanged here.
        if(hasTitleHeader()){
            setStatusHeightBar();
            mImmersionBar = ImmersionBar.with(this);
            // Dark icons on a white bar are used only where supported; otherwise a black bar keeps
            // the default light icons readable.
            if (ImmersionBar.isSupportStatusBarDarkFont()) {
                mImmersionBar.statusBarColor(R.color.white);
                mImmersionBar.statusBarDarkFont(true).init();
            } else {
                mImmersionBar.statusBarColor(R.color.color_000000);
                mImmersionBar.init();
            }
        }
    }

    @Override
    public void needUserLogin(){
        //退出登录、跳转到登录页面。
        ToastUtils.show(this, "您的账号已过期，需要重新登录", 3000);
        // The toast is shown first and then the login page opens.
        SkipUtils.loginPage(this);
    }

    /**
     * Title: setBtnIsAllowClick</br>
     * Description:描述 按钮是否允许点击</br>
     */
    public void setBtnIsAllowClick(boolean isClick, View view) {
        // Both clickability and the background image follow isClick; the text stays white in both
        // states.
        view.setClickable(isClick);
        if (isClick) {
            if(view instanceof TextView){
                TextView temp=(TextView)view;
                temp.setTextColor(Color.WHITE);
            }
            view.setBackgroundResource(R.mipmap.login_btn_sel);
        } else {
            if(view instanceof TextView){
                TextView temp=(TextView)view;
                temp.setTextColor(Color.WHITE);
            }
            view.setBackgroundResource(R.mipmap.login_btn_fal);
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Each onResume is paired with the onPause report below so analytics can track time on the
        // screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    protected void showProgressDialog() {
        showLoadingDialog("");
    }


    public LoadingDialog showLoadingDialog(String msg) {
        // The dialog is built once and reused, so repeated show calls do not stack dialogs.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.dialog);
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        return loadingDialog;
    }


    @Override
    protected void dismissProgressDialog() {
        // While finishing, a log line is written and any showing dialog is dismissed.
        if(isFinishing()){
            LogUtil.logE("-----------finish-----------------");
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // While finishing, the reference is dropped even if the dialog was hidden, so nothing
            // is kept past the activity.
            loadingDialog = null;
        }else {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                // When the activity is not finishing, the field is cleared only after a dismiss,
                // so a created but hidden dialog is kept for reuse.
                loadingDialog = null;
            }
        }
    }

    @Override
    public void showProgress() {
        // The public progress entry points just forward to the protected dialog hooks.
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
