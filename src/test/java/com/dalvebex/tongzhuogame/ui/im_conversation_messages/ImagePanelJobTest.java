package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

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
 * The image panel from the chat's toolbar: Lin taps the image icon in her chat with Haoran, picks
 * "select image" in the panel that opens, chooses a picture, and it reaches Haoran as an image.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePanelJobTest {

    private ActivityController<IMConversationMessagesActivity> chat;

    @After
    public void closeAndSignOut() throws Exception {
        SignIn.close(chat);
        SignIn.out();
    }

    @Test
    public void theToolbarsImagePanelSendsAPickedPicture() throws Exception {
        SignIn.as("13800000003", "lin-pass");
        chat = Robolectric.buildActivity(IMConversationMessagesActivity.class,
                IMConversationMessagesActivity.getInstanse(RuntimeEnvironment.getApplication(), "10002", "Haoran", "", 0))
                .setup();
        IMConversationMessagesActivity activity = chat.get();
        SignIn.idle();
        File picture = new File(activity.getCacheDir(), "park.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Start.tap(activity.findViewById(R.id.opImage));
        View select = null;
        for (long end = System.currentTimeMillis() + 20000; select == null && System.currentTimeMillis() < end; ) {
            SignIn.idle();
            select = activity.findViewById(R.id.mBottomContainer).findViewById(R.id.mSelectImageIv);
        }
        assertNotNull(select);
        SignIn.idle();
        Start.saveScreen("chat");
        Start.tap(select);
        SignIn.idle();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        EMConversation sent = EMClient.getInstance().chatManager().getConversation("10002");
        for (long end = System.currentTimeMillis() + 20000; (sent == null || sent.getLastMessage().getType() != EMMessage.Type.IMAGE) && System.currentTimeMillis() < end; ) {
            SignIn.idle();
            sent = EMClient.getInstance().chatManager().getConversation("10002");
        }

        EMClient.getInstance().logout(true);
        SignIn.as("13800000002", "haoran-pass");
        assertEquals(EMMessage.Type.IMAGE, EMClient.getInstance().chatManager().getConversation("10003").getLastMessage().getType());
    }
}
