/*
 * Builds a WebView from code with JavaScript on and a default WebViewClient attached.
 */
package com.galmeno.base.view;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 通用 WebView：开启 JavaScript，链接在本控件内打开
 */
public class CommonWebView extends WebView {

    /**
     * Only this Activity constructor exists, so the view is created in code rather than from XML.
     */
    public CommonWebView(Activity activity) {
        super(activity);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient());
    }
}
