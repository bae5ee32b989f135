// Stand-in for Tencent X5 (TBS) com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension
// (not served by any registry). The stand-in WebView has no X5 core and never returns one.
package com.tencent.smtt.export.external.extension.interfaces;

public interface IX5WebViewExtension {
    void setScrollBarFadingEnabled(boolean enabled);
}
