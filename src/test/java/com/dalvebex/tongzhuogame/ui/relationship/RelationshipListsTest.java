package com.dalvebex.tongzhuogame.ui.relationship;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.profile.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The friends, following and followers lists show the backend's relations of the signed-in user. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RelationshipListsTest {

    @After
    public void signOut() throws Exception {
        SignedIn.out();
    }

    @Test
    public void eachListHoldsItsUsers() throws Exception {
        SignedIn.as("13800000002", "haoran-pass");  // friends 10001 and 10003
        AppCompatActivity lists = Robolectric.buildActivity(RelationshipActivity.class,
                RelationshipActivity.newInstance(RuntimeEnvironment.getApplication(), 0)).setup().get();
        SignedIn.settle(2000);
        SignedIn.until(() -> rows(lists, FriendFragment.class) == 2);
        assertEquals(2, rows(lists, FriendFragment.class));

        ((ViewPager) lists.findViewById(R.id.mContent)).setCurrentItem(1);  // each page loads when shown
        SignedIn.settle(2000);
        SignedIn.until(() -> users(SignedIn.get("followings")) == rows(lists, FollowingFragment.class));
        assertEquals(users(SignedIn.get("followings")), rows(lists, FollowingFragment.class));

        ((ViewPager) lists.findViewById(R.id.mContent)).setCurrentItem(2);
        SignedIn.settle(2000);
        SignedIn.until(() -> users(SignedIn.get("followers")) == rows(lists, FollowerFragment.class));
        assertEquals(users(SignedIn.get("followers")), rows(lists, FollowerFragment.class));
    }

    /** How many users a backend list holds (other tests may have followed someone meanwhile). */
    private static int users(String list) {
        return list.split("\"username\"", -1).length - 1;
    }

    private static int rows(AppCompatActivity lists, Class<? extends Fragment> page) {
        Fragment host = lists.getSupportFragmentManager().getFragments().get(0);
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                RecyclerView list = f.getView().findViewById(R.id.mRecyclerView);
                return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }
}
