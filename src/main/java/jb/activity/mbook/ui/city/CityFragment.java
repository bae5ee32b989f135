package jb.activity.mbook.ui.city;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norrobex.fragment.PageFragment;

import jb.activity.mbook.net.HttpManager;
import jb.activity.mbook.ui.activity.DetailActivity;

/** The book city page: the server's web page in a web view; a book it links to opens in the detail screen. */
public class CityFragment extends PageFragment {

    private final WebView webView;
    private int type;

    public CityFragment(Activity activity, ViewGroup container) {
        super(activity, container, new WebView(activity));
        webView = (WebView) getRootView();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent = new Intent(activity, DetailActivity.class);
                intent.putExtra("url", url);
                activity.startActivity(intent);
                return true;
            }
        });
    }

    /** Opens the page on the reader's server; type is the page's ad page type. */
    public void loadUrl(int type, String url) {
        this.type = type;
        webView.loadUrl(HttpManager.route(url));
    }

    public void release() {
        webView.destroy();
    }

    @Override
    public int getType() {
        return type;
    }
}
