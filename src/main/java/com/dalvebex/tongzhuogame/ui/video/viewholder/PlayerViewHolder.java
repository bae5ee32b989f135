/*
 * Video player panel of the movie screen, built on an ExoPlayer SimpleExoPlayer attached to a
 * PlayerView. The constructor sizes the views to a 16:9 box, starts the auto-hide timer for the
 * overlay controls and creates the player with playWhenReady set. Media is loaded only once
 * prepareMedia is given a movie, and that call also seeks to the movie's played_seconds. Player
 * callbacks drive a loading overlay with rotating tips, a 5-second retry loop after errors that
 * stops at STATE_READY, a once-per-second progress display started at the first rendered frame,
 * and a reload through the fragment when playback ends. release frees the player and cancels the
 * posted tasks.
 */
package com.dalvebex.tongzhuogame.ui.video.viewholder;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.video.MovieListData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.video.MoviePlayFragment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

public class PlayerViewHolder extends BaseViewHolder2 {

    /**
     * Overlay controls hide this many ms after being shown; initViews copies the value into
     * hideDelay.
     */
    public static final int HIDE_DELAY_MS = 6000;
    private static final int PROGRESS_INTERVAL_MS = 1000;

    @BindView(R.id.mFlTools)
    FrameLayout mFlTools;
    @BindView(R.id.mTvTime)
    TextView mTvTime;
    @BindView(R.id.mProgress)
    ProgressBar mProgress;
    @BindView(R.id.mTitleBar)
    FrameLayout mTitleBar;
    @BindView(R.id.mViewLoading)
    SimpleDraweeView mViewLoading;
    @BindView(R.id.mLoadingTxt)
    TextView mLoadingTxt;
    @BindView(R.id.mFrameClick)
    View mFrameClick;
    @BindView(R.id.mExoPlayerView)
    PlayerView mExoPlayerView;

    @BindArray(R.array.movie_loading_tips)
    String[] movie_loading_tips;
    /**
     * Shuffled tips read by setLoadingVisibility.
     */
    List<String> loadingTips;

    private View rootView;
    private Context context;
    private MovieListData movie;
    private MoviePlayFragment fragment;
    /**
     * Set by prepareMedia and reused by the retry loop, so a retry needs prepareMedia to have run
     * first.
     */
    private MediaSource mediaSource;

    private SimpleExoPlayer player;
    private PlayerEventListener playerListener;
    private PlayerVideoListener videoListener;

    private int hideDelay;

    /**
     * Each Subscription field is null while its loop is not running, which is how repeat starts
     * are avoided.
     */
    private Subscription retryTask;
    private Subscription loadingTipTask;

    /**
     * Kept as fields because each this::method evaluation makes a new Runnable, and
     * removeCallbacks only cancels the exact instance that was posted.
     */
    private final Runnable hideControlsTask = this::hideControls;

    private final Runnable updateProgressTask = this::updateProgress;

    public PlayerViewHolder(View rootView, MovieListData movie, MoviePlayFragment fragment) {
        super(rootView);
        this.rootView = rootView;
        this.context = rootView.getContext();
        this.movie = movie;
        this.fragment = fragment;
        // Arrays.asList gives a fixed-size list backed by the array; shuffling it gives each
        // holder a random tip order.
        loadingTips = Arrays.asList(movie_loading_tips);
        Collections.shuffle(loadingTips);
        // initViews runs before initPlayer; both need the bound views, and initPlayer attaches the
        // player to mExoPlayerView.
        initViews();
        initPlayer();
    }

    /**
     * Cancels any pending hide before posting a new one, so only one hide is queued at a time and
     * each call restarts the full delay.
     */
    private void scheduleAutoHide() {
        removeTask(hideControlsTask);
        postDelayedTask(hideControlsTask, hideDelay);
    }

