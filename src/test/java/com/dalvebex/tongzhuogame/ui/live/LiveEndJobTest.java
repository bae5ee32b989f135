package com.dalvebex.tongzhuogame.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.EditText;

import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AiUser;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveActivity;
import com.dalvebex.tongzhuogame.ui.live.screen_live.live_end.LiveEndActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Hosting a room and ending it: the owner opens a voice room from ScreenLiveActivity, leaves it
 * from the room's menu and closes it in the quit dialog; the backend ends the room and the end
 * page shows.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveEndJobTest {

    private final OkHttpClient http = new OkHttpClient();
    private final String base = System.getProperty("app.api_base_url");
    private ActivityController<ScreenLiveActivity> screen;
    private ActivityController<LiveEndActivity> end;

    @After
    public void close() throws Exception {
        // the looper runs what the last click posted (ButterKnife enables clicks again from there)
        LiveHost.idle(1);
        try {
            AiUser.close(end);
            AiUser.close(screen);
        } finally {
            AiUser.signOut();
        }
    }

    @Test
    public void theOwnerEndsTheRoomTheyHostAndTheEndPageShows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AiUser.signIn("13800000002", "haoran-pass");
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PreferenceUtils.putInt("live_last_mode", 2);
        PreferenceUtils.putString("live_last_icon", base + "uploads/cover.png");
        screen = Robolectric.buildActivity(ScreenLiveActivity.class, new Intent(app, ScreenLiveActivity.class)).setup();
        for (int i = 0; i < 20; i++) {
            AiUser.idle();
        }
        ((EditText) screen.get().findViewById(R.id.mEditText)).setText("Short evening room");
        Start.tap(screen.get().findViewById(R.id.mBtStart));
        JsonObject room = null;
        for (int i = 0; i < 60 && room == null; i++) {
            AiUser.idle();
            room = open("Short evening room");
        }
        for (int i = 0; i < 20; i++) {
            AiUser.idle();
        }

        Start.tap(screen.get().findViewById(R.id.mMoreTv));
        AiUser.idle();
        DialogFragment more = (DialogFragment) find(screen.get().getSupportFragmentManager(), "LiveViewerHeadMoreDialog");
        Start.tap(more.getView().findViewById(R.id.mExitLl));
        AiUser.idle();
        DialogFragment quit = (DialogFragment) find(screen.get().getSupportFragmentManager(), "LiveQuitTipsDialog");
        Start.tap(quit.getView().findViewById(R.id.mCloseIv));
        Intent next = null;
        for (int i = 0; i < 60 && next == null; i++) {
            AiUser.idle();
            next = shadowOf(app).getNextStartedActivity();
            while (next != null && !LiveEndActivity.class.getName().equals(next.getComponent().getClassName())) {
                next = shadowOf(app).getNextStartedActivity();
            }
        }

        assertEquals(2, get("rooms/" + room.get("id")).get("status").getAsInt());
        assertFalse(http.newCall(new Request.Builder().url(base + "rooms/recommendations").build()).execute().body().string()
                .contains("Short evening room"));
        end = Robolectric.buildActivity(LiveEndActivity.class, next).setup();
        assertTrue(AiUser.waitUntilShown(end.get().getWindow().getDecorView(), app.getString(R.string.voice_chat_room_end)));
    }

    private JsonObject open(String title) throws Exception {
        try (Response r = http.newCall(new Request.Builder().url(base + "rooms/recommendations").build()).execute()) {
            JsonArray rooms = new JsonParser().parse(r.body().string()).getAsJsonArray();
            for (int i = 0; i < rooms.size(); i++) {
                if (title.equals(rooms.get(i).getAsJsonObject().get("title").getAsString())) {
                    return rooms.get(i).getAsJsonObject();
                }
            }
            return null;
        }
    }

    private JsonObject get(String path) throws Exception {
        try (Response r = http.newCall(new Request.Builder().url(base + path).build()).execute()) {
            return new JsonParser().parse(r.body().string()).getAsJsonObject();
        }
    }

    private static Fragment find(FragmentManager manager, String tag) {
        if (manager.findFragmentByTag(tag) != null) {
            return manager.findFragmentByTag(tag);
        }
        for (Fragment fragment : manager.getFragments()) {
            Fragment found = fragment == null || !fragment.isAdded() ? null : find(fragment.getChildFragmentManager(), tag);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
