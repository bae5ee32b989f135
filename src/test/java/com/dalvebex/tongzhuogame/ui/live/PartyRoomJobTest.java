package com.dalvebex.tongzhuogame.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvebex.backend.BackendStandIn;
import com.dalvebex.common.utils.resource.StoragePaths;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.PartyFragment;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.concurrent.BlockingQueue;

import okhttp3.WebSocket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * A party room: the create screen downloads the party game package, its party tab takes a theme
 * picked from the theme list, and the room opens in party mode with that theme in the party fragment;
 * on the screen its seats, chat, input, share and gift buttons show and take their taps.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PartyRoomJobTest {

    private PartyHost host;
    private WebSocket guest;

    @After
    public void close() throws Exception {
        if (guest != null) {
            guest.close(1000, null);
        }
        if (host != null) {
            host.close();
        }
    }

    @Test
    public void thePartyTabOpensARoomWithThePickedTheme() throws Exception {
        host = PartyHost.open("13800000003", "lin-pass", "Seaside party", 1);
        assertTrue(new File(StoragePaths.partyDir(RuntimeEnvironment.getApplication()), "index.html").exists());
        assertEquals(3, host.room.get("mode").getAsInt());
        assertEquals("seaside", host.room.getAsJsonObject("theme_info").get("id").getAsString());
        assertNotNull(host.screen.get().getSupportFragmentManager().findFragmentByTag("ScreenLiveStartFragment"));
        assertEquals(PartyFragment.class, host.screen.get().getSupportFragmentManager().findFragmentByTag("ScreenLiveStartFragment").getClass());
    }

    /**
     * The party game package fails to download (the backend has no such file): the start the user
     * taps still opens the party room, which loads the configured game page instead.
     */
    @Test
    public void aFailedPackageDownloadStillOpensTheRoom() throws Exception {
        Object store = ReflectionHelpers.getField(ReflectionHelpers.getStaticField(BackendStandIn.class, "instance"), "store");
        JsonObject seed = ReflectionHelpers.getField(store, "seed");
        seed.getAsJsonObject("party_room_config").addProperty("game_zip_url", "/rooms/party/missing.zip");
        host = PartyHost.open("13800000003", "lin-pass", "Unpacked party", 1);
        assertFalse(new File(StoragePaths.partyDir(RuntimeEnvironment.getApplication()), "index.html").exists());
        assertNotNull(host.room);
        assertEquals(3, host.room.get("mode").getAsInt());
    }

    /**
     * Lin's party room on the 320x470 dp screen: the party page (its seats) on top, the chat list with
     * the room's title and both users' lines, the room's controls (voice, danmu, tools, gift) and the
     * input under it, each tapped where it shows. Written to target/screens/party-room-host.png (the title: party-room-host-title.png).
     */
    @Test
    public void theRoomShowsItsSeatsChatAndInput() throws Exception {
        host = PartyHost.open("13800000003", "lin-pass", "Lin's gift night", 1);
        PartyFragment party = (PartyFragment) host.screen.get().getSupportFragmentManager().findFragmentByTag("ScreenLiveStartFragment");
        View room = party.getView();
        BlockingQueue<String> heard = LiveHost.queue();
        guest = LiveHost.listen(host.room, "13800000001", "xiaoyu-pass", heard);
        guest.send("{\"type\":\"chat\",\"room_id\":" + host.room.get("id") + ",\"data\":{\"text\":\"Hi Lin, Xiaoyu here\"}}");
        assertTrue(shows(room, "Hi Lin, Xiaoyu here"));

        EditText input = room.findViewById(R.id.mInputEt);
        Start.tap(input);
        assertTrue(input.hasFocus());
        input.setText("Welcome, Xiaoyu");
        Start.tap(room.findViewById(R.id.mSendBt));
        assertTrue(LiveHost.next(heard, "Welcome, Xiaoyu").contains("\"chat\""));
        assertTrue(shows(room, "Welcome, Xiaoyu"));
        // seated, the owner has the voice button beside the tools, danmu and gift buttons
        host.seat("13800000003", "lin-pass", "seat_2");
        LiveHost.idle(5);
        assertTrue(room.findViewById(R.id.mVoiceIv).isShown());
        Start.saveScreen("party-room-host");
        ((RecyclerView) room.findViewById(R.id.mChatRv)).scrollToPosition(0);
        LiveHost.idle(2);
        assertTrue(shows(room, "Lin's gift night"));
        Start.saveScreen("party-room-host-title");

        // The seats are the party page's; Robolectric runs no page, so after the touch on the page the
        // test makes the call its seat button makes (TZ.onSeatClick): the owner gets the seat's menu.
        ViewGroup page = (ViewGroup) ((ViewGroup) room.findViewById(R.id.mGameViewContainer)).getChildAt(0);
        Start.tap(page);
        ReflectionHelpers.callInstanceMethod(shadowOf((WebView) page.getChildAt(0)).getJavascriptInterface("TZ"), "onSeatClick",
                ReflectionHelpers.ClassParameter.from(String.class, "{\"seat_id\":\"seat_1\"}"));
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end
                && LiveHost.find(party.getChildFragmentManager(), "BottomMenuFragment") == null; ) {
            LiveHost.idle(1);
        }
        DialogFragment menu = (DialogFragment) LiveHost.find(party.getChildFragmentManager(), "BottomMenuFragment");
        assertNotNull(menu);
        menu.dismiss();
        LiveHost.idle(2);

        // the share button shares the room: no share app here, so its tip shows
        Start.tap(room.findViewById(R.id.mShareIv));
        assertTrue(PartyHost.toastShows(host.screen.get().getString(R.string.share_app_not_install)));

        Start.tap(room.findViewById(R.id.mGiftIv));
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end
                && LiveHost.find(host.screen.get().getSupportFragmentManager(), "NewChatGiftDialog") == null; ) {
            LiveHost.idle(1);
        }
        assertNotNull(LiveHost.find(host.screen.get().getSupportFragmentManager(), "NewChatGiftDialog"));
    }

    /** Whether a text view in the room shows this text on the screen, waiting for it up to 20 s. */
    private static boolean shows(View room, String text) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && !shown(room, text); ) {
            LiveHost.idle(1);
        }
        return shown(room, text);
    }

    private static boolean shown(View view, String text) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shown(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
            return false;
        }
        Rect on = new Rect();
        return view instanceof TextView && ((TextView) view).getText().toString().contains(text) && view.isShown()
                && view.getGlobalVisibleRect(on) && on.bottom <= view.getRootView().getHeight();
    }
}
