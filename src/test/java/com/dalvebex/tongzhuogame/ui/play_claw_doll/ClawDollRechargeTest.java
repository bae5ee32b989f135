package com.dalvebex.tongzhuogame.ui.play_claw_doll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.doll.OtherGameData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.dalvebex.tongzhuogame.wxapi.PaymentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.URL;
import java.time.Duration;

/**
 * Buying claw-machine coins from the room's page: the page asks for a coin package, a pay channel
 * is chosen, the order is made and the payment stand-in answers unpaid, so the page is not told
 * of a recharge and the room says the payment was cancelled; a package the backend does not sell
 * gets the room's own error.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClawDollRechargeTest {

    @After
    public void signOut() {
        AppLike.getInstance().logout();
    }

    @Test
    public void aCoinPurchaseStaysUnpaid() throws Exception {
        PlayClawDollFragment room = openRoom();
        chooseAliPay(room, "coins_60");
        ShadowActivity.IntentForResult pay = null;
        for (long end = System.currentTimeMillis() + 20000; pay == null && System.currentTimeMillis() < end; ) {
            idle(100);
            pay = shadowOf(room.getActivity()).getNextStartedActivityForResult();
        }
        assertEquals(PaymentActivity.class.getName(), pay.intent.getComponent().getClassName());
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, pay.intent).setup().get();
        for (long end = System.currentTimeMillis() + 20000; shadowOf(payment).getResultIntent() == null && System.currentTimeMillis() < end; ) {
            idle(100);
        }
        shadowOf(room.getActivity()).receiveResult(pay.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());

        assertTrue(toastShows(RuntimeEnvironment.getApplication().getString(R.string.pay_canceled)));
        String page = shadowOf((WebView) room.webView.getChildAt(0)).getLastLoadedUrl();
        assertNotEquals("javascript:TzGame.doll_rechargeSuccess()", page);
    }

    /** A package the backend does not sell makes no order: the room says so and no payment opens. */
    @Test
    public void anUnknownPackageMakesNoOrder() throws Exception {
        PlayClawDollFragment room = openRoom();
        chooseAliPay(room, "coins_1");

        assertTrue(toastShows(RuntimeEnvironment.getApplication().getString(R.string.group_invite_create_pay_order_fail)));
        assertNull(shadowOf(room.getActivity()).getNextStartedActivityForResult());
    }

    private static PlayClawDollFragment openRoom() throws Exception {
        SignedIn.as("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        OtherGameData doll = AppLike.getInstance().appComponent().gson().fromJson(new InputStreamReader(
                new URL(System.getProperty("app.api_base_url") + "doll/info").openStream()), OtherGameData.class);
        PlayClawDollActivity activity = Robolectric.buildActivity(PlayClawDollActivity.class,
                PlayClawDollActivity.newIntent(app, GameData.createFromDoll(doll))).setup().get();
        idle(500);
        return (PlayClawDollFragment) activity.getSupportFragmentManager().findFragmentByTag("PlayClawDollFragment");
    }

    /** What the room's page asks for on a package tap, then the pay channel sheet: Alipay. */
    private static void chooseAliPay(PlayClawDollFragment room, String productId) throws Exception {
        room.doll_rechargeCoin("{\"product_id\":\"" + productId + "\"}");
        idle(500);
        DialogFragment channels = (DialogFragment) room.getChildFragmentManager().findFragmentByTag("SelectChannelDialogFragment");
        Start.tap(channels.getDialog().findViewById(R.id.mAliPay));
        Start.tap(channels.getDialog().findViewById(R.id.mGotoPay));
    }

    /** Whether a toast says the text within 20 s (the room's answer waits on the backend). */
    private static boolean toastShows(String text) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; idle(100)) {
            if (ShadowToast.getLatestToast() != null && shows(ShadowToast.getLatestToast().getView(), text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void idle(long ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(30);
    }
}
