/*
 * Downloads the file described by a DownloadFileConfig in a background service, shows progress in
 * a notification and as DownloadEvent posts on the app EventBus, then opens the file. start puts
 * the config into an intent, and onHandleIntent stores it in the shared config field and checks
 * FileDownloader's recorded status for the URL and path. It either opens a file that is already
 * there, or shows a progress notification and starts the download. DownloadListener callbacks
 * reuse the notificationManager and notificationBuilder that showNotification sets, so
 * showNotification must run before startDownload for any notification updates to appear.
 */
package com.dalvebex.tongzhuogame.ui.dynamic;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.dynamic.event.DownloadEvent;
import com.dalvebex.tongzhuogame.ui.dynamic.event.DownloadFileConfig;
import com.dalvebex.tongzhuogame.utils.EventBus;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

import timber.log.Timber;

public class DownloadIntentService extends IntentService {

    private static final String EXTRA_DOWNLOAD_CONFIG = "download_config";
    /**
     * Progress, completion and error each use their own id; the progress one is cancelled on
     * completion or error, and a separate notification is posted in its place.
     */
    private static final int NOTIFICATION_PROGRESS_ID = 2000;
    private static final int NOTIFICATION_COMPLETE_ID = 2001;
    private static final int NOTIFICATION_ERROR_ID = 2002;

    /**
     * Scale of the determinate progress bar; progress values are computed as percentages of it.
     */
    private static final int MAX_PROGRESS = 100;

    NotificationManager notificationManager;

    /**
     * Created in showNotification and then changed in place by the listener callbacks, so
     * completion and error notifications keep the title and icon set here.
     */
    Notification.Builder notificationBuilder;
    /**
     * Overwritten by each handled intent; DownloadListener copies it when the listener is created.
     */
    private DownloadFileConfig config;

    public DownloadIntentService() {
        super("DownloadIntentService");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        config = intent.getParcelableExtra(EXTRA_DOWNLOAD_CONFIG);
        // Setup must come before FileDownloader.getImpl is used below.
        FileDownloader.setup(AppLike.getContext());
        if (config == null) {
            return;
        }
        // The status is looked up for this exact URL and save path pair.
        byte status = FileDownloader.getImpl()
                .getStatus(config.getDownloadUrl(), config.getSavePath());

        // -3 and 4: the file has already been downloaded, -2: the download was paused
        if (status == -3 || status == 4) {
            // A finished status alone is not relied on: if the file has since been deleted, the
            // else branch downloads it again.
            File file = new File(config.getSavePath());
            if(file.exists()) {
                // A failure to open, such as no app handling the type, is only logged, and the
                // service goes on.
                try {
                    openFile(config.getSavePath(), config.getMimeType());
                } catch (Exception e) {
                    Timber.e(e, "open file error , type = " + config.getMimeType() + ", path = " +
                            config.getSavePath());
                }
            } else {
                showNotification();
                startDownload(config, new DownloadListener());
            }
        } else if (status == -2) {
            showNotification();
            startDownload(config, new DownloadListener());
        } else {
            showNotification();
            startDownload(config, new DownloadListener());
        }
    }

    /**
     * Started from the application context, which works only because createOpenFileIntent adds
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private void openFile(String savePath, String mimeType) {
        Intent intent = createOpenFileIntent(savePath, mimeType);
        AppLike.getContext().startActivity(intent);
    }

    /**
     * IntentService queues these intents and handles them one at a time on its worker thread.
     */
    public static void start(Context context, DownloadFileConfig config) {
        Intent intent = new Intent(context, DownloadIntentService.class);
        intent.putExtra(EXTRA_DOWNLOAD_CONFIG, config);
        context.startService(intent);
    }

    private void showNotification() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Tapping the progress notification opens DynamicActActivity with the config's activity
        // URL.
        PendingIntent contentIntent = PendingIntent.getActivity(this,
                0, DynamicActActivity.newToHomeIntent(this, config.getActivityUrl()),
                PendingIntent.FLAG_UPDATE_CURRENT);

        // The title is the last path segment of the download URL, so a URL ending in
        // files/game.apk gives game.apk; with no '/' at all, lastIndexOf returns -1 and the whole
        // URL is used.
        String appName = config.getDownloadUrl()
                .substring(config.getDownloadUrl()
                        .lastIndexOf('/') + 1);

