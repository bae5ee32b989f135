package com.dalvebex.tongzhuogame.ui.greet_conversation;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.home.Home;
import com.hyphenate.chat.EMClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * Pulling the greetings list down as far as it goes reaches its refresh (its header's trigger rate
 * is its drag limit) and reloads the rows: a greeting read meanwhile loses its unread count.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GreetingsRefreshTest {

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 50, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void pullDownToTheLimitReloadsTheGreetings() throws Exception {
        Home.signIn("13800000003", "lin-pass");
        AppLike.getInstance().appComponent().imProvider().sendTextMessage("10001", "hi Xiaoyu, Lin here", "Lin", false).toBlocking().first();
        EMClient.getInstance().logout(true);
        Home.signIn("13800000001", "xiaoyu-pass");

        GreetConversationActivity list = Robolectric.buildActivity(GreetConversationActivity.class).setup().get();
        View rows = list.findViewById(R.id.mRecyclerView);
        assertNotNull(Home.waitShown(rows, "Lin"));
        assertNotNull(Home.waitShown(rows, "1"));

        EMClient.getInstance().chatManager().getConversation("10003").markAllMessagesAsRead();
        SmartRefreshLayout refresh = list.findViewById(R.id.mSwipeLayout);
        float step = 60 * list.getResources().getDisplayMetrics().density;
        touch(refresh, MotionEvent.ACTION_DOWN, 10);
        for (int i = 1; i <= 8; i++) {
            touch(refresh, MotionEvent.ACTION_MOVE, 10 + i * step);
        }
        touch(refresh, MotionEvent.ACTION_UP, 10 + 8 * step);
        Home.idle(2000);

        assertNotNull(Home.shown(rows, "Lin"));
        assertNull(Home.shown(rows, "1"));
    }
}
