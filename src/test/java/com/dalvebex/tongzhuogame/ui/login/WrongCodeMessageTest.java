package com.dalvebex.tongzhuogame.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * A wrong SMS code or a wrong password is refused with the backend's own message (the login
 * screens leave it to the shared error handler) and the screen stays for another try.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WrongCodeMessageTest {

    private static LoginActivity toCodeStep(Application app, String phone) throws InterruptedException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, LoginActivity.newIntent(app, false)).setup().get();
        idle(1000);
        ((TextView) activity.findViewById(R.id.mEtPhone)).setText(phone);
        activity.findViewById(R.id.mBottomContainer).performClick();
        activity.findViewById(R.id.mIbNext).performClick();
        idle(3000);
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && !(activity.getSupportFragmentManager().getFragments()
                .get(activity.getSupportFragmentManager().getFragments().size() - 1) instanceof FillCodeFragment); ) {
            idle(100);  // the code step comes once the backend has sent the code
        }
        return activity;
    }

    @Test
    public void wrongSmsCodeShowsTheBackendsMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity activity = toCodeStep(app, "13800000001");
        FillCodeFragment fillCode = (FillCodeFragment) activity.getSupportFragmentManager().getFragments()
                .get(activity.getSupportFragmentManager().getFragments().size() - 1);
        fillCode.mVerificationCodeView.getEditText().setText("1357");
        idle(2000);
        for (long end = System.currentTimeMillis() + 20000; !"wrong verification code".equals(toast()) && System.currentTimeMillis() < end; ) {
            idle(100);
        }
        assertEquals("wrong verification code", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheBackendsMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity activity = toCodeStep(app, "13800000002");
        activity.findViewById(R.id.mPasswordLoginTv).performClick();
        idle(500);
        ((TextView) activity.findViewById(R.id.mEtPassword)).setText("xiaoyu-pass");
        idle(100);
        activity.findViewById(R.id.mCpLogin).performClick();
        idle(2000);
        for (long end = System.currentTimeMillis() + 20000; !"wrong password".equals(toast()) && System.currentTimeMillis() < end; ) {
            idle(100);
        }
        assertEquals("wrong password", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static String toast() {
        return ShadowToast.getLatestToast() == null ? null : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }
}
