package com.dalvebex.tongzhuogame.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * The room's gift panel: the owner picks a seated user and sends a gift from the live tab and one
 * from the charm tab, the backend taking their coins; a gift beyond the coins left is not sent.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GiftPanelJobTest {

    private PartyHost host;

    @After
    public void close() throws Exception {
        if (host != null) {
            host.close();
        }
    }

    @Test
    public void giftsFromTwoTabsCostTheirCoinsAndOneBeyondThemIsNotSent() throws Exception {
        host = PartyHost.open("13800000003", "lin-pass", "Gift party", 1);
        host.seat("13800000001", "xiaoyu-pass", "seat_1");
        DialogFragment panel = host.giftPanel();
        // the seated users, the owner (self) first
        RecyclerView users = panel.getView().findViewById(R.id.mRvUsers);
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && users.getChildCount() < 2; ) {
            LiveHost.idle(1);
        }
        Start.tap(users.getChildAt(1));
        LiveHost.idle(2);

        PartyHost.tapGift(panel.getView(), "Rose");
        assertEquals(19, coins(19));
        Start.saveScreen("gift-panel");

        PartyHost.tab(panel.getView(), R.string.charm_gift_chat_title);
        PartyHost.tapGift(panel.getView(), "Kiss");
        assertEquals(14, coins(14));

        // beyond the coins left: the panel offers a top-up (or the first charge) and sends nothing
        PartyHost.tapGift(panel.getView(), "Crown");
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end
                && LiveHost.find(panel.getChildFragmentManager(), "TipsFragment") == null
                && LiveHost.find(panel.getChildFragmentManager(), "FirstCoinDialog") == null; ) {
            LiveHost.idle(1);
        }
        assertTrue(LiveHost.find(panel.getChildFragmentManager(), "TipsFragment") != null
                || LiveHost.find(panel.getChildFragmentManager(), "FirstCoinDialog") != null);
        assertEquals(14, coins(14));
    }

    /** The owner's coins on the backend, once they are the expected amount (up to 20 s). */
    private static int coins(int expected) throws Exception {
        int coins = -1;
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && coins != expected; ) {
            LiveHost.idle(1);
            coins = new JsonParser().parse(PartyHost.post("13800000003", "lin-pass", "users/10003/coins", "GET", null))
                    .getAsJsonObject().get("amount").getAsInt();
        }
        return coins;
    }
}
