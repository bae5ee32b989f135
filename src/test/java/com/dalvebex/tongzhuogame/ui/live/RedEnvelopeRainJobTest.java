package com.dalvebex.tongzhuogame.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.TextureView;
import android.view.ViewGroup;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.BlockingQueue;

import okhttp3.WebSocket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * Red-envelope rain in a party room: the owner sends the rain gift from the gift panel, paying its
 * coins; the room hears the rain start, a catcher's envelopes become its coins and the room hears
 * who caught what; a second rain while one falls gets the code's own message.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RedEnvelopeRainJobTest {

    private PartyHost host;
    private WebSocket listener;

    @After
    public void close() throws Exception {
        if (listener != null) {
            listener.close(1000, null);
        }
        if (host != null) {
            host.close();
        }
    }

    @Test
    public void theRainIsPaidCaughtAndASecondOneRefused() throws Exception {
        host = PartyHost.open("13800000003", "lin-pass", "Rain party", 1);
        BlockingQueue<String> heard = LiveHost.queue();
        listener = LiveHost.listen(host.room, "13800000001", "xiaoyu-pass", heard);

        PartyHost.tapGift(host.giftPanel().getView(), "Red envelope rain");
        JsonObject start = new JsonParser().parse(LiveHost.next(heard, "redenvelope_rain_start")).getAsJsonObject();
        assertEquals(10, coins("13800000003", "lin-pass", 10003));

        long rain = start.getAsJsonObject("data").get("redenvelope_rain_id").getAsLong();
        PartyHost.post("13800000001", "xiaoyu-pass", "rooms/party/" + host.room.get("id") + "/red_envelope_rain/data", "POST",
                "redenvelope_rain_id=" + rain + "&count=3");
        assertTrue(LiveHost.next(heard, "redenvelope_rain_announcement").contains("\"bind_coins\":3"));
        assertEquals(8, coins("13800000001", "xiaoyu-pass", 10001));

        Thread.sleep(300); // the gift's tap is taken once in 200 ms
        // the rain covers the room and takes every tap until it ends (after its 10 s); then the panel,
        // closed once the rain was sent, opens again
        ViewGroup decor = (ViewGroup) host.screen.get().getWindow().getDecorView();
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end && !raining(decor); ) {
            LiveHost.idle(1);  // the host's room socket may hand on the start after the listener's
        }
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end && raining(decor); ) {
            LiveHost.idle(1);
        }
        PartyHost.tapGift(host.giftPanel().getView(), "Red envelope rain");
        assertTrue(PartyHost.toastShows(host.screen.get().getString(R.string.party_red_envelope_rain_going)));
        assertEquals(10, coins("13800000003", "lin-pass", 10003));
    }

    private static boolean raining(ViewGroup decor) {
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof TextureView) {
                return true;
            }
        }
        return false;
    }

    private static int coins(String phone, String password, long uid) throws Exception {
        return new JsonParser().parse(PartyHost.post(phone, password, "users/" + uid + "/coins", "GET", null)).getAsJsonObject().get("amount").getAsInt();
    }
}
