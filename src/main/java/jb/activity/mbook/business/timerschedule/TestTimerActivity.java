/*
 * Test screen that drives a ScheduleTimer from the activity lifecycle and can send one signed
 * reading-time request. The timer is built in onCreate, resumed in onResume, paused in onPause and
 * cancelled in onDestroy. request builds a JSON POST whose body carries the signature from
 * buildSign, and this activity is the listener. The response callbacks only log the returned data
 * or the error code.
 */
package jb.activity.mbook.business.timerschedule;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.norrobex.request.MessageListener;
import com.norrobex.request.Message2;
import com.norrobex.request.NetRequest;
import com.norrobex.protocol.ProtocolType;
import com.norrobex.protocol.data.DataResult;
import com.norrobex.protocol.data.ResponseData;
import com.norrobex.util.LogUtil;
import com.norrobex.util.SignUtil;

import java.io.UnsupportedEncodingException;

import jb.activity.mbook.R;

public class TestTimerActivity extends Activity implements MessageListener {

    private ScheduleTimer timer;
    /**
     * Interval in milliseconds handed to ScheduleTimer, here 3 seconds.
     */
    private long intervalMillis = 3000L;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        initTimer();
    }

    private void initTimer(){
        // Must run before onResume, because onResume and onPause call the timer without a null
        // check.
        timer = new ScheduleTimer(this, 1, intervalMillis);

    }

    /**
     * Sends a POST with readTime=30 as a parameter and the signature as the "data" body field.
     * Results arrive through the MessageListener callbacks of this activity. The View argument is
     * not used.
     */
    public void request(View view) {
        NetRequest map = new NetRequest();
        map.setMethod(NetRequest.HttpMethod.POST);
        map.setContentType("application/json;charset=utf-8");
        // JSON protocol is selected so that onSuccess can cast the response to DataResult.
        map.setProtocol(ProtocolType.PROTOCOL_JSON_PARSRE);
        map.setPath("/v1/coupons/collectReadTime?");
        map.addParam("readTime", 30);
        map.addBodyParam("data", buildSign());
        map.setListener(this);
        LogUtil.d("ReadingDuration", "url : " + map.getUrl());
        map.send();
    }

    public String buildSign() {
        String signStr = "android00000000000GGBookCollectReadTime";
        LogUtil.d("ReadingDuration", "signStr : = > " + signStr);
        String SignKeyStr = null;
        try {
            // Signs the fixed string through SignUtil; if the encoding exception is thrown, the
            // method logs it and returns null.
            SignKeyStr = SignUtil.sign(signStr, true);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LogUtil.d("ReadingDuration", "SignKeyStr : = > " + SignKeyStr);
        return SignKeyStr;
    }

    @Override
    protected void onResume() {
        timer.resume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        timer.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onSuccess(Message2 message2, ResponseData response) {
        if (response != null) {
            // The cast relies on the JSON protocol set in request.
            DataResult dataResult = (DataResult) response;
            LogUtil.d("ReadingDuration", "data : " + dataResult.getData());
        }
    }

    @Override
    public void onStart(Message2 message2) {
    }

    @Override
    public void onError(Message2 message2) {
        LogUtil.d("ReadingDuration", "errorCode : " + message2.getErrorCode());
    }

    @Override
    public void onFinish(Message2 message2) {
    }

    @Override
    public boolean isCanceled() {
        // Always reports false, so the request layer never sees this listener as cancelled.
        return false;
    }

}
