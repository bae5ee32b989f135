package com.dalvebex.tongzhuogame.ui.home;

import static org.junit.Assert.assertNotNull;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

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
 * Home takes the room guide's timing from the app start config (POST /common/app_start, its
 * room_guide_config): shown again, the live tab and the centre tab offer an open room after the
 * config's 5 s, not after the 20 s they wait without a config.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoomGuideConfigJobTest {

    @Test
    public void theLiveTabGuidesToAnOpenRoomAfterTheConfiguredDelay() throws Exception {
        openRoom("13800000002", "haoran-pass", "Haoran plays Go");
        Home.signIn("13800000001", "xiaoyu-pass");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, HomeActivity.login(RuntimeEnvironment.getApplication())).setup().get();
        Home.idle(3000);
        activity.findViewById(R.id.mLiveContainer).performClick();
        Home.idle(1000);
        activity.findViewById(R.id.mCenterGame).performClick();
        Home.idle(1000);
        // shown again, the tab arms its guide timer anew
        activity.findViewById(R.id.mLiveContainer).performClick();
        Fragment liveTab = find(activity.getSupportFragmentManager(), LiveTabFragment.class);
        Fragment guide = null;
        for (long end = System.currentTimeMillis() + 14000; guide == null && System.currentTimeMillis() < end; ) {
            Home.idle(100);
            guide = liveTab.getChildFragmentManager().findFragmentByTag("LiveRcmdDialog");
        }
        assertNotNull(guide);
    }

    @Test
    public void theCentreTabGuidesToAnOpenRoomOnceShownAgain() throws Exception {
        openRoom("13800000002", "haoran-pass", "Haoran plays Go");
        Home.signIn("13800000001", "xiaoyu-pass");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, HomeActivity.login(RuntimeEnvironment.getApplication())).setup().get();
        Home.idle(3000);
        activity.findViewById(R.id.mLiveContainer).performClick();
        Home.idle(1000);
        activity.findViewById(R.id.mCenterGame).performClick();
        Fragment centre = find(activity.getSupportFragmentManager(), NewHomeCenterFragment.class);
        Fragment guide = null;
        for (long end = System.currentTimeMillis() + 14000; guide == null && System.currentTimeMillis() < end; ) {
            Home.idle(100);
            guide = centre.getChildFragmentManager().findFragmentByTag("LiveRcmdDialog");
        }
        assertNotNull(guide);
    }

    private static Fragment find(FragmentManager fm, Class<?> type) {
        for (Fragment fragment : fm.getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
            Fragment found = fragment == null ? null : find(fragment.getChildFragmentManager(), type);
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
