/*
 * Chooses the payment activity for a PingXXCharge and starts it for result from a fragment. A "wx"
 * channel goes to WXPayEntryActivity with the Wx credential; any other channel goes to
 * PaymentActivity with the Alipay credential.
 */
package com.dalvebex.tongzhuogame.wxapi;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.dalvebex.model.user_info.types.pingxx.PingXXCharge;

import timber.log.Timber;

public class PaymentLauncher {
    /**
     * Both activities are started with this one code and both answer RESULT_OK with an optional
     * "pay_result" extra, so the fragment can handle either in one place.
     */
    public static final int REQUEST_CODE_PAY = 1010;

    public static void startPayment(Fragment fragment, String channel, PingXXCharge pingXXCharge) {
        Timber.d("creatPayment channel:" + channel);
        // The choice follows the charge's own channel; the channel argument is only written to the
        // log.
        if ("wx".equals(pingXXCharge.getChannel())) {
            Intent intent = WXPayEntryActivity.getInstance(fragment.getContext(), pingXXCharge.getCredential().getWx());
            fragment.startActivityForResult(intent, REQUEST_CODE_PAY);
        } else {
            Intent intent = PaymentActivity.getInstance(fragment.getContext(), pingXXCharge.getCredential().getAlipay());
            fragment.startActivityForResult(intent, REQUEST_CODE_PAY);
        }
    }
}
