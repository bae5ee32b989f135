// Stand-in for CacheWebView (cachewebviewlib, a web view that caches page resources; not served by
// any registry): the platform web view with its own cache.
package cachewebviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CacheWebView extends WebView {

    public CacheWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
