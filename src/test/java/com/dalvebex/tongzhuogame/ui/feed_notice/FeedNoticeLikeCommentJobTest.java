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
 * A like and a comment on a user's feed, made from the feed detail by another user, reach the
 * author as feed notices: the unread count is 2, the notice list shows both and clears the count.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedNoticeLikeCommentJobTest {

    @After
    public void signOut() {
        // the IM client is one per process: the next test's app must not find this one's listener
        AppLike.getInstance().appComponent().imNotificationManager().release();
        SignedIn.out();
    }

    @Test
    public void aLikeAndACommentAreListedAndTheCountCleared() throws Exception {
        AppLike.getInstance().firstInit();  // the app's notifier listens for IM commands, as after the terms
        Self author = SignedIn.as("13800000001");
        String feedId = SignedIn.api(author, "POST", "feeds", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("content", "a feed to like").build()).getAsJsonObject().get("uniq_id").getAsString();
        SignedIn.out();

        SignedIn.as("13800000003");
        FeedListActivity detail = Robolectric.buildActivity(FeedListActivity.class,
                FeedListActivity.getInstanse(RuntimeEnvironment.getApplication(), feedId, "feed")).setup().get();
        SignedIn.idle(3000);
        Start.tap(detail.findViewById(R.id.mStarIv));
        SignedIn.idle(1500);
        ((TextView) detail.findViewById(R.id.mCommentEt)).setText("nice one");
        detail.findViewById(R.id.mSendTv).performClick();
        SignedIn.idle(2000);
        SignedIn.out();

        SignedIn.as("13800000001");
        SignedIn.idle(1500);
        assertEquals(2, PreferenceUtils.getInt("FEED_NOTICE_COUNT", 0));
        FeedNoticeActivity notices = Robolectric.buildActivity(FeedNoticeActivity.class,
                FeedNoticeActivity.getInstanse(RuntimeEnvironment.getApplication(), false)).setup().get();
        SignedIn.idle(3000);

        assertEquals(0, PreferenceUtils.getInt("FEED_NOTICE_COUNT", 0));
        RecyclerView list = notices.findViewById(R.id.mRecyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.append(((TextView) list.getChildAt(i).findViewById(R.id.mNameTV)).getText()).append(' ')
                    .append(((TextView) list.getChildAt(i).findViewById(R.id.mContent)).getText()).append('\n');
        }
        assertTrue(shown.toString(), shown.toString().contains("Lin " + notices.getString(R.string.feed_notice_star) + "\n"));
        assertTrue(shown.toString(), shown.toString().contains("Lin " + notices.getString(R.string.feed_notice_message, "nice one") + "\n"));
    }
}
