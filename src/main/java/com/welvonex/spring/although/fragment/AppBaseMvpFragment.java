/*
 * Adds shared behaviour to MVP fragments: an expired-session handler that shows a toast and opens
 * the login page, and one loading dialog per fragment. showProgress and hideProgress route to
 * showProgressDialog and dismissProgressDialog. The dialog is created lazily on the first show.
 * When dismissProgressDialog closes a visible dialog it also drops the reference, so the next show
 * builds a fresh dialog.
 */
package com.welvonex.spring.although.fragment;

import com.galmeno.base.fragment.BaseMvpFragment;
import com.galmeno.base.presenter.BasePresenter;
import com.galmeno.base.utils.ToastUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.dialog.LoadingDialog;
import com.welvonex.spring.although.utils.SkipUtils;

public abstract class AppBaseMvpFragment<P extends BasePresenter> extends BaseMvpFragment<P> {
    private LoadingDialog loadingDialog;

    @Override
    public void needUserLogin() {
        ToastUtils.show(getActivity(), "您的账号已过期，需要重新登录", 3000);
        SkipUtils.loginPage(getActivity());
    }

    @Override
    protected void showProgressDialog() {
        showLoadingDialog("");
    }

    public LoadingDialog showLoadingDialog(String message) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity(), R.style.dialog);
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        return loadingDialog;
    }

    @Override
    protected void dismissProgressDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;

            }
        }
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }
}
