/*
 * Handles an incoming IM broadcast by reading the sender ("from") and type extras from the intent.
 * The sender is appended with a timestamp to an incoming log file on a background thread. The
 * incoming notice goes through AppLike only when a sender is present.
 */
package com.dalvebex.tongzhuogame.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import com.dalvebex.common.utils.resource.FileDownloader;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.tongzhuogame.app.AppLike;

import java.io.File;

import org.threeten.bp.ZonedDateTime;

import rx.Observable;

import timber.log.Timber;

import rx.schedulers.Schedulers;

/**
 * 接收IMPush到达回执广播的
 */
public class IMInComingReceiver extends BroadcastReceiver {
    /**
     * 将到达的push带上时间追加写入incoming日志文件
     *
     * @param context {@link Context}
     * @param s       发送方
     */
    private void logIncoming(final Context context, final String s) {
        // The work runs on the IO scheduler. The observable never emits, so subscribe only serves
        // to start it. A null context writes nothing.
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            if (context == null) {
                return;
            }
            ZonedDateTime mServerClock = ZonedDateTime.now();
            // Every field is two digits, and the year is reduced with % 100, so a year ending in
            // 07 prints as 07. A null sender is written as the text null by string concatenation.
            String incomingLog = String.format("%02d/%02d/%02d %02d:%02d:%02d", mServerClock.getYear() % 100, mServerClock.getMonthValue(), mServerClock.getDayOfMonth(),
                    mServerClock.getHour(), mServerClock.getMinute(), mServerClock.getSecond()) + "  " + s + "\n";
            FileDownloader.writeToFile(new File(StoragePaths.getIncomingLogPath(context)), incomingLog, true);
            Timber.d("incoming received: " + Thread.currentThread().getName() + "-- " + incomingLog, new Object[0]);
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            Pair<String, String> call_info = Pair.create(intent.getStringExtra("from"), intent.getStringExtra("type"));
            Timber.d("incoming received: " + call_info.first + " - " + call_info.second, new Object[0]);

            // This call comes before the null check, so broadcasts without a sender still leave a
            // log line.
            logIncoming(context, intent.getStringExtra("from"));

            if (call_info.first == null) {
                return;
            }

            AppLike.showImIncoming(call_info);
        }
    }

}
