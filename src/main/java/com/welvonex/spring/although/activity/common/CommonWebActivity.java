/*
 * Shows one web page in a WebView built in code. initBundleData takes the CommonWebModel from the
 * IntentParams bundle, initView creates and configures the WebView and puts it into
 * fl_web_contain, and initData loads the model's url. The header title starts empty and then
 * follows each page title the WebChromeClient reports. When the model asks for sharing, showShare
 * creates the ShareUtils and shows the right header button, whose click shares the page url with
 * the model's share title, content and photo. Both back paths step back through the WebView
 * history before leaving the screen.
 */
package com.welvonex.spring.although.activity.common;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.galmeno.base.utils.BundleUtils;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.UIUtils;
import com.galmeno.base.view.CommonWebView;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.AppBaseActivity;
import com.welvonex.spring.although.iview.web.ICommonWebView;
import com.welvonex.spring.although.model.http.action.ActionModel;
import com.welvonex.spring.although.model.http.action.ShareGetModel;
import com.welvonex.spring.although.model.http.common.CommonWebModel;
import com.welvonex.spring.although.model.http.common.ShareUrlModel;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.presenter.web.CommonWebPresenter;
import com.welvonex.spring.although.utils.ShareUtils;

/**
 * 通用网页：显示CommonWebModel的url，标题取网页标题；isShare时右上角可分享。
 */
public class CommonWebActivity extends AppBaseActivity<CommonWebPresenter> implements ICommonWebView {

    protected CommonWebModel webModel;
    protected CommonWebView webView;
    private ShareUtils shareUtils;

    @Override
    protected CommonWebPresenter createPresenter() {
        return new CommonWebPresenter(this, this, this);
    }

    @Override
    protected boolean hasTitleHeader() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_web;
    }

    @Override
    public void initBundleData(Bundle bundle) {
        // When the bundle carries no IntentParams, webModel stays null and initData later reports
        // the empty link.
        IntentParams params = BundleUtils.getObj(bundle, IntentParams.class);
        if (EmptyUtils.isNotEmpty(params)) {
            webModel = params.getCommonWebModel();
        }
    }

    @Override
    public void initView() {
        setTitle("");
        webView = new CommonWebView(this);
        WebSettings webSettings = webView.getSettings();
        // Script and DOM storage are enabled here, before initData loads any page.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // 链接在本页打开
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Returning true after loading the url here keeps every followed link inside this
                // WebView instead of the default handling.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitle(title);
            }
        });
        FrameLayout flWebContain = (FrameLayout) mViewFinder.find(R.id.fl_web_contain);
        // -1 is MATCH_PARENT, so the WebView fills the container in both directions.
        flWebContain.addView(webView, new FrameLayout.LayoutParams(-1, -1));
    }

    @Override
    public void initData() {
        // This covers both a missing model and an empty url, and the early return also keeps the
        // share button hidden.
        if (EmptyUtils.isEmpty(webModel) || EmptyUtils.isEmpty(webModel.getUrl())) {
            showErrorDialog("链接地址为空");
            return;
        }
        webView.loadUrl(webModel.getUrl());
        if (webModel.isShare()) {
            showShare();
        }
    }

    /**
     * 显示右上角的分享
     */
    protected void showShare() {
        // shareUtils is only created here, so share() does nothing until showShare has run.
        shareUtils = new ShareUtils(this);
        setRightTitle("分享");
        setRightTitleColor(UIUtils.getColor(R.color.color_d7ae77));
        setIdVisible(R.id.ll_right);
    }

    @Override
    protected void rightClick() {
        share(webModel.getUrl());
    }

    protected void share(String url) {
        if (EmptyUtils.isEmpty(shareUtils)) return;
        shareUtils.shareProductUrl(this, url, webModel.getShareTitle(), webModel.getShareContent(), webModel.getSharePhoto(), false);
    }

    @Override
    protected void finishCurrentPage() {
        // With history, for example after following one link, the header back returns to the
        // previous page; only on the first page does the base class close the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.finishCurrentPage();
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void bindView() {

    }

    @Override
    public void clientVerify(Context context, int type) {

    }

    @Override
    public void getExplore(ShareUrlModel getExploreModel) {

    }

    @Override
    public void shareGet(ShareGetModel shareGetModel) {

    }

    @Override
    public void agreementReadSuccess() {

    }

    @Override
    public void assistanceActiveId(ActionModel actionModel) {

    }

    @Override
    protected void onDestroy() {
        // webView is only assigned in initView, and it is destroyed before the base teardown.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
