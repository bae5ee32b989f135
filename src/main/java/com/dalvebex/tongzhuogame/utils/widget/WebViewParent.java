/*
 * A FrameLayout that remembers the latest X5WebView or plain WebView child added to it and answers
 * canScrollVertically from that child. A parent asking whether this layout can scroll then gets
 * the page's answer.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.dalvebex.tongzhuogame.ui.tencent_x5.X5WebView;

public class WebViewParent extends FrameLayout {

    /**
     * The last X5WebView added; it takes precedence over webView.
     */
    private X5WebView x5WebView;
    private WebView webView;

    public WebViewParent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Two-argument overload, which LayoutInflater uses when adding inflated children with their
     * layout params; the child is recorded after the superclass has added it.
     */
    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        // X5WebView is tested first, so an X5WebView is never recorded in webView.
        if (child instanceof X5WebView) {
            x5WebView = (X5WebView) child;
        } else if (child instanceof WebView) {
            webView = (WebView) child;
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (x5WebView != null) {
            return x5WebView.canScrollVertically(direction);
        } else if (webView != null) {
            return webView.canScrollVertically(direction);
        }
        // With no web child recorded, the FrameLayout's own answer is used.
        return super.canScrollVertically(direction);
    }

    /**
     * Same recording for the single-argument overload.
     */
    @Override
    public void addView(View child) {
        super.addView(child);
        if (child instanceof X5WebView) {
            x5WebView = (X5WebView) child;
        } else if (child instanceof WebView) {
            webView = (WebView) child;
        }
    }
}
