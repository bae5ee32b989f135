package com.dalvebex.tongzhuogame.ui.feed;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * A super feed: the publish screen reads the user's chances (none: chances are bought, and no
 * payment goes through) and the frames; Done then refuses with the code's own warning.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SuperFeedJobTest {

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void superFeedWithoutAChanceIsRefused() throws Exception {
        Self self = SignedIn.as("13800000003");
        FeedPublishActivity activity = Robolectric.buildActivity(FeedPublishActivity.class,
                FeedPublishActivity.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        SignedIn.idle(3000);
        assertEquals(activity.getString(R.string.super_feed_count_left, 0),
                ((TextView) activity.findViewById(R.id.mPublisherState)).getText().toString());

        ((TextView) activity.findViewById(R.id.mEditText)).setText("a super feed");
        activity.findViewById(R.id.mDone).performClick();
        SignedIn.idle(1000);

        assertEquals(activity.getString(R.string.got_super_chance_first), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals(0, SignedIn.api(self, "GET", "feeds/users/" + self.uid(), null).getAsJsonObject()
                .getAsJsonArray("feeds").size());
    }
}
