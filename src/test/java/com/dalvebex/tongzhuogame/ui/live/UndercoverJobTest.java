package com.dalvebex.tongzhuogame.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;

import java.util.concurrent.BlockingQueue;

import okhttp3.WebSocket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * Undercover in a party room: with two players seated the room's tools refuse it with the code's own
 * message; with three the owner starts it;
 * the backend deals the words (one player gets the other word of the pair), the room shows the
 * game, and the owner's end button breaks it.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UndercoverJobTest {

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
    public void threeSeatedPlayersGetTheirWordsAndTheOwnerEndsTheGame() throws Exception {
        host = PartyHost.open("13800000003", "lin-pass", "Undercover party", 1);
        host.seat("13800000003", "lin-pass", "seat_1");
        host.seat("13800000001", "xiaoyu-pass", "seat_2");
        BlockingQueue<String> heard = LiveHost.queue();
        listener = LiveHost.listen(host.room, "13800000001", "xiaoyu-pass", heard);
        LiveHost.idle(10);
        DialogFragment create = LiveHost.tool(host.screen.get(), R.string.voice_chat_tool_undercover, "UndercoverCreateDialog");
        LiveHost.idle(1);
        Start.tap(create.getView().findViewById(R.id.mBtStart));
        assertTrue(PartyHost.toastShows(host.screen.get().getString(R.string.party_undercover_limit_three)));

        host.seat("13800000002", "haoran-pass", "seat_3");
        LiveHost.idle(10);
        Start.tap(create.getView().findViewById(R.id.mBtStart));
        String ready = LiveHost.next(heard, "undercover_ready");
        assertTrue(ready, ready.contains("饺子") && ready.contains("包子"));
        String room = PartyHost.post("13800000001", "xiaoyu-pass", "rooms/" + host.room.get("id"), "GET", null);
        assertTrue(room, room.contains("\"party_game_playing\":\"undercover\""));
        // the owner's screen shows the game with its end button
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end
                && host.screen.get().findViewById(R.id.mBtUndercoverEndFirst) == null; ) {
            LiveHost.idle(1);
        }
        View endButton = host.screen.get().findViewById(R.id.mBtUndercoverEndFirst);
        assertEquals(View.VISIBLE, endButton.getVisibility());

        LiveHost.idle(1);
        Start.tap(endButton);
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && tips(host.screen.get().getSupportFragmentManager()) == null; ) {
            LiveHost.idle(1);
        }
        LiveHost.idle(1);
        Start.tap(tips(host.screen.get().getSupportFragmentManager()).getView().findViewById(R.id.mRightButton));
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end
                && host.screen.get().findViewById(R.id.mLlUndercover).getVisibility() != View.GONE; ) {
            LiveHost.idle(1);
        }
        room = PartyHost.post("13800000001", "xiaoyu-pass", "rooms/" + host.room.get("id"), "GET", null);
        assertFalse(room, room.contains("party_game_playing"));
        assertEquals(View.GONE, host.screen.get().findViewById(R.id.mLlUndercover).getVisibility());
    }

    private static TipsFragment tips(android.support.v4.app.FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof TipsFragment && fragment.isAdded()) {
                return (TipsFragment) fragment;
            }
            TipsFragment found = fragment == null || !fragment.isAdded() ? null : tips(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
