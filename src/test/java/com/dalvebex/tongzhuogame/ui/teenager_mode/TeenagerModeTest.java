package com.dalvebex.tongzhuogame.ui.teenager_mode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.setting.SignedIn;
import com.dalvebex.tongzhuogame.utils.widget.verificationcode.VerificationCodeView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Teenager mode goes on with a password typed twice and off with the same one; a wrong one is refused. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeenagerModeTest {

    @After
    public void signOut() {
        SignedIn.out();
    }

    private TeenagerModeActivity activity;

    @Test
    public void onWithAPasswordAndOffWithTheSameOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedIn.as("13800000003");
        activity = SignedIn.launch(TeenagerModeActivity.class, TeenagerModeActivity.newIntent(app)).get();

        tap(R.id.mDone);
        enter("1357");
        enter("1357");
        assertTrue(PreferenceUtils.getBoolean("SETTING_TEENAGER_MODE", false));

        tap(R.id.mDone);
        enter("2468");
        assertEquals(app.getString(R.string.password_error), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(PreferenceUtils.getBoolean("SETTING_TEENAGER_MODE", false));

        ((VerificationCodeView) view(R.id.mVerificationCodeView)).clear();
        enter("1357");
        assertFalse(PreferenceUtils.getBoolean("SETTING_TEENAGER_MODE", true));
        assertTrue(activity.isFinishing());
    }

    private View view(int id) {
        return activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(id);
    }

    private void tap(int id) {
        view(id).performClick();
        SignedIn.idle();
    }

    private void enter(String code) {
        ((VerificationCodeView) view(R.id.mVerificationCodeView)).getEditText().setText(code);
        tap(R.id.mDone);
    }
}