        // File names that start with hydzz and end with .apk are shown under a string resource
        // instead of the raw file name.
        if (appName.startsWith("hydzz") && appName.endsWith(".apk")) {
            appName = getString(R.string.hydzz_app_name);
        }
        // Starts as a determinate bar at 0 of MAX_PROGRESS.
        notificationBuilder = createNotificationBuilder(appName).setContentIntent(contentIntent)
                .setProgress(MAX_PROGRESS, 0, false);
        notificationManager.notify(NOTIFICATION_PROGRESS_ID, notificationBuilder.build());
    }

    private Notification.Builder createNotificationBuilder(String appName) {
        // Auto-cancel removes the notification when it is tapped; the light blinks blue for 500 ms
        // on and 500 ms off.
        return new Notification.Builder(this)
                .setContentTitle(appName)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLights(Color.BLUE, 500, 500)
                .setAutoCancel(true);
    }

    private void startDownload(DownloadFileConfig downloadConfig, FileDownloadListener downloadListener) {
        // Progress callbacks come at least 300 ms apart, the speed is recalculated every 300 ms,
        // and a failed download is retried up to three times before error is called.
        FileDownloader.getImpl()
                .create(downloadConfig.getDownloadUrl())
                .setPath(downloadConfig.getSavePath())
                .setCallbackProgressMinInterval(300)
                .setMinIntervalUpdateSpeed(300)
                .setAutoRetryTimes(3)
                .setListener(downloadListener)
                .start();
    }


    private Intent createOpenFileIntent(String savePath, String mimeType) {
        String type = TextUtils.isEmpty(mimeType) ? "*/*" : mimeType;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(FileProvider.getUriForFile(this, "com.dalvebex.tongzhuogame.matisse",
                    new File(savePath)), type);
        } else {
            intent.setDataAndType(Uri.parse("file://" + savePath), type);
        }

        return intent;
    }

    /**
     * Sends each download callback on as a DownloadEvent whose status (0 progress, 1 complete, 2
     * error) matches the codes DownloadDetailFragment handles, and updates the notifications.
     */
    private class DownloadListener extends FileDownloadSampleListener {

        /**
         * The field initializer copies the config when the listener is created, so a later intent
         * that overwrites the service's config can't change the path this download reports or
         * opens.
         */
        private final DownloadFileConfig config = DownloadIntentService.this.config;

        @Override
        protected void completed(BaseDownloadTask task) {
            super.completed(task);
            // On completion both the bytes-so-far and total fields carry the final size, and
            // progress is fixed at 100.
            EventBus.getInstance()
                    .post(DownloadEvent.create(1, task.getSpeed(), task.getSmallFileTotalBytes(), task.getSmallFileTotalBytes(), 100));
            if (notificationManager != null && notificationBuilder != null) {
                // The progress notification is replaced by a completion notification whose tap
                // opens the downloaded file.
                notificationManager.cancel(NOTIFICATION_PROGRESS_ID);
                Intent intent = createOpenFileIntent(config.getSavePath(), config.getMimeType());
                PendingIntent contentIntent = PendingIntent.getActivity(AppLike.getContext
                                (),
                        0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                notificationBuilder.setProgress(0, 0, false)
                        .setContentIntent(contentIntent)
                        .setContentText(AppLike.getContext()
                                .getString(R.string.text_download_complete));
                notificationManager.notify(NOTIFICATION_COMPLETE_ID, notificationBuilder.build());
            }
            // The file is opened straight away, whether or not a notification was shown.
            openFile(config.getSavePath(), config.getMimeType());
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.progress(task, soFarBytes, totalBytes);
            // For example, totalBytes 250000 gives a step of 2500, and soFarBytes 125000 then
            // gives progress 50; when totalBytes is under 100 the step is 0, and progress stays 0
            // instead of dividing by zero.
            int step = totalBytes / MAX_PROGRESS;
            int progress = step > 0 ? soFarBytes / step : 0;
            EventBus.getInstance()
                    .post(DownloadEvent.create(0, task.getSpeed(), soFarBytes, totalBytes, progress));
            Timber.d("download progress, soFarBytes = " + soFarBytes + ", totalBytes = " + totalBytes + ", speed = " + task.getSpeed() + ", progress = " + progress);
            if (notificationManager != null && notificationBuilder != null) {
                // The speed is scaled by 1024 for display, the same way as in
                // DownloadDetailFragment.
                notificationBuilder.setProgress(MAX_PROGRESS, progress, false);
                notificationManager.notify(NOTIFICATION_PROGRESS_ID, notificationBuilder
                        .setContentText(Formatter.formatFileSize(AppLike.getContext(), task.getSpeed() * 1024) + "/s")
                        .build());
            }
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            super.error(task, e);
            // The error event reports progress 0, and its byte fields carry the task's total size.
            EventBus.getInstance()
                    .post(DownloadEvent.create(2, task.getSpeed(), task.getSmallFileTotalBytes(), task.getSmallFileTotalBytes(), 0));
            if (notificationManager != null && notificationBuilder != null) {
                // The progress notification is swapped for an error notification under its own id,
                // and a toast shows the same hint whether or not a notification existed.
                notificationManager.cancel(NOTIFICATION_PROGRESS_ID);
                notificationBuilder.setProgress(0, 0, false)
                        .setContentText(AppLike.getContext()
                                .getString(R.string.text_download_error_hint));
                notificationManager.notify(NOTIFICATION_ERROR_ID, notificationBuilder.build());
            }
            ToastUtils.showErrorToast(R.string.text_download_error_hint);
        }
    }
}
