/*
 * An empty BaseActivity subclass that adds no behaviour of its own.
 */
package com.norrobex.webView;

import com.norrobex.BaseActivity;

public class X5WebViewActivity extends BaseActivity {
}
