package com.dalvebex.tongzhuogame.ui.achievements;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.profile.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The achievements page lists all achievements and, on its second tab, the user's own records. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AchievementRecordsTest {

    @After
    public void signOut() throws Exception {
        SignedIn.out();
    }

    @Test
    public void theUsersAchievementRecordsAreListed() throws Exception {
        SignedIn.as("13800000001", "xiaoyu-pass");  // holds one achievement
        AppCompatActivity page = Robolectric.buildActivity(AchievementsActivity.class,
                AchievementsActivity.getInstanse(RuntimeEnvironment.getApplication(), 10001L, "my", false)).setup().get();
        SignedIn.settle(1500);
        ((ViewPager) page.findViewById(R.id.mViewPager)).setCurrentItem(1);
        SignedIn.settle(1500);

        MyAchievementsFragment mine = null;
        for (android.support.v4.app.Fragment f : page.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (f instanceof MyAchievementsFragment) {
                mine = (MyAchievementsFragment) f;
            }
        }
        RecyclerView records = mine.getView().findViewById(R.id.mRvAchievements);
        assertEquals(1, records.getAdapter().getItemCount());
    }
}
