package com.dalvebex.tongzhuogame.ui.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.setting.SignedIn;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareBottomActivity;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** An H5 event page calls the app through its JS bridge "TZ": share, pay, ad and close take their paths. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class H5BridgeTest {

    @Test
    public void shareAdPayAndCloseFromThePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedIn.as("13800000001");
        DynamicActActivity activity = SignedIn.launch(DynamicActActivity.class, DynamicActActivity.newIntent(app, WebUrls.mallUrl())).get();
        WebView web = systemWebView(activity.findViewById(R.id.webViewContainer));
        DynamicActFragment page = (DynamicActFragment) shadowOf(web).getJavascriptInterface("TZ");

        page.shareInner("{\"title\":\"Mall\",\"icon\":\"\",\"url\":\"" + WebUrls.mallUrl() + "\",\"name\":\"mall\",\"id\":\"7\"}");
        assertEquals(ShareBottomActivity.class.getName(), SignedIn.nextStarted(app).getComponent().getClassName());

        page.playAd("web");
        SignedIn.idle();
        assertEquals("javascript:TzGame.onAdComplete(false)", shadowOf(web).getLastEvaluatedJavascript());

        page.rechargeCoins("{\"productId\":\"coins_60\"}");
        SignedIn.idle();
        assertNotNull(page.getChildFragmentManager().findFragmentByTag("SelectChannelDialogFragment"));

        page.openAppToBackPage("");
        SignedIn.idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPageOfAnotherSiteGetsNoBridge() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedIn.as("13800000001");
        DynamicActActivity activity = SignedIn.launch(DynamicActActivity.class, DynamicActActivity.newIntent(app, "http://127.0.0.1:1/page.html")).get();
        assertNull(shadowOf(systemWebView(activity.findViewById(R.id.webViewContainer))).getJavascriptInterface("TZ"));
    }

    @Test
    public void aDeepLinkOpensOnlyTheAppsOwnPages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedIn.as("13800000001");
        Intent own = new Intent(Intent.ACTION_VIEW, Uri.parse("tongzhuogame://web?link=" + Uri.encode(WebUrls.mallUrl())), app, DynamicActActivity.class);
        assertNotNull(shadowOf(systemWebView(SignedIn.launch(DynamicActActivity.class, own).get().findViewById(R.id.webViewContainer))).getJavascriptInterface("TZ"));
        Intent elsewhere = new Intent(Intent.ACTION_VIEW, Uri.parse("tongzhuogame://web?link=" + Uri.encode("http://127.0.0.1:1/page.html")), app, DynamicActActivity.class);
        assertTrue(SignedIn.launch(DynamicActActivity.class, elsewhere).get().isFinishing());
    }

    static WebView systemWebView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView found = systemWebView(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
