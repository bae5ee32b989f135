package com.dalvebex.tongzhuogame.ui.live;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AiUser;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A signed-in user who hosts a voice room from ScreenLiveActivity, and a listener in that room. */
final class LiveHost {

    static final OkHttpClient HTTP = new OkHttpClient();

    private LiveHost() {
    }

    /** Signs in and opens a voice room (mode 2) with the title from the create screen. */
    static ActivityController<ScreenLiveActivity> host(String phone, String password, String title) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AiUser.signIn(phone, password);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PreferenceUtils.putInt("live_last_mode", 2);
        PreferenceUtils.putString("live_last_icon", System.getProperty("app.api_base_url") + "uploads/cover.png");
        ActivityController<ScreenLiveActivity> screen =
                Robolectric.buildActivity(ScreenLiveActivity.class, new Intent(app, ScreenLiveActivity.class)).setup();
        idle(20);
        ((EditText) screen.get().findViewById(R.id.mEditText)).setText(title);
        Start.tap(screen.get().findViewById(R.id.mBtStart));
        for (int i = 0; i < 60 && room(title) == null; i++) {
            AiUser.idle();
        }
        idle(20);
        return screen;
    }

    /** The open room with this title, from the room list, or null. */
    static JsonObject room(String title) throws Exception {
        try (Response r = HTTP.newCall(new Request.Builder().url(System.getProperty("app.api_base_url") + "rooms/recommendations").build()).execute()) {
            JsonArray rooms = new JsonParser().parse(r.body().string()).getAsJsonArray();
            for (int i = 0; i < rooms.size(); i++) {
                if (title.equals(rooms.get(i).getAsJsonObject().get("title").getAsString())) {
                    return rooms.get(i).getAsJsonObject();
                }
            }
            return null;
        }
    }

    static JsonObject login(String phone, String password) throws Exception {
        try (Response r = HTTP.newCall(new Request.Builder().url(System.getProperty("app.api_base_url") + "tokens")
                .post(new FormBody.Builder().add("phone", phone).add("password", password).build()).build()).execute()) {
            return new JsonParser().parse(r.body().string()).getAsJsonObject();
        }
    }

    /** Another user's socket in the room; what it hears goes to heard. */
    static WebSocket listen(JsonObject room, String phone, String password, BlockingQueue<String> heard) throws Exception {
        JsonObject user = login(phone, password);
        WebSocket socket = HTTP.newWebSocket(new Request.Builder().url("ws://" + System.getProperty("app.ws_host") + "/rooms/"
                + room.get("id") + "?uid=" + user.get("uid") + "&token=" + user.get("token").getAsString()).build(),
                new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        heard.add(text);
                    }
                });
        idle(10);
        return socket;
    }

    /** The next message heard with part in it, waiting up to 20 s. */
    static String next(BlockingQueue<String> heard, String part) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
            String message = heard.poll(100, TimeUnit.MILLISECONDS);
            if (message != null && message.contains(part)) {
                return message;
            }
            AiUser.idle();
        }
        throw new AssertionError("the room heard no message with " + part);
    }

    static BlockingQueue<String> queue() {
        return new LinkedBlockingQueue<>();
    }

    /** Opens the room's tools and taps the one with this name; returns the dialog it opens (by tag), once shown (up to 20 s). */
    static DialogFragment tool(ScreenLiveActivity screen, int name, String opens) throws Exception {
        Start.tap(screen.findViewById(R.id.mToolsIv));
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && find(screen.getSupportFragmentManager(), "ToolsDialog") == null; ) {
            idle(1);
        }
        DialogFragment tools = (DialogFragment) find(screen.getSupportFragmentManager(), "ToolsDialog");
        RecyclerView list = tools.getView().findViewById(R.id.mRvTools);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.mTvToolName)).getText().toString().equals(screen.getString(name))) {
                list.getChildAt(i).performClick();
            }
        }
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && find(screen.getSupportFragmentManager(), opens) == null; ) {
            idle(1);
        }
        return (DialogFragment) find(screen.getSupportFragmentManager(), opens);
    }

    static Fragment find(FragmentManager manager, String tag) {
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

    static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            AiUser.idle();
        }
    }
}
