/*
 * Provides the base screen that activities extend. onCreate builds the presenter, sets up the
 * window (optional fullscreen, no title, portrait only), registers with AppManager and passes
 * intent extras to initBundleData. It then inflates activity_base, puts the subclass's view or
 * layout into baseContext, and runs init (which adds the title bar), initView, initData and
 * setListener in that order. Subclasses shape the screen by overriding hooks such as getLayoutId,
 * getContentView, hasTitleHeader, isBindKnife and rightClick. showProgress and hideProgress share
 * one ProgressDialog field, and onDestroy clears that dialog and detaches the presenter.
 */
package com.galmeno.base.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeno.base.callback.BaseViewInterface;
import com.galmeno.base.callback.CommonView;
import com.galmeno.base.presenter.BasePresenter;
import com.galmeno.base.utils.AppManager;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.LogUtil;
import com.galmeno.base.utils.ToastUtils;
import com.galmeno.base.utils.UIUtils;
import com.galmeno.base.utils.ViewFinder;
import com.galmeno.base.view.TitleBarView;
import com.galmeno.library.R;

/**
 * Activity基类
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements CommonView, BaseViewInterface {
    /**
     * The single loading dialog reused by every show call; null when none has been created or
     * after a dismiss.
     */
    protected ProgressDialog mProgressDialog = null;
    /**
     * Intent extras, or null when the activity was launched without any.
     */
    protected Bundle mBundle;
    protected ViewFinder mViewFinder;
    protected Context mContext;
    /**
     * Created before super.onCreate; onDestroy tolerates a null result from createPresenter.
     */
    protected P mvpPresenter;

    protected abstract P createPresenter();

    @Override
    protected void onDestroy() {
        // dismissProgressDialog does nothing while finishing, so this is where a dialog left
        // showing at teardown gets closed.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
        super.onDestroy();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }

    /**
     * Always false here; this class never reads it, so only subclasses act on it.
     */
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    /**
     * Routes the verification outcome to one of two hooks that are empty by default.
     */
    @Override
    public void verifyIsThough(boolean isThough) {
        if (isThough) {
            paramsThoughState();
        } else {
            defaultState();
        }
    }

    public void paramsThoughState() {

    }

    public void defaultState() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is built before any window or view setup, so createPresenter cannot rely
        // on views.
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
        if (isHideStatusBar()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mContext = this;
        // Window features must be requested before setContentView, which runs further down.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 禁用横屏
        AppManager.getAppManager().addActivity(this);

        Intent intent = getIntent();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        if (intent != null) {
            // 初始化接收的数据
            mBundle = intent.getExtras();
            // initBundleData runs before any view exists, so it may only store data.
            if (mBundle != null) {
                initBundleData(mBundle);
            }
        }
        mViewFinder = new ViewFinder(this);
        // The base layout supplies the title slot baseTitleView and the content slot baseContext
        // that later steps look up.
        setContentView(R.layout.activity_base);
        onBeforeSetContentLayout();
        // getContentView() is called again for the add, so an override that builds a view should
        // return the same instance on each call.
        if (getContentView() != null) {
            ViewGroup vg = (ViewGroup) mViewFinder.find(R.id.baseContext);
            vg.addView(getContentView());
        } else if (getLayoutId() != 0) {
            View view = View.inflate(this, getLayoutId(), null);
            ViewGroup vg = (ViewGroup) mViewFinder.find(R.id.baseContext);
            vg.addView(view);
            // bindView is only called on the layout-id path, never for a view from getContentView.
            if (isBindKnife()) {
                bindView();
            }
        }
        // Order matters: the title bar is added in init before initView, so subclasses can touch
        // header views from initView onward.
        init(savedInstanceState);
        initView();
        initData();
        setListener();
    }

    public boolean isHideStatusBar() {
        return false;
    }

    /**
     * 接受传递进来的数据
     */
    public void initBundleData(Bundle bundle) {

    }

    /**
     * 初始化
     */
    protected void init(Bundle savedInstanceState) {
        // Overrides should call super to keep the title bar setup.
        initTitle();
    }

    private void initTitle() {
        ViewGroup viewGroup = (ViewGroup) mViewFinder.find(R.id.baseTitleView);
        if (hasTitleHeader()) {
            viewGroup.setVisibility(View.VISIBLE);
            // Clearing first keeps repeated init calls from stacking several headers.
            viewGroup.removeAllViews();
            viewGroup.addView(getTitleBarView());
        } else {
            viewGroup.setVisibility(View.GONE);
        }
    }

    /**
     * 传入View
     *
     * @return View
     */
    protected View getContentView() {
        return null;
    }

    /**
     * 传入视图ID
     *
     * @return 布局id
     */
    protected int getLayoutId() {
        return 0;
    }

    /**
     * 显示加载中提示框
     */
    protected void showProgressDialog() {
        // An empty message makes the overload below use its default text.
        showProgressDialog("");
    }

    /**
     * 显示加载中提示框
     */
    protected ProgressDialog showProgressDialog(String message) {
        String title = "提示";
        // For example, null or "" becomes "正在请求..." and the title is always "提示".
        if (TextUtils.isEmpty(message)) {
            message = "正在请求...";
        }
        // The first call creates and shows the dialog; later calls reuse it, only swapping the
        // message and showing it again.
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog.show(this, title, message);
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
        // While finishing, it logs and leaves the dialog in place for onDestroy to dismiss.
        if (isFinishing()) {
            LogUtil.logE("-----------finish-----------------");
            return;
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            // Clearing the field makes the next show build a new dialog.
            mProgressDialog = null;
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

    protected boolean hasTitleHeader() {
        return true;
    }

    protected void onBeforeSetContentLayout() {
        // Sets the title slot's visibility before content is added; initTitle later sets the same
        // visibility again.
        if (hasTitleHeader()) {
            mViewFinder.find(R.id.baseTitleView).setVisibility(View.VISIBLE);
        } else {
            mViewFinder.find(R.id.baseTitleView).setVisibility(View.GONE);
        }
    }

    protected boolean isBindKnife() {
        return true;
    }

    protected View getTitleBarView() {
        // The back area closes the page and the right area calls rightClick; the right area starts
        // hidden until a subclass shows it.
        return new TitleBarView().build(this, R.layout.view_title_header)
                .bindOnClick(R.id.ll_toBack, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishCurrentPage();
                    }
                }).bindOnClick(R.id.ll_right, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rightClick();
                    }
                }).GoneView(R.id.ll_right).create();
    }

    /**
     * Closing is left to AppManager rather than a direct finish().
     */
    protected void finishCurrentPage() {
        AppManager.getAppManager().finishCurrentActivity();
    }

    protected void rightClick() {
    }

    public void setIdVisible(int findId) {
        View view = mViewFinder.find(findId);
        if (view == null) {
            // Missing ids fail fast here; a view that is not a TextView fails the cast in the
            // sibling helpers below.
            throw new IllegalArgumentException("想要显示的视图不存在");
        }
        view.setVisibility(View.VISIBLE);
    }

    public void setIdRightColor(int findId, int color) {
        TextView view = (TextView) mViewFinder.find(findId);
        if (view == null) {
            throw new IllegalArgumentException("想要显示的视图不存在");
        }
        view.setTextColor(color);
    }

    public void setIdText(int findId, String text) {
        TextView view = (TextView) mViewFinder.find(findId);
        if (view == null) {
            throw new IllegalArgumentException("想要显示的视图不存在");
        }
        view.setVisibility(View.VISIBLE);
        view.setText(text);
    }

    public TextView getLRight(int findId) {
        TextView view = (TextView) mViewFinder.find(findId);
        if (view == null) {
            throw new IllegalArgumentException("想要显示的视图不存在");
        }
        return view;
    }

    public void setRight(String text) {
        // Unlike setIdText, this does no null check and leaves visibility unchanged.
        TextView tv = (TextView) mViewFinder.find(R.id.ll_right_text);
        tv.setText(text);
    }

    public void setBgColor(int color) {
        View view = mViewFinder.find(R.id.rl_header_bg);
        // A missing header background is silently ignored.
        if (EmptyUtils.isNotEmpty(view)) {
            view.setBackgroundColor(color);
        }
    }

    /**
     * Returns "default" here; this class never reads it.
     */
    protected String getTitleValue() {
        return "default";
    }

    @Override
    public void fail(Message msg) {
        // Only String payloads reach the user; any other obj is ignored.
        if (msg.obj instanceof String) {
            showErrorDialog((String) msg.obj);
        }
    }

    public void setBtnIsAllowClick(boolean isClick, Button btn) {
        // Only toggles the clickable flag; the button's enabled state and look are unchanged.
        btn.setClickable(isClick);
    }

    public void setGoneView(int findid) {
        View view = mViewFinder.find(findid);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**********
     * 头部快捷处理
     ******************/
    protected void setLeftViewIsIcon(int icon) {
        ImageView img = (ImageView) mViewFinder.find(R.id.toBack);
        img.setImageResource(icon);
    }

    protected void setTitleC(int color) {
        TextView tv = (TextView) mViewFinder.find(R.id.headerTitle);
        // The value goes through UIUtils.getColor first, unlike setIdRightColor, which applies its
        // value directly.
        tv.setTextColor(UIUtils.getColor(color));
    }

    protected void setRightTitle(String text) {
        TextView title = (TextView) mViewFinder.find(R.id.ll_right_text);
        ImageView img = (ImageView) mViewFinder.find(R.id.iv_right_icon);
        // Switches the right area to text mode by hiding its icon.
        img.setVisibility(View.GONE);
        title.setVisibility(View.VISIBLE);
        title.setText(text);
    }

    /**
     * A String argument picks this overload over Activity.setTitle(CharSequence), so it writes
     * headerTitle and not the window title.
     */
    protected void setTitle(String text) {
        TextView title = (TextView) mViewFinder.find(R.id.headerTitle);
        title.setText(text);
    }

    public void showErrorDialog(String errorMsg) {
        synchronized ("" + errorMsg) {
            ToastUtils.show(this, errorMsg);
        }
    }
}
