// Stand-in for Tencent X5 (TBS) com.tencent.smtt.export.external.interfaces.JsPromptResult
// (not served by any registry). Hands on to the system android.webkit.JsPromptResult.
package com.tencent.smtt.export.external.interfaces;

public class JsPromptResult {
    private final android.webkit.JsPromptResult result;

    public JsPromptResult(android.webkit.JsPromptResult result) {
        this.result = result;
    }

    public void confirm() {
        result.confirm();
    }
}
