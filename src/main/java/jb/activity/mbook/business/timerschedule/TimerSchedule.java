package jb.activity.mbook.business.timerschedule;

import android.content.Context;

import com.norrobex.request.NetRequest;

/** The reader screen's reading-time report, for the book being read. */
public class TimerSchedule extends ScheduleTimer {

    public String bookId;

    public TimerSchedule(Context context, int type, long intervalMillis) {
        super(context, type, intervalMillis);
    }

    @Override
    protected NetRequest buildReport() {
        NetRequest request = super.buildReport();
        if (bookId != null && bookId.matches("\\d+")) {
            request.addParam("bookid", Integer.parseInt(bookId));
        }
        return request;
    }

    public void start() {
        resume();
    }

    public void stop() {
        cancel();
    }
}
