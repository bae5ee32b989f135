package com.dalvebex.tongzhuogame.ui.feed_list;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.google.gson.JsonObject;

import okhttp3.FormBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/** A reply: the feed's author taps a comment's reply on the detail and sends; the reply hangs under that comment. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedReplyJobTest {

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void authorRepliesToAComment() throws Exception {
        Self author = SignedIn.as("13800000002");
        String feedId = FeedDetailJobTest.feed(author, "a feed to talk about");
        SignedIn.out();
        Self commenter = SignedIn.as("13800000001");
        SignedIn.api(commenter, "POST", "feeds/" + feedId + "/comments",
                new FormBody.Builder().add("content", "nice one").build());
        SignedIn.out();
        SignedIn.as("13800000002");
        FeedListActivity activity = FeedDetailJobTest.detail(feedId);

        RecyclerView comments = activity.findViewById(R.id.mCommentsRv);
        comments.scrollToPosition(1);
        SignedIn.idle(500);
        Start.tap(comments.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mReplyFl));
        SignedIn.idle(1000);
        ((TextView) activity.findViewById(R.id.mCommentEt)).setText("thanks");
        activity.findViewById(R.id.mSendTv).performClick();
        SignedIn.idle(3000);

        JsonObject comment = SignedIn.api(author, "GET", "feeds/" + feedId, null).getAsJsonObject()
                .getAsJsonArray("feed_comments").get(0).getAsJsonObject();
        JsonObject reply = comment.getAsJsonArray("sub_comments").get(0).getAsJsonObject();
        assertEquals("thanks", reply.get("content").getAsString());
        assertEquals(commenter.uid(), reply.get("to_uid").getAsLong());
    }
}
