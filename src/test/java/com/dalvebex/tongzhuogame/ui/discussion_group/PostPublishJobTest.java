package com.dalvebex.tongzhuogame.ui.discussion_group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.FormBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Publishing a post with a title, text and a two-option vote; a missing title gets the code's warning.
 * A picked picture that can't be compressed (a damaged file) fails the publish instead of the post
 * going out without it.
 */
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

    @Test
    public void aPictureThatCannotBeCompressedFailsThePublish() throws Exception {
        Self self = SignedIn.as("13800000001");
        SignedIn.api(self, "POST", "discussion_groups/2/members", new FormBody.Builder().build());
        PostPublishActivity activity = Robolectric.buildActivity(PostPublishActivity.class,
                PostPublishActivity.getIntent(RuntimeEnvironment.getApplication(), 2)).setup().get();
        SignedIn.idle(2000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // a damaged picture: 60 KB that decode as no image
        File picture = new File(activity.getCacheDir(), "damaged.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[60 * 1024]);
        }

        ((EditText) activity.findViewById(R.id.mEditTitle)).setText("Holiday");
        ((EditText) activity.findViewById(R.id.mEditText)).setText("The beach at noon");
        Start.tap(activity.findViewById(R.id.mIvPic));
        SignedIn.idle(200);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        SignedIn.idle(200);
        // the publish button ignores a second tap within half a second (ClickThrottle)
        Thread.sleep(600);
        Start.tap(activity.findViewById(R.id.mDone));
        SignedIn.idle(3000);

        assertEquals(activity.getString(R.string.feed_publish_failed), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertFalse(activity.isFinishing());
        for (JsonElement post : SignedIn.api(self, "GET", "discussion_posts/2/posts", null).getAsJsonObject().getAsJsonArray("data")) {
            assertFalse("Holiday".equals(post.getAsJsonObject().get("title").getAsString()));
        }
    }
}
