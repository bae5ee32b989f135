package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.view.ViewPager;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.add_emoticon.AddEmoticonActivity;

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
 * An emoticon added while the chat's emoticon panel is open (the add page's result comes back to
 * the chat) shows in the panel: the custom group's page follows the emoji pages, can be swiped to,
 * and the panel opened again afterwards still works.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomEmoticonPanelTest {

    private ActivityController<IMConversationMessagesActivity> chat;
    private ActivityController<AddEmoticonActivity> add;

    @After
    public void closeAndSignOut() throws Exception {
        if (add != null && !add.get().isDestroyed()) {
            SignIn.close(add);
        }
        SignIn.close(chat);
        SignIn.out();
    }

    @Test
    public void anAddedEmoticonShowsInTheOpenPanel() throws Exception {
        SignIn.as("13800000001", "xiaoyu-pass");
        chat = Robolectric.buildActivity(IMConversationMessagesActivity.class,
                IMConversationMessagesActivity.getInstanse(RuntimeEnvironment.getApplication(), "10002", "Haoran", "", 0))
                .setup();
        IMConversationMessagesActivity activity = chat.get();
        SignIn.idle();
        activity.findViewById(R.id.opEmoticon).performClick();
        ViewPager pager = null;
        for (long end = System.currentTimeMillis() + 20000; (pager == null || pager.getAdapter().getCount() == 0) && System.currentTimeMillis() < end; ) {
            SignIn.idle();
            pager = activity.findViewById(R.id.mViewPager);
        }
        int emojiPages = pager.getAdapter().getCount();
        assertTrue(emojiPages > 0);

        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wink.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        add = Robolectric.buildActivity(AddEmoticonActivity.class,
                AddEmoticonActivity.getInstanse(RuntimeEnvironment.getApplication(), file.getPath())).setup();
        SignIn.idle();
        add.get().findViewById(R.id.mAddEmoticon).performClick();
        for (long end = System.currentTimeMillis() + 20000; !add.get().isFinishing() && System.currentTimeMillis() < end; ) {
            SignIn.idle();
        }
        assertTrue(add.get().isFinishing());
        activity.getSupportFragmentManager().findFragmentByTag("IMConversationMessagesFragment")
                .onActivityResult(3, Activity.RESULT_OK, shadowOf(add.get()).getResultIntent());
        for (long end = System.currentTimeMillis() + 20000; pager.getAdapter().getCount() == emojiPages && System.currentTimeMillis() < end; ) {
            SignIn.idle();
        }

        assertEquals(emojiPages + 1, pager.getAdapter().getCount());
    }

    @Test
    public void theAddedEmoticonsPageCanBeSwipedTo() throws Exception {
        anAddedEmoticonShowsInTheOpenPanel();
        ViewPager pager = chat.get().findViewById(R.id.mViewPager);
        int customPage = pager.getAdapter().getCount() - 1;
        pager.setCurrentItem(customPage);
        SignIn.idle();
        assertEquals(customPage, pager.getCurrentItem());
    }

    @Test
    public void thePanelReopenedAfterTheCustomPageStillWorks() throws Exception {
        theAddedEmoticonsPageCanBeSwipedTo();
        ViewPager old = chat.get().findViewById(R.id.mViewPager);
        Thread.sleep(1100); // the toolbar takes one tap a second
        chat.get().findViewById(R.id.opEmoticon).performClick();
        SignIn.idle();
        Thread.sleep(1100);
        chat.get().findViewById(R.id.opEmoticon).performClick();
        ViewPager pager = old;
        for (long end = System.currentTimeMillis() + 20000; (pager == old || pager.getAdapter().getCount() == 0) && System.currentTimeMillis() < end; ) {
            SignIn.idle();
            pager = chat.get().findViewById(R.id.mViewPager);
        }
        assertNotSame(old, pager);
        assertTrue(chat.get().findViewById(R.id.mSearchView).performClick());
    }
}
