package com.dalvebex.tongzhuogame.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AiUser;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveActivity;
import com.dalvebex.tongzhuogame.ws.WebSocketService;
import com.google.gson.JsonObject;

import java.util.concurrent.BlockingQueue;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * A gift PK in a voice room: the owner opens one from the room's tools and the room hears it and
 * shows it with the seats; opening a second while it runs gets the code's own message.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PkJobTest {

    private ActivityController<ScreenLiveActivity> screen;
    private WebSocket listener;
    private ServiceController<WebSocketService> socket;

    @After
    public void close() throws Exception {
        // the looper runs what the last click posted (ButterKnife enables clicks again from there)
        LiveHost.idle(1);
        if (listener != null) {
            listener.close(1000, null);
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
    public void theOwnerOpensAPkTheRoomHearsAndASecondOneIsRefused() throws Exception {
        screen = LiveHost.host("13800000003", "lin-pass", "PK room");
        JsonObject room = LiveHost.room("PK room");
        BlockingQueue<String> heard = LiveHost.queue();
        listener = LiveHost.listen(room, "13800000001", "xiaoyu-pass", heard);

        DialogFragment create = LiveHost.tool(screen.get(), R.string.voice_chat_tool_pk, "CreatePkDialog");
        ((EditText) create.getView().findViewById(R.id.mEtTitle)).setText("Who sings best");
        Start.tap(create.getView().findViewById(R.id.mBtCreate));
        assertTrue(LiveHost.next(heard, "room_gift_fight_new").contains("Who sings best"));
        try (Response r = LiveHost.HTTP.newCall(new Request.Builder()
                .url(System.getProperty("app.api_base_url") + "rooms/" + room.get("id") + "/seats").build()).execute()) {
            assertTrue(r.body().string().contains("\"title\":\"Who sings best\""));
        }

        LiveHost.idle(5);
        create = LiveHost.tool(screen.get(), R.string.voice_chat_tool_pk, "CreatePkDialog");
        Start.tap(create.getView().findViewById(R.id.mBtCreate));
        LiveHost.idle(10);
        assertEquals(screen.get().getString(R.string.pk_exist), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void aPkWithNoEndShowsItsPointsInsteadOfACountdown() throws Exception {
        screen = LiveHost.host("13800000003", "lin-pass", "Open PK room");
        // the room's socket runs in the app's service, as the system would start it
        Intent service = Start.startedService(WebSocketService.class);
        socket = Robolectric.buildService(WebSocketService.class, service).create().startCommand(0, 1);

        DialogFragment create = LiveHost.tool(screen.get(), R.string.voice_chat_tool_pk, "CreatePkDialog");
        ((EditText) create.getView().findViewById(R.id.mEtTitle)).setText("All night");
        ((RadioButton) create.getView().findViewById(R.id.mTimeThird)).setChecked(true);
        Start.tap(create.getView().findViewById(R.id.mBtCreate));
        TextView time = null;
        for (long end = System.currentTimeMillis() + 20000; time == null && System.currentTimeMillis() < end; ) {
            LiveHost.idle(1);
            time = screen.get().findViewById(R.id.mTvPkTime);
        }
        assertEquals("累积积分", time.getText().toString());
    }
}
