/*
 * Feedback screen. The commit button sends the trimmed text to the presenter's checkContent, and
 * the presenter answers through checkSuccess. checkSuccess submits the text with feedbackAdd, and
 * feedBackSuccess thanks the user and closes the screen.
 */
package com.welvonex.spring.although.activity.setting;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.galmeno.base.utils.ToastUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.AppBaseActivity;
import com.welvonex.spring.although.iview.setting.IFeedBack;
import com.welvonex.spring.although.presenter.setting.FeedBackPresenter;

/**
 * 意见反馈
 */
public class FeedBackActivity extends AppBaseActivity<FeedBackPresenter> implements IFeedBack {
    EditText etFeedBack;

    @Override
    protected FeedBackPresenter createPresenter() {
        return new FeedBackPresenter(this, this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected boolean hasTitleHeader() {
        return true;
    }

    @Override
    public void initView() {
        setTitle("意见反馈");
        etFeedBack = (EditText) mViewFinder.find(R.id.et_feed_back);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {
        mViewFinder.find(R.id.tv_feed_back_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so input of only spaces reaches checkContent as an
                // empty string.
                mvpPresenter.checkContent(etFeedBack.getText().toString().trim());
            }
        });
    }

    @Override
    public void bindView() {

    }

    @Override
    public void clientVerify(Context context, int type) {

    }

    @Override
    public void checkSuccess(String content) {
        // Only text the presenter has accepted is submitted; this screen does no checks of its
        // own.
        mvpPresenter.feedbackAdd(content);
    }

    @Override
    public void feedBackSuccess() {
        ToastUtils.show(this, "感谢您的反馈");
        // This closes only this screen, after the toast has been shown.
        finish();
    }
}