    private void initPlayer() {
        // Create a default TrackSelector
        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // Adaptive selection lets the player switch video tracks based on the bandwidth the meter
        // measures.
        TrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(bandwidthMeter);
        TrackSelector trackSelector =
                new DefaultTrackSelector(videoTrackSelectionFactory);

        // Create the player
        player = ExoPlayerFactory.newSimpleInstance(context, trackSelector);
        playerListener = new PlayerEventListener();
        player.addListener(playerListener);
        videoListener = new PlayerVideoListener();
        player.addVideoListener(videoListener);
        // Playback starts by itself as soon as prepareMedia prepares a source.
        player.setPlayWhenReady(true);
        mExoPlayerView.setPlayer(player);
    }

    private void initViews() {
        hideDelay = HIDE_DELAY_MS;
        // init height
        int height = DisplayUtils.getDeviceWidth() / 16 * 9;
        mExoPlayerView.getLayoutParams().height = height;
        mFrameClick.getLayoutParams().height = height;

        // The click overlay toggles the controls; showing them restarts the auto-hide timer.
        mFrameClick.setOnClickListener(v -> {
            if (isControlsShown()) {
                hideControls();
            } else {
                showControls();
            }
        });

        scheduleAutoHide();
        // Fresco res: URI pointing at the drawable resource id, with animation autoplay for the
        // loading image.
        Uri uri = new Uri.Builder().scheme("res")
                .path(String.valueOf(R.drawable.movie_loading)).build();
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();

        mViewLoading.setController(controller);
    }

    @OnClick(R.id.mExoBtnSync)
    public void onSyncClick() {
        // Pauses and stops the progress loop before asking the fragment to reload; updateProgress
        // starts again from onRenderedFirstFrame. The movie_theater_id is logged as the event id.
        player.setPlayWhenReady(false);
        removeTask(updateProgressTask);
        fragment.reloadMovie();
        AppLike.getTrackManager().trackEvent("movie_sync", StatisticJsonBuilder.idJson(Long.valueOf(movie.movie_theater_id())));
    }

    @Override
    public void release() {
        super.release();
        releasePlayer();
        removeTask(updateProgressTask);
        removeTask(hideControlsTask);
    }

    /**
     * Detaches both listeners before releasing, then nulls player, which the player != null checks
     * in other methods rely on.
     */
    private void releasePlayer() {
        if (player != null) {
            player.removeListener(playerListener);
            player.removeVideoListener(videoListener);
            player.release();
            playerListener = null;
            videoListener = null;
            player = null;
        }
    }

    /**
     * Starts at most one 5-second loop. Each tick re-prepares the stored mediaSource with
     * resetPosition and resetState false, keeping the current position. onPlayerStateChanged
     * cancels the loop at STATE_READY.
     */
    private void scheduleRetry() {
        if (retryTask == null) {
            retryTask =  Observable.interval(5L, TimeUnit.SECONDS)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(t -> player.prepare(mediaSource, false, false));
            addSubscription(retryTask);
        }
    }

