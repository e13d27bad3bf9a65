/*
 * Runs the app's main screen: a five-tab bottom bar whose selection swaps fragments inside
 * fl_content through a BaseFragmentController and announces each switch to other screens as a
 * MainEvent on the event bus. showPosition is the single path for tab changes, reached from taps,
 * from onStart and from type 6 or 7 events. It checks login and network, adjusts the status bar
 * and highlights the tab through showTitle. On start-up the screen either relaunches itself after
 * finishing every tracked activity, or it commits the push client id and refreshes the in-use
 * order count for a logged-in user. In that second case it then asks for location permission and
 * broadcasts the resolved city as a type 10 event.
 */
package com.welvonex.spring.although.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.gyf.barlibrary.ImmersionBar;
import com.igexin.sdk.PushManager;
import com.galmeno.base.permission.LocationRequest;
import com.galmeno.base.utils.ActivitySkip;
import com.galmeno.base.utils.AppManager;
import com.galmeno.base.utils.BundleUtils;
import com.galmeno.base.utils.CityUtils;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.LogUtil;
import com.galmeno.base.utils.NetWorkUtils;
import com.galmeno.base.utils.PreferencesUtils;
import com.galmeno.base.utils.ToastUtils;
import com.galmeno.library.bus.EventBusManager;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.base.Config;
import com.welvonex.spring.although.event.MainEvent;
import com.welvonex.spring.although.fragment.FragmentControllerFactory;
import com.welvonex.spring.although.iview.common.IPushCidCommitView;
import com.welvonex.spring.although.iview.user.IPersonInfoView;
import com.welvonex.spring.although.model.http.common.SubItemMenuModel;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.model.http.user.LoginModel;
import com.welvonex.spring.although.model.http.user.OrderCountUsingModel;
import com.welvonex.spring.although.model.http.user.PersonInfoData;
import com.welvonex.spring.although.model.http.user.PersonInfoModel;
import com.welvonex.spring.although.presenter.common.IPushCidCommitPresenter;
import com.welvonex.spring.although.presenter.user.PersonInfoPresenter;
import com.welvonex.spring.although.utils.BaseFragmentController;
import com.welvonex.spring.although.utils.SkipUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends AppBaseActivity<IPushCidCommitPresenter> implements IPersonInfoView, IPushCidCommitView, AMapLocationListener {
    @Bind(R.id.llBottom)
    LinearLayout llBottom;
    @Bind(R.id.fl_content)
    FrameLayout flContent;
    @Bind(R.id.ivIconHome)
    ImageView ivIconHome;
    @Bind(R.id.tvTextHome)
    TextView tvTextHome;
    @Bind(R.id.iv_icon_search)
    ImageView ivIconSearch;
    @Bind(R.id.tv_text_search)
    TextView tvTextSearch;
    @Bind(R.id.rl_click_one)
    RelativeLayout rlClickOne;
    @Bind(R.id.ivIconVideo)
    ImageView ivIconVideo;
    @Bind(R.id.tvTextVideo)
    TextView tvTextVideo;
    @Bind(R.id.rl_click_two)
    RelativeLayout rlClickTwo;
    @Bind(R.id.ivIconAttention)
    ImageView ivIconAttention;
    @Bind(R.id.tvTextAttention)
    TextView tvTextAttention;
    @Bind(R.id.rl_click_three)
    RelativeLayout rlClickThree;
    @Bind(R.id.ivIconMe)
    ImageView ivIconMe;
    @Bind(R.id.tvTextMe)
    TextView tvTextMe;
    @Bind(R.id.rl_click_four)
    RelativeLayout rlClickFour;
    /**
     * Created in initView from factory index 0 with fl_content as the container; showPosition
     * passes it tab indices 0 to 4, and 5 while offline.
     */
    BaseFragmentController controller;
    /**
     * Launch parameters; initData hands them unchanged to the relaunched instance, apart from the
     * cleared mainCreate flag.
     */
    private IntentParams params;
    // 是否在主页面创建
    private boolean isMainCreate;
    private PersonInfoPresenter personInfoPresenter;
    /**
     * A type 6 or 7 event waiting to be forwarded. showPosition copies its shortcut entrance and
     * child position into the next tab event and then clears it, so it is forwarded once. The
     * offline branch leaves it in place for a later call.
     */
    private MainEvent mainEvent;

    // 当前显示的位置
    int showPosition = 0;
    /**
     * Last tab whose fragment was actually shown; showPosition falls back to it when a logged-out
     * user is still marked at tab 4.
     */
    private int optPosition;

    @Override
    protected boolean hasTitleHeader() {
        return false;
    }

    @Override
    protected IPushCidCommitPresenter createPresenter() {
        return new IPushCidCommitPresenter(this, this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected boolean isShowLeftBack() {
        return false;
    }

    @Override
    public void initView() {
        personInfoPresenter = new PersonInfoPresenter(this, this, this);
        controller = FragmentControllerFactory.getFragment(0, getSupportFragmentManager(), R.id.fl_content);

        // Registering here lets onEventMain receive type 6 and 7 events; onDestroy unregisters.
        EventBusManager.register(this);
    }

    @Override
    public void initData() {
        // isMainCreate is set by initBundleData, which must therefore have run first. The whole
        // tracked activity stack, this instance included, is finished and a new HomeActivity is
        // started in its place.
        if (isMainCreate) {//目标页面想以首页定位展示
            if (EmptyUtils.isNotEmpty(controller)) {
                controller.onDestroy();
            }
            AppManager.getAppManager().finishAllActivity();
            ActivitySkip skip = new ActivitySkip(HomeActivity.class, this);
            if (EmptyUtils.isNotEmpty(params)) {
                skip.startActivity(params);
            } else {
                skip.startActivity();
            }
        } else {//需要定位
            //判断用户是否登录了，登录了请求个数
            boolean isLogin = PreferencesUtils.getBoolean(this, "isLogin");
            // Only a logged-in user commits the push client id and refreshes the in-use order
            // count, whose result orderCountUsing stores.
            if (isLogin) {
                mvpPresenter.pushCidCommit(PushManager.getInstance().getClientid(this));
                personInfoPresenter.orderCountUsing();//刷新在使用订单数量
            }

            // The location client is built only once permission is granted, so mlocationClient
            // stays null after a refusal and onDestroy skips it.
            locationRequest = new LocationRequest(this, new LocationRequest.PermissionCallback() {
                @Override
                public void onSuccessful() {
                    mlocationClient = new AMapLocationClient(HomeActivity.this);
                    mLocationOption = new AMapLocationClientOption();

                    //设置定位监听
                    mlocationClient.setLocationListener(HomeActivity.this);
                    //设置为高精度定位模式
                    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                    // The interval is in milliseconds: 10 * 1000 = 10000, one fix every ten
                    // seconds until onLocationChanged stops the client after a successful fix.
                    mLocationOption.setInterval(10 * 1000);
                    //设置定位参数
                    mlocationClient.setLocationOption(mLocationOption);

                    //启动定位
                    mlocationClient.startLocation();
                }

                @Override
                public void onFailure() {
                    // Posts the same type 10 event as a failed fix, with an empty city, so
                    // listeners see one event shape whether the permission or the fix failed.
                    MainEvent event = new MainEvent();
                    event.setCityName("");
                    event.setType(10);
                    EventBusManager.post(event);

                    ToastUtils.show(HomeActivity.this, "获取定位权限失败");
                }
            });
            locationRequest.request();
        }
    }

    @Override
    public void setListener() {
    }

    @Override
    public void bindView() {
        ButterKnife.bind(this);
    }

    /**
     * Teardown mirrors setup: views are unbound, fragments released and the bus listener removed.
     * The location client is stopped and destroyed only if permission was granted and it was
     * created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        controller.onDestroy();
        EventBusManager.unregister(this);
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
    }

    /**
     * Types 6 and 7 are handled alike: the event is kept in mainEvent and the requested tab is
     * shown, which forwards the event's data to that tab. The events this class posts itself
     * (types 0 to 5 and 10) match neither case, so they never loop back into showPosition.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(MainEvent event) {
        switch (event.getType()) {
            case 6:
                //重载首页，传递所传递值
                mainEvent = event;
                showPosition(event.getPosition());
                break;
            case 7:
                mainEvent = event;
                showPosition(event.getPosition());
                break;
        }
    }

    @Override
    public void initBundleData(Bundle bundle) {
        // Copies mainCreate into isMainCreate, then clears it on params. When initData hands
        // params to the relaunched instance, that instance takes the normal start-up path instead
        // of relaunching again.
        params = BundleUtils.getObj(bundle, IntentParams.class);
        if (EmptyUtils.isNotEmpty(params)) {
            isMainCreate = params.isMainCreate();
            params.setMainCreate(false);
        }
    }

    @Override
    protected void onStart() {
        // Re-shows the current tab on every start, which re-checks network and login. After
        // returning without logging in from tab 4, this restores the previous tab through
        // optPosition.
        super.onStart();
        showPosition(showPosition);
    }

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
    }

    private void showPosition(int position) {
        // Example: a logged-out user on tab 2 (optPosition 2) taps tab 4. showPosition becomes 4,
        // but the loading check refuses and returns, leaving optPosition at 2. On the next call,
        // for instance from onStart, the requested 4 is replaced by 2.
        if (!SkipUtils.isAlreadyLogin(this)) {
            if (showPosition == 4) {
                position = optPosition;
            }
        }

        // When offline, the window goes fullscreen, a type 5 event carries the wanted position,
        // and fragment index 5 is shown while the wanted tab is highlighted. showPosition,
        // optPosition and mainEvent stay untouched, so a later call retries the same target.
        if (!NetWorkUtils.isNetConnect(this)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            MainEvent event = new MainEvent();
            event.setType(5);
            event.setPosition(position);
            EventBusManager.post(event);
            controller.showFragment(5);
            showTitle(position);
            return;
        }

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        showPosition = position;
        // Tabs 0 and 4 draw under a transparent status bar with no top offset; every other tab
        // gets a solid bar.
        if (showPosition == 4 || showPosition == 0) {
            isSettingTop(false);
        } else {
            isSettingTop(true);
        }

        // isAllowLoadingData can refuse tab 4. By this point the status bar has already been
        // switched and showPosition set, but the fragment, the highlight and optPosition stay on
        // the previous tab.
        if (position == 4) {
            if (!SkipUtils.isAllowLoadingData(this)) {
                return;
            }
        }

        optPosition = position;
        showTitle(position);
        controller.showFragment(position);
        MainEvent event = new MainEvent();
        // A pending type 6 or 7 event takes precedence over the tab 2 default below, so its child
        // position wins.
        if (EmptyUtils.isNotEmpty(mainEvent)) {//如果对象存在的话，接受点击上面的内容，需要再次发送至下个页面
            event.setShortcutEntranceBean(mainEvent.getShortcutEntranceBean());
            event.setChildPosition(mainEvent.getChildPosition());
            event.setRefreshData(true);//是否刷新页面
            mainEvent = null;
        } else if (position == 2) {
            if (SkipUtils.isHaveUsingCountOrder(this)) {//首次点击项目页面进入在用项目，其他进入在单项目
                event.setChildPosition(2);
            } else {
                event.setChildPosition(0);
            }
        }
        // The posted type equals the tab index, 0 to 4, so subscribers learn which tab is now
        // visible.
        event.setType(position);
        EventBusManager.post(event);
    }

    @Override
    protected void rightClick() {
    }

    @Override
    public void needUserLogin() {

    }

    @Override
    public void patientGet(PersonInfoModel model, LoginModel loginModel) {

    }

    @Override
    public void patientGet(PersonInfoData model) {

    }

    @Override
    public void patientGet(List<SubItemMenuModel> data, List<SubItemMenuModel> treatmentModels) {

    }

    @Override
    public void patientUpdate(PersonInfoModel loginModel) {

    }

    @Override
    public void getTagHotList(List<SubItemMenuModel> models) {

    }

    @Override
    public void orderCountUsing(OrderCountUsingModel model) {
        // Stored under the usingCount key in preferences so the count outlives this screen.
        PreferencesUtils.putInt(this, "usingCount", model.getUsingCount());
    }

    @Override
    public void clientVerify(Context context, int type) {

    }

    //定位声明类
    public AMapLocationClient mlocationClient;
    /**
     * Null until location permission is granted and the client is configured.
     */
    public AMapLocationClientOption mLocationOption = null;
    private LocationRequest locationRequest;

    /**
     * The icon and text highlighted by the last setSelectIcon call, kept so showTitle can deselect
     * them before selecting the new pair.
     */
    private View lastSelectedIcon;
    private View lastSelectedText;

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Error code 0 means success: the coordinates and the city name from CityUtils.getCityName
        // go into Config. A type 10 event carrying that city is posted, and then the client is
        // stopped so no further fixes are requested.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                LogUtil.logE(amapLocation.getAddress());
                LogUtil.logE(amapLocation.getCity());
                amapLocation.getLocationType();//获取当前定位结果来源
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                Config.lat = amapLocation.getLatitude();
                Config.lon = amapLocation.getLongitude();
                Config.city = CityUtils.getCityName(amapLocation.getCity());

                if (EmptyUtils.isNotEmpty(mlocationClient)) {
                    MainEvent event = new MainEvent();
                    event.setCityName(Config.city);
                    event.setType(10);
                    EventBusManager.post(event);

                    mlocationClient.stopLocation();
                }
            } else {
                // On failure an empty-city type 10 event is posted and the client is left running,
                // unlike the success path.
                MainEvent event = new MainEvent();
                event.setCityName("");
                event.setType(10);
                EventBusManager.post(event);

                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * True for 2000 ms after a first back press; a second press within that window exits the app.
     */
    private boolean mIsExit;

    /**
     * Back is always consumed by returning true, so the default back handling never finishes this
     * activity; other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mIsExit) {
                AppManager.getAppManager().exitApplication(HomeActivity.this);
            } else {
                Toast.makeText(HomeActivity.this, "再按一次退出", Toast.LENGTH_SHORT).show();
                mIsExit = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIsExit = false;
                    }
                }, 2000);
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * @param isSetting true：设置顶部状态栏
     *                  false：不设置顶部状态栏
     */
    public void isSettingTop(boolean isSetting) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flContent.getLayoutParams();
        if (isSetting) {//是否设置顶部状态栏
            if (ImmersionBar.isSupportStatusBarDarkFont()) {
                mImmersionBar.statusBarColor(R.color.white);
                mImmersionBar.statusBarDarkFont(true);
            } else {
                mImmersionBar.statusBarColor(R.color.color_000000);
            }
            setStatusHeightBar();
            mImmersionBar.init();
        } else {
            mImmersionBar.transparentStatusBar();
            if (ImmersionBar.isSupportStatusBarDarkFont()) {
                mImmersionBar.statusBarDarkFont(false);
            } else {
                mImmersionBar.statusBarColor(R.color.color_000000);
            }
            setStatusHeightZero();
            mImmersionBar.init();
        }
    }

    /**
     * Records the pair it selects, so the next showTitle call can undo exactly this highlight.
     */
    private void setSelectIcon(ImageView iv, TextView tv) {
        iv.setSelected(true);
        tv.setSelected(true);

        lastSelectedIcon = iv;
        lastSelectedText = tv;
    }

    /**
     * Always clears the previous highlight first, so at most one tab looks selected. A position
     * outside 0 to 4 only clears and selects nothing.
     */
    public void showTitle(int position) {
        if (lastSelectedIcon != null) {
            lastSelectedIcon.setSelected(false);
        }
        if (lastSelectedText != null) {
            lastSelectedText.setSelected(false);
        }

        setGoneView(R.id.ll_right);

        switch (position) {
            case 0:
                setSelectIcon(ivIconHome, tvTextHome);
                break;
            case 1:
                setSelectIcon(ivIconSearch, tvTextSearch);
                break;
            case 2:
                setSelectIcon(ivIconVideo, tvTextVideo);
                break;
            case 3:
                setSelectIcon(ivIconAttention, tvTextAttention);
                break;
            case 4:
                setSelectIcon(ivIconMe, tvTextMe);
                break;
        }
    }

    /**
     * The resource ids do not follow tab order: rl_click_five opens tab 1, and rl_click_two to
     * rl_click_four open tabs 2 to 4.
     */
    @OnClick({R.id.rl_click_one, R.id.rl_click_five, R.id.rl_click_two, R.id.rl_click_three, R.id.rl_click_four})
    public void onClick(View view) {
        switch (view.getId()) {
            //首页
            case R.id.rl_click_one:
                showPosition(0);
                break;
            //搜索
            case R.id.rl_click_five:
                showPosition(1);
                break;
            case R.id.rl_click_two:
                showPosition(2);
                break;
            case R.id.rl_click_three:
                showPosition(3);
                break;
            //我的
            case R.id.rl_click_four:
                showPosition(4);
                break;
        }
    }

}
