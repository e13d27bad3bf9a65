/*
 * Help centre screen that lists the entries from DataUtils.initHelp in a ListView. Tapping the row
 * at position 1 opens the agreement web page. It reuses the settings presenter and view interface,
 * so it also carries the cache and logout callbacks that interface requires.
 */
package com.welvonex.spring.although.activity.setting;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galmeno.base.utils.ActivitySkip;
import com.galmeno.base.utils.AppManager;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.AppBaseActivity;
import com.welvonex.spring.although.activity.common.CommonWebActivity;
import com.welvonex.spring.although.activity.user.LoginActivity;
import com.welvonex.spring.although.adapter.MeAdapter;
import com.welvonex.spring.although.iview.setting.ISettingView;
import com.welvonex.spring.although.model.http.common.CommonWebModel;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.presenter.setting.SettingPresenter;
import com.welvonex.spring.although.utils.DataUtils;
import com.welvonex.spring.although.utils.SkipUtils;

public class HelpActivity extends AppBaseActivity<SettingPresenter> implements ISettingView, AdapterView.OnItemClickListener {
    @Bind(R.id.lv_setting)
    ListView lvSetting;
    private MeAdapter meAdapter;

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter(this, this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    public void initView() {
        // The adapter receives the help entries once here; clicks are handled by position, so row
        // order depends on initHelp.
        meAdapter = new MeAdapter(this, R.layout.layout_item_me, DataUtils.initHelp());
        lvSetting.setAdapter(meAdapter);
    }

    @Override
    public void initData() {
        setTitle("帮助中心");
    }

    @Override
    protected boolean hasTitleHeader() {
        return true;
    }

    @Override
    public void setListener() {
        lvSetting.setOnItemClickListener(this);
    }

    @Override
    public void bindView() {
        ButterKnife.bind(this);
    }

    @Override
    public void clientVerify(Context context, int type) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only position 1 responds. Position 0 and every row past 1 fall to the empty default, so
        // reordering initHelp changes which row opens the agreement.
        switch (position) {
            case 1:
                ActivitySkip skip = new ActivitySkip(CommonWebActivity.class, this);
                IntentParams params = new IntentParams();
                CommonWebModel model = new CommonWebModel();
                // The URL comes from SkipUtils.getYmxAgreement and opens in the general web
                // screen.
                model.setUrl(SkipUtils.getYmxAgreement(this));
                params.setCommonWebModel(model);
                skip.startActivity(params);
                break;
            default:
                break;
        }
    }

    @Override
    public void cacheSuccess() {

    }


    /**
     * finishAllActivity runs before the login screen starts, so the new login activity is not
     * among the screens being finished. SkipUtils.clear runs between the two steps.
     */
    @Override
    public void logoutSuccess() {
        AppManager.getAppManager().finishAllActivity();
        SkipUtils.clear(this);
        ActivitySkip skip = new ActivitySkip(LoginActivity.class, this);
        skip.startActivity();
    }
}
