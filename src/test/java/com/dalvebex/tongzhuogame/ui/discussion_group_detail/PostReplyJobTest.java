package com.dalvebex.tongzhuogame.ui.discussion_group_detail;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.google.gson.JsonObject;

import okhttp3.FormBody;
import okhttp3.MultipartBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** A reply on a post: its author taps a comment's reply and sends; the reply hangs under that comment. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostReplyJobTest {

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void authorRepliesToAComment() throws Exception {
        Self author = SignedIn.as("13800000002");
        SignedIn.api(author, "POST", "discussion_groups/2/members", new FormBody.Builder().build());
        long postId = SignedIn.api(author, "POST", "discussion_posts/2/posts", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("title", "Gambits").addFormDataPart("content", "Worth it?")
                .addFormDataPart("has_reward", "0").build()).getAsJsonObject().get("id").getAsLong();
        SignedIn.out();
        Self commenter = SignedIn.as("13800000001");
        SignedIn.api(commenter, "POST", "discussion_posts/" + postId + "/comments", new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("f_type", "post").addFormDataPart("content", "Only in blitz").build());
        SignedIn.out();
        SignedIn.as("13800000002");
        DiscussionGroupDetailActivity activity = Robolectric.buildActivity(DiscussionGroupDetailActivity.class,
                DiscussionGroupDetailActivity.getInstanse(RuntimeEnvironment.getApplication(), 2, postId)).setup().get();
        SignedIn.idle(3000);

        RecyclerView comments = activity.findViewById(R.id.mCommentsRv);
        comments.scrollToPosition(1);
        SignedIn.idle(500);
        Start.tap(comments.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mFlReply));
        SignedIn.idle(1000);
        ((EditText) activity.findViewById(R.id.mCommentEt)).setText("agreed");
        activity.findViewById(R.id.mSendTv).performClick();
        SignedIn.idle(3000);

        JsonObject comment = SignedIn.api(author, "GET", "discussion_posts/" + postId + "/comments", null).getAsJsonObject()
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(1, SignedIn.api(author, "GET", "discussion_posts/" + postId + "/comments", null).getAsJsonObject()
                .getAsJsonArray("data").size());
        assertEquals("agreed", comment.getAsJsonArray("sub_comments").get(0).getAsJsonObject().get("content").getAsString());
    }
}
