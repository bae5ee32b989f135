package com.dalvebex.tongzhuogame.ui.withdrawal;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.profile.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Withdrawing: an amount over the balance is refused with the code's tip; a smaller one is submitted and taken off the points. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WithdrawalTest {

    @After
    public void signOut() throws Exception {
        SignedIn.out();
    }

    @Test
    public void anAmountOverTheBalanceIsRefusedAndASmallerOneSubmitted() throws Exception {
        SignedIn.as("13800000001", "xiaoyu-pass");
        AppCompatActivity withdrawal = Robolectric.buildActivity(WithdrawalActivity.class,
                WithdrawalActivity.newIntent(RuntimeEnvironment.getApplication(), "withdrawal", 500)).setup().get();
        SignedIn.settle(1000);

        EditText money = withdrawal.findViewById(R.id.mEtMoney);
        money.setText("60");
        withdrawal.findViewById(R.id.mBtNextStep).performClick();
        SignedIn.settle(500);
        Fragment input = withdrawal.getSupportFragmentManager().getFragments().get(0);
        assertNotNull(input.getChildFragmentManager().getFragments().get(0));  // the exceed tip

        money.setText("20");
        withdrawal.findViewById(R.id.mBtNextStep).performClick();
        SignedIn.settle(1000);
        withdrawal.findViewById(R.id.mBtNow).performClick();
        SignedIn.settle(1500);
        SignedIn.until(() -> SignedIn.get("users/10001/points").contains("\"amount\":300"));

        assertTrue(SignedIn.get("users/10001/points").contains("\"amount\":300"));
    }
}
