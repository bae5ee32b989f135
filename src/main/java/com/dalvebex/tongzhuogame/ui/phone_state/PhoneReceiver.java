package com.dalvebex.tongzhuogame.ui.phone_state;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dalvebex.tongzhuogame.app.AppLike;

import logging.log.Logger;

public class PhoneReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        //如果是来电
        Logger.log("来电话了...");
        if (intent.getAction() == "android.intent.action.PHONE_STATE") {
            if (TextUtils.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE), TelephonyManager.EXTRA_STATE_OFFHOOK) ||
                    TextUtils.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE), TelephonyManager.EXTRA_STATE_RINGING)) {
                //判断是否在通话
                if (AppLike.getImCallManager().c() != 0) {
                    AppLike.getImCallManager().b();
                }
            }
        }
    }
}
