package com.dalvebex.tongzhuogame.ui.feed_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalvebex.model.user_info.types.FeedBusinessUser;
import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.feed_list.adapter.FeedRecommendsAdapter;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.dalvebex.tongzhuogame.ui.home.Home;
import com.dalvebex.tongzhuogame.ui.home.HomeActivity;
import com.dalvebex.tongzhuogame.ui.home.adapter.FeedListAdapter;
import com.dalvebex.tongzhuogame.ui.home.adapter.LiveTabAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The recommend list: Lin, who follows only Xiaoyu, gets Haoran and Mei recommended on home's
 * feed tab with Haoran's feed, and follows Haoran from his card.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedRecommendJobTest {

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void recommendedUserIsFollowedFromItsCard() throws Exception {
        FeedDetailJobTest.feed(SignedIn.as("13800000002"), "a feed to recommend");
        SignedIn.out();
        Self lin = SignedIn.as("13800000003");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class,
                HomeActivity.login(RuntimeEnvironment.getApplication())).setup().get();
        SignedIn.idle(2000);
        activity.findViewById(R.id.mLiveContainer).performClick();
        Home.frames(activity, 1000);
        FriendFeedsJobTest.pager(activity.getWindow().getDecorView(), LiveTabAdapter.class).setCurrentItem(1);
        Home.frames(activity, 1000);
        // the feed tab opens on its nearby list: the user taps its Following tab
        ViewGroup tabs = (ViewGroup) ((View) FriendFeedsJobTest.pager(activity.getWindow().getDecorView(), FeedListAdapter.class)
                .getParent()).findViewById(R.id.mTabIndicator);
        Start.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(0));
        Home.frames(activity, 1000);
        assertNotNull(Home.waitShown(activity.getWindow().getDecorView(), "a feed to recommend"));

        RecyclerView cards = null;
        for (long end = System.currentTimeMillis() + 20000; cards == null && System.currentTimeMillis() < end; ) {
            SignedIn.idle(100);
            cards = activity.getWindow().getDecorView().findViewById(R.id.mFeedRecommendRv);
        }
        FeedRecommendsAdapter adapter = (FeedRecommendsAdapter) cards.getAdapter();
        assertEquals(2, adapter.getData().size());
        int haoran = adapter.getData().get(0).uid() == 10002 ? 0 : 1;
        SignedIn.idle(500);
        Start.tap(cards.findViewHolderForAdapterPosition(haoran).itemView.findViewById(R.id.mFollowTv));
        SignedIn.idle(2000);
        SignedIn.until(() -> SignedIn.api(lin, "GET", "users/10002", null).getAsJsonObject().get("is_follower").getAsBoolean());

        assertTrue(SignedIn.api(lin, "GET", "users/10002", null).getAsJsonObject().get("is_follower").getAsBoolean());
        for (FeedBusinessUser user : adapter.getData()) {
            assertTrue(user.uid() != 10002);
        }
    }
}
