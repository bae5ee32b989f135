package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The truth-or-dare job: in her chat with Haoran, Xiaoyu taps the title's truth banner; a truth
 * card from the backend goes to Haoran and shows in the list.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TruthCardJobTest {

    private ActivityController<IMConversationMessagesActivity> chat;

    @After
    public void closeAndSignOut() throws Exception {
        SignIn.close(chat);
        SignIn.out();
    }

    @Test
    public void theTruthBannerSendsATruthCard() throws Exception {
        SignIn.as("13800000001", "xiaoyu-pass");
        chat = Robolectric.buildActivity(IMConversationMessagesActivity.class,
                IMConversationMessagesActivity.getInstanse(RuntimeEnvironment.getApplication(), "10002", "Haoran", "", 0))
                .setup();
        IMConversationMessagesActivity activity = chat.get();
        SignIn.idle();
        ViewPager banner = activity.findViewById(R.id.mBannerPager);
        Drawable.ConstantState truth = activity.getResources().getDrawable(R.drawable.im_banner_truth).getConstantState();
        ImageView truthPage = null;
        for (int i = 0; i < banner.getChildCount(); i++) {
            ImageView page = (ImageView) banner.getChildAt(i);
            if (page.getDrawable().getConstantState() == truth) {
                truthPage = page;
            }
        }
        // the user swipes the banner to the truth page (each page lies one pager width further)
        banner.setCurrentItem(truthPage.getLeft() / banner.getWidth(), false);
        SignIn.idle();
        Start.tap(truthPage);

        assertTrue(SignIn.waitUntilShown(activity.findViewById(R.id.rvMessages), "你最近一次哭是因为什么？"));
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("10002").getLastMessage();
        assertEquals("txt_truth", sent.getStringAttribute("tz_type", null));
    }
}
