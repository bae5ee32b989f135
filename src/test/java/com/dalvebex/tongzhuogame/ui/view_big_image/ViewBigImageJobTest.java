package com.dalvebex.tongzhuogame.ui.view_big_image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.SignIn;
import com.dalvebex.tongzhuogame.ui.setting.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** Viewing a big image: tapping a picture in the chat opens it full size. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewBigImageJobTest {

    private ActivityController<IMConversationMessagesActivity> chat;

    @After
    public void closeAndSignOut() throws Exception {
        SignIn.close(chat);
        SignIn.out();
    }

    @Test
    public void tappingAPictureOpensItBig() throws Exception {
        SignIn.as("13800000001", "xiaoyu-pass");
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lake.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppLike.getInstance().appComponent().imProvider().sendImageMessage("10002", picture.getPath(), "Xiaoyu", false)
                .toBlocking().first();
        chat = Robolectric.buildActivity(IMConversationMessagesActivity.class,
                IMConversationMessagesActivity.getInstanse(RuntimeEnvironment.getApplication(), "10002", "Haoran", "", 0))
                .setup();
        IMConversationMessagesActivity activity = chat.get();
        View image = null;
        for (long end = System.currentTimeMillis() + 20000; image == null && System.currentTimeMillis() < end; ) {
            SignIn.idle();
            image = activity.findViewById(R.id.mImage);
        }

        image.performClick();
        Intent big = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewBigImageActivity.class.getName(), big.getComponent().getClassName());
        ViewBigImageActivity screen = SignedIn.launch(ViewBigImageActivity.class, big).get();
        assertFalse(screen.isFinishing());
    }
}
