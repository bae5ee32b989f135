/*
 * Drives a WeChat payment and reports its result. onCreate creates the IWXAPI handle and, given a
 * Wx charge in the "charge" extra, fills a PayReq and sends it to the WeChat app. The outcome
 * comes back as a new intent, which onNewIntent passes to api.handleIntent so that onResp or onReq
 * runs on this activity. Every path finishes with RESULT_OK; only a pay response with errCode 0
 * adds "pay_result" = "success", so a missing app, a missing charge or a failed payment all reach
 * the caller as an empty result.
 */
package com.dalvebex.tongzhuogame.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.user_info.types.pingxx.Wx;
import com.dalvebex.tongzhuogame.R;

import timber.log.Timber;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api; //IWXAPI 是第三方app和微信通信的openapi接口

    private void startWxPay(Wx wx) {
        // Checked before building the request because sendReq needs the WeChat app; without it the
        // user sees a toast and the caller gets the empty result.
        if (!api.isWXAppInstalled()) {
            ToastUtils.show(R.string.login_wx_not_installed);
            finishWithEmptyResult();
            return;
        }
        PayReq request = new PayReq();
        request.appId = wx.getAppId();
        request.prepayId = wx.getPrepayId();
        request.partnerId = wx.getPartnerId();
        request.nonceStr = wx.getNonceStr();
        // This is a fixed value the WeChat SDK expects for app payments, while the other fields
        // are copied from the Wx charge.
        request.packageValue = "Sign=WXPay";
        request.sign = wx.getSign();
        // PayReq carries the timestamp as a string, so the numeric value from the charge is
        // converted.
        request.timeStamp = String.valueOf(wx.getTimeStamp());

        // The activity stays open after sending and finishes only once a response or request
        // arrives through onNewIntent.
        api.sendReq(request);
    }

    public static Intent getInstance(Context context, Wx wxCharge) {
        Intent intent = new Intent(context, WXPayEntryActivity.class);
        intent.putExtra("charge", wxCharge);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

        Wx wxCharge = (Wx) getIntent().getSerializableExtra("charge");
        if (wxCharge != null) {
            startWxPay(wxCharge);
        } else {
            finishWithEmptyResult();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // setIntent runs first so that getIntent returns the callback intent; handleIntent then
        // parses it and dispatches to onReq or onResp.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Timber.d("onReq");
        // An incoming request is not part of this payment flow, so it ends the activity with the
        // empty result.
        finishWithEmptyResult();
    }

    @Override
    public void onResp(BaseResp resp) {
        Intent mIntent = new Intent();
        Bundle mBundle = new Bundle();
        Timber.d("onResp");
        // A null response, a response of another type, or any nonzero errCode such as a failure or
        // a cancellation leaves the bundle empty, still with RESULT_OK.
        if (resp != null) {
            Timber.d("result code: " + resp.errCode + " -- errStr: " + resp.errStr + "-- type:" + resp.getType());
            int type = resp.getType();
            // 5: 微信支付的回调类型
            if (type == 5 && resp.errCode == 0) {
                mBundle.putString("pay_result", "success");
            }
        }
        mIntent.putExtras(mBundle);
        setResult(Activity.RESULT_OK, mIntent);
        finish();
    }

    /**
     * Shared exit that returns RESULT_OK with an empty extras bundle, the same thing onResp
     * returns for a payment that did not succeed.
     */
    private void finishWithEmptyResult() {
        Intent intent = new Intent();
        intent.putExtras(new Bundle());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
