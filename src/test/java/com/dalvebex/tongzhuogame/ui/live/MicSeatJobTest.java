package com.dalvebex.tongzhuogame.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AiUser;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ws.WebSocketService;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Mic seats: a viewer taps a free seat of a voice room and takes it, then leaves it from their
 * own card; a seat the owner locked answers with the code's own message.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MicSeatJobTest {

    private final OkHttpClient http = new OkHttpClient();
    private final String base = System.getProperty("app.api_base_url");
    private ActivityController<LiveViewerActivity> viewer;
    private ServiceController<WebSocketService> socket;

    @After
    public void close() throws Exception {
        // the looper runs what the last click posted (ButterKnife enables clicks again from there)
        LiveHost.idle(1);
        try {
            AiUser.close(viewer);
            if (socket != null) {
                socket.destroy();
            }
        } finally {
            AiUser.signOut();
        }
    }

    @Test
    public void aViewerTakesAFreeSeatAndLeavesItAndALockedSeatIsRefused() throws Exception {
        JsonObject owner = json(http.newCall(new Request.Builder().url(base + "tokens").post(new FormBody.Builder()
                .add("phone", "13800000002").add("password", "haoran-pass").build()).build()).execute());
        String auth = Credentials.basic(owner.get("uid").getAsString(), owner.get("token").getAsString());
        JsonObject room = json(http.newCall(new Request.Builder().url(base + "rooms").header("Authorization", auth)
                .post(new FormBody.Builder().add("title", "Seats room").add("mode", "2").build()).build()).execute());
        long roomId = room.get("id").getAsLong();

        AiUser.signIn("13800000001", "xiaoyu-pass");
        Application app = RuntimeEnvironment.getApplication();
        RoomInfo info = AppLike.getInstance().appComponent().gson().fromJson(room, RoomInfo.class);
        viewer = Robolectric.buildActivity(LiveViewerActivity.class,
                LiveViewerActivity.getInstanse(app, info, "default", new ArrayList<>())).setup();
        for (int i = 0; i < 20; i++) {
            AiUser.idle();
        }
        // Robolectric runs no started service by itself: run the room socket's service as the system would.
        Intent service = Start.startedService(WebSocketService.class);
        socket = Robolectric.buildService(WebSocketService.class, service).create().startCommand(0, 1);
        for (int i = 0; i < 20; i++) {
            AiUser.idle();
        }

        viewer.get().getWindow().getDecorView().findViewWithTag("seat_1").performClick();
        waitForSeat(roomId, "seat_1", 10001L);
        assertEquals("seat_1", VoiceChatFragment.getSeatInfo().seat_id());

        viewer.get().getWindow().getDecorView().findViewWithTag("seat_1").performClick();
        AiUser.idle();
        DialogFragment card = (DialogFragment) find(viewer.get().getSupportFragmentManager(), "UserInfoCarFragment");
        card.getView().findViewById(R.id.mOperationText1).performClick();
        waitForSeat(roomId, "seat_1", 0L);
        assertNull(VoiceChatFragment.getSeatInfo());

        json(http.newCall(new Request.Builder().url(base + "rooms/" + roomId + "/seat/seat_2").header("Authorization", auth)
                .patch(RequestBody.create(MediaType.parse("application/json"), "{\"action\":\"lock\"}")).build()).execute());
        Thread.sleep(3100); // a seat takes one tap in three seconds
        AiUser.idle();
        viewer.get().getWindow().getDecorView().findViewWithTag("seat_2").performClick();
        assertEquals(app.getString(R.string.voice_seat_locked), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals(0L, seat(roomId, "seat_2").get("uid").getAsLong());
    }

    private void waitForSeat(long roomId, String seatId, long uid) throws Exception {
        for (int i = 0; i < 60 && seat(roomId, seatId).get("uid").getAsLong() != uid; i++) {
            AiUser.idle();
        }
        assertEquals(uid, seat(roomId, seatId).get("uid").getAsLong());
        for (int i = 0; i < 10; i++) {
            AiUser.idle();
        }
    }

    private JsonObject seat(long roomId, String seatId) throws Exception {
        JsonArray seats = json(http.newCall(new Request.Builder().url(base + "rooms/" + roomId + "/seats").build()).execute())
                .getAsJsonArray("seat_list");
        for (int i = 0; i < seats.size(); i++) {
            if (seatId.equals(seats.get(i).getAsJsonObject().get("seat_id").getAsString())) {
                return seats.get(i).getAsJsonObject();
            }
        }
        throw new AssertionError("no " + seatId);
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

    private static JsonObject json(Response response) throws Exception {
        try (Response r = response) {
            return new JsonParser().parse(r.body().string()).getAsJsonObject();
        }
    }
}