    public void prepareMedia(MovieListData movie) {
        // User agent built from the app context with the name playapp.
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "playapp"));
        this.mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse(movie.movie().origin_url()));
        if (player != null) {
            // Prepares with resetPosition false and resetState true, then seeks to played_seconds
            // converted to ms, e.g. 90 s becomes 90000 ms. With no player, only mediaSource is
            // stored.
            player.prepare(mediaSource, false, true);
            player.setPlayWhenReady(true);
            player.seekTo(movie.movie().played_seconds() * 1000L);
        }
    }

    private void updateProgress() {
        // Removing first keeps only one pending tick; the loop reposts itself every second until
        // player becomes null, updating text and bar only in STATE_READY.
        removeTask(updateProgressTask);
        if (player == null) {
            return;
        }
        if (player.getPlaybackState() == Player.STATE_READY) {
            // Millisecond positions are divided down to seconds for formatting.
            mTvTime.setText(DateUtils.formatSecondsDuration(player.getCurrentPosition() / 1000) + "/"
                    + DateUtils.formatSecondsDuration(player.getDuration() / 1000));
            // Fraction of playback scaled to percent, e.g. 30000 ms of 120000 ms gives 0.25 and
            // progress 25.
            float progress = (float) player.getCurrentPosition() / player.getDuration();
            mProgress.setProgress((int) (progress * 100));
        }
        postDelayedTask(updateProgressTask, PROGRESS_INTERVAL_MS);
    }

    public void play() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    public void showControls() {
        mTitleBar.setVisibility(View.VISIBLE);
        mFlTools.setVisibility(View.VISIBLE);
        scheduleAutoHide();
    }

    /**
     * Also runs from the posted hide task, so it returns early when mTitleBar is null; removing
     * the task drops a pending hide after a manual hide.
     */
    public void hideControls() {
        if (mTitleBar == null) {
            return;
        }
        mTitleBar.setVisibility(View.GONE);
        mFlTools.setVisibility(View.GONE);
        removeTask(hideControlsTask);
    }

    /**
     * mFlTools visibility stands for both bars, since showControls and hideControls change them
     * together.
     */
    public boolean isControlsShown() {
        return mFlTools.getVisibility() == View.VISIBLE;
    }

    /**
     * Any value other than VISIBLE stops the tip rotation; STATE_READY passes INVISIBLE, which
     * keeps the layout space.
     */
    private void setLoadingVisibility(int visibility) {
        mViewLoading.setVisibility(visibility);
        mLoadingTxt.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            // Shows tip 0 at once, then interval count 0, 1, 2 … shows tip (count + 1) % size
            // every 3 s; with 4 tips the order is 0, 1, 2, 3, 0.
            if (loadingTipTask == null) {
                // rotate through the shuffled tips while loading
                mLoadingTxt.setText(loadingTips.get(0));
                loadingTipTask = Observable.interval(3L, TimeUnit.SECONDS)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribe(count -> {
                            mLoadingTxt.setText(loadingTips.get((int)((count + 1) % loadingTips.size())));
                        });
                addSubscription(loadingTipTask);
            }
        } else if (loadingTipTask != null) {
            removeSubscription(loadingTipTask);
            loadingTipTask = null;
        }
    }

    /**
     * Tasks go through rootView's message queue, so they run on the UI thread.
     */
    private void postDelayedTask(Runnable command, long delayMillis) {
        rootView.postDelayed(command, delayMillis);
    }

    private void removeTask(Runnable command) {
        rootView.removeCallbacks(command);
    }

    private final class PlayerVideoListener implements VideoListener {

        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

        }

        /**
         * The first frame hides the loading views directly and starts the progress loop.
         */
        @Override
        public void onRenderedFirstFrame() {
            mViewLoading.setVisibility(View.GONE);
            mLoadingTxt.setVisibility(View.GONE);
            updateProgress();
        }

    }

    private final class PlayerEventListener extends Player.DefaultEventListener {

        @Override
        public void onLoadingChanged(boolean isLoading) {
            super.onLoadingChanged(isLoading);
        }

        /**
         * Errors show the loading overlay and start the retry loop; repeated errors add no further
         * loops because scheduleRetry checks retryTask.
         */
        @Override
        public void onPlayerError(ExoPlaybackException e) {
            super.onPlayerError(e);
            setLoadingVisibility(View.VISIBLE);
            timber.log.Timber.e(e, "exo mPlayer error : " + e.type);
            scheduleRetry();
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            super.onPlayerStateChanged(playWhenReady, playbackState);
            timber.log.Timber.d("onPlayerStateChanged : " + playbackState);
            switch (playbackState) {
                // IDLE and BUFFERING both show the loading overlay.
                case Player.STATE_IDLE:
                case Player.STATE_BUFFERING:
                    setLoadingVisibility(View.VISIBLE);
                    break;
                case Player.STATE_READY:
                    // Playback is ready, so the retry loop is cancelled and cleared, leaving
                    // scheduleRetry free to start a new one after a later error.
                    if (retryTask != null) {
                        removeSubscription(retryTask);
                        retryTask = null;
                    }
                    setLoadingVisibility(View.INVISIBLE);
                    break;
                case Player.STATE_ENDED:
                    // At the end of the movie, the fragment reloads the movie.
                    fragment.reloadMovie();
                    fragment.refreshPreviewsIfVisible();
                    break;
            }
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            super.onPositionDiscontinuity(reason);
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            super.onTracksChanged(trackGroups, trackSelections);
        }

    }

}
