package com.dalvebex.tongzhuogame.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.dalvebex.model.auth.AuthRepo_Factory;
import com.dalvebex.model.auth.TokenApiModule;
import com.dalvebex.model.auth.TokenApiModule_ProvideTokenServiceFactory;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The home shell job: a signed-in user lands on home with three tabs, the centre one first, and
 * the bottom bar switches the pager between them.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTabsTest {

    @Test
    public void signedInHomeShowsThreeTabsAndTheBottomBarSwitchesThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // signs in against the backend stand-in as the login screen does (AuthRepo, then loginSuccess)
        AppLike.getInstance().loginSuccess(AuthRepo_Factory.create(TokenApiModule_ProvideTokenServiceFactory.create(
                new TokenApiModule(), () -> AppLike.getInstance().appComponent().retrofit())).get()
                .login("13800000001", "xiaoyu-pass", null, "test").toBlocking().first());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, HomeActivity.login(app)).setup().get();
        idle(2000);

        ViewPager pager = activity.findViewById(R.id.mViewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        activity.findViewById(R.id.mLiveContainer).performClick();
        idle(1000);
        assertEquals(0, pager.getCurrentItem());

        activity.findViewById(R.id.mChatContainer).performClick();
        idle(1000);
        assertEquals(2, pager.getCurrentItem());
    }

    private static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }
}
