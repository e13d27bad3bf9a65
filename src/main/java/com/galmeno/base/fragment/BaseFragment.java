/*
 * Provides the base fragment that other fragments extend. onCreateView inflates frgment_base,
 * wraps it in a ViewFinder, and puts the subclass's content view or layout into the baseFragment
 * slot. It then runs init, initView, initData and setListener in order and returns that root.
 * Progress and failure callbacks mirror the base activity, with one shared ProgressDialog field
 * and toasts for errors, but there is no title bar or presenter.
 */
package com.galmeno.base.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galmeno.base.callback.CommonView;
import com.galmeno.base.utils.Params;
import com.galmeno.base.utils.ToastUtils;
import com.galmeno.base.utils.ViewFinder;
import com.galmeno.library.R;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment implements CommonView {
    protected ViewFinder mViewFinder;
    // 存储视图
    private View view;
    protected Context context;
    private ProgressDialog mProgressDialog;
    /**
     * Not assigned in this class, so it stays null unless a subclass sets it.
     */
    protected Params params;

    public abstract void init();

    public abstract void initView();

    public abstract void initData();

    public abstract void setListener();

    /**
     * A no-op here, unlike the activity, which dispatches to state hooks.
     */
    @Override
    public void verifyIsThough(boolean isThough) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frgment_base, container, false);
        mViewFinder = new ViewFinder(view);
        // Captured at view creation; it is used for inflating the layout path below.
        context = getActivity();
        // getContentView() is called again for the add, so it should return the same instance on
        // each call.
        if (getContentView() != null) {
            ViewGroup vg = (ViewGroup) mViewFinder.find(R.id.baseFragment);
            vg.addView(getContentView());
        } else if (getLayoutId() != 0) {
            View view = View.inflate(context, getLayoutId(), null);
            ViewGroup vg = (ViewGroup) mViewFinder.find(R.id.baseFragment);
            vg.addView(view);
            // bindKnife runs only on the layout-id path, and its default does nothing.
            if (isBindKnife()) {
                bindKnife();
            }
        }
        // All four hooks run before the root is returned, so they see a populated view tree but
        // the fragment is not yet attached to the screen.
        init();
        initView();
        initData();
        setListener();
        return view;
    }

    protected View getRootView() {
        return view;
    }

    protected boolean isBindKnife() {
        return true;
    }

    public void bindKnife() {
    }

    /**
     * Not invoked by this class; subclasses call it themselves.
     */
    public void initServerData() {
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    /**
     * 传入View
     */
    protected View getContentView() {
        return null;
    }

    /**
     * 传入视图ID
     */
    protected int getLayoutId() {
        return 0;
    }

    public void showErrorDialog(String errorMsg) {
        synchronized ("" + errorMsg) {
            ToastUtils.show(getContext(), errorMsg);
        }
    }


    protected void showProgressDialog() {
        showProgressDialog("");
    }

    /**
     * 显示加载中提示框
     */
    protected ProgressDialog showProgressDialog(String message) {
        String title = "提示";
        // For example, "" becomes "正在请求...", shown under the title "提示".
        if (TextUtils.isEmpty(message)) {
            message = "正在请求...";
        }
        if (mProgressDialog == null) {
            // The first call creates the dialog on getContext(); later calls reuse it and only
            // update the message.
            mProgressDialog = ProgressDialog.show(getContext(), title, message);
        }
        if (mProgressDialog != null) {
            mProgressDialog.setMessage(message);
            mProgressDialog.show();
        }
        return mProgressDialog;
    }

    /**
     * 取消加载中提示框
     */
    protected void dismissProgressDialog() {
        // There is no finishing check here, unlike the activity, so a showing dialog is always
        // dismissed and the field cleared.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void fail(Message msg) {
        // Non-String payloads are ignored.
        if (msg.obj instanceof String) {
            ToastUtils.show(getContext(), (String) msg.obj);
        }
    }

    /**
     * An overload that shows any given string as a toast without checking it.
     */
    public void fail(String error) {
        ToastUtils.show(getContext(), error);
    }

    /**
     * Left empty here; needUserLogin is left to concrete subclasses.
     */
    @Override
    public void clientVerify(Context context, int TYPE) {

    }

}
