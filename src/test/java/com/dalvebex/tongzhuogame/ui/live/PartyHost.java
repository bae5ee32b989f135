package com.dalvebex.tongzhuogame.ui.live;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AiUser;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveActivity;
import com.dalvebex.tongzhuogame.ui.live.screen_live.party.LivePartyThemeAcitivty;
import com.dalvebex.tongzhuogame.ws.WebSocketService;
import com.google.gson.JsonObject;
import com.liulishuo.filedownloader.services.FileDownloadService;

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
        // the create screen downloads the party game package through FileDownloader's service, run as the system would
        Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create().get().onBind(bind));
        ActivityController<ScreenLiveActivity> screen =
                Robolectric.buildActivity(ScreenLiveActivity.class, new Intent(app, ScreenLiveActivity.class)).setup();
        LiveHost.idle(20);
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
        for (int i = 0; i < 60 && LiveHost.room(title) == null; i++) {
            AiUser.idle();
        }
        LiveHost.idle(10);
        // Robolectric runs no started service by itself: run the room socket's service as the system would.
        Intent service = shadowOf(app).getNextStartedService();
        while (service != null && !WebSocketService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(app).getNextStartedService();
        }
        ServiceController<WebSocketService> socket = Robolectric.buildService(WebSocketService.class, service).create().startCommand(0, 1);
        LiveHost.idle(20);
        return new PartyHost(screen, socket, LiveHost.room(title));
    }

    /** Another user, signed in through the backend, takes a seat of this room. */
    void seat(String phone, String password, String seatId) throws Exception {
        post(phone, password, "rooms/" + room.get("id") + "/seat/" + seatId, "PATCH", "{\"action\":\"up\"}");
    }

    /** A call to the backend as another user; the answer's body. */
    static String post(String phone, String password, String path, String method, String json) throws Exception {
        JsonObject user = LiveHost.login(phone, password);
        RequestBody body = "GET".equals(method) ? null : json != null ? RequestBody.create(MediaType.parse("application/json"), json) : new FormBody.Builder().build();
        try (Response r = LiveHost.HTTP.newCall(new Request.Builder().url(System.getProperty("app.api_base_url") + path)
                .header("Authorization", Credentials.basic(user.get("uid").getAsString(), user.get("token").getAsString()))
                .method(method, body).build()).execute()) {
            return r.body().string();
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
