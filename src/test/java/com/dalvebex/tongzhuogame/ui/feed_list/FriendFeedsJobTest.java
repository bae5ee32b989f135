package com.dalvebex.tongzhuogame.ui.feed_list;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.dalvebex.tongzhuogame.ui.home.Home;
import com.dalvebex.tongzhuogame.ui.home.HomeActivity;
import com.dalvebex.tongzhuogame.ui.home.adapter.LiveTabAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** A friend's feeds: Xiaoyu posts; Haoran, who follows her, sees it on home's feed tab (the following list). */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FriendFeedsJobTest {

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void followingListShowsTheFriendsFeed() throws Exception {
        Self friend = SignedIn.as("13800000001");
        FeedDetailJobTest.feed(friend, "a friend's feed");
        SignedIn.out();
        SignedIn.as("13800000002");
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, HomeActivity.login(app)).setup().get();
        SignedIn.idle(2000);

        activity.findViewById(R.id.mLiveContainer).performClick();
        SignedIn.idle(1000);
        pager(activity.getWindow().getDecorView(), LiveTabAdapter.class).setCurrentItem(1);
        SignedIn.idle(1000);
        assertNotNull(Home.waitShown(activity.getWindow().getDecorView(), "a friend's feed"));
    }

    /** The pager under the view whose adapter is of the class (home's tab holds pagers in pagers). */
    static ViewPager pager(View view, Class<?> adapter) {
        if (view instanceof ViewPager && adapter.isInstance(((ViewPager) view).getAdapter())) {
            return (ViewPager) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager found = pager(((ViewGroup) view).getChildAt(i), adapter);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
