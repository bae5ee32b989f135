/*
 * Shows an upgrade prompt for the VersionInfo passed in the intent extra "info". It downloads the
 * new APK into the app's external downloads directory as version_<code>.apk and passes it to the
 * system installer. downloadState drives the confirm button: restoreBigTopNotify sets it from
 * files already on disk, onSureClick reads it, and a download error resets it. Before installing,
 * the archive must carry the expected version code and the running app's package name and signing
 * certificates.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.model.common.VersionInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class UpgradeDialogActivity extends BaseTZActivity {

    TextView sureButton;

    /**
     * Made invisible after confirm on a forced update, and shown again when a download fails.
     */
    View container;

    VersionInfo versionInfo;

    // 0 = not downloaded, 1 = ready to install, 2 = download in progress
    private int downloadState;

    @Override
    protected void injectDependencies() {

    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extra or no info block there is nothing to show, and every later step reads
        // versionInfo.info(), so the activity closes before inflating its layout.
        versionInfo = getIntent().getParcelableExtra("info");
        if (versionInfo == null || versionInfo.info() == null) {
            finish();
            return;
        }
        setContentView(R.layout.dialog_upgrade);
        TextView title = (TextView) findViewById(R.id.title);
        TextView content = (TextView) findViewById(R.id.mContent);
        TextView version = (TextView) findViewById(R.id.mTvVersion);
        title.setText(versionInfo.info().title());
        content.setText(versionInfo.info().content());
        version.setText(versionInfo.info().version_name());
        View cancelButton = findViewById(R.id.mCancel);
        cancelButton.setOnClickListener(FileDownloader -> onCancelClick());
        if (versionInfo.force_update()) {
            cancelButton.setVisibility(View.GONE);
        }
        sureButton = (TextView) findViewById(R.id.mSureBtn);
        sureButton.setOnClickListener(FileDownloader -> onSureClick());
        container = findViewById(R.id.mContainer);
        // Must run after sureButton is found, because it rewrites that button's label.
        restoreBigTopNotify();
    }

    /**
     * Builds the APK path from the version code (code 57 gives version_57.apk in the downloads
     * directory). A complete APK that passes verification sets state 1.
     */
    private void restoreBigTopNotify() {
        String savePath = StoragePaths.externalFilesDir(getApplicationContext(), Environment.DIRECTORY_DOWNLOADS)
                + File.separator + "version_" + versionInfo.info().version_code() + ".apk";
        if (new File(savePath).exists()) {
            PackageManager pm = getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(savePath,
                    PackageManager.GET_ACTIVITIES | PackageManager.GET_SIGNATURES);
            if (info != null && info.versionCode == versionInfo.info().version_code()
                    && isSignedLikeThisApp(info)) {
                sureButton.setText("安装");
                downloadState = 1;
            }
        }
        // Checked after the complete file, so if both files exist the in-progress state wins and
        // the download starts again.
        if (new File(savePath + ".temp").exists()) {
            downloadState = 2;
            sureButton.setText("下载中...");
            startDownload();
        }
    }

    public void onCancelClick() {
        finish();
    }

    /**
     * Re-verifies the file before launching the installer, so a missing or mismatched APK makes
     * this a no-op.
     */
    private void installApk() {
        String savePath = StoragePaths.externalFilesDir(getApplicationContext(), Environment.DIRECTORY_DOWNLOADS)
                + File.separator + "version_" + versionInfo.info().version_code() + ".apk";
        if (isVersionDownloaded(savePath)) {
            File file = new File(savePath);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
                Uri uri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileProvider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            startActivity(intent);
        }
    }

    /**
     * Fetches download_url into the versioned path with one automatic retry and no progress
     * callbacks. On completion it calls installApk, which checks the file again. On error it
     * returns to state 0 with the "重试" label and makes the container visible again, since a forced
     * update may have hidden it.
     */
    private void startDownload() {
        final String savePath = StoragePaths.externalFilesDir(getApplicationContext(), Environment.DIRECTORY_DOWNLOADS)
                + File.separator + "version_" + versionInfo.info().version_code() + ".apk";
        FileDownloader.setup(AppLike.getContext());
        FileDownloader.getImpl().create(versionInfo.info().download_url())
                .setPath(savePath)
                .setAutoRetryTimes(1)
                .setCallbackProgressTimes(0)
                .setListener(new FileDownloadSampleListener() {

                    @Override
                    protected void retry(BaseDownloadTask task, Throwable e, int retryingTimes, int soFarBytes) {
                        super.retry(task, e, retryingTimes, soFarBytes);
                        Timber.d(e, "retry download, times = " + retryingTimes, new Object[0]);
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        Timber.d("download bgm completed", new Object[0]);
                        Timber.d("UpgradeDialogActivity:" + savePath, new Object[0]);
                        installApk();
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        Timber.e(e, "download failed", new Object[0]);
                        downloadState = 0;
                        sureButton.setText("重试");
                        container.setVisibility(View.VISIBLE);
                    }
                }).start();
    }

    private boolean isVersionDownloaded(String file) {
        if (new File(file).exists()) {
            PackageManager pm = getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(file,
                    PackageManager.GET_ACTIVITIES | PackageManager.GET_SIGNATURES);
            if (info != null && info.versionCode == versionInfo.info().version_code()
                    && isSignedLikeThisApp(info)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts the archive only when its package name equals this app's and its non-empty
     * certificate set equals the installed one. Sets ignore order, so installed {A} against
     * archive {A, B} fails while {A, B} against {B, A} passes. A failed lookup of the running
     * package also gives false.
     */
    private boolean isSignedLikeThisApp(PackageInfo archive) {
        if (!getPackageName().equals(archive.packageName)
                || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_SIGNATURES);
            return installed.signatures != null
                    && new HashSet<>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * State 1 installs and state 0 downloads; state 2 starts nothing, so a running download is not
     * started twice. A normal update then closes the prompt, while a forced one only hides the
     * container and keeps its space in the layout.
     */
    public void onSureClick() {
        if (downloadState == 1) {
            installApk();
        } else if (downloadState == 0) {
            startDownload();
        }
        if (!versionInfo.force_update()) {
            finish();
        } else {
            container.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored so the upgrade prompt can only be closed through its buttons.
    }
}
