package jb.activity.mbook.business.timerschedule;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.norrobex.protocol.ProtocolType;
import com.norrobex.request.NetRequest;

/**
 * Reports reading time to the server ("/v1/coupons/collectReadTime", readTime in seconds) once
 * every interval while it runs.
 */
public class ScheduleTimer {

    protected final Context context;
    protected final int type;
    private final long intervalMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            report();
            handler.postDelayed(this, intervalMillis);
        }
    };

    public ScheduleTimer(Context context, int type, long intervalMillis) {
        this.context = context;
        this.type = type;
        this.intervalMillis = intervalMillis;
    }

    private void report() {
        buildReport().send();
    }

    protected NetRequest buildReport() {
        NetRequest request = new NetRequest();
        request.setMethod(NetRequest.HttpMethod.POST);
        request.setProtocol(ProtocolType.PROTOCOL_JSON_PARSRE);
        request.setPath("/v1/coupons/collectReadTime?");
        request.addParam("readTime", (int) (intervalMillis / 1000));
        return request;
    }

    public void resume() {
        if (!running) {
            running = true;
            handler.postDelayed(tick, intervalMillis);
        }
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void cancel() {
        pause();
    }
}
