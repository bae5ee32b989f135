package com.dalvebex.tongzhuogame.ui.setting;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v4.app.Fragment;

import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The game-voice switch of the settings screen: the change goes to the backend, and what it answers
 * is stored and shown on the next visit.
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
    }
}
