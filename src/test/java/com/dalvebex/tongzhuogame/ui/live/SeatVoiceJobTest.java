package com.dalvebex.tongzhuogame.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.dalvebex.model.game_live.SeatInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AiUser;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveActivity;
import com.dalvebex.tongzhuogame.ui.live.viewholder.VoiceWeatViewHolder;
import com.dalvebex.tongzhuogame.ws.WebSocketService;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * A seat's mic: the owner of a voice room opens the card of a seated user, follows them from its
 * Follow (the backend keeps the follow) and closes their mic; the backend's seat has its voice off.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SeatVoiceJobTest {

    private ActivityController<ScreenLiveActivity> screen;
    private ServiceController<WebSocketService> socket;

    @After
    public void close() throws Exception {
        // the looper runs what the last click posted (ButterKnife enables clicks again from there)
        LiveHost.idle(1);
        if (socket != null) {
            socket.destroy();
        }
        try {
            AiUser.close(screen);
        } finally {
            AiUser.signOut();
        }
    }

    @Test
    public void theOwnerClosesASeatedUsersMic() throws Exception {
        screen = LiveHost.host("13800000003", "lin-pass", "Mic room");
        JsonObject room = LiveHost.room("Mic room");
        // the room's socket runs in the app's service, as the system would start it
        Intent service = Start.startedService(WebSocketService.class);
        socket = Robolectric.buildService(WebSocketService.class, service).create().startCommand(0, 1);
        LiveHost.idle(10);
        // Haoran, whom the owner does not follow yet
        PartyHost.post("13800000002", "haoran-pass", "rooms/" + room.get("id") + "/seat/seat_1", "PATCH", "{\"action\":\"up\"}");
        Long uid = LiveHost.login("13800000002", "haoran-pass").get("uid").getAsLong();
        Map<String, SeatInfo> seats = ReflectionHelpers.getStaticField(VoiceWeatViewHolder.class, "seatInfos");
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end
                && (seats.get("seat_1") == null || !uid.equals(seats.get("seat_1").uid())); ) {
            LiveHost.idle(1);
        }

        Start.tap(screen.get().getWindow().getDecorView().findViewWithTag("seat_1"));
        DialogFragment card = null;
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && card == null; ) {
            LiveHost.idle(1);
            card = (DialogFragment) LiveHost.find(screen.get().getSupportFragmentManager(), "UserInfoCarFragment");
        }
        LiveHost.idle(5);
        Start.saveScreen("room-user-card");
        // the card's own Follow (its relation rows repeat the id)
        TextView follow = ReflectionHelpers.getField(card, "mAddFollowing");
        Start.tap(follow);
        String followed = card.getString(R.string.add_friend_followed);
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && !followed.equals(follow.getText().toString()); ) {
            LiveHost.idle(1);
        }
        assertEquals(followed, follow.getText().toString());
        String followings = PartyHost.post("13800000003", "lin-pass", "followings", "GET", null);
        assertTrue(followings, followings.contains("\"uid\":" + uid));
        Start.tap(card.getView().findViewById(R.id.mOperation1));
        int voice = 0;
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && voice != 1; ) {
            LiveHost.idle(1);
            voice = seat(room, "seat_1").get("voice_status").getAsInt();
        }
        assertEquals(1, voice);
        assertEquals(uid.longValue(), seat(room, "seat_1").get("uid").getAsLong());
    }

    private static JsonObject seat(JsonObject room, String seatId) throws Exception {
        JsonArray list = new JsonParser().parse(PartyHost.post("13800000003", "lin-pass", "rooms/" + room.get("id") + "/seats", "GET", null))
                .getAsJsonObject().getAsJsonArray("seat_list");
        for (int i = 0; i < list.size(); i++) {
            if (seatId.equals(list.get(i).getAsJsonObject().get("seat_id").getAsString())) {
                return list.get(i).getAsJsonObject();
            }
        }
        throw new AssertionError("no " + seatId);
    }
}
