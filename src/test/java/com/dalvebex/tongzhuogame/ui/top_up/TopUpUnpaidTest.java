package com.dalvebex.tongzhuogame.ui.top_up;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.profile.SignedIn;
import com.dalvebex.tongzhuogame.wxapi.PaymentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** Topping up: the page picks a coin package, the order goes to the payment, which answers unpaid; the balance stays. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TopUpUnpaidTest {

    /** The next test starts signed out, as the app does. */
    @After
    public void signOut() throws Exception {
        SignedIn.out();
    }

    @Test
    public void aPackagePaymentAnswersUnpaidAndTheBalanceStays() throws Exception {
        SignedIn.as("13800000001", "xiaoyu-pass");
        String balance = SignedIn.get("users/10001/coins");
        AppCompatActivity topUp = Robolectric.buildActivity(TopUpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TopUpActivity.class)).setup().get();
        SignedIn.settle(1000);

        TopUpFragment page = (TopUpFragment) topUp.getSupportFragmentManager().findFragmentByTag("TopUpFragment");
        page.rechargeCoins("{\"productId\":\"coins_60\"}");  // what the H5 package list calls on a tap
        SignedIn.settle(500);
        DialogFragment channels = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("SelectChannelDialogFragment");
        Start.tap(channels.getDialog().findViewById(R.id.mAliPay));
        SignedIn.settle(100);
        Start.saveScreen("top-up-pay");
        Start.tap(channels.getDialog().findViewById(R.id.mGotoPay));
        SignedIn.settle(1500);

        ShadowActivity.IntentForResult pay = shadowOf(topUp).getNextStartedActivityForResult();
        assertEquals(PaymentActivity.class.getName(), pay.intent.getComponent().getClassName());
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, pay.intent).setup().get();
        SignedIn.settle(1000);
        Intent answer = shadowOf(payment).getResultIntent();
        assertNull(answer.getStringExtra("pay_result"));

        shadowOf(topUp).receiveResult(pay.intent, shadowOf(payment).getResultCode(), answer);
        SignedIn.settle(1000);
        assertEquals(balance, SignedIn.get("users/10001/coins"));
    }
}
