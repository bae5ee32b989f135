package com.dalvebex.tongzhuogame.ui.live;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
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
import com.dalvebex.tongzhuogame.Start;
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
import org.robolectric.shadows.ShadowToast;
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
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && !(page.exists() && page.lastModified() >= opened); ) {
            AiUser.idle();
        }
        LiveHost.idle(5);
        Start.tap(screen.get().findViewById(R.id.mVoiceContentTv));
        LiveHost.idle(1);
        Start.tap(screen.get().findViewById(R.id.mAddBtn));
        LiveHost.idle(1);
        Intent pick = shadowOf(app).getNextStartedActivity();
        ActivityController<LivePartyThemeAcitivty> themes = Robolectric.buildActivity(LivePartyThemeAcitivty.class, pick).setup();
        RecyclerView list = themes.get().findViewById(R.id.mThemeContainer).findViewById(R.id.mThemeRv);
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && list.getChildCount() <= theme; ) {
            LiveHost.idle(1);
        }
        list.getChildAt(theme).performClick();
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && !themes.get().isFinishing(); ) {
            LiveHost.idle(1);
        }
        AiUser.close(themes);
        ((EditText) screen.get().findViewById(R.id.mEditText)).setText(title);
        Start.tap(screen.get().findViewById(R.id.mBtStart));
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && LiveHost.room(title) == null; ) {
            AiUser.idle();
        }
        // Robolectric runs no started service by itself: run the room socket's service as the system would.
        ServiceController<WebSocketService> socket = Robolectric.buildService(WebSocketService.class, Start.startedService(WebSocketService.class))
                .create().startCommand(0, 1);
        // the socket opens on a thread of its own: the room's seats and games are heard only once it is connected
        SparseArray<?> sockets = ReflectionHelpers.getField(socket.get(), "mSockets");
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && (sockets.size() == 0
                || !ReflectionHelpers.getField(sockets.valueAt(0), "mStatus").equals(ReflectionHelpers.getStaticField(sockets.valueAt(0).getClass(), "STATUS_CONNECTED"))); ) {
            LiveHost.idle(1);
        }
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end
                && screen.get().getSupportFragmentManager().findFragmentByTag("ScreenLiveStartFragment") == null; ) {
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

    /** Opens the room's gift panel from its gift button; the panel, once shown (up to 20 s). */
    DialogFragment giftPanel() throws InterruptedException {
        Start.tap(screen.get().findViewById(R.id.mGiftIv));
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end
                && LiveHost.find(screen.get().getSupportFragmentManager(), "NewChatGiftDialog") == null; ) {
            LiveHost.idle(1);
        }
        return (DialogFragment) LiveHost.find(screen.get().getSupportFragmentManager(), "NewChatGiftDialog");
    }

    /** Turns the gift panel to the tab with this title (which tabs there are follows the start config), tapping its tab. */
    static void tab(View panel, int title) throws InterruptedException {
        ViewPager tabs = panel.findViewById(R.id.mChatGiftContainer);
        for (int i = 0; i < tabs.getAdapter().getCount(); i++) {
            if (panel.getContext().getString(title).equals(String.valueOf(tabs.getAdapter().getPageTitle(i)))) {
                tapTab(panel, i);
            }
        }
        LiveHost.idle(5);
    }

    /** Taps the tab at this place in the gift panel's tab strip, scrolling the strip to it first as a finger would. */
    static void tapTab(View panel, int index) throws InterruptedException {
        ViewGroup indicator = panel.findViewById(R.id.mTabIndicator);
        ViewPager pager = panel.findViewById(R.id.mChatGiftContainer);
        // the strip and the pager move with smooth scrolls, which a device runs frame by frame;
        // Robolectric draws no frames, so the test runs them (computeScroll is what each frame's draw calls)
        frames(indicator, pager);
        View tab = ((ViewGroup) indicator.getChildAt(0)).getChildAt(index);
        indicator.scrollTo(Math.max(0, tab.getLeft() + tab.getWidth() / 2 - indicator.getWidth() / 2), 0);
        LiveHost.idle(1);
        Start.tap(tab);
        frames(indicator, pager);
    }

    /** Runs two seconds of frames for these views' scrolls. */
    static void frames(View... views) throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            LiveHost.idle(1);
            for (View view : views) {
                view.computeScroll();
            }
        }
    }

    /** Taps the gift with this name in the room's gift panel, as a finger would, once it is shown (up to 20 s). */
    static void tapGift(View panel, String name) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && !tapped(panel, name); ) {
            LiveHost.idle(1);
        }
    }

    private static boolean tapped(View panel, String name) {
        if (panel instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) panel).getChildCount(); i++) {
                if (tapped(((ViewGroup) panel).getChildAt(i), name)) {
                    return true;
                }
            }
        } else if (panel instanceof TextView && panel.getId() == R.id.mGiftName && name.equals(((TextView) panel).getText().toString())
                && onScreen(((View) panel.getParent()).findViewById(R.id.mGiftThumb))) {
            Start.tap(((View) panel.getParent()).findViewById(R.id.mGiftThumb));
            return true;
        }
        return false;
    }

    /** Whether this view shows on the screen (its page of the panel is the one turned to). */
    static boolean onScreen(View view) {
        Rect shown = new Rect();
        return view.isShown() && view.getGlobalVisibleRect(shown) && shown.contains(shown.centerX(), shown.centerY())
                && shown.width() == view.getWidth() && shown.height() == view.getHeight();
    }

    /** Whether the latest toast shows this text, waiting for it up to 20 s (an answer of the backend may bring it). */
    static boolean toastShows(String text) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && !toastIs(text); ) {
            LiveHost.idle(1);
        }
        return toastIs(text);
    }

    private static boolean toastIs(String text) {
        return ShadowToast.getLatestToast() != null && text.equals(((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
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
