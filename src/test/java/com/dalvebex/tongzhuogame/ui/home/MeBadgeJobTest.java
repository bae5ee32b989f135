package com.dalvebex.tongzhuogame.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.my_info.MyInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The centre tab's "me" dot on the avatar shows until my info has been opened once: opening it
 * from the avatar clears the dot on the home tab behind it.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeBadgeJobTest {

    @Test
    public void openingMyInfoClearsTheHomeTabsMeDot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Home.signIn("13800000001", "xiaoyu-pass");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.login(app)).setup().get();
        Home.idle(3000);
        View centre = home.findViewById(R.id.play_game_content);
        View badge = centre.findViewById(R.id.mBadge);
        assertEquals(View.VISIBLE, badge.getVisibility());

        while (shadowOf(app).getNextStartedActivity() != null) {
            // the prompts home opens as it starts
        }
        centre.findViewById(R.id.mAvatar).performClick();
        Intent myInfo = shadowOf(app).getNextStartedActivity();
        assertEquals(MyInfoActivity.class.getName(), myInfo.getComponent().getClassName());
        Robolectric.buildActivity(MyInfoActivity.class, myInfo).setup();
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
                && badge.getVisibility() == View.VISIBLE; ) {
            Home.idle(100);
        }
        assertEquals(View.GONE, badge.getVisibility());
    }
}
