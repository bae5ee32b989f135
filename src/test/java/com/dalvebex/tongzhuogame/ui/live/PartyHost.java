package com.dalvebex.tongzhuogame.ui.live;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.model.game_live.SeatInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AiUser;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveActivity;
import com.dalvebex.tongzhuogame.ui.live.screen_live.party.LivePartyThemeAcitivty;
import com.dalvebex.tongzhuogame.ui.live.viewholder.PartyWeatViewHolder;
import com.dalvebex.tongzhuogame.ws.WebSocketService;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.Map;

import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

/** A signed-in user who opens a party room from ScreenLiveActivity's party tab, with a theme picked. */
final class PartyHost {

    final ActivityController<ScreenLiveActivity> screen;
    final ServiceController<WebSocketService> socket;
    final JsonObject room;

    private PartyHost(ActivityController<ScreenLiveActivity> screen, ServiceController<WebSocketService> socket, JsonObject room) {
        this.screen = screen;
        this.socket = socket;
        this.room = room;
    }

    /** Signs in, picks the theme at this row of the theme list and opens the party room. */
    static PartyHost open(String phone, String password, String title, int theme) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AiUser.signIn(phone, password);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PreferenceUtils.putInt("live_last_mode", 3);
        long opened = System.currentTimeMillis() - 3000; // a zip keeps times to 2 s
        ActivityController<ScreenLiveActivity> screen =
                Robolectric.buildActivity(ScreenLiveActivity.class, new Intent(app, ScreenLiveActivity.class)).setup();
        // the first visit downloads the party game package (the live config's party_room_config);
        // the room is started once it is in
        File page = new File(StoragePaths.partyDir(app), "index.html");
        for (int i = 0; i < 200 && !(page.exists() && page.lastModified() >= opened); i++) {
            AiUser.idle();
        }
        LiveHost.idle(5);
        screen.get().findViewById(R.id.mVoiceContentTv).performClick();
        screen.get().findViewById(R.id.mAddBtn).performClick();
        Intent pick = shadowOf(app).getNextStartedActivity();
        ActivityController<LivePartyThemeAcitivty> themes = Robolectric.buildActivity(LivePartyThemeAcitivty.class, pick).setup();
        LiveHost.idle(10);
        RecyclerView list = themes.get().findViewById(R.id.mThemeContainer).findViewById(R.id.mThemeRv);
        list.getChildAt(theme).performClick();
        LiveHost.idle(2);
        AiUser.close(themes);
        ((EditText) screen.get().findViewById(R.id.mEditText)).setText(title);
        screen.get().findViewById(R.id.mBtStart).performClick();
        for (int i = 0; i < 200 && LiveHost.room(title) == null; i++) {
            AiUser.idle();
        }
        LiveHost.idle(10);
        // Robolectric runs no started service by itself: run the room socket's service as the system would.
        Intent service = shadowOf(app).getNextStartedService();
        while (service != null && !WebSocketService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(app).getNextStartedService();
        }
        ServiceController<WebSocketService> socket = Robolectric.buildService(WebSocketService.class, service).create().startCommand(0, 1);
        // the socket opens on a thread of its own: the room's seats and games are heard only once it is connected
        SparseArray<?> sockets = ReflectionHelpers.getField(socket.get(), "mSockets");
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && (sockets.size() == 0
                || !ReflectionHelpers.getField(sockets.valueAt(0), "mStatus").equals(ReflectionHelpers.getStaticField(sockets.valueAt(0).getClass(), "STATUS_CONNECTED"))); ) {
            LiveHost.idle(1);
        }
        LiveHost.idle(20);
        return new PartyHost(screen, socket, LiveHost.room(title));
    }

    /** Another user, signed in through the backend, takes a seat of this room; the owner's screen hears of it (up to 20 s). */
    void seat(String phone, String password, String seatId) throws Exception {
        post(phone, password, "rooms/" + room.get("id") + "/seat/" + seatId, "PATCH", "{\"action\":\"up\"}");
        Long uid = LiveHost.login(phone, password).get("uid").getAsLong();
        Map<String, SeatInfo> seats = ReflectionHelpers.getStaticField(PartyWeatViewHolder.class, "seatInfos");
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end
                && (seats.get(seatId) == null || !uid.equals(seats.get(seatId).uid())); ) {
            LiveHost.idle(1);
        }
    }

    /** A call to the backend as a user (signed in anew); the answer's body. */
    static String post(String phone, String password, String path, String method, String json) throws Exception {
        JsonObject user = LiveHost.login(phone, password);
        // a body starting with '{' goes as JSON, any other as a form (a=1&b=2)
        RequestBody body = "GET".equals(method) ? null : json == null ? new FormBody.Builder().build()
                : RequestBody.create(MediaType.parse(json.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded"), json);
        try (Response r = LiveHost.HTTP.newCall(new Request.Builder().url(System.getProperty("app.api_base_url") + path)
                .header("Authorization", Credentials.basic(user.get("uid").getAsString(), user.get("token").getAsString()))
                .method(method, body).build()).execute()) {
            return r.body().string();
        }
    }

    /** Taps the gift with this name in the room's gift panel (its live, charm ... tabs), as a finger would. */
    static void tapGift(View panel, String name) {
        if (panel instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) panel).getChildCount(); i++) {
                tapGift(((ViewGroup) panel).getChildAt(i), name);
            }
        } else if (panel instanceof TextView && panel.getId() == R.id.mGiftName && name.equals(((TextView) panel).getText().toString())) {
            ((View) panel.getParent()).findViewById(R.id.mGiftThumb).performClick();
        }
    }

    void close() throws Exception {
        LiveHost.idle(1);
        try {
            AiUser.close(screen);
            if (socket != null) {
                socket.destroy();
            }
        } finally {
            AiUser.signOut();
        }
    }
}
