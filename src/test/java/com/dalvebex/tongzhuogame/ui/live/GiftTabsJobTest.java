package com.dalvebex.tongzhuogame.ui.live;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.model.game_live.SeatInfo;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AiUser;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveActivity;
import com.dalvebex.tongzhuogame.ui.live.viewholder.VoiceWeatViewHolder;
import com.dalvebex.tongzhuogame.ws.WebSocketService;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The room gift panel's ring and backpack tabs (tabs 2 and 3 in a voice room; the lucky tab shows only with
 * HomeConfig's banner flag, which nothing sets): the owner sends Xiaoyu one of her rings and one of
 * her backpack gifts, each leaving her stock and counting its charm for Xiaoyu in the room's PK; with
 * none of it left, the panel opened anew refuses to send it.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GiftTabsJobTest {

    private ActivityController<ScreenLiveActivity> screen;
    private ServiceController<WebSocketService> socket;
    private JsonObject room;

    @After
    public void close() throws Exception {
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
    public void aRingLeavesTheStockCountsForTheReceiverAndOneWithNoneLeftIsNotSent() throws Exception {
        sendTheLastOne(2, "Silver ring", "gifts/ring", 52);
    }

    @Test
    public void aBackpackGiftLeavesTheStockCountsForTheReceiverAndOneWithNoneLeftIsNotSent() throws Exception {
        sendTheLastOne(3, "Star", "users/10003/backpack_gifts", 20);
    }

    /** Lin has one gift of this name on this tab (listed by this path); Xiaoyu gets charm for it. */
    private void sendTheLastOne(int tab, String name, String stock, int charm) throws Exception {
        screen = LiveHost.host("13800000003", "lin-pass", "Gift tabs room");
        room = LiveHost.room("Gift tabs room");
        // the room's socket runs in the app's service, as the system would start it; seats are heard once it is connected
        socket = Robolectric.buildService(WebSocketService.class, Start.startedService(WebSocketService.class)).create().startCommand(0, 1);
        SparseArray<?> sockets = ReflectionHelpers.getField(socket.get(), "mSockets");
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && (sockets.size() == 0
                || !ReflectionHelpers.getField(sockets.valueAt(0), "mStatus").equals(ReflectionHelpers.getStaticField(sockets.valueAt(0).getClass(), "STATUS_CONNECTED"))); ) {
            LiveHost.idle(1);
        }
        post("13800000001", "xiaoyu-pass", "rooms/" + room.get("id") + "/seat/seat_1", "PATCH", "{\"action\":\"up\"}");
        Map<String, SeatInfo> seated = ReflectionHelpers.getStaticField(VoiceWeatViewHolder.class, "seatInfos");
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end
                && (seated.get("seat_1") == null || seated.get("seat_1").uid() != 10001L); ) {
            LiveHost.idle(1);
        }
        post("13800000003", "lin-pass", "rooms/" + room.get("id") + "/room_gift_fight", "POST", "title=Gifts&time_duration=10");
        LiveHost.idle(10);

        DialogFragment panel = openPanel(tab);
        tapGift(panel.getView(), name);
        LiveHost.idle(10);
        assertEquals(0, left(stock, name));
        JsonObject seats = new JsonParser().parse(post("13800000003", "lin-pass", "rooms/" + room.get("id") + "/seats", "GET", null)).getAsJsonObject();
        JsonObject first = seats.getAsJsonObject("gift_fight").getAsJsonArray("rank_list").get(0).getAsJsonObject();
        assertEquals(10001, first.getAsJsonObject("user").get("uid").getAsLong());
        assertEquals(charm, first.get("score").getAsInt());

        // the panel opened anew lists the stock as the backend keeps it: none left
        panel.getView().findViewById(R.id.mViewSpace).performClick();
        LiveHost.idle(5);
        panel = openPanel(tab);
        tapGift(panel.getView(), name);
        LiveHost.idle(10);
        assertEquals("礼物可赠送数量不足", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals(charm, new JsonParser().parse(post("13800000003", "lin-pass", "rooms/" + room.get("id") + "/seats", "GET", null))
                .getAsJsonObject().getAsJsonObject("gift_fight").getAsJsonArray("rank_list").get(0).getAsJsonObject().get("score").getAsInt());
    }

    /** Opens the room's gift panel, picks Xiaoyu (the owner is listed first) and turns to this tab. */
    private DialogFragment openPanel(int tab) throws Exception {
        screen.get().findViewById(R.id.mGiftIv).performClick();
        LiveHost.idle(10);
        DialogFragment panel = (DialogFragment) LiveHost.find(screen.get().getSupportFragmentManager(), "NewChatGiftDialog");
        ((RecyclerView) panel.getView().findViewById(R.id.mRvUsers)).getChildAt(1).performClick();
        LiveHost.idle(2);
        ((ViewPager) panel.getView().findViewById(R.id.mChatGiftContainer)).setCurrentItem(tab);
        LiveHost.idle(5);
        return panel;
    }

    private static int left(String stock, String name) throws Exception {
        JsonArray gifts = new JsonParser().parse(post("13800000003", "lin-pass", stock, "GET", null)).getAsJsonArray();
        for (JsonElement gift : gifts) {
            if (name.equals(gift.getAsJsonObject().get("name").getAsString())) {
                return gift.getAsJsonObject().get("remainder").getAsInt();
            }
        }
        throw new AssertionError("no " + name + " in " + stock);
    }

    /** A call to the backend as a user (signed in anew); the answer's body. */
    private static String post(String phone, String password, String path, String method, String json) throws Exception {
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

    /** Taps the gift with this name in the gift panel, as a finger would. */
    private static void tapGift(View panel, String name) {
        if (panel instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) panel).getChildCount(); i++) {
                tapGift(((ViewGroup) panel).getChildAt(i), name);
            }
        } else if (panel instanceof TextView && panel.getId() == R.id.mGiftName && name.equals(((TextView) panel).getText().toString())) {
            ((View) panel.getParent()).findViewById(R.id.mGiftThumb).performClick();
        }
    }
}
