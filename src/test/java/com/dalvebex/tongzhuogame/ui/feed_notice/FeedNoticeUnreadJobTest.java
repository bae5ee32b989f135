package com.dalvebex.tongzhuogame.ui.feed_notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.feed_list.FeedListActivity;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;

import okhttp3.MultipartBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Opened as the chat tab's notice row and a push open it (not for all), the list shows only the
 * unread notices, here the one comment that came after the list was last read, with a footer;
 * tapping it lists the earlier ones too.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedNoticeUnreadJobTest {

    @After
    public void signOut() {
        // the IM client is one per process: the next test's app must not find this one's listener
        AppLike.getInstance().appComponent().imNotificationManager().release();
        SignedIn.out();
    }

    @Test
    public void onlyTheUnreadShowUntilTheFooterLoadsTheRest() throws Exception {
        AppLike.getInstance().firstInit();  // the app's notifier listens for IM commands, as after the terms
        Self author = SignedIn.as("13800000001");
        String feedId = SignedIn.api(author, "POST", "feeds", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("content", "a feed to comment").build()).getAsJsonObject().get("uniq_id").getAsString();
        SignedIn.out();
        comment(feedId, "first");
        comment(feedId, "second");
        SignedIn.as("13800000001");
        SignedIn.idle(1500);
        Robolectric.buildActivity(FeedNoticeActivity.class,
                FeedNoticeActivity.getInstanse(RuntimeEnvironment.getApplication(), true)).setup();
        SignedIn.idle(3000);
        assertEquals(0, PreferenceUtils.getInt("FEED_NOTICE_COUNT", 0));
        SignedIn.out();
        comment(feedId, "third");

        SignedIn.as("13800000001");
        SignedIn.idle(1500);
        assertEquals(1, PreferenceUtils.getInt("FEED_NOTICE_COUNT", 0));
        FeedNoticeActivity notices = Robolectric.buildActivity(FeedNoticeActivity.class,
                FeedNoticeActivity.getInstanse(RuntimeEnvironment.getApplication(), false)).setup().get();
        SignedIn.idle(3000);
        RecyclerView list = notices.findViewById(R.id.mRecyclerView);
        assertEquals(0, PreferenceUtils.getInt("FEED_NOTICE_COUNT", 0));
        assertEquals(2, list.getAdapter().getItemCount());  // the new comment and the footer
        assertTrue(shown(list).contains(notices.getString(R.string.feed_notice_message, "third")));
        assertTrue(!shown(list).contains(notices.getString(R.string.feed_notice_message, "first")));

        list.getChildAt(1).findViewById(R.id.mContent).performClick();
        SignedIn.idle(3000);
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(shown(list), shown(list).contains(notices.getString(R.string.feed_notice_message, "first")));
    }

    private static void comment(String feedId, String text) throws Exception {
        SignedIn.as("13800000003");
        FeedListActivity detail = Robolectric.buildActivity(FeedListActivity.class,
                FeedListActivity.getInstanse(RuntimeEnvironment.getApplication(), feedId, "feed")).setup().get();
        SignedIn.idle(3000);
        ((TextView) detail.findViewById(R.id.mCommentEt)).setText(text);
        detail.findViewById(R.id.mSendTv).performClick();
        SignedIn.idle(2000);
        SignedIn.out();
    }

    private static String shown(RecyclerView list) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.mContent);
            shown.append(content.getText()).append('\n');
        }
        return shown.toString();
    }
}
