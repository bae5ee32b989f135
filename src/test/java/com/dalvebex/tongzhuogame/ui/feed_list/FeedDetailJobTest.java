package com.dalvebex.tongzhuogame.ui.feed_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.BottomMenuFragment;

import okhttp3.FormBody;
import okhttp3.MultipartBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The feed detail: another user stars the feed; its author deletes it through the menu and the tips. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedDetailJobTest {

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void anotherUserStarsTheFeed() throws Exception {
        Self author = SignedIn.as("13800000002");
        String feedId = feed(author, "a feed to star");
        SignedIn.api(author, "POST", "feeds/" + feedId + "/comments", new FormBody.Builder().add("content", "first").build());
        SignedIn.out();
        SignedIn.as("13800000001");
        FeedListActivity activity = detail(feedId);

        Start.tap(activity.findViewById(R.id.mStarIv));
        SignedIn.idle(2000);
        Start.saveScreen("feed-detail");
        SignedIn.until(() -> SignedIn.api(author, "GET", "feeds/" + feedId, null).getAsJsonObject()
                .getAsJsonObject("feed").get("star_count").getAsInt() == 1);

        assertEquals(1, SignedIn.api(author, "GET", "feeds/" + feedId, null).getAsJsonObject()
                .getAsJsonObject("feed").get("star_count").getAsInt());
    }

    @Test
    public void authorDeletesTheFeed() throws Exception {
        Self author = SignedIn.as("13800000001");
        String feedId = feed(author, "a feed to delete");
        FeedListActivity activity = detail(feedId);

        Start.tap(activity.findViewById(R.id.mMoreIv));
        SignedIn.idle(500);
        BottomMenuFragment menu = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            menu = f instanceof BottomMenuFragment ? (BottomMenuFragment) f : menu;
        }
        ((RecyclerView) menu.getDialog().findViewById(R.id.mRvMenu)).getChildAt(0).performClick();
        SignedIn.idle(500);
        Fragment detail = activity.getSupportFragmentManager().findFragmentByTag("FeedDetailFragment");
        ((DialogFragment) detail.getChildFragmentManager().getFragments().get(0)).getDialog()
                .findViewById(R.id.mRightButton).performClick();
        SignedIn.idle(2000);
        SignedIn.until(() -> !SignedIn.api(author, "GET", "feeds/users/" + author.uid(), null).toString().contains(feedId));

        assertFalse(SignedIn.api(author, "GET", "feeds/users/" + author.uid(), null).toString().contains(feedId));
    }

    static String feed(Self author, String text) throws Exception {
        return SignedIn.api(author, "POST", "feeds", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("content", text).build()).getAsJsonObject().get("uniq_id").getAsString();
    }

    static FeedListActivity detail(String feedId) throws Exception {
        FeedListActivity activity = Robolectric.buildActivity(FeedListActivity.class,
                FeedListActivity.getInstanse(RuntimeEnvironment.getApplication(), feedId, "feed")).setup().get();
        SignedIn.idle(3000);
        return activity;
    }
}
