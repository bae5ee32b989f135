package com.dalvebex.tongzhuogame.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.greet_conversation.GreetConversationActivity;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The greetings job: a text from Lin, whom Xiaoyu neither follows nor has written to, is folded
 * into the greetings row of the chat tab; that row opens the greetings list, which shows Lin with
 * the text and one unread; tapping Lin clears the unread and opens the chat to reply.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GreetingsJobTest {

    @Test
    public void greetingRowOpensTheListAndARowOpensTheReply() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Home.signIn("13800000003", "lin-pass");
        AppLike.getInstance().appComponent().imProvider().sendTextMessage("10001", "hi Xiaoyu, Lin here", "Lin", false).toBlocking().first();
        EMClient.getInstance().logout(true);
        Home.signIn("13800000001", "xiaoyu-pass");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.login(app)).setup().get();
        Home.idle(1000);
        home.findViewById(R.id.mChatContainer).performClick();
        Home.frames(home, 1000);
        View row = (View) Home.waitShown(home.findViewById(R.id.mOpponentGrid), app.getString(R.string.greet_title, "1")).getParent().getParent();
        Start.tap(row);
        Home.idle(100);
        Intent greetings = Home.nextStarted(app);
        assertEquals(GreetConversationActivity.class.getName(), greetings.getComponent().getClassName());

        GreetConversationActivity list = Robolectric.buildActivity(GreetConversationActivity.class, greetings).setup().get();
        View rows = list.findViewById(R.id.mRecyclerView);
        assertNotNull(Home.waitShown(rows, "1"));
        ((View) Home.waitShown(rows, "Lin").getParent().getParent().getParent().getParent()).performClick();
        Home.idle(500);
        Intent reply = shadowOf(app).getNextStartedActivity();
        assertEquals("com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity", reply.getComponent().getClassName());
        assertEquals(0, EMClient.getInstance().chatManager().getConversation("10003").getUnreadMsgCount());
    }
}
