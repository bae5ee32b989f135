/*
 * A single shared player loops one music track from a URL. It plays BgmCache's local file when one
 * exists, and otherwise downloads the file and plays it when AudioDownloadListener calls playUrl.
 * All MediaPlayer work is queued on a one-thread executor, so calls run in the order they were
 * made. playAudio is the only method that creates the executor, so stop, pause, resume and release
 * do nothing until it has been called. After release, the next playAudio builds a new executor and
 * a new MediaPlayer.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;

import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.utils.cache.BgmCache;

import com.liulishuo.filedownloader.FileDownloader;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import rx.functions.Action0;

import timber.log.Timber;

public final class BackgroundMusicPlayer {

    /**
     * Built eagerly, so FileDownloader is set up with the application context when the class is
     * first loaded.
     */
    private static BackgroundMusicPlayer INSTANCE = new BackgroundMusicPlayer();

    private FileDownloader cache;

    private MediaPlayer mediaPlayer;

    private ExecutorService executor;

    /**
     * Package-private so AudioDownloadListener can read it and clear it. Executor tasks write it,
     * and release writes it on the caller's thread.
     */
    String currentUrl;

    /**
     * Set only by a pause that stopped a playing player. Cleared by stop, release and each new
     * playAudio task.
     */
    private boolean paused;

    private BackgroundMusicPlayer() {
        // setup has to run before getImpl returns a usable downloader.
        FileDownloader.setup(AppLike.getContext());
        cache = FileDownloader.getImpl();
    }

    public static BackgroundMusicPlayer getInstance() {
        return INSTANCE;
    }

    private void initPlayer() {
        mediaPlayer = new MediaPlayer();
        // AudioAttributes exists only from API 21, so older devices keep the player's default
        // stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mediaPlayer.setAudioAttributes(
                    new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setUsage(AudioAttributes.USAGE_GAME)
                            .build()
            );
        }
        // prepareAsync in playUrl completes here. start is queued so it stays in order with other
        // player calls. It is dropped if the executor has shut down, and any exception it throws
        // is swallowed.
        mediaPlayer.setOnPreparedListener(player -> runOnExecutor(() -> {
            try {
                player.start();
            } catch (Exception ignore) { }
        }));
    }

    public void playAudio(String url) {
        // The executor is created again after release() shuts it down, so the player can be used
        // again. The new one first waits until the old one has finished its queued work.
        if (executor == null || executor.isShutdown()) {
            final ExecutorService previous = executor;
            executor = Executors.newFixedThreadPool(1);
            if (previous != null) {
                executor.execute(() -> {
                    try {
                        // With a Long.MAX_VALUE timeout this waits with no practical limit. An
                        // interrupt ends the wait early and restores the interrupt flag.
                        previous.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                });
            }
        }

        // Asking again for the paused track resumes it instead of reloading it. For example,
        // playAudio(A), pause(), playAudio(A) resumes, while playAudio(B) reloads.
        // TextUtils.equals treats two nulls as equal.
        if (paused && TextUtils.equals(url, currentUrl)) {
            resume(url);
            return;
        }
        // The cache lookup runs on the caller's thread, before the task is queued.
        String localFile = BgmCache.getInstance().findLocalFile(url);
        if (localFile == null) {
            // The download service is bound only when a download will be needed.
            cache.bindService();
        }
        executor.execute(() -> {
            // Set before any download starts, so AudioDownloadListener can compare the finished
            // URL against it.
            currentUrl = url;
            if (mediaPlayer == null) {
                initPlayer();
            } else {
                // reset returns the player to idle so playUrl can call setDataSource again.
                mediaPlayer.reset();
            }
            paused = false;
            // An empty or null URL leaves the player reset and silent, which works as a stop.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            if (localFile != null) {
                playUrl(localFile);
            } else {
                BgmCache.getInstance().download(url, 3, new AudioDownloadListener(this));
            }
        });
    }

    /**
     * Called for cached files from playAudio and for downloaded files from AudioDownloadListener.
     * Queuing it keeps it after the reset. Prepare errors are only logged.
     */
    final void playUrl(String path) {
        runOnExecutor(() -> {
            try {
                mediaPlayer.setDataSource(path);
                mediaPlayer.setLooping(true);
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                Timber.i(e, "play error");
            }
        });
    }

    public void stop() {
        runOnExecutor(() -> {
                    // A paused player is not stopped, but clearing paused means a later resume
                    // will not start it.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    currentUrl = null;
                    paused = false;
                }
        );
    }


    public void pause() {
        runOnExecutor(() -> {
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        paused = true;
                    }
                }
        );
    }

    public void resume(final String url) {
        runOnExecutor(() -> {
                    if (mediaPlayer != null && paused && url.equals(currentUrl)) {
                        mediaPlayer.start();
                    }
                }
        );
    }


    /**
     * The player teardown is queued and the executor is shut down at once, so it still runs the
     * queued tasks; paused and currentUrl are cleared at once on the calling thread, before earlier
     * queued tasks have run.
     */
    public void release() {
        runOnExecutor(() -> {
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                        // Nulling the field makes the next playAudio task build a fresh player
                        // through initPlayer.
                        mediaPlayer = null;
                    }
                }
        );
        if (executor != null) {
            executor.shutdown();
        }
        paused = false;
        currentUrl = null;
    }

    /**
     * The action is dropped without notice when the executor is null, before the first playAudio,
     * or shut down, after release.
     */
    private void runOnExecutor(Action0 action0) {
        if (executor != null && !executor.isShutdown()) {
            executor.execute(() -> action0.call());
        }
    }

}
