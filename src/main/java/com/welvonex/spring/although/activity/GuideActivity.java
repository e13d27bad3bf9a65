/*
 * Shows a guide banner of three local images and asks for write-storage permission. The enter/skip
 * button stores first-open flags, opens HomeActivity and closes the guide. If permission is
 * refused, a confirm dialog lists the steps; confirming opens system settings and closes the
 * guide.
 */
package com.welvonex.spring.although.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;

import com.galmeno.base.permission.WriteStorageRequest;
import com.galmeno.base.presenter.BasePresenter;
import com.galmeno.base.utils.DeviceUtils;
import com.galmeno.base.utils.PreferencesUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.utils.DialogUtils;

/**
 * writeStorageRequest reports back through the PermissionCallback methods onSuccessful and
 * onFailure.
 */
public class GuideActivity extends AppBaseActivity implements WriteStorageRequest.PermissionCallback {
    private final static String TAG = GuideActivity.class.getSimpleName();
    @Bind(R.id.banner_guide_background)
    BGABanner bannerGuideBackground;

    private DialogUtils dialogUtils;

    private WriteStorageRequest writeStorageRequest;


    @Override
    protected BasePresenter createPresenter() {
        // The guide has no presenter.
        return null;
    }

    @Override
    public boolean isHideStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setListener and processLogic both use bannerGuideBackground, which only bindView sets,
        // so it must already be bound here or they fail on null.
        initView();
        setListener();
        processLogic();
    }

    @Override
    protected int getLayoutId() {
        return  R.layout.activity_guide;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        dialogUtils=new DialogUtils(this);
        // dialogUtils is created before the request because onFailure uses it.
        writeStorageRequest=new WriteStorageRequest(this,this);
        writeStorageRequest.request();
    }

    @Override
    public void setListener() {
        bannerGuideBackground.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, 0, new BGABanner.GuideDelegate() {
            @Override
            public void onClickEnterOrSkip() {
                // first_open=false and first_code=the current version code are saved before
                // leaving the guide.
                PreferencesUtils.putBoolean(GuideActivity.this, "first_open", false);
                PreferencesUtils.putInt(GuideActivity.this, "first_code", DeviceUtils.getVersionCode(getApplicationContext()));
                startActivity(new Intent(GuideActivity.this,HomeActivity.class));
                // Finishing removes the guide, so Back from home does not return to it.
                finish();
            }
        });
    }
    @Override
    public void bindView() {
        ButterKnife.bind(this);
    }

    private void processLogic() {
        BGALocalImageSize localImageSize = new BGALocalImageSize(720, 1280, 320, 640);
        // The three guide images are shown in this order and center-cropped.
        bannerGuideBackground.setData(localImageSize, ImageView.ScaleType.CENTER_CROP, R.mipmap.guide_one, R.mipmap.guide_two, R.mipmap.guide_three);
    }



    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void clientVerify(Context mContext, int result) {
    }

    @Override
    public void onSuccessful() {

    }

    @Override
    public void onFailure() {
        dialogUtils.setCallback(new DialogUtils.DialogCommonCallback() {
            @Override
            public void confirm() {
                // This opens the general system settings page, not this app's own page.
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
                finish();
            }
        });
        dialogUtils.showConfirmDialog(DialogUtils.CANCEL, DialogUtils.CONFIRM, DialogUtils.yxm_permission_title,
                "1.点击设置，进入应用信息页 \n2.选择\"读写手机存储\"\n3.点按\"始终允许\"", false);
    }
}
