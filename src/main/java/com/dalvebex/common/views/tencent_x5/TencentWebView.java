package com.dalvebex.common.views.tencent_x5;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The app's web view: JavaScript and DOM storage on, the app's build parameters appended to the
 * user agent, and clients that subclasses may replace.
 */
public class TencentWebView extends WebView {

    public TencentWebView(Context context) {
        super(context);
        init();
    }

    public TencentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        configureSettings();
        setWebViewClient(createWebViewClient());
        setWebChromeClient(createChromeClient());
    }

    protected void configureSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        String buildParams = getBuildParams();
        if (buildParams != null && !buildParams.isEmpty()) {
            settings.setUserAgentString(settings.getUserAgentString() + " " + buildParams);
        }
    }

    /**
     * Appended to the user agent, so pages know the app's build; none by default.
     */
    protected String getBuildParams() {
        return "";
    }

    protected WebViewClient createWebViewClient() {
        return new TencentWebViewClient();
    }

    protected WebChromeClient createChromeClient() {
        return new TencentWebChromeClient();
    }

    public class TencentWebViewClient extends WebViewClient {
    }

    public class TencentWebChromeClient extends WebChromeClient {
    }
}
