package com.dalvebex.tongzhuogame.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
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
import java.util.List;

/**
 * Social sign-in with no such app on the phone: without the agreement ticked the code asks for
 * it; with it, WeChat and QQ each say the app is not installed, and the phone sign-in goes on.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SocialLoginFallbackTest {

    @Test
    public void socialSignInsSayNotInstalledAndThePhoneGoesOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, LoginActivity.newIntent(app, false)).setup().get();
        idle(1000);
        Fragment login = activity.getSupportFragmentManager().getFragments().get(0);
        Start.saveScreen("login");

        Start.tap(activity.findViewById(R.id.mIbWeChat));
        idle(300);
        assertEquals(app.getString(R.string.agree_service_tips), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

        Start.tap(activity.findViewById(R.id.mIvChecked));  // the agreement's box: its row (mBottomContainer) takes the tap
        idle(300);
        for (int button : new int[] {R.id.mIbWeChat, R.id.mIbQQ}) {
            Start.tap(activity.findViewById(button));
            idle(300);
            List<Fragment> dialogs = login.getChildFragmentManager().getFragments();
            DialogFragment tips = (DialogFragment) dialogs.get(dialogs.size() - 1);
            assertEquals(app.getString(R.string.share_app_not_install),
                    ((TextView) tips.getDialog().findViewById(R.id.mContentTV)).getText().toString());
            Start.tap(tips.getDialog().findViewById(R.id.mRightButton));
            idle(300);
        }

        ((TextView) activity.findViewById(R.id.mEtPhone)).setText("13800000003");
        idle(300);  // the number, once valid, enables Next
        Start.tap(activity.findViewById(R.id.mIbNext));
        idle(2000);
        List<Fragment> steps = activity.getSupportFragmentManager().getFragments();
        assertTrue(steps.get(steps.size() - 1) instanceof FillCodeFragment);
    }

    private static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }
}
