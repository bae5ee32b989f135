package com.dalvebex.tongzhuogame.ui.live;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AiUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * Guess-word in a party room: started from the room's tools with one player seated it gets the
 * code's own message; with two it starts on the backend and the room shows it.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuessWordJobTest {

    private PartyHost host;

    @After
    public void close() throws Exception {
        if (host != null) {
            host.close();
        }
    }

    @Test
    public void twoSeatedPlayersStartAGuessWordGame() throws Exception {
        host = PartyHost.open("13800000003", "lin-pass", "Word party", 1);
        host.seat("13800000001", "xiaoyu-pass", "seat_1");
        LiveHost.idle(10);
        DialogFragment create = LiveHost.tool(host.screen.get(), R.string.voice_chat_tool_guess_word, "GuessWordCreateDialog");
        LiveHost.idle(1);
        Start.tap(create.getView().findViewById(R.id.mBtStart));
        assertTrue(PartyHost.toastShows(host.screen.get().getString(R.string.party_guess_word_limit_two)));

        host.seat("13800000002", "haoran-pass", "seat_2");
        LiveHost.idle(10);
        Start.tap(create.getView().findViewById(R.id.mBtStart));
        String players = "";
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && !players.contains("\"uid\":10002"); ) {
            LiveHost.idle(1);
            players = PartyHost.post("13800000003", "lin-pass", "rooms/party/" + host.room.get("id") + "/guess_word", "GET", null);
        }
        assertTrue(players, players.contains("\"uid\":10001") && players.contains("\"uid\":10002"));
        // the room announces the players in seat order
        assertTrue(AiUser.waitUntilShown(host.screen.get().getWindow().getDecorView(), "1号位Xiaoyu"));
    }
}
