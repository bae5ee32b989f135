/*
 * Runs an Alipay payment in a short-lived activity and reports the outcome to whoever started it.
 * onCreate reads the AliPay charge from the "charge" extra, runs PayTask.payV2 on a background
 * executor, and posts the result map to payHandler. The handler sets the activity result and
 * finishes. The caller gets RESULT_OK with a "pay_result" of "success" only when resultStatus is
 * "9000"; any other status gives RESULT_OK with no extra.
 */
package com.dalvebex.tongzhuogame.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.alipay.sdk.app.PayTask;
import com.dalvebex.model.user_info.types.pingxx.AliPay;
import com.dalvebex.tongzhuogame.utils.ExecutorHolder;

import java.util.Map;
import java.util.concurrent.Executor;

import timber.log.Timber;

public class PaymentActivity extends Activity {
    private final int payMessageCode = 100;

    /**
     * The field is created during construction on the main thread, so the no-argument Handler
     * binds to the main Looper and handleMessage can safely call setResult and finish.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            Timber.d("charge PaymentActivity handle: " + msg.obj);

            try {
                if (msg.what == payMessageCode) {
                    @SuppressWarnings("unchecked")
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    String resultStatus = result.get("resultStatus");
                    Timber.d("resultStatus: " + resultStatus);
                    Intent mIntent = new Intent();
                    Bundle mBundle = new Bundle();
                    // Any other status leaves the bundle empty, so the caller finds no pay_result
                    // at all rather than a failure value.
                    if ("9000".equals(resultStatus)) {
                        Timber.d("pay success");
                        mBundle.putString("pay_result", "success");
                    }
                    mIntent.putExtras(mBundle);
                    setResult(Activity.RESULT_OK, mIntent);
                    finish();
                    return;
                }
            } catch (Throwable ignored) {
            }
            // Reached when the message code differs or the cast or lookup throws; finishing
            // without setResult leaves the default RESULT_CANCELED.
            finish();
        }
    };

    public static Intent getInstance(Context context, AliPay aliCharge) {
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra("charge", aliCharge);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AliPay alipay = (AliPay) getIntent().getSerializableExtra("charge");
        Timber.d("orderInfo:" + alipay.getOrderInfo());

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay_task = new PayTask(PaymentActivity.this);
                // payV2 blocks until the payment flow returns, which is why it runs on the
                // executor and hands its result back through the main-thread handler.
                Map<String, String> result = alipay_task.payV2(alipay.getOrderInfo(), true);
                Message msg = new Message();
                msg.what = payMessageCode;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Executor executor = ExecutorHolder.getExecutor();
        executor.execute(payRunnable);
    }
}
