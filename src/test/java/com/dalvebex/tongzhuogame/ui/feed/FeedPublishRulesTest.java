package com.dalvebex.tongzhuogame.ui.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * A feed needs a picture (or a voice card or a share): words alone are not sent, the screen stays
 * open and its text can still be edited, so a picture can be added and the feed sent.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedPublishRulesTest {

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void wordsWithoutAPictureAreNotSent() throws Exception {
        Self self = SignedIn.as("13800000001");
        FeedPublishActivity activity = Robolectric.buildActivity(FeedPublishActivity.class,
                FeedPublishActivity.newIntent(RuntimeEnvironment.getApplication(), new ArrayList<>())).setup().get();
        SignedIn.idle(2000);
        TextView text = activity.findViewById(R.id.mEditText);
        text.setText("only words");
        activity.findViewById(R.id.mDone).performClick();
        SignedIn.idle(2000);

        assertFalse(activity.isFinishing());
        assertTrue(text.isEnabled());
        assertEquals(0, SignedIn.api(self, "GET", "feeds/users/" + self.uid(), null).getAsJsonObject()
                .getAsJsonArray("feeds").size());
    }
}
