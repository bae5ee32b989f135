package com.dalvebex.tongzhuogame.ui.home;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The chat tab heads its conversations with the rooms open now (GET rooms/recommendation, shown
 * by LiveListHeaderAdapter): an open room's owner shows there.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatTabLiveRoomsJobTest {

    @Test
    public void theChatTabShowsTheOpenRoomsOwner() throws Exception {
        openRoom("13800000002", "haoran-pass", "Haoran plays Go");
        Home.signIn("13800000001", "xiaoyu-pass");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, HomeActivity.login(RuntimeEnvironment.getApplication())).setup().get();
        Home.idle(1000);
        activity.findViewById(R.id.mChatContainer).performClick();
        View row = null;
        for (long end = System.currentTimeMillis() + 20000; row == null && System.currentTimeMillis() < end; ) {
            Home.idle(100);
            row = headerRow(activity.getWindow().getDecorView());
        }
        assertNotNull(row);
        assertNotNull(Home.shown(row, "Haoran"));
    }

    /** A shown row of the live header (live_header_item: the owner's avatar above the name), or null. */
    private static View headerRow(View view) {
        if (view.isShown() && view.findViewById(R.id.mSelfAvatar) != null && view.getId() != R.id.mSelfAvatar
                && view.findViewById(R.id.mSelfAvatar).getParent() == view && view.findViewById(R.id.mUserName) != null) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = headerRow(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Signs in as the phone's user and opens a room with the title, as the room screen does (POST /rooms). */
    private static void openRoom(String phone, String password, String title) throws Exception {
        OkHttpClient http = new OkHttpClient();
        String base = System.getProperty("app.api_base_url");
        JsonObject self;
        try (Response token = http.newCall(new Request.Builder().url(base + "tokens")
                .post(new FormBody.Builder().add("phone", phone).add("password", password).build()).build()).execute()) {
            self = new Gson().fromJson(token.body().charStream(), JsonObject.class);
        }
        http.newCall(new Request.Builder().url(base + "rooms")
                .header("Authorization", Credentials.basic(self.get("uid").getAsString(), self.get("token").getAsString()))
                .post(new FormBody.Builder().add("title", title).build()).build()).execute().close();
    }
}
