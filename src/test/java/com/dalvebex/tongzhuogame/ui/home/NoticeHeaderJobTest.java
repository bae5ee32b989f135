package com.dalvebex.tongzhuogame.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.dalvebex.model.feed_notice.RefreshFeedNoticeEvent;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.feed_notice.FeedNoticeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The system notices job: the notices row at the top of the chat list shows the newest notice and
 * how many are unread, as the IM layer announces them (RefreshFeedNoticeEvent); tapping it opens
 * the notices and clears the row's count.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoticeHeaderJobTest {

    @Test
    public void noticeRowShowsUnreadNoticesAndOpeningThemClearsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Home.signIn("13800000001", "xiaoyu-pass");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, HomeActivity.login(app)).setup().get();
        Home.idle(1000);
        activity.findViewById(R.id.mChatContainer).performClick();
        Home.frames(activity, 1000);
        View list = activity.findViewById(R.id.mOpponentGrid);
        View row = (View) Home.waitShown(list, app.getString(R.string.im_notice_text)).getParent().getParent();

        RefreshFeedNoticeEvent event = new RefreshFeedNoticeEvent();
        event.setFeedNoticeInfo("{\"id\":1,\"uid\":10003,\"username\":\"Lin\",\"avatar_url\":\"\",\"feed_first_pic_url\":\"\","
                + "\"type\":\"reply\",\"feed_type\":\"feed\",\"created_at\":\"2026-06-01 10:00:00\"}");
        event.setCount(3);
        AppLike.getInstance().appComponent().eventBus().post(event);
        Home.idle(500);
        assertNotNull(Home.shown(row, app.getString(R.string.notice_feed_reply, "Lin")));
        TextView unread = row.findViewById(R.id.mUnreadCount);
        assertEquals("3 " + View.VISIBLE, unread.getText() + " " + unread.getVisibility());

        Start.tap(row);
        Home.idle(100);
        assertEquals(FeedNoticeActivity.class.getName(), Home.nextStarted(app).getComponent().getClassName());
        Home.idle(500);
        assertNotNull(Home.shown(row, app.getString(R.string.notice_blank)));
        assertEquals(View.INVISIBLE, unread.getVisibility());
    }
}
