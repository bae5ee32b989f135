package com.dalvebex.tongzhuogame.ui.logout_account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.login.LoginActivity;
import com.dalvebex.tongzhuogame.ui.setting.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Deleting the account: the notice must be agreed to and a reason chosen; after the confirm the session ends and login opens. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LogoutAccountTest {

    @Test
    public void theAccountGoesAfterTheNoticeAReasonAndTheConfirm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedIn.as("13800000003");
        LogoutAccountActivity activity = SignedIn.launch(LogoutAccountActivity.class, LogoutAccountActivity.newIntent(app)).get();

        Fragment notice = activity.getSupportFragmentManager().findFragmentByTag("LogoutAccountFragment");
        notice.getView().findViewById(R.id.mNext).performClick();
        SignedIn.idle();
        assertEquals(app.getString(R.string.logout_account_agree_first), lastToast());
        ((CheckBox) notice.getView().findViewById(R.id.mAgree)).setChecked(true);
        notice.getView().findViewById(R.id.mNext).performClick();
        SignedIn.idle();

        Fragment reasons = activity.getSupportFragmentManager().findFragmentByTag("LogoutReasonFragment");
        reasons.getView().findViewById(R.id.mSubmit).performClick();
        SignedIn.idle();
        assertEquals(app.getString(R.string.logout_account_choose_reason), lastToast());
        ((RadioButton) reasons.getView().findViewById(R.id.mReasonUnused)).setChecked(true);
        reasons.getView().findViewById(R.id.mSubmit).performClick();
        SignedIn.idle();
        DialogFragment confirm = (DialogFragment) reasons.getChildFragmentManager().getFragments().get(0);
        confirm.getDialog().findViewById(R.id.mRightButton).performClick();

        assertEquals(LoginActivity.class.getName(), SignedIn.nextStarted(app).getComponent().getClassName());
        assertFalse(AppLike.isLogin());
    }

    private static String lastToast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }
}
