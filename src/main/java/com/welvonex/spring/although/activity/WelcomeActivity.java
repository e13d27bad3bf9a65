/*
 * Splash screen that starts the push SDK, sends first-time users to the guide screen, and
 * otherwise drives a chain of callbacks to decide where to go next. initData requests
 * write-storage permission and reads deep-link query parameters into optType, productContentModel
 * and orderTuansModel. Granted permission leads to onSuccessful, which starts the version check;
 * its result arrives in forceUpload, notForceUpload or noUpload. The last two can start a
 * one-second animation whose end routes either home or to the deep-link target. Refused permission
 * instead shows a dialog that leads to the system settings.
 */
package com.welvonex.spring.although.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.igexin.sdk.PushManager;
import com.galmeno.base.permission.WriteStorageRequest;
import com.galmeno.base.utils.ActivitySkip;
import com.galmeno.base.utils.EmptyUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.product.PlaceOrderActivity;
import com.welvonex.spring.although.activity.product.ProductDetailActivity;
import com.welvonex.spring.although.iview.IWelcomeView;
import com.welvonex.spring.although.iview.common.IGetUrlView;
import com.welvonex.spring.although.model.http.VersionUpgrade;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.model.http.shopping.OrderTuansModel;
import com.welvonex.spring.although.model.http.shopping.ProductContentModel;
import com.welvonex.spring.although.presenter.common.GetUrlPresenter;
import com.welvonex.spring.although.presenter.version.VersionPresenter;
import com.welvonex.spring.although.push.DemoIntentService;
import com.welvonex.spring.although.push.PushService;
import com.welvonex.spring.although.utils.DialogUtils;
import com.welvonex.spring.although.utils.SkipUtils;
import com.welvonex.spring.although.utils.UpdateManager;

public class WelcomeActivity extends AppBaseActivity<VersionPresenter> implements IGetUrlView, UpdateManager.DownloadCallback, Animation.AnimationListener, IWelcomeView, WriteStorageRequest.PermissionCallback {
    @Bind(R.id.img_splash)
    ImageView imgSplash;

    private DialogUtils dialogUtils;
    /**
     * Acts as a one-second timer: onAnimationEnd performs the navigation.
     */
    private AlphaAnimation animation;
    private UpdateManager updateManager;
    private Intent intent;
    private WriteStorageRequest writeStorageRequest;
    private GetUrlPresenter getUrlPresenter;

    /**
     * Parsed from the deep link's "type" parameter. It stays 0 when that parameter is absent, and
     * skipOtherPage only special-cases 1.
     */
    private int optType;
    private OrderTuansModel orderTuansModel;
    /**
     * Non-null only when the deep link carried a type parameter. onAnimationEnd uses this to pick
     * between the home screen and the deep-link target.
     */
    private ProductContentModel productContentModel;

    @Override
    protected VersionPresenter createPresenter() {
        return new VersionPresenter(this, this, this);
    }

    @Override
    public boolean isHideStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView() {

        // Both push registrations use the application context, so they are not tied to this
        // activity's lifetime.
        PushManager.getInstance().initialize(this.getApplicationContext(), PushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), DemoIntentService.class);

