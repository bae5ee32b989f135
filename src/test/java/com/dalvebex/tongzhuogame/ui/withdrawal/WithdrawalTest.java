package com.dalvebex.tongzhuogame.ui.withdrawal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.profile.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Withdrawing: an amount over the balance is refused with the code's tip; a smaller one is submitted, taken off the points and listed in the points details. */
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

        // the points details (opened by the points-detail link) list it first, then the seed's gift income
        AppCompatActivity details = Robolectric.buildActivity(WithdrawalActivity.class,
                WithdrawalActivity.newIntent(RuntimeEnvironment.getApplication(), null, 0)).setup().get();
        RecyclerView list = details.findViewById(R.id.mRvIncome);
        SignedIn.until(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(details.getString(R.string.withdrawal) + " -200", row(list, 0));
        assertEquals("Haoran +500", row(list, 1));
    }

    private static String row(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.mTvName)).getText() + " " + ((TextView) row.findViewById(R.id.mTvAmount)).getText();
    }
}
