package com.dalvebex.tongzhuogame.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The password sign-in job: a seeded number that has a password goes from the code step to the
 * password step; a too short password keeps the button off, the right one signs in and opens home.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PasswordLoginTest {

    @Test
    public void phoneAndPasswordSignInAndOpenHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, LoginActivity.newIntent(app, false)).setup().get();
        idle(1000);
        ((TextView) activity.findViewById(R.id.mEtPhone)).setText("13800000002");
        activity.findViewById(R.id.mBottomContainer).performClick();
        activity.findViewById(R.id.mIbNext).performClick();
        idle(3000);

        View passwordLink = activity.findViewById(R.id.mPasswordLoginTv);
        assertEquals(View.VISIBLE, passwordLink.getVisibility());
        passwordLink.performClick();
        idle(500);
        TextView password = activity.findViewById(R.id.mEtPassword);
        password.setText("abc");
        idle(100);
        assertFalse(activity.findViewById(R.id.mCpLogin).isEnabled());
        password.setText("haoran-pass");
        idle(100);
        assertTrue(activity.findViewById(R.id.mCpLogin).isEnabled());
        activity.findViewById(R.id.mCpLogin).performClick();

        Intent next = null;
        for (long end = System.currentTimeMillis() + 20000; next == null && System.currentTimeMillis() < end; ) {
            idle(100);
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000002", AppLike.selfInfo().phone());
    }

    private static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }
}
