package com.dalvebex.tongzhuogame.ui.bind_phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.setting.SignedIn;
import com.dalvebex.tongzhuogame.utils.widget.verificationcode.VerificationCodeView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Binding a phone to an account that has none (a WeChat sign-in): a number of another account is
 * refused, a wrong code is refused, the right code binds the number.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BindPhoneTest {

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void aNewNumberIsBoundWithItsCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedIn.byWeChat("wx-mei");
        assertTrue(TextUtils.isEmpty(AppLike.selfInfo().phone()));
        BindPhoneActivity activity = SignedIn.launch(BindPhoneActivity.class, new Intent(app, BindPhoneActivity.class)).get();
        activity.findViewById(R.id.mViewBindPhone).performClick();
        SignedIn.idle();

        next(activity, "13800000002");
        assertEquals(app.getString(R.string.bind_error_20201), toast());

        next(activity, "13800000008");
        VerificationCodeView code = activity.findViewById(R.id.mVerificationCodeView);
        code.getEditText().setText("1357");
        SignedIn.idle();
        assertEquals(app.getString(R.string.bind_error_20204), toast());
        code.clear();
        code.getEditText().setText("2468");
        SignedIn.idle();

        assertEquals(app.getString(R.string.bind_success), toast());
        assertEquals("13800000008", AppLike.selfInfo().phone());
        assertTrue(activity.isFinishing());
    }

    private static void next(BindPhoneActivity activity, String phone) {
        ((TextView) activity.findViewById(R.id.mEtPhone)).setText(phone);
        SignedIn.idle();
        activity.findViewById(R.id.mBtNextStep).performClick();
        SignedIn.idle();
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }
}