        // Alpha goes from 1.0 to 1.0, so the image never visibly changes; the animation only
        // provides the delay and its end callback.
        animation = new AlphaAnimation(1.0f, 1.0f);
        animation.setDuration(1000);
        animation.setAnimationListener(this);
    }

    @Override
    public void initData() {
        getUrlPresenter = new GetUrlPresenter(this, this, this);

        boolean isFirstOpen = SkipUtils.isFirstOpen(this);
        // On first open the activity finishes right away and the fields below are never created.
        // The permission, dialog and update callbacks are therefore only reachable on the else
        // path.
        if (isFirstOpen) {
            ActivitySkip activitySkip = new ActivitySkip(GuideActivity.class, this);
            activitySkip.startActivity();
            finish();
        } else {
            dialogUtils = new DialogUtils(this);
            updateManager = new UpdateManager(this, this);

            writeStorageRequest = new WriteStorageRequest(this, this);
            // The result comes back through onSuccessful or onFailure, and nothing else in the
            // flow starts until then.
            writeStorageRequest.request();

            intent = getIntent();
            if (EmptyUtils.isNotEmpty(intent)) {
                Uri uri = intent.getData();
                if (EmptyUtils.isNotEmpty(uri)) {
                    String productId = uri.getQueryParameter("productId");
                    String type = uri.getQueryParameter("type");
                    String groupId = uri.getQueryParameter("tuanId");
                    uri.getQueryParameter("hospitalId");
                    if (EmptyUtils.isNotEmpty(type)) {
                        // For example, type=1&productId=12&tuanId=345 gives optType 1, a product
                        // with id "12", and a group order with order id 345.
                        optType = Integer.parseInt(type);
                        productContentModel = new ProductContentModel();
                        productContentModel.setId(productId);

                        // The group-order model is built only for type 1, which is the only case
                        // skipOtherPage passes it to the place-order screen.
                        if (optType == 1) {
                            orderTuansModel = new OrderTuansModel();
                            try {
                                orderTuansModel.setOrderId(Long.parseLong(groupId));
                            } catch (NumberFormatException e) {
                                // Missing or non-numeric tuanId leaves the order id unset.
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void bindView() {
        ButterKnife.bind(this);
    }

    @Override
    public void clientVerify(Context context, int actionType) {

    }

    @Override
    public void forceUpload(final VersionUpgrade versionUpgrade) {
        // Unlike notForceUpload, no cancel callback is registered here, so only the confirm path
        // is wired to an action.
        dialogUtils.setCallback(new DialogUtils.DialogCommonCallback() {
            @Override
            public void confirm() {
                updateManager.showDownloadDialog(versionUpgrade.getUpgradeUrl());
            }
        });

        dialogUtils.showConfirmDialog(DialogUtils.CANCEL, DialogUtils.CONFIRM, DialogUtils.title, versionUpgrade.getContent(), false);
    }

    @Override
    public void notForceUpload(final VersionUpgrade versionUpgrade) {
        // Declining an optional update starts the splash animation, which then navigates when it
        // ends.
        dialogUtils.setCancelCallback(new DialogUtils.CommonCancelCallback() {
            @Override
            public void cancel() {
                imgSplash.startAnimation(animation);
            }
        });

        dialogUtils.setCallback(new DialogUtils.DialogCommonCallback() {
            @Override
            public void confirm() {
                updateManager.showDownloadDialog(versionUpgrade.getUpgradeUrl());
            }
        });

        dialogUtils.showConfirmDialog(DialogUtils.CANCEL, DialogUtils.CONFIRM, DialogUtils.title, versionUpgrade.getContent(), true);
    }

    @Override
    public void noUpload(VersionUpgrade versionUpgrade) {
        // With no update available, navigation proceeds straight to the animation delay.
        imgSplash.startAnimation(animation);
    }

    @Override
    public void onSuccessful() {
        // Runs only after the storage permission is granted. The version result decides whether
        // the animation, and so navigation, ever starts.
        mvpPresenter.versionUpgrade();
        getUrlPresenter.getUrlArr();
    }

    @Override
    public void onFailure() {
        // Confirming opens the system settings and closes the splash, so the user must relaunch
        // after granting the permission.
        dialogUtils.setCallback(new DialogUtils.DialogCommonCallback() {
            @Override
            public void confirm() {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
                finish();
            }
        });

        // 提示权限未开启
        dialogUtils.showConfirmDialog(DialogUtils.CANCEL, DialogUtils.CONFIRM, DialogUtils.yxm_permission_title,
                "1.\u70b9\u51fb\u8bbe\u7f6e\uff0c\u8fdb\u5165\u5e94\u7528\u4fe1\u606f\u9875 \n2.\u9009\u62e9\"\u8bfb\u5199\u624b\u673a\u5b58\u50a8\"\n3.\u70b9\u6309\"\u59cb\u7ec8\u5141\u8bb8\"", true);

    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // An empty product model means no deep-link type was given, so the user goes to the home
        // screen.
        if (EmptyUtils.isEmpty(productContentModel)) {
            skipPage();
        } else {
            skipOtherPage();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void downloadFail() {
        // A failed update download closes the splash without navigating anywhere.
        finish();
    }

    public void skipPage() {
        ActivitySkip activitySkip = new ActivitySkip(HomeActivity.class, this);
        IntentParams intentParams = new IntentParams();
        intentParams.setType(1);
        activitySkip.startActivity(intentParams);
        // Finishing keeps the splash off the back stack, so pressing back from home does not
        // return here.
        finish();
    }

    public void skipOtherPage() {
        // optType 1 opens place-order with type 2, optType 2 and the group order. Any other type
        // opens product detail with optType 2, so leaving it goes home.
        if (optType == 1) {
            ActivitySkip activitySkip = new ActivitySkip(PlaceOrderActivity.class, this);
            IntentParams intentParams = new IntentParams();
            intentParams.setType(2);
            intentParams.setOptType(2);
            intentParams.setOrderTuansModel(orderTuansModel);
            intentParams.setProductContentModel(productContentModel);
            activitySkip.startActivity(intentParams);
        } else {
            ActivitySkip activitySkip = new ActivitySkip(ProductDetailActivity.class, this);
            IntentParams intentParams = new IntentParams();
            intentParams.setOptType(2);
            intentParams.setProductContentModel(productContentModel);
            activitySkip.startActivity(intentParams);
        }
        // Both branches end by finishing, so the splash does not stay beneath the deep-link
        // screen.
        finish();
    }
}
