package com.dalvebex.tongzhuogame.ui.my_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.profile.SignedIn;
import com.dalvebex.tongzhuogame.ui.relationship.RelationshipActivity;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** My info counts the user's relations and opens the followers list; my bag shows the balances and opens top-up. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyInfoTest {

    @After
    public void signOut() throws Exception {
        SignedIn.out();
    }

    @Test
    public void myInfoAndMyBagShowTheUsersCountsAndBalances() throws Exception {
        SignedIn.as("13800000001", "xiaoyu-pass");
        Activity myInfo = Robolectric.buildActivity(MyInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyInfoActivity.class)).setup().get();
        SignedIn.settle(2000);
        String followerCount = SignedIn.get("users/10001/follow_count").replaceAll(".*\"follower_count\":(\\d+).*", "$1");
        SignedIn.until(() -> ((TextView) myInfo.findViewById(R.id.mFollowerNum)).getText().toString().contains(followerCount));
        assertTrue(((TextView) myInfo.findViewById(R.id.mFollowerNum)).getText().toString().contains(followerCount));
        myInfo.findViewById(R.id.mFollowerLayout).performClick();
        Intent followers = shadowOf(myInfo).getNextStartedActivity();
        assertEquals(RelationshipActivity.class.getName(), followers.getComponent().getClassName());
        assertEquals(2, followers.getIntExtra("position", -1));

        Activity bag = Robolectric.buildActivity(MyBagActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyBagActivity.class)).setup().get();
        SignedIn.settle(1500);
        SignedIn.until(() -> "5".equals(((TextView) bag.findViewById(R.id.mBeanCountTv)).getText().toString())
                && "8".equals(((TextView) bag.findViewById(R.id.mTvQuan)).getText().toString()));
        assertEquals("5", ((TextView) bag.findViewById(R.id.mBeanCountTv)).getText().toString());
        assertEquals("8", ((TextView) bag.findViewById(R.id.mTvQuan)).getText().toString());
        Start.saveScreen("my-bag");
        Start.tap(bag.findViewById(R.id.mChargeTv));  // the bag's top-up opens the top-up page
        SignedIn.settle(500);
        assertEquals(TopUpActivity.class.getName(), shadowOf(bag).getNextStartedActivity().getComponent().getClassName());
    }
}
