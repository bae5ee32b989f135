package com.dalvebex.tongzhuogame.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v4.app.Fragment;

import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.home.HomeActivity;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The game-voice switch of the settings screen: the change goes to the backend, and what it answers
 * is stored and shown on the next visit; home, as it starts, keeps it.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushSettingTest {

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void turningTheVoiceSwitchOffIsSavedAndReadBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedIn.as("13800000002");

        SettingActivity activity = SignedIn.launch(SettingActivity.class, SettingActivity.newIntent(app)).get();
        Fragment setting = activity.getSupportFragmentManager().findFragmentByTag("SettingFragment");
        SwitchButton voice = setting.getView().findViewById(R.id.mSwitchVoice);
        assertEquals(true, voice.isChecked());
        voice.performClick();
        SignedIn.idle();

        assertEquals(0, PreferenceUtils.getInt("SETTING_VOICE", 1));

        SettingActivity again = SignedIn.launch(SettingActivity.class, SettingActivity.newIntent(app)).get();
        Fragment reopened = again.getSupportFragmentManager().findFragmentByTag("SettingFragment");
        assertEquals(false, ((SwitchButton) reopened.getView().findViewById(R.id.mSwitchVoice)).isChecked());

        // home's start-up sends the stored settings and stores what the backend answers: the voice stays off
        SignedIn.launch(HomeActivity.class, HomeActivity.login(app));
        for (long end = System.currentTimeMillis() + 20000; !PreferenceUtils.contains("SETTING_TEENAGER_MODE") && System.currentTimeMillis() < end; ) {
            SignedIn.idle();
        }
        assertTrue(PreferenceUtils.contains("SETTING_TEENAGER_MODE"));
        assertEquals(0, PreferenceUtils.getInt("SETTING_VOICE", 1));
    }
}
