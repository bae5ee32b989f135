package com.dalvebex.tongzhuogame.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AiUser;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.BlockingQueue;

import okhttp3.Credentials;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Red envelopes in a room: the owner sends one from the room's tools; more coins than she has are
 * refused with the code's own message, an envelope she can pay for takes her coins and the room
 * hears it.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RedEnvelopeJobTest {

    private ActivityController<ScreenLiveActivity> screen;
    private WebSocket listener;

    @After
    public void close() throws Exception {
        // the looper runs what the last click posted (ButterKnife enables clicks again from there)
        LiveHost.idle(1);
        if (listener != null) {
            listener.close(1000, null);
        }
        try {
            AiUser.close(screen);
        } finally {
            AiUser.signOut();
        }
    }

    @Test
    public void theOwnerSendsARedEnvelopeSheCanPayForAndTheRoomHearsIt() throws Exception {
        screen = LiveHost.host("13800000003", "lin-pass", "Envelope room");
        BlockingQueue<String> heard = LiveHost.queue();
        listener = LiveHost.listen(LiveHost.room("Envelope room"), "13800000001", "xiaoyu-pass", heard);

        DialogFragment send = LiveHost.tool(screen.get(), R.string.post_redenvelopes, "LiveSendRedEnvelopesFragment");
        assertTrue(AiUser.waitUntilShown(send.getView().findViewById(R.id.mTvAmount), "20"));
        Start.tap(send.getView().findViewById(R.id.mTop2));
        LiveHost.idle(1);
        Start.tap(send.getView().findViewById(R.id.mDone));
        LiveHost.idle(1);
        assertEquals(screen.get().getString(R.string.im_tips_bean_not_enough), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

        LiveHost.idle(1);
        Start.tap(send.getView().findViewById(R.id.mTop1));
        LiveHost.idle(1);
        Start.tap(send.getView().findViewById(R.id.mDone));
        assertTrue(LiveHost.next(heard, "red_envelope_new").contains("\"coin_amount\":10"));
        JsonObject owner = LiveHost.login("13800000003", "lin-pass");
        try (Response r = LiveHost.HTTP.newCall(new Request.Builder().url(System.getProperty("app.api_base_url") + "users/10003/coins")
                .header("Authorization", Credentials.basic("10003", owner.get("token").getAsString())).build()).execute()) {
            assertEquals(10, new JsonParser().parse(r.body().string()).getAsJsonObject().get("amount").getAsInt());
        }
    }
}
