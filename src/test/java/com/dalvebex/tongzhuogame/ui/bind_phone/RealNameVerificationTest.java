package com.dalvebex.tongzhuogame.ui.bind_phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.ui.setting.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Real-name verification from the binding screen: a name that is not a real name is refused with
 * the code's tip, a real name and ID card number are accepted; the same card for a second account
 * is refused by the backend.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RealNameVerificationTest {

    private static final String ID_CARD = "110101199003070011";

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void aRealNameAndIdCardAreVerifiedOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedIn.as("13800000001");
        BindPhoneActivity activity = submit(app, "Xiaoyu");
        assertEquals(app.getString(R.string.id_card_tips), toast());

        activity = submit(app, "王小雨");
        assertEquals(ID_CARD, HomeConfig.getToken());
        assertTrue(activity.isFinishing());

        SignedIn.out();
        HomeConfig.setToken("");
        SignedIn.as("13800000002");
        submit(app, "李浩然");
        assertEquals(app.getString(R.string.auth_id_error_24003), toast());
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** Opens the binding screen as the profile does, picks real-name verification and submits. */
    private static BindPhoneActivity submit(Application app, String name) {
        BindPhoneActivity activity = SignedIn.launch(BindPhoneActivity.class, new Intent(app, BindPhoneActivity.class)).get();
        activity.findViewById(R.id.mAuthorTv).performClick();
        SignedIn.idle();
        ((TextView) activity.findViewById(R.id.mNameTV)).setText(name);
        ((TextView) activity.findViewById(R.id.mInputTv)).setText(ID_CARD);
        activity.findViewById(R.id.mDone).performClick();
        SignedIn.idle();
        return activity;
    }
}
