package com.dalvebex.tongzhuogame.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The settings screen opens for a signed-in user; signing out there clears the session and leads to login. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingLogoutTest {

    @Test
    public void signingOutClearsTheSessionAndOpensLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedIn.as("13800000001");
        assertTrue(AppLike.isLogin());

        SettingActivity activity = SignedIn.launch(SettingActivity.class, SettingActivity.newIntent(app)).get();
        Fragment setting = activity.getSupportFragmentManager().findFragmentByTag("SettingFragment");
        setting.getView().findViewById(R.id.mLogoutLayout).performClick();
        SignedIn.idle();
        DialogFragment tips = (DialogFragment) setting.getChildFragmentManager().getFragments().get(0);
        tips.getDialog().findViewById(R.id.mRightButton).performClick();

        assertEquals(LoginActivity.class.getName(), SignedIn.nextStarted(app).getComponent().getClassName());
        assertFalse(AppLike.isLogin());
        assertTrue(activity.isFinishing());
    }
}
