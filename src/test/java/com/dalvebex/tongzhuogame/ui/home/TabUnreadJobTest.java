package com.dalvebex.tongzhuogame.ui.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The tab unread job: the chat tab's red dot counts the unread messages with the unread system
 * messages and new friends of /common/count, and goes away once the messages are read from the
 * chat list.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TabUnreadJobTest {

    @Test
    public void chatTabCountsUnreadMessagesUntilTheyAreRead() throws Exception {
        Home.signIn("13800000002", "haoran-pass");
        AppLike.getInstance().appComponent().imProvider().sendTextMessage("10001", "one", "Haoran", false).toBlocking().first();
        AppLike.getInstance().appComponent().imProvider().sendTextMessage("10001", "two", "Haoran", false).toBlocking().first();
        EMClient.getInstance().logout(true);
        Home.signIn("13800000001", "xiaoyu-pass");

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, HomeActivity.login(RuntimeEnvironment.getApplication())).setup().get();
        Home.idle(2000);
        TextView dot = activity.findViewById(R.id.mRedDot);
        assertEquals(View.VISIBLE, dot.getVisibility());
        assertEquals("2", dot.getText().toString());

        EMClient.getInstance().chatManager().getConversation("10002").markAllMessagesAsRead();
        activity.findViewById(R.id.mChatContainer).performClick();
        Home.idle(2000);
        assertEquals(View.GONE, dot.getVisibility());
    }
}
