package com.dalvebex.tongzhuogame.ui.feed_list;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The mistakes the feed detail checks for: a blank comment offers no send button, and a gift on
 * one's own feed is refused with the code's message.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedDetailMistakesTest {

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void aBlankCommentCannotBeSent() throws Exception {
        Self author = SignedIn.as("13800000002");
        View detail = view(FeedDetailJobTest.detail(FeedDetailJobTest.feed(author, "a feed")));

        ((TextView) detail.findViewById(R.id.mCommentEt)).setText("a word");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.mSendTv).getVisibility());
        ((TextView) detail.findViewById(R.id.mCommentEt)).setText("   ");

        assertEquals(View.GONE, detail.findViewById(R.id.mSendTv).getVisibility());
    }

    @Test
    public void aGiftOnOnesOwnFeedIsRefused() throws Exception {
        Self author = SignedIn.as("13800000002");
        View detail = view(FeedDetailJobTest.detail(FeedDetailJobTest.feed(author, "my own feed")));

        Start.tap(detail.findViewById(R.id.mGiftIv));  // the feed's gift button
        SignedIn.idle(500);

        assertEquals(detail.getContext().getString(R.string.feed_gift_can_not_send_to_myself),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    private static View view(FeedListActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("FeedDetailFragment").getView();
    }
}
