package com.dalvebex.tongzhuogame.ui.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The tab unread job: the chat tab's red dot counts the unread messages with the unread system
 * messages and new friends of /common/count, and goes away once the messages are read from the
 * chat list; with no messages it counts the friend requests waiting for the user.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TabUnreadJobTest {

    @Test
    public void chatTabCountsUnreadMessagesUntilTheyAreRead() throws Exception {
        Home.signIn("13800000002", "haoran-pass");
        AppLike.getInstance().appComponent().imProvider().sendTextMessage("10001", "one", "Haoran", false).toBlocking().first();
        AppLike.getInstance().appComponent().imProvider().sendTextMessage("10001", "two", "Haoran", false).toBlocking().first();
        EMClient.getInstance().logout(true);
        Home.signIn("13800000001", "xiaoyu-pass");

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, HomeActivity.login(RuntimeEnvironment.getApplication())).setup().get();
        Home.idle(2000);
        TextView dot = activity.findViewById(R.id.mRedDot);
        for (long end = System.currentTimeMillis() + 20000; !"2".equals(dot.getText().toString()) && System.currentTimeMillis() < end; ) {
            Home.idle(100);
        }
        assertEquals(View.VISIBLE, dot.getVisibility());
        assertEquals("2", dot.getText().toString());

        EMClient.getInstance().chatManager().getConversation("10002").markAllMessagesAsRead();
        activity.findViewById(R.id.mChatContainer).performClick();
        Home.idle(2000);
        for (long end = System.currentTimeMillis() + 20000; dot.getVisibility() != View.GONE && System.currentTimeMillis() < end; ) {
            Home.idle(100);
        }
        assertEquals(View.GONE, dot.getVisibility());
    }

    @Test
    public void chatTabCountsTheNewFriendRequestsOfCommonCount() throws Exception {
        askFriendship("13800000002", "haoran-pass", 10001);
        askFriendship("13800000003", "lin-pass", 10001);
        Home.signIn("13800000001", "xiaoyu-pass");

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, HomeActivity.login(RuntimeEnvironment.getApplication())).setup().get();
        Home.idle(2000);
        TextView dot = activity.findViewById(R.id.mRedDot);
        for (long end = System.currentTimeMillis() + 20000; !"2".equals(dot.getText().toString()) && System.currentTimeMillis() < end; ) {
            Home.idle(100);
        }
        assertEquals(View.VISIBLE, dot.getVisibility());
        assertEquals("2", dot.getText().toString());
    }

    /** Signs in as the phone's user and sends a friend request, as the add-friend page does (POST /friendship/requests). */
    private static void askFriendship(String phone, String password, long friendUid) throws Exception {
        OkHttpClient http = new OkHttpClient();
        String base = System.getProperty("app.api_base_url");
        JsonObject self;
        try (Response token = http.newCall(new Request.Builder().url(base + "tokens")
                .post(new FormBody.Builder().add("phone", phone).add("password", password).build()).build()).execute()) {
            self = new Gson().fromJson(token.body().charStream(), JsonObject.class);
        }
        http.newCall(new Request.Builder().url(base + "friendship/requests")
                .header("Authorization", Credentials.basic(self.get("uid").getAsString(), self.get("token").getAsString()))
                .post(new FormBody.Builder().add("friend_uid", String.valueOf(friendUid)).build()).build()).execute().close();
    }
}
