package jb.activity.mbook.utils.web;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;

import com.norrobex.view.TopView;

/** A web view and the TopView above it, as the page's TitleWebView; calls come from the page's thread. */
public class WebTopViewHelper implements TitleWebView {

    private final WebView webView;
    private final TopView topView;

    public WebTopViewHelper(WebView webView, TopView topView) {
        this.webView = webView;
        this.topView = topView;
    }

    @Override
    public void callJavascript(final String script) {
        webView.post(() -> webView.loadUrl(script));
    }

    @Override
    public void setTitleText(final String title) {
        topView.post(() -> topView.setCenterTitle(title));
    }

    @Override
    public void setTitleColor(final String color) {
        topView.post(() -> topView.getCenterTitle().setTextColor(Color.parseColor(color)));
    }

    @Override
    public void setTitleVisible(final int show) {
        topView.post(() -> topView.setVisibility(show == 1 ? View.VISIBLE : View.GONE));
    }

    @Override
    public void setTitleViewColor(final String color) {
        topView.post(() -> topView.setBackgroundColor(Color.parseColor(color)));
    }
}
