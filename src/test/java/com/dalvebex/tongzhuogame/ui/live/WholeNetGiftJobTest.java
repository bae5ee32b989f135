package com.dalvebex.tongzhuogame.ui.live;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AiUser;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveActivity;
import com.dalvebex.tongzhuogame.utils.EllipsisUtils;
import com.dalvebex.tongzhuogame.ws.WebSocketService;
import com.google.gson.JsonObject;

import okhttp3.WebSocket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Whole-net gifts in a host's room: each kind the room hears (plain, all-seat, lucky, meet-to-room)
 * shows in the host's whole-net banner with its own wording.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WholeNetGiftJobTest {

    private static final String MEI = "{\"uid\":10004,\"username\":\"Mei\",\"avatar_url\":\"\",\"meet_avatar_url\":\"\"}";

    private ActivityController<ScreenLiveActivity> screen;
    private WebSocket sender;
    private ServiceController<WebSocketService> socket;

    @After
    public void close() throws Exception {
        LiveHost.idle(1);
        if (sender != null) {
            sender.close(1000, null);
        }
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
    public void eachWholeNetGiftShowsInTheHostsBanner() throws Exception {
        // a game-mode room (the create screen's game tab): its host screen keeps the whole-net banner
        screen = GameRoomJobTest.hostGameRoom("13800000003", "lin-pass", "Whole net room");
        JsonObject room = LiveHost.room("Whole net room");
        // Robolectric runs no started service by itself: run the room socket's service as the system would.
        socket = Robolectric.buildService(WebSocketService.class, Start.startedService(WebSocketService.class)).create().startCommand(0, 1);
        LiveHost.idle(10);
        sender = LiveHost.listen(room, "13800000001", "xiaoyu-pass", LiveHost.queue());
        ScreenLiveActivity host = screen.get();
        String from = EllipsisUtils.ellipsize(LiveHost.login("13800000001", "xiaoyu-pass").get("username").getAsString(), 5);

        expect(room, "gift_whole", "{\"gift_id\":\"rose\",\"description\":\"a rose\",\"to_user\":" + MEI + "}",
                host.getString(R.string.live_whole_net_gift_format, "Mei", from, "a rose"));
        expect(room, "all_seat_gift_whole", "{\"gift_id\":\"car\",\"description\":\"a car\",\"to_user\":" + MEI + "}",
                host.getString(R.string.all_seat_live_whole_net_gift_format, "Mei", from, "a car"));
        expect(room, "lucky_gift_whole", "{\"gift_id\":\"clover\",\"gift_name\":\"Clover\",\"to_user\":" + MEI + ","
                        + "\"lucky_gift\":{\"gift_id\":\"star\",\"gift_name\":\"Star\",\"amount\":3,\"icon_url\":\"\"}}",
                host.getString(R.string.live_whole_net_gift_format, "Mei", from,
                        host.getString(R.string.lucky_gift_whole_net_desc_text, "Clover", 3, "Star")));
        expect(room, "meet_to_room_gift_whole", "{\"gift_id\":\"kiss\",\"description\":\"a kiss\",\"to_user\":" + MEI + "}",
                host.getString(R.string.live_whole_net_gift_format, "Mei", from, "a kiss"));
    }

    /** The sender's socket tells the room of one whole-net gift; the host's banner shows text within 20 s. */
    private void expect(JsonObject room, String type, String data, String text) throws Exception {
        sender.send("{\"type\":\"" + type + "\",\"room_id\":" + room.get("id") + ",\"data\":" + data + "}");
        TextView banner = screen.get().findViewById(R.id.mWholeNetGiftContent);
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && !text.equals(banner.getText().toString()); ) {
            LiveHost.idle(1);
        }
        assertEquals(type, text, banner.getText().toString());
    }
}
