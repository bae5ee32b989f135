package com.norrobex.recharge;

import android.webkit.JavascriptInterface;

/** A page's command to the app, as one JSON argument. */
public abstract class JsCommandHandler {

    @JavascriptInterface
    public abstract void do_command(String params);
}
