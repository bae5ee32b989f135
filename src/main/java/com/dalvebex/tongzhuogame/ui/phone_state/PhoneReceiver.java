/*
 * When the phone reports a ringing or off-hook cellular call, any in-app call whose state is not
 * idle is ended. Other actions and the idle state change nothing beyond the debug log written for
 * every broadcast.
 */
package com.dalvebex.tongzhuogame.ui.phone_state;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.call_incoming.CallIncomingManager;

import timber.log.Timber;

public class PhoneReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        //如果是来电
        Timber.d("来电话了...");
        if ("android.intent.action.PHONE_STATE".equals(intent.getAction())) {
            // Both states are read from the same EXTRA_STATE extra; a missing extra matches
            // neither.
            if (TextUtils.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE), TelephonyManager.EXTRA_STATE_OFFHOOK) ||
                    TextUtils.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE), TelephonyManager.EXTRA_STATE_RINGING)) {
                //判断是否在通话
                if (AppLike.getImCallManager().getCallState() != CallIncomingManager.STATE_IDLE) {
                    AppLike.getImCallManager().endCall();
                }
            }
        }
    }
}
