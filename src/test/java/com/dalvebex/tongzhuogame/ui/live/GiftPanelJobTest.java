package com.dalvebex.tongzhuogame.ui.live;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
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
        LiveHost.idle(10);
        host.screen.get().findViewById(R.id.mGiftIv).performClick();
        LiveHost.idle(10);
        DialogFragment panel = (DialogFragment) LiveHost.find(host.screen.get().getSupportFragmentManager(), "NewChatGiftDialog");
        // the seated users, the owner (self) first
        ((RecyclerView) panel.getView().findViewById(R.id.mRvUsers)).getChildAt(1).performClick();
        LiveHost.idle(2);

        PartyHost.tapGift(panel.getView(), "Rose");
        LiveHost.idle(10);
        assertEquals(19, coins());

        ((ViewPager) panel.getView().findViewById(R.id.mChatGiftContainer)).setCurrentItem(1);
        LiveHost.idle(5);
        PartyHost.tapGift(panel.getView(), "Kiss");
        LiveHost.idle(10);
        assertEquals(14, coins());

        PartyHost.tapGift(panel.getView(), "Crown");
        LiveHost.idle(10);
        assertEquals(14, coins());
    }

    private static int coins() throws Exception {
        return new JsonParser().parse(PartyHost.post("13800000003", "lin-pass", "users/10003/coins", "GET", null))
                .getAsJsonObject().get("amount").getAsInt();
    }
}
