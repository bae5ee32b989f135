package com.dalvebex.tongzhuogame.ui.discussion_group_detail;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.adapter.DiscussionCommentsAdapter;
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

/** A post's detail: another member votes for an option and comments; the backend counts both. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostVoteCommentJobTest {

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void voteAndComment() throws Exception {
        Self author = SignedIn.as("13800000002");
        SignedIn.api(author, "POST", "discussion_groups/2/members", new FormBody.Builder().build());
        long postId = SignedIn.api(author, "POST", "discussion_posts/2/posts", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("title", "Openings").addFormDataPart("content", "Which one?")
                .addFormDataPart("vote_items", "[\"Sicilian\",\"French\"]").addFormDataPart("has_reward", "0").build())
                .getAsJsonObject().get("id").getAsLong();
        SignedIn.out();
        Self reader = SignedIn.as("13800000001");

        DiscussionGroupDetailActivity activity = Robolectric.buildActivity(DiscussionGroupDetailActivity.class,
                DiscussionGroupDetailActivity.getInstanse(RuntimeEnvironment.getApplication(), 2, postId)).setup().get();
        SignedIn.idle(3000);
        ViewGroup options = activity.findViewById(R.id.mVoteLayout).findViewById(R.id.mVoteContainer);
        options.getChildAt(1).performClick();
        SignedIn.idle(1000);
        ((EditText) activity.findViewById(R.id.mCommentEt)).setText("French, always");
        activity.findViewById(R.id.mSendTv).performClick();
        SignedIn.idle(3000);

        JsonObject post = SignedIn.api(reader, "GET", "discussion_posts/" + postId + "/post_details", null).getAsJsonObject();
        assertEquals(1, post.getAsJsonArray("vote_items").get(1).getAsJsonObject().get("vote_count").getAsInt());
        assertEquals("French, always", SignedIn.api(reader, "GET", "discussion_posts/" + postId + "/comments", null)
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void aSentCommentShowsInTheList() throws Exception {
        Self author = SignedIn.as("13800000002");
        SignedIn.api(author, "POST", "discussion_groups/2/members", new FormBody.Builder().build());
        long postId = SignedIn.api(author, "POST", "discussion_posts/2/posts", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("title", "Endgames").addFormDataPart("content", "Rooks or bishops?")
                .addFormDataPart("has_reward", "0").build()).getAsJsonObject().get("id").getAsLong();
        SignedIn.out();
        SignedIn.as("13800000001");

        DiscussionGroupDetailActivity activity = Robolectric.buildActivity(DiscussionGroupDetailActivity.class,
                DiscussionGroupDetailActivity.getInstanse(RuntimeEnvironment.getApplication(), 2, postId)).setup().get();
        SignedIn.idle(3000);
        ((EditText) activity.findViewById(R.id.mCommentEt)).setText("Rooks");
        Start.tap(activity.findViewById(R.id.mSendTv));
        SignedIn.idle(3000);

        RecyclerView comments = activity.findViewById(R.id.mCommentsRv);
        DiscussionCommentsAdapter adapter = (DiscussionCommentsAdapter) comments.getAdapter();
        assertEquals(1, adapter.getData().size());
        assertEquals("Rooks", adapter.getData().get(0).content());
    }
}
