/*
 * Shows the incoming log file as plain text. onCreate inflates the layout, reads the file on an IO
 * thread, and delivers the text to the TextView on the main thread. Errors from the read go to
 * RxUtils.IgnoreErrorProcessor.
 */
package com.dalvebex.tongzhuogame.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dalvebex.common.utils.resource.FileDownloader;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.tongzhuogame.R;

import java.io.File;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

public class InComingLogActivity extends Activity {
    /**
     * Written on the IO thread, then read on the main thread after onNext is delivered there.
     */
    String logContent;

    public static Intent newIntent(Context context) {
        return new Intent(context, InComingLogActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivty_log_layout);
        TextView textView = (TextView) findViewById(R.id.log);
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            File file = new File(StoragePaths.inComingLogPath(getApplicationContext()));
            logContent = FileDownloader.readText(file);
            subscriber.onNext(logContent);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            // If the activity is already closing when the read finishes, the text is not set.
            if (!isFinishing()) {
                textView.setText(logContent);
            }
        }, RxUtils.IgnoreErrorProcessor);
    }
}
