/*
 * Appends a timestamped line to a log file on an io-scheduler thread, so callers never wait on
 * file access.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import com.dalvebex.common.utils.resource.FileDownloader;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.tongzhuogame.app.AppLike;

import java.io.File;

import org.threeten.bp.ZonedDateTime;

import rx.Observable;

import rx.schedulers.Schedulers;

public final class TimestampLogger {

    private TimestampLogger() {
    }

    public static void writeTimestampLog(String text) {
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            ZonedDateTime clock = ZonedDateTime.now();
            // The year is reduced modulo 100 to two digits, and every field is zero-padded to
            // width two.
            String s = String.format("%02d/%02d/%02d %02d:%02d:%02d",
                    clock.getYear() % 100, clock.getMonthValue(), clock.getDayOfMonth(),
                    clock.getHour(), clock.getMinute(), clock.getSecond());
            // Each entry is the stamp, two spaces, the text and a newline.
            FileDownloader.writeFile(new File(StoragePaths.minicardLogPath(AppLike.getContext())),
                    s + "  " + text + "\n", true);
        }).subscribeOn(Schedulers.io()).subscribe();
    }

}
