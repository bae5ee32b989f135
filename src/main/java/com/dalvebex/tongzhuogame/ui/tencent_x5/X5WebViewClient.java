/*
 * Routes navigation for X5WebView and reports the page lifecycle. URLs with one of four listed
 * schemes are handed to the system as ACTION_VIEW intents, and any other URL is loaded in the same
 * view with an extra Referer header. Page start and finish call the owning view's loadAction with
 * 1 and 2, and finish also passes the page title to loadTitle.
 */
package com.dalvebex.tongzhuogame.ui.tencent_x5;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.tencent.smtt.sdk.WebView;
import com.dalvebex.common.views.tencent_x5.TencentWebView;

import java.util.HashMap;
import java.util.Map;

class X5WebViewClient extends TencentWebView.TencentWebViewClient {

    final X5WebView webView;

    X5WebViewClient(X5WebView webView) {
        webView.super();
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null) {
            // Returning false leaves a null URL to the engine's own handling.
            return false;
        }
        try {
            if (url.startsWith("weixin://") //微信
                    || url.startsWith("alipays://") //支付宝
                    || url.startsWith("mailto:") //邮件
                    || url.startsWith("tel:")//电话
                    ) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // startActivity from a context that is not an Activity requires this flag, so the
                // intent works with whatever context the view holds.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                webView.getContext().startActivity(intent);

                return true;
            } else {
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", "http://wxpay.wxutil.com");

                // Loading here and returning true sends every URL without one of those schemes
                // through this call, so each of these loads carries the header.
                view.loadUrl(url, extraHeaders);
                return true;
            }
        } catch (Exception e) {
            // Any failure, such as no installed app able to handle the intent, returns false so
            // the engine loads the URL itself.
            return false;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Listeners set after a page has started miss this call; a null listener is simply
        // skipped.
        if (webView.loadAction != null) {
            webView.loadAction.call(1);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (webView.loadAction != null) {
            webView.loadAction.call(2);
        }
        if (webView.loadTitle != null) {
            // The title is read from the engine's view after the parent handler has run, so it
            // reflects the finished page.
            webView.loadTitle.call(view.getTitle());
        }
    }
}
