package com.dalvebex.tongzhuogame.ui.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.profile.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The VIP page shows the backend's VIP state; a plan bought goes to a payment that stays unpaid,
 * and the page hears the payment's answer (its cancel message).
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VipPageTest {

    @After
    public void signOut() throws Exception {
        SignedIn.out();
    }

    @Test
    public void theVipStateShowsAndAPlanStaysUnpaid() throws Exception {
        SignedIn.as("13800000002", "haoran-pass");
        AppLike.initVip();  // as the login screen does after signing in
        SignedIn.settle(1000);
        AppCompatActivity vip = Robolectric.buildActivity(VipActivity.class,
                VipActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        SignedIn.settle(1000);
        AppCompatActivity haoran = vip;
        SignedIn.until(() -> ((TextView) haoran.findViewById(R.id.mUserNameTV)).getText().toString().contains("2027-01-31"));
        assertTrue(((TextView) vip.findViewById(R.id.mUserNameTV)).getText().toString().contains("2027-01-31"));

        SignedIn.as("13800000001", "xiaoyu-pass");
        vip = Robolectric.buildActivity(VipActivity.class, VipActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        SignedIn.settle(1500);
        vip.findViewById(R.id.three).performClick();
        SignedIn.settle(500);
        VipFragment page = (VipFragment) vip.getSupportFragmentManager().getFragments().get(0);
        DialogFragment channels = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("SelectChannelDialogFragment");
        Start.tap(channels.getDialog().findViewById(R.id.mAliPay));
        Start.tap(channels.getDialog().findViewById(R.id.mGotoPay));
        SignedIn.settle(2000);
        SignedIn.until(() -> ShadowToast.getLatestToast() != null);

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.pay_canceled),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(SignedIn.get("vip/status_new").contains("\"is_vip\":false"));
    }
}
