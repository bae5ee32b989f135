package com.dalvebex.tongzhuogame.ui.balance_detail;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

/** Balance details list the signed-in user's coin records, each with its title and signed amount. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BalanceDetailTest {

    @After
    public void signOut() throws Exception {
        SignedIn.out();
    }

    @Test
    public void theCoinRecordsAreListed() throws Exception {
        SignedIn.as("13800000001", "xiaoyu-pass");
        Activity detail = Robolectric.buildActivity(BalanceDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BalanceDetailActivity.class)).setup().get();
        SignedIn.settle(1500);

        RecyclerView list = detail.findViewById(R.id.mRecyclerView);
        assertEquals(2, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        View topUp = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(detail.getString(R.string.coin_type_11), ((TextView) topUp.findViewById(R.id.mTvName)).getText().toString());
        assertEquals("+60", ((TextView) topUp.findViewById(R.id.mTvAmount)).getText().toString());
    }
}
