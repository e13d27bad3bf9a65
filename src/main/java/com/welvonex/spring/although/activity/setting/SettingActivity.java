/*
 * Settings list whose rows come from DataUtils.initSetting(passwordSettable). Row 0 opens password
 * change or password setup, row 1 clears the cache, and the logout button asks the presenter to
 * log out. The cache size arrives as a type 0 SettingEvent on the main thread and is kept in
 * cacheSize. Every change of cacheSize or passwordSettable rebuilds the whole list through
 * showSetting. After clearing, the type 1 event leads to cacheSuccess, which loads the size again.
 * logoutSuccess closes the screens kept by AppManager, calls SkipUtils.clear and opens the login
 * screen.
 */
package com.welvonex.spring.although.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galmeno.base.utils.ActivitySkip;
import com.galmeno.base.utils.AppManager;
import com.galmeno.base.utils.BundleUtils;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.ToastUtils;
import com.galmeno.library.bus.EventBusManager;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.AppBaseActivity;
import com.welvonex.spring.although.activity.user.AddPasswordActivity;
import com.welvonex.spring.although.activity.user.LoginActivity;
import com.welvonex.spring.although.activity.user.UpdatePasswordActivity;
import com.welvonex.spring.although.adapter.MeAdapter;
import com.welvonex.spring.although.event.SettingEvent;
import com.welvonex.spring.although.iview.setting.ISettingView;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.model.inner.MeModel;
import com.welvonex.spring.although.presenter.setting.SettingPresenter;
import com.welvonex.spring.although.utils.DataUtils;
import com.welvonex.spring.although.utils.SkipUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置：修改/设置密码、清除缓存（右边显示缓存大小）、退出登录。
 */
public class SettingActivity extends AppBaseActivity<SettingPresenter> implements ISettingView, AdapterView.OnItemClickListener, View.OnClickListener {
    ListView lvSetting;
    private MeAdapter meAdapter;
    // 0: 已有密码，修改密码；其他: 设置密码
    private int passwordSettable;
    private String cacheSize;

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter(this, this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Subscribing before super.onCreate means the bus subscription exists before any of the
        // base setup runs.
        EventBusManager.register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected boolean hasTitleHeader() {
        return true;
    }

    @Override
    public void initBundleData(Bundle bundle) {
        IntentParams params = BundleUtils.getObj(bundle, IntentParams.class);
        if (EmptyUtils.isNotEmpty(params)) {
            // Without IntentParams, passwordSettable keeps 0, the value for an existing password.
            passwordSettable = params.getPasswordSettable();
        }
    }

    @Override
    public void initView() {
        setTitle("设置");
        lvSetting = (ListView) mViewFinder.find(R.id.lv_setting);
        meAdapter = new MeAdapter(this, R.layout.layout_item_me);
        lvSetting.setAdapter(meAdapter);
        showSetting();
    }

    private void showSetting() {
        // The rows are rebuilt from DataUtils on every call, so the size text has to be applied
        // again each time. Row 1 is the cache row, the same index onItemClick clears.
        List<MeModel> models = DataUtils.initSetting(passwordSettable);
        if (EmptyUtils.isNotEmpty(cacheSize)) {
            models.get(1).setText(cacheSize);
            models.get(1).setIsHideRightText(false);
        }
        meAdapter.replaceAll(models);
    }

    @Override
    public void initData() {
        mvpPresenter.loadCache();
    }

    @Override
    public void setListener() {
        lvSetting.setOnItemClickListener(this);
        mViewFinder.find(R.id.tv_logout).setOnClickListener(this);
    }

    @Override
    public void bindView() {

    }

    @Override
    public void clientVerify(Context context, int type) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                // A passwordSettable of 0 means a password exists; any other value opens the setup
                // screen with request code 0.
                if (passwordSettable == 0) {
                    new ActivitySkip(UpdatePasswordActivity.class, this).startActivity();
                } else {
                    // 设置成功后返回2
                    new ActivitySkip(AddPasswordActivity.class, this).startActivityForResult(0);
                }
                break;
            case 1:
                mvpPresenter.clearCache();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        mvpPresenter.logout();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked. Result 2 from the setup screen switches row 0 to
        // password change by setting 0 and rebuilding the list.
        if (resultCode == 2) {
            passwordSettable = 0;
            showSetting();
        }
    }

    /**
     * type 0: 缓存大小；type 1: 缓存已清除
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSetting(SettingEvent event) {
        // Other types are ignored.
        switch (event.getType()) {
            case 0:
                cacheSize = event.getSize();
                showSetting();
                break;
            case 1:
                cacheSuccess();
                break;
        }
    }

    @Override
    public void cacheSuccess() {
        ToastUtils.show(this, "缓存已清除");
        // The size is requested again after clearing, so row 1 can be updated through
        // onEventSetting.
        mvpPresenter.loadCache();
    }

    @Override
    public void logoutSuccess() {
        // Other screens are closed first, and the login screen is started last from this context.
        AppManager.getAppManager().finishAllActivity();
        SkipUtils.clear(this);
        ActivitySkip skip = new ActivitySkip(LoginActivity.class, this);
        skip.startActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after the base teardown pairs with the registration in onCreate.
        EventBusManager.unregister(this);
    }
}
