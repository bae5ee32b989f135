package com.dalvebex.tongzhuogame.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AiUser;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveActivity;

import java.util.concurrent.BlockingQueue;

import okhttp3.WebSocket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Danmu in a voice room: the owner sends one from the room's danmu panel and the room hears it with
 * its style; a blank one gets the code's own message.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoomDanmuJobTest {

    private ActivityController<ScreenLiveActivity> screen;
    private WebSocket listener;

    @After
    public void close() throws Exception {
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
    public void aDanmuReachesTheRoomAndABlankOneIsRefused() throws Exception {
        screen = LiveHost.host("13800000003", "lin-pass", "Danmu room");
        BlockingQueue<String> heard = LiveHost.queue();
        listener = LiveHost.listen(LiveHost.room("Danmu room"), "13800000001", "xiaoyu-pass", heard);

        Start.tap(screen.get().findViewById(R.id.mIvSendDanMu));
        LiveHost.idle(10);
        DialogFragment panel = (DialogFragment) LiveHost.find(screen.get().getSupportFragmentManager(), "PartyDanmuDialog");
        EditText text = panel.getView().findViewById(R.id.mEtDanmu);
        text.setText("   ");
        Start.tap(panel.getView().findViewById(R.id.mSend));
        LiveHost.idle(2);
        assertEquals(screen.get().getString(R.string.danmu_empty_tips), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

        Thread.sleep(900); // the send button takes one tap in 800 ms
        text.setText("Hello room");
        Start.tap(panel.getView().findViewById(R.id.mSend));
        String danmu = LiveHost.next(heard, "party_room_danmu");
        assertTrue(danmu, danmu.contains("\"danmu_txt\":\"Hello room\"") && danmu.contains("\"id\":\"default\""));
    }
}
