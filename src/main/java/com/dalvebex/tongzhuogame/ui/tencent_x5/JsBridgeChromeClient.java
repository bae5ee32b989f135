/*
 * Turns JavaScript prompt() calls into bridge messages for GameView's jsBridgeAction and forwards
 * page load progress to its progressAction. A prompt is consumed only when its message is
 * non-empty and a bridge listener is set; every other prompt goes to the parent handler.
 */
package com.dalvebex.tongzhuogame.ui.tencent_x5;

import android.text.TextUtils;

import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.sdk.WebView;
import com.dalvebex.common.views.tencent_x5.JsBridgeMessage;
import com.dalvebex.common.views.tencent_x5.TencentWebView;

class JsBridgeChromeClient extends TencentWebView.TencentWebChromeClient {

    final GameView gameView;

    JsBridgeChromeClient(GameView gameView) {
        // The qualified super call binds the inner TencentWebChromeClient to this GameView
        // instance, which an inner class of TencentWebView requires.
        gameView.super();
        this.gameView = gameView;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        if (!TextUtils.isEmpty(message)) {
            if (gameView.jsBridgeAction != null) {
                // Confirming the result completes the page's prompt() call, and returning true
                // keeps the engine from handling it further.
                result.confirm();
                gameView.jsBridgeAction.call(JsBridgeMessage.create(message, defaultValue));
                return true;
            }
        }
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (gameView.progressAction != null) {
            gameView.progressAction.call(newProgress);
        }
    }
}
