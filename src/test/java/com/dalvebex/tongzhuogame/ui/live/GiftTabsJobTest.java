package com.dalvebex.tongzhuogame.ui.live;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvebex.model.common.AppStartConfig;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.game_live.SeatInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AiUser;
import com.dalvebex.tongzhuogame.ui.home.AppStartConfigRepo;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivity;
import com.dalvebex.tongzhuogame.ui.live.viewholder.VoiceWeatViewHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.util.ArrayList;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The room gift panel's lucky, ring and backpack tabs. Lin signs in, which applies the backend's start
 * config (it hides no lucky gift, so the lucky tab shows at 2, rings at 3, the backpack
 * at 4), and joins Haoran's voice room, where Xiaoyu holds a seat and a gift PK runs. From the panel she
 * sends Xiaoyu one of her rings and one of her backpack gifts, each leaving her stock and counting its
 * charm for Xiaoyu in the PK (with none of it left, the panel opened anew refuses to send it), and a
 * lucky gift, whose coins the backend takes from hers.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GiftTabsJobTest {

    private ActivityController<LiveViewerActivity> viewer;

    @After
    public void close() throws Exception {
        LiveHost.idle(1);
        try {
            AiUser.close(viewer);
        } finally {
            AiUser.signOut();
        }
    }

    @Test
    public void aRingLeavesTheStockCountsForTheReceiverAndOneWithNoneLeftIsNotSent() throws Exception {
        sendTheLastOne(3, R.string.ring_title, "Silver ring", "gifts/ring", 52);
    }

    @Test
    public void aBackpackGiftLeavesTheStockCountsForTheReceiverAndOneWithNoneLeftIsNotSent() throws Exception {
        sendTheLastOne(4, R.string.backpack_gift_chat_title, "Star", "users/10003/backpack_gifts", 20);
    }

    @Test
    public void aLuckyGiftFromTheLuckyTabIsPaidFromTheSendersCoins() throws Exception {
        JsonObject room = joinRoom("Lucky room");
        openPanel(2, R.string.lucky_gift_chat_title);
        tapGift(LiveHost.find(viewer.get().getSupportFragmentManager(), "NewChatGiftDialog").getView(), "Clover");
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && coins() == 20; ) {
            LiveHost.idle(1);
        }
        assertEquals(20 - 8, coins());
        assertEquals(8, firstOfPk(room).get("score").getAsInt());
    }

    /** Lin has one gift of this name on this tab (listed by this path); Xiaoyu gets charm for it. */
    private void sendTheLastOne(int tab, int title, String name, String stock, int charm) throws Exception {
        JsonObject room = joinRoom("Gift tabs room");
        DialogFragment panel = openPanel(tab, title);
        tapGift(panel.getView(), name);
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && left(stock, name) > 0; ) {
            LiveHost.idle(1);
        }
        assertEquals(0, left(stock, name));
        JsonObject first = firstOfPk(room);
        assertEquals(10001, first.getAsJsonObject("user").get("uid").getAsLong());
        assertEquals(charm, first.get("score").getAsInt());

        // the panel opened anew lists the stock as the backend keeps it: none left
        Start.tap(panel.getView().findViewById(R.id.mViewSpace));
        LiveHost.idle(5);
        panel = openPanel(tab, title);
        tapGift(panel.getView(), name);
        LiveHost.idle(10);
        assertEquals("礼物可赠送数量不足", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals(charm, firstOfPk(room).get("score").getAsInt());
    }

    /**
     * Haoran opens a voice room with a gift PK and Xiaoyu takes its first seat (the app's calls, made
     * here over HTTP); Lin signs in and joins the room, whose seats her screen loads.
     */
    private JsonObject joinRoom(String title) throws Exception {
        JsonObject room = new JsonParser().parse(call("13800000002", "haoran-pass", "rooms", "POST", "title=" + URLEncoder.encode(title, "UTF-8") + "&mode=2")).getAsJsonObject();
        call("13800000001", "xiaoyu-pass", "rooms/" + room.get("id") + "/seat/seat_1", "PATCH", "{\"action\":\"up\"}");
        call("13800000002", "haoran-pass", "rooms/" + room.get("id") + "/room_gift_fight", "POST", "title=Gifts&time_duration=10");

        signIn("13800000003", "lin-pass");
        Application app = RuntimeEnvironment.getApplication();
        RoomInfo info = AppLike.getInstance().appComponent().gson().fromJson(room, RoomInfo.class);
        viewer = Robolectric.buildActivity(LiveViewerActivity.class, LiveViewerActivity.getInstanse(app, info, "default", new ArrayList<>())).setup();
        // her screen loads the room's seats as it opens (no socket is needed for them)
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && !seated(10001L); ) {
            LiveHost.idle(1);
        }
        LiveHost.idle(5);
        return room;
    }

    private static boolean seated(long uid) {
        for (SeatInfo seat : VoiceWeatViewHolder.getSeats()) {
            if (seat.uid() != null && seat.uid() == uid) {
                return true;
            }
        }
        return false;
    }

    /**
     * Signs in and applies the backend's start config as the sign-in does (LoginActivity.restoreBigTopNotify;
     * the login screen itself is not opened here: in a full run an earlier room's engine, which it steps
     * down, is left in a state the voice stand-in can't leave).
     */
    private static void signIn(String phone, String password) throws Exception {
        AiUser.signIn(phone, password);
        ApplicationComponent component = AppLike.getInstance().appComponent();
        AppStartConfig config = new AppStartConfigRepo(component.retrofit().create(CommonApi.class), component.gson())
                .getAppStartConfig(RuntimeEnvironment.getApplication(), false).toBlocking().first();
        HomeConfig.setBannerVisible(!config.hide_lucky_gift());
    }

    /** Opens the room's gift panel, picks Xiaoyu (the owner is listed first) and turns to this tab. */
    private DialogFragment openPanel(int tab, int title) throws Exception {
        Start.tap(viewer.get().findViewById(R.id.mGiftIv));
        LiveHost.idle(10);
        DialogFragment panel = (DialogFragment) LiveHost.find(viewer.get().getSupportFragmentManager(), "NewChatGiftDialog");
        Start.tap(((RecyclerView) panel.getView().findViewById(R.id.mRvUsers)).getChildAt(1));
        LiveHost.idle(2);
        ViewPager tabs = panel.getView().findViewById(R.id.mChatGiftContainer);
        assertEquals(viewer.get().getString(title), tabs.getAdapter().getPageTitle(tab).toString());
        // the tab's title in the strip above the gifts
        PartyHost.tapTab(panel.getView(), tab);
        LiveHost.idle(5);
        return panel;
    }

    private static JsonObject firstOfPk(JsonObject room) throws Exception {
        return new JsonParser().parse(call("13800000002", "haoran-pass", "rooms/" + room.get("id") + "/seats", "GET", null)).getAsJsonObject()
                .getAsJsonObject("gift_fight").getAsJsonArray("rank_list").get(0).getAsJsonObject();
    }

    private static int coins() throws Exception {
        return new JsonParser().parse(call("13800000003", "lin-pass", "users/10003/coins", "GET", null)).getAsJsonObject().get("amount").getAsInt();
    }

    private static int left(String stock, String name) throws Exception {
        JsonArray gifts = new JsonParser().parse(call("13800000003", "lin-pass", stock, "GET", null)).getAsJsonArray();
        for (JsonElement gift : gifts) {
            if (name.equals(gift.getAsJsonObject().get("name").getAsString())) {
                return gift.getAsJsonObject().get("remainder").getAsInt();
            }
        }
        throw new AssertionError("no " + name + " in " + stock);
    }

    /** A call to the backend as a user (signed in anew); the answer's body. */
    private static String call(String phone, String password, String path, String method, String json) throws Exception {
        JsonObject user = LiveHost.login(phone, password);
        // a body starting with '{' goes as JSON, any other as a form (a=1&b=2)
        RequestBody body = "GET".equals(method) ? null : RequestBody.create(
                MediaType.parse(json.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded"), json);
        try (Response r = LiveHost.HTTP.newCall(new Request.Builder().url(System.getProperty("app.api_base_url") + path)
                .header("Authorization", Credentials.basic(user.get("uid").getAsString(), user.get("token").getAsString()))
                .method(method, body).build()).execute()) {
            return r.body().string();
        }
    }

    /** Taps the gift with this name in the gift panel, as a finger would, on the page that shows. */
    private static void tapGift(View panel, String name) {
        if (panel instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) panel).getChildCount(); i++) {
                tapGift(((ViewGroup) panel).getChildAt(i), name);
            }
        } else if (panel instanceof TextView && panel.getId() == R.id.mGiftName && name.equals(((TextView) panel).getText().toString())
                && PartyHost.onScreen(((View) panel.getParent()).findViewById(R.id.mGiftThumb))) {
            Start.tap(((View) panel.getParent()).findViewById(R.id.mGiftThumb));
        }
    }
}
