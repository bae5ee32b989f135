package com.dalvebex.tongzhuogame.ui.discussion_group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;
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
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Publishing a post with a title, text and a two-option vote; a missing title gets the code's warning. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostPublishJobTest {

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void publishAPostWithAVote() throws Exception {
        Self self = SignedIn.as("13800000001");
        SignedIn.api(self, "POST", "discussion_groups/2/members", new FormBody.Builder().build());
        PostPublishActivity activity = Robolectric.buildActivity(PostPublishActivity.class,
                PostPublishActivity.getIntent(RuntimeEnvironment.getApplication(), 2)).setup().get();
        SignedIn.idle(2000);

        ((EditText) activity.findViewById(R.id.mEditText)).setText("Which opening do you play?");
        activity.findViewById(R.id.mDone).performClick();
        SignedIn.idle(1000);
        assertEquals(activity.getString(R.string.post_title_tips), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

        ((EditText) activity.findViewById(R.id.mEditTitle)).setText("Openings");
        activity.findViewById(R.id.mVote).performClick();
        SignedIn.idle(200);
        ViewGroup options = activity.findViewById(R.id.mVoteContainer);
        ((EditText) options.getChildAt(0).findViewById(R.id.mInputEt)).setText("Sicilian");
        ((EditText) options.getChildAt(1).findViewById(R.id.mInputEt)).setText("French");
        // the publish button ignores a second tap within half a second (ClickThrottle)
        Thread.sleep(600);
        activity.findViewById(R.id.mDone).performClick();
        SignedIn.idle(3000);

        JsonObject post = SignedIn.api(self, "GET", "discussion_posts/2/posts", null).getAsJsonObject()
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Openings", post.get("title").getAsString());
        assertEquals("French", post.getAsJsonArray("vote_items").get(1).getAsJsonObject().get("content").getAsString());
        assertTrue(activity.isFinishing());
    }
}
