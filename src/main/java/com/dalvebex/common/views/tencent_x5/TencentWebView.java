package com.dalvebex.common.views.tencent_x5;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import rx.functions.Action1;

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

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (loadAction != null) {
                loadAction.call(1);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (loadAction != null) {
                loadAction.call(2);
            }
        }
    }

    public class TencentWebChromeClient extends WebChromeClient {
    }

    private Action1<Integer> loadAction;

    /**
     * Told 1 when a page starts loading and 2 when it has finished.
     */
    public void setLoadAction(Action1<Integer> loadAction) {
        this.loadAction = loadAction;
    }
}
