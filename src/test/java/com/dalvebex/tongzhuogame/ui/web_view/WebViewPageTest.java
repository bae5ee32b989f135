package com.dalvebex.tongzhuogame.ui.web_view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.setting.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** A link opens in WebViewActivity: its fragment puts an X5 web view on the page and loads the link. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebViewPageTest {

    @Test
    public void theLinkIsLoadedInTheWebView() {
        Application app = RuntimeEnvironment.getApplication();
        String url = System.getProperty("app.api_base_url") + "pages/about";
        WebViewActivity activity = SignedIn.launch(WebViewActivity.class, WebViewActivity.newIntent(app, url)).get();

        ViewGroup container = activity.findViewById(R.id.webViewContainer);
        assertEquals(url, shadowOf(systemWebView(container)).getLastLoadedUrl());
    }

    private static WebView systemWebView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView found = systemWebView(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
