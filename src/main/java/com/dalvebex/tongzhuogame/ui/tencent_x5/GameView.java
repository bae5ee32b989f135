/*
 * Web view for game pages that adds two listener slots read by JsBridgeChromeClient: JavaScript
 * prompt messages go to jsBridgeAction, and load progress goes to progressAction. It installs that
 * chrome client and tightens file URL settings on top of X5WebView's configuration. Both destroy()
 * and detachment clear the bridge listener and resource loader, after which prompts fall back to
 * default handling.
 */
package com.dalvebex.tongzhuogame.ui.tencent_x5;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebChromeClient;
import com.dalvebex.common.views.tencent_x5.JsBridgeMessage;
import com.dalvebex.webviewlocalserver.loader.ResourceLoader;

import rx.functions.Action1;

public class GameView extends X5WebView {
    /**
     * Package-visible so JsBridgeChromeClient can read it; while it is null, prompts are not
     * intercepted.
     */
    Action1<JsBridgeMessage> jsBridgeAction;
    /** Called with the page's load progress, 0 to 100. */
    Action1<Integer> progressAction;
    private ResourceLoader resourceLoader;

    public GameView(Context context) {
        super(context);
    }

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void destroy() {
        jsBridgeAction = null;
        resourceLoader = null;
        super.destroy();
    }

    @Override
    protected WebChromeClient createChromeClient() {
        return new JsBridgeChromeClient(GameView.this);
    }

    @Override
    protected void configureSettings() {
        super.configureSettings();
        getSettings().setAllowFileAccessFromFileURLs(false);
        getSettings().setAllowUniversalAccessFromFileURLs(false);
        getSettings().setAllowFileAccess(true);
        getSettings().setAllowContentAccess(true);
    }

    public void disableAppCache(String url, String mimeType, String encoding) {
        getSettings().setAppCacheEnabled(false);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing here as well as in destroy() drops the bridge listener and whatever it captures
        // as soon as the view leaves the window; progressAction is kept.
        jsBridgeAction = null;
        resourceLoader = null;
        super.onDetachedFromWindow();
    }

    public void setJsBridgeAction(Action1<JsBridgeMessage> jsBridgeAction) {
        this.jsBridgeAction = jsBridgeAction;
    }

    public void setProgressAction(Action1<Integer> progressAction) {
        this.progressAction = progressAction;
    }


}
