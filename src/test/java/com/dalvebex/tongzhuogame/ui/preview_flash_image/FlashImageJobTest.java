package com.dalvebex.tongzhuogame.ui.preview_flash_image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesFragment;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.SignIn;
import com.dalvebex.tongzhuogame.ui.setting.SignedIn;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The view-once image job: Xiaoyu sends Haoran a flash image; Haoran taps it in his chat, the
 * preview opens, and letting go of the held picture closes it. (Marking it seen waits for Fresco's
 * final-image callback, which does not come under Robolectric.)
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlashImageJobTest {

    private ActivityController<IMConversationMessagesActivity> chat;

    @After
    public void closeAndSignOut() throws Exception {
        SignIn.close(chat);
        SignIn.out();
    }

    private IMConversationMessagesActivity open(String uid, String name) throws Exception {
        chat = Robolectric.buildActivity(IMConversationMessagesActivity.class,
                IMConversationMessagesActivity.getInstanse(RuntimeEnvironment.getApplication(), uid, name, "", 0)).setup();
        SignIn.idle();
        return chat.get();
    }

    @Test
    public void aFlashImageOpensForAHoldAndCloses() throws Exception {
        SignIn.as("13800000001", "xiaoyu-pass");
        IMConversationMessagesActivity sender = open("10002", "Haoran");
        File picture = new File(sender.getCacheDir(), "secret.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ((IMConversationMessagesFragment) sender.getSupportFragmentManager()
                .findFragmentByTag("IMConversationMessagesFragment")).onFlashImage();
        Intent picker = shadowOf(sender).getNextStartedActivityForResult().intent;
        shadowOf(sender).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        EMConversation sent = null;
        for (long end = System.currentTimeMillis() + 20000; (sent == null || !"snap_image".equals(sent.getLastMessage().getStringAttribute("tz_type", null))) && System.currentTimeMillis() < end; ) {
            SignIn.idle();
            sent = EMClient.getInstance().chatManager().getConversation("10002");
        }
        SignIn.close(chat);
        EMClient.getInstance().logout(true);

        SignIn.as("13800000002", "haoran-pass");
        IMConversationMessagesActivity receiver = open("10001", "Xiaoyu");
        View card = null;
        for (long end = System.currentTimeMillis() + 20000; card == null && System.currentTimeMillis() < end; ) {
            SignIn.idle();
            card = receiver.findViewById(R.id.mFlashImageCard);
        }
        Start.tap(card);
        SignIn.idle();
        Intent preview = shadowOf(receiver).getNextStartedActivity();
        assertEquals(PreviewFlashImageActivity.class.getName(), preview.getComponent().getClassName());

        PreviewFlashImageActivity screen = SignedIn.launch(PreviewFlashImageActivity.class, preview).get();
        View image = screen.findViewById(R.id.mFlashImage);
        long now = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        SignedIn.idle();
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + 2000, MotionEvent.ACTION_UP, 10, 10, 0));
        SignedIn.idle();

        assertTrue(screen.isFinishing());
    }
}
