package com.dalvebex.tongzhuogame.ui.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AIBuyActivity;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionGroupDetailActivity;
import com.dalvebex.tongzhuogame.ui.feed_list.FeedListActivity;
import com.dalvebex.tongzhuogame.ui.profile.AIProfileActivity;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.ui.setting.SignedIn;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpActivity;
import com.dalvebex.tongzhuogame.ui.user_invite.UserInviteActivity;
import com.dalvebex.tongzhuogame.ui.video.MoviePlayActivity;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The links of the app's two schemes, opened from a page's "to_page", each start their screen (DeepLinkRouter). */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeepLinkRouterTest {

    @Test
    public void eachLinkOpensItsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedIn.as("13800000001");
        DynamicActActivity activity = SignedIn.launch(DynamicActActivity.class, DynamicActActivity.newIntent(app, WebUrls.mallUrl())).get();
        DynamicActFragment page = (DynamicActFragment) shadowOf(H5BridgeTest.systemWebView(activity.findViewById(R.id.webViewContainer)))
                .getJavascriptInterface("TZ");
        Object[][] links = {
                {"tongzhuo://users/10002", ProfileActivity.class},
                {"tongzhuo://feeds/abc", FeedListActivity.class},
                {"tongzhuo://post/3", DiscussionGroupDetailActivity.class},
                {"tongzhuo://ai/4", AIProfileActivity.class},
                {"tongzhuo://buy_ai/4", AIBuyActivity.class},
                {"tongzhuo://movie/6", MoviePlayActivity.class},
                {"tongzhuo://user_invite/10002", UserInviteActivity.class},
                {"dalvebex://coins", TopUpActivity.class},
                {"dalvebex://vip", DynamicActActivity.class},
        };
        StringBuilder expected = new StringBuilder();
        StringBuilder opened = new StringBuilder();
        for (Object[] link : links) {
            String uri = (String) link[0];
            page.openAppToPage(uri.startsWith("dalvebex") ? uri : "{\"to_page\":\"" + uri + "\"}");
            expected.append(uri).append(" ").append(((Class<?>) link[1]).getSimpleName()).append("\n");
            opened.append(uri).append(" ").append(started(app)).append("\n");
        }
        assertEquals(expected.toString(), opened.toString());

        // an invitation from oneself, and a room the backend does not have, open nothing
        page.openAppToPage("{\"to_page\":\"tongzhuo://user_invite/10001\"}");
        assertNull(started(app));
        page.openAppToPage("{\"to_page\":\"tongzhuo://rooms/5\"}");
        assertNull(started(app));
    }

    private static String started(Application app) {
        for (int i = 0; i < 5; i++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next.getComponent().getClassName().replaceAll(".*\\.", "");
            }
            SignedIn.idle();
        }
        return null;
    }
}
