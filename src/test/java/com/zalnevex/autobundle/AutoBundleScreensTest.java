package com.zalnevex.autobundle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.home.dialog.AchievementUpgradeDialog;
import com.dalvebex.tongzhuogame.ui.setting.SignedIn;
import com.dalvebex.tongzhuogame.ui.web_view.WebPageActivity;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The screens that take their extras through AutoBundle get them bound: a web page its address, the achievement dialog its level. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoBundleScreensTest {

    @Test
    public void theExtrasReachTheScreensFields() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WebPageActivity page = SignedIn.launch(WebPageActivity.class, WebPageActivity.getInstanse(app, WebUrls.familyFaqUrl())).get();
        assertEquals(WebUrls.familyFaqUrl(), shadowOf(systemWebView(page.getWindow().getDecorView())).getLastLoadedUrl());

        AchievementUpgradeDialog dialog = SignedIn.launch(AchievementUpgradeDialog.class, AchievementUpgradeDialog.getInstanse(app, "Lv.7")).get();
        TextView level = (TextView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Lv.7", level.getText().toString());
    }

    private static WebView systemWebView(View v) {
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
