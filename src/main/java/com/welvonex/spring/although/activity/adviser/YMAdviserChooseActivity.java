/*
 * Shows a titled start screen with no presenter. Its one button launches the first question screen
 * for a result with request code 0. onActivityResult closes this screen for result code 69889 and
 * leaves it open for any other code.
 */
package com.welvonex.spring.although.activity.adviser;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galmeno.base.presenter.BasePresenter;
import com.galmeno.base.utils.ActivitySkip;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.AppBaseActivity;

/**
 * 伊美推荐入口：开始三步问卷。问卷链返回69889（返回首页）时一起关闭。
 */
public class YMAdviserChooseActivity extends AppBaseActivity {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean hasTitleHeader() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ym_adviser_choose;
    }

    @Override
    public void initView() {
        setTitle("伊美推荐");
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {
        mViewFinder.find(R.id.tv_adviser_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started for a result so that onActivityResult below sees how the question chain
                // ended.
                new ActivitySkip(QuestionOneStepActivity.class, YMAdviserChooseActivity.this).startActivityForResult(0);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked. Any other result, such as a back press, returns the user to
        // this screen.
        if (resultCode == 69889) {
            finish();
        }
    }

    @Override
    public void bindView() {

    }

    @Override
    public void clientVerify(Context context, int type) {

    }
}
