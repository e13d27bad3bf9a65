/*
 * Base activity that layers swipe-back support, an MVP presenter and a shared page frame over
 * AppCompatActivity. onCreate builds the presenter before super.onCreate and attaches the swipe
 * helper with the gesture off. It then forces portrait, registers with AppManager and reads the
 * intent extras. Next it inflates activity_base and puts the subclass's content view or layout
 * into baseContext. It finishes by calling init, initView, initData and setListener in that order.
 * Subclasses customise the page through overridable hooks and use the header helpers, which find
 * views through mViewFinder. onDestroy detaches the presenter and releases the dialog and
 * immersion bar.
 */
package me.imid.swipebacklayout.lib.app;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.galmeno.base.callback.BaseViewInterface;
import com.galmeno.base.callback.CommonView;
import com.galmeno.base.presenter.BasePresenter;
import com.galmeno.base.utils.AppManager;
import com.galmeno.base.utils.DeviceUtils;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.LogUtil;
import com.galmeno.base.utils.ToastUtils;
import com.galmeno.base.utils.UIUtils;
import com.galmeno.base.utils.ViewFinder;
import com.galmeno.base.view.TitleBarView;
import com.welvonex.yimeixin.R;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.Utils;

public abstract class SwipeBackActivity<P extends BasePresenter> extends AppCompatActivity implements SwipeBackActivityBase,CommonView, BaseViewInterface {


    /**
     * Created in onCreate. findViewById allows it to be null, but the swipe-back methods assume it
     * already exists.
     */
    private SwipeBackActivityHelper mHelper;

    protected Context mContext;

    /**
     * Assigned only after the extras are read, so initBundleData cannot use it. Every header and
     * root-layout helper depends on it.
     */
    protected ViewFinder mViewFinder;
    /**
     * mvp 对应的presenter
     */
    protected P mvpPresenter;
    /**
     * 请求网络等待dialog
     */
    protected ProgressDialog mProgressDialog = null;

    /**
     * ImmersionBar
     */
    protected ImmersionBar mImmersionBar;
    /**
     * Null when the intent has no extras; initBundleData is then skipped.
     */
    protected Bundle mBundle;//Intent 传递过来的值

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //创建presenter
        mvpPresenter = createPresenter();
        // createPresenter runs before this call and before mContext or any view is set, so a
        // subclass must not rely on them while building the presenter.
        super.onCreate(savedInstanceState);
        mHelper = new SwipeBackActivityHelper(this);
        // The helper has to be attached before getSwipeBackLayout is used just below; onPostCreate
        // completes its setup later.
        mHelper.onActivityCreate();

        /**
         * 禁用手势
         */
        mHelper.getSwipeBackLayout().setEnableGesture(false);
        /**
         * 隐藏状态栏
         */
        if(isHideStatusBar()){
            // Runs only when a subclass overrides isHideStatusBar to return true.
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mContext = this;

        /**
         * 禁止横屏
         */
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        /*加入到Activity管理容器中*/
        AppManager.getAppManager().addActivity(this);

        Intent hintent = getIntent();
        ActionBar actionBar = getSupportActionBar();
        LogUtil.logE("---------->"+actionBar);
        if (EmptyUtils.isNotEmpty(actionBar)) {//隐藏ActionBar
            actionBar.hide();
        }

        if (hintent != null) {
            mBundle = hintent.getExtras();

            // initBundleData runs before any view exists, so it should only read data.
            if(mBundle != null){
                initBundleData(mBundle);
            }
        }

        mViewFinder = new ViewFinder(this);

        // activity_base provides the baseTitleView and baseContext containers that the steps below
        // fill.
        setContentView(R.layout.activity_base);

        onBeforeSetContentLayout();

        // getContentView wins over getLayoutId. If it returns null and getLayoutId returns 0,
        // baseContext stays empty. Only the inflated-layout branch calls bindView.
        if (getContentView() != null) {
            ViewGroup vg = (ViewGroup) mViewFinder.find(R.id.baseContext);
            vg.addView(getContentView());
        } else if (getLayoutId() != 0) {
            View view = View.inflate(this, getLayoutId(), null);
            ViewGroup vg = (ViewGroup) mViewFinder.find(R.id.baseContext);
            vg.addView(view);
            if (isBindKnife()) {
                bindView();
            }
        }
        if (isImmersionBarEnabled())
            initImmersionBar();
        // init sets up the title first, so initView, initData and setListener can rely on the
        // header already being in place.
        init(savedInstanceState);
        initView();
        initData();
        setListener();
    }

