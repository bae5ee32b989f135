package com.dalvebex.tongzhuogame.ui.feed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpActivity;
import com.dalvebex.tongzhuogame.wxapi.PaymentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Buying for a super feed: its chances are bought by a top-up (the share row opens it); a frame
 * needs one chosen first (the code's warning), and one beyond the coins goes to the first-charge
 * offer, whose payment answers unpaid: the code's cancel message, no frame and no chance granted.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SuperFeedBuyJobTest {

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void buyingAChanceOrAFrameStaysUnpaid() throws Exception {
        Self self = SignedIn.as("13800000003");
        FeedPublishActivity activity = Robolectric.buildActivity(FeedPublishActivity.class,
                FeedPublishActivity.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        SignedIn.idle(3000);

        RecyclerView publish = activity.findViewById(R.id.mRecyclerView);
        publish.scrollToPosition(publish.getAdapter().getItemCount() - 1);
        SignedIn.idle(500);
        Start.tap(activity.findViewById(R.id.mShareLayout));
        SignedIn.idle(100);
        assertEquals(TopUpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Start.tap(activity.findViewById(R.id.mFrameLayout));
        SignedIn.idle(2000);
        Fragment frames = activity.getSupportFragmentManager().findFragmentByTag("FeedFrameListFragment");
        RecyclerView list = frames.getView().findViewById(R.id.mRecyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        View done = frames.getView().findViewById(R.id.mDone);
        Start.tap(done);
        SignedIn.idle(100);
        assertEquals(activity.getString(R.string.buy_frame_tips), toast());
        SignedIn.idle(500);

        Start.tap(list.getChildAt(0));  // Gold: 30 coins, 20 held
        SignedIn.idle(100);
        Start.tap(done);
        SignedIn.idle(1500);
        DialogFragment firstCharge = (DialogFragment) frames.getChildFragmentManager().findFragmentByTag("");
        Start.saveScreen("feed-publish");
        Start.tap(firstCharge.getDialog().findViewById(R.id.mPriceTV));
        SignedIn.idle(500);
        DialogFragment channels = (DialogFragment) firstCharge.getChildFragmentManager().findFragmentByTag("SelectChannelDialogFragment");
        Start.tap(channels.getDialog().findViewById(R.id.mAliPay));
        SignedIn.idle(100);
        Start.tap(channels.getDialog().findViewById(R.id.mGotoPay));
        SignedIn.idle(1500);
        ShadowActivity.IntentForResult pay = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PaymentActivity.class.getName(), pay.intent.getComponent().getClassName());
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, pay.intent).setup().get();
        SignedIn.idle(1000);
        Intent answer = shadowOf(payment).getResultIntent();
        shadowOf(activity).receiveResult(pay.intent, shadowOf(payment).getResultCode(), answer);
        SignedIn.idle(1000);

        assertEquals(activity.getString(R.string.pay_canceled), toast());
        assertEquals(0, SignedIn.api(self, "GET", "feeds/frames/mine", null).getAsJsonArray().size());
        assertEquals(20, SignedIn.api(self, "GET", "users/" + self.uid() + "/coins", null).getAsJsonObject().get("amount").getAsInt());
        assertEquals(0, SignedIn.api(self, "GET", "feeds/super/left_count", null).getAsJsonObject().get("left_count").getAsInt());
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }
}
