// Stand-in for Tencent X5 (TBS) com.tencent.smtt.sdk.WebChromeClient (not served by any registry).
// Called by the stand-in WebView from the system android.webkit.WebChromeClient it installs.
package com.tencent.smtt.sdk;

import com.tencent.smtt.export.external.interfaces.JsPromptResult;

public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }

    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return false;
    }
}