    /**
     * 获取对应的Presenter
     *
     * @return
     */
    protected abstract P createPresenter();


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Lets the helper finish attaching its layout once the window content is fully created.
        mHelper.onPostCreate();
    }

    @Override
    public View findViewById(int id) {
        // Falls back to the helper when the normal lookup misses; the null check covers calls made
        // before onCreate creates the helper.
        View v = super.findViewById(id);
        if (v == null && mHelper != null) {
            v = mHelper.findViewById(id);
        }
        return v;
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return mHelper.getSwipeBackLayout();
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        // The window is made translucent first so the scroll-to-finish animation can reveal what
        // lies behind it.
        Utils.convertActivityToTranslucent(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }

    public boolean isHideStatusBar() {
        return false;
    }

    public void initBundleData(Bundle bundle) {

    }
    /**
     * A subclass overriding init must call super, or the title header is never built.
     */
    protected void init(Bundle savedInstanceState) {
       initTitle();
    }
    private void initTitle(){
        ViewGroup viewGroup = (ViewGroup) mViewFinder.find(R.id.baseTitleView);
        if (hasTitleHeader()) {
            viewGroup.setVisibility(View.VISIBLE);
            // Clearing the container first means each call leaves exactly one title bar view.
            viewGroup.removeAllViews();
            viewGroup.addView(getTitleBarView());
        } else
            viewGroup.setVisibility(View.GONE);
    }



    protected View getContentView() {
        return null;
    }

    protected int getLayoutId() {
        return 0;
    }


    /**
     * The empty message makes the overload below use its default text.
     */
    protected void showProgressDialog() {
        showProgressDialog("");
    }

    /**
     * Keeps one dialog. The first call creates and shows it; later calls update the message and
     * show it again. A null or empty message becomes the default text.
     */
    protected ProgressDialog showProgressDialog(String message) {
        String title = "提示";
        if (TextUtils.isEmpty(message)) {
            message = "正在请求...";
        }
        if (mProgressDialog == null) {
            // show is a static method, so this call does not read the null field.
            mProgressDialog = mProgressDialog.show(this, title, message);
        }
        if (mProgressDialog != null) {
            mProgressDialog.setMessage(message);
            mProgressDialog.show();

        }
        return mProgressDialog;
    }

    /**
     * While finishing, this returns early and leaves mProgressDialog set; onDestroy then dismisses
     * it.
     */
    protected void dismissProgressDialog() {
        if(isFinishing()) {
            LogUtil.logE("-----------finish-----------------");
            return;
        }
        // Clearing the field makes the next showProgressDialog build a new dialog. A dialog that
        // is not showing is kept.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }


    protected boolean hasTitleHeader() {
        return false;
    }

    /**
     * initTitle later sets the same visibility again, so hasTitleHeader alone decides whether the
     * header shows.
     */
    protected void onBeforeSetContentLayout() {
            if (hasTitleHeader()) {
                mViewFinder.find(R.id.baseTitleView).setVisibility(View.VISIBLE);
            } else {
                mViewFinder.find(R.id.baseTitleView).setVisibility(View.GONE);
            }
    }

    protected boolean isBindKnife() {
        return true;
    }



    /**
     * The back area ends the page through finishCurrentPage. The right area calls rightClick but
     * starts out hidden.
     */
    protected View getTitleBarView() {
        return new TitleBarView().build(this, R.layout.view_title_header).bindOnClick(R.id.ll_toBack, new View.OnClickListener() {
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


    protected void finishCurrentPage() {
        AppManager.getAppManager().finishCurrentActivity();
    }

    protected void rightClick() {

    }

    /**
     * Throws IllegalArgumentException when the id is not found; setGoneView, by contrast, ignores
     * a missing view.
     */
    public void setIdVisible(int findId) {
        View view = mViewFinder.find(findId);
        if (view == null) {
            throw new IllegalArgumentException("想要显示的视图不存在");
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Makes the view visible before setting the text, and throws when the id is not found.
     */
    public void setIdText(int findId, String text) {
        TextView view = mViewFinder.find(findId);
        if (view == null) {
            throw new IllegalArgumentException("想要显示的视图不存在");
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }

    public TextView getLRight(int findId) {
        TextView view = mViewFinder.find(findId);
        if (view == null) {
            throw new IllegalArgumentException("想要显示的视图不存在");
        } else {
            return view;
        }
    }

    /**
     * Unlike setIdText, this does no null check and does not change visibility.
     */
    public void setRight(String text) {
        TextView tv = mViewFinder.find(R.id.ll_right_text);
        tv.setText(text);
    }

    public void setBgColor(int color) {
        View view = mViewFinder.find(R.id.rl_header_bg);
        if (EmptyUtils.isNotEmpty(view)) {
            view.setBackgroundColor(color);
        }
    }

    /**
     * 根布局顶部加上statusBar高度的填充
     */
    public void setStatusHeightBar(){
        // The top padding equals the status bar height, which keeps content below the bar when the
        // layout draws behind it.
        LinearLayout view = mViewFinder.find(com.galmeno.library.R.id.ll_root);
        int statusHeight = DeviceUtils.getStatusBarHeight(this);
        view.setPadding(0, statusHeight, 0, 0);
    }

    /**
     * 根布局填充全部置0
     */
    public void setStatusHeightZero(){
        LinearLayout view = mViewFinder.find(com.galmeno.library.R.id.ll_root);
        view.setPadding(0,0,0,0);
    }

    /**
     * 设置父布局背景色
     * @param id
     */
    public void setAllBgColor(int id){
        // id is a color resource id, resolved through UIUtils.getColor.
        LinearLayout view = mViewFinder.find(com.galmeno.library.R.id.ll_root);
        if (EmptyUtils.isNotEmpty(view)) {
            view.setBackgroundColor(UIUtils.getColor(id));
        }
    }


    protected String getTitleValue() {
        return "default";
    }

    /**
     * Only String payloads are shown as a toast; any other message object is ignored.
     */
    @Override
    public void fail(Message message) {
        if (message.obj instanceof String) {
            showErrorDialog((String) message.obj);
        }
    }

    public void setBtnIsAllowClick(boolean isClick, Button btn) {
        btn.setClickable(isClick);
    }

    public void setGoneView(int findid){
        View view=mViewFinder.find(findid);
        if(view!=null){
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 设置左边icon
     * @param icon
     */
    protected void setLeftViewIsIcon(int icon){
        ImageView img = mViewFinder.find(R.id.toBack);
        img.setImageResource(icon);
    }
    protected void setTitleC(int color){
        TextView tv = mViewFinder.find(R.id.headerTitle);
        tv.setTextColor(UIUtils.getColor(color));
    }

    /**
     * The text and the icon share the right slot, so showing one hides the other; setRightIcon
     * does the reverse.
     */
    protected void setRightTitle(String text) {
        TextView title = mViewFinder.find(R.id.ll_right_text);
        mViewFinder.find(R.id.iv_right_icon).setVisibility(View.GONE);
        title.setVisibility(View.VISIBLE);
        title.setText(text);
    }
    protected void setRightTitleHtml(String text) {
        TextView title = mViewFinder.find(R.id.ll_right_text);
        mViewFinder.find(R.id.iv_right_icon).setVisibility(View.GONE);
        title.setVisibility(View.VISIBLE);
        title.setText(Html.fromHtml(text));
    }
    protected void setRightIcon(int id) {
        TextView title = mViewFinder.find(R.id.ll_right_text);
        ImageView ivRight = mViewFinder.find(R.id.iv_right_icon);
        ivRight.setVisibility(View.VISIBLE);
        title.setVisibility(View.GONE);
        ivRight.setImageResource(id);
    }

    /**
     * Takes a color value, while setTitleC takes a resource id and resolves it.
     */
    protected void setRightTitleColor(int color) {
        TextView title = mViewFinder.find(R.id.ll_right_text);
        mViewFinder.find(R.id.iv_right_icon).setVisibility(View.GONE);
        title.setVisibility(View.VISIBLE);
        title.setTextColor(color);
    }

    protected void setTitle(String text) {
        TextView title = mViewFinder.find(R.id.headerTitle);
        title.setText(text);
    }

    //显示错误提示
    public void showErrorDialog(String errorMsg) {
        synchronized ("" + errorMsg) {
            ToastUtils.show(this, errorMsg);
        }
    }

    /**
     * Dispatches to paramsThoughState or defaultState, which are both empty hooks for subclasses.
     */
    @Override
    public void verifyIsThough(boolean is) {
        if (is) {
            paramsThoughState();
        } else {
            defaultState();
        }
    }
    public void paramsThoughState(){

    }

    public void defaultState(){

    }

    /**
     * 是否启用沉浸式状态栏
     * @return
     */
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    protected void initImmersionBar() {
        // Only runs when isImmersionBarEnabled returns true, so mImmersionBar stays null
        // otherwise. A color int of 0 is fully transparent.
        mImmersionBar = ImmersionBar.with(this).statusBarColor(0);
        mImmersionBar.init();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached so that it drops its reference to this view.
        super.onDestroy();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
        // This covers a dialog left open because dismissProgressDialog returned early while
        // finishing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }
}
