// Stand-in for Tencent X5 (TBS) com.tencent.smtt.sdk.WebViewClient (not served by any registry).
// Called by the stand-in WebView from the system android.webkit.WebViewClient it installs.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

public class WebViewClient {
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }
}
