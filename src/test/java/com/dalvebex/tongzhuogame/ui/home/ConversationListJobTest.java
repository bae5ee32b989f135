package com.dalvebex.tongzhuogame.ui.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The conversation list job (home's chat tab): Haoran's answer to Xiaoyu, sent while she was away,
 * shows as a row with his name, the text and one unread; a second text arriving updates the row to two
 * unread; the long-press menu deletes the conversation.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConversationListJobTest {

    @Test
    public void rowShowsLastMessageAndUnreadUpdatesOnArrivalAndIsDeleted() throws Exception {
        Home.signIn("13800000001", "xiaoyu-pass");
        AppLike.getInstance().appComponent().imProvider().sendTextMessage("10002", "hello Haoran", "Xiaoyu", false).toBlocking().first();
        EMClient.getInstance().logout(true);
        Home.signIn("13800000002", "haoran-pass");
        AppLike.getInstance().appComponent().imProvider().sendTextMessage("10001", "hi Xiaoyu", "Haoran", false).toBlocking().first();
        EMClient.getInstance().logout(true);
        Home.signIn("13800000001", "xiaoyu-pass");

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, HomeActivity.login(RuntimeEnvironment.getApplication())).setup().get();
        Home.idle(1000);
        activity.findViewById(R.id.mChatContainer).performClick();
        View list = activity.findViewById(R.id.mOpponentGrid);
        assertNotNull(Home.waitShown(list, "Haoran"));
        assertNotNull(Home.waitShown(list, "hi Xiaoyu"));
        assertNotNull(Home.waitShown(list, "1"));

        EMMessage second = EMMessage.createTxtSendMessage("are you there?", "10001");
        second.setFrom("10002");
        EMClient.getInstance().chatManager().sendMessage(second);
        assertNotNull(Home.waitShown(list, "are you there?"));
        assertNotNull(Home.waitShown(list, "2"));

        View row = (View) Home.shown(list, "Haoran").getParent().getParent();
        row.performLongClick();
        Home.idle(500);
        ((View) Home.inWindows(activity.getString(R.string.challenge_delete_conversation)).getParent()).performClick();
        Home.idle(1000);
        assertNull(Home.shown(list, "Haoran"));
        assertNull(EMClient.getInstance().chatManager().getConversation("10002"));
    }
}
