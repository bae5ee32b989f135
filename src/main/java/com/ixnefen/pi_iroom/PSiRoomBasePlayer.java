/*
 * Wraps one IjkVideoView that plays a single peer's stream inside a MediaLayout, sized and placed
 * from the UserWindow the controller gives for the peer's uid. The constructor builds, positions
 * and hides the view and points it at the peer's link URL or enc URL depending on linkMode.
 * startPlay shows and starts it, and stopPlay tears it down and releases the window; both, like
 * restartPlay, hop to the UI thread when called from another thread. Player callbacks drive a
 * two-state flag that checkWarning reads to count stalled calls against
 * PSiRoom.receiveFailTimeout.
 */
package com.ixnefen.pi_iroom;

import android.app.Activity;
import android.os.Build;
import android.os.Looper;
import android.support.annotation.UiThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.ixnefen.pi_iroom.window.MediaLayout;
import com.ixnefen.pi_iroom.window.UserWindow;
import com.ixnefen.pi_iroom.window.UserWindowController;
import com.ixnefen.transcoder.PSLog;

import www.powersmarttv.com.ijkvideoview.IjkVideoView;

public class PSiRoomBasePlayer implements IjkVideoView.IjkVideoViewListener {
    private static final String TAG = "PSiRoomBasePlayer";
    /**
     * playState is STATE_STARTED from doStartPlay or onBufferingStart until onRenderingStart or
     * onBufferingEnd; checkWarning only counts in this state.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_STARTED = 1;

    protected final String creatorId;
    protected final PeerInfo peerInfo;
    /**
     * Picks both the play URL and the ps mode; changeRole updates it only after the view accepts
     * the new mode.
     */
    protected volatile boolean linkMode;

    private int playState = STATE_IDLE;

    /**
     * Number of checkWarning calls made while STATE_STARTED; onRenderingStart and onBufferingEnd
     * reset it to 0.
     */
    private int warningCount = 0;

    protected final Activity activity;
    protected final MediaLayout mediaLayout;

    protected final PlayerCallback callback;

    /**
     * Set to null by doStopPlay; getPsdemux, getExtraTs and addListener check for that.
     */
    private IjkVideoView videoView;
    private final UserWindowController userWindowManager;
    /**
     * Set by onIjkplayerCompleted, cleared by restartPlay, read through isCompleted.
     */
    private volatile boolean completed;

    private boolean renderStarted = false;//避免多次回调 onReceiveSuccess

    PSiRoomBasePlayer(String creatorId,
                      long psdemux,
                      PeerInfo peerInfo,
                      boolean linkMode,
                      Activity activity,
                      MediaLayout mediaLayout,
                      PlayerCallback callback,
                      UserWindowController userWindowManager) {
        this.creatorId = creatorId;
        this.peerInfo = peerInfo;
        this.linkMode = linkMode;
        this.activity = activity;
        this.mediaLayout = mediaLayout;
        this.callback = callback;
        this.userWindowManager = userWindowManager;

        PSLog.s(TAG, "new PSiRoomBasePlayer " + getPlayUrl(linkMode));
        // 创建player
        videoView = new IjkVideoView(this.activity);
        // Mode 2 for link, 1 for codec, from getPsMode.
        videoView.psInitMode(getPsMode(linkMode), "");


        UserWindow userWindow = userWindowManager.obtainWindow(peerInfo.getUid(), false);

        FrameLayout.LayoutParams videoParam = new FrameLayout.LayoutParams(userWindow.getWidth(), userWindow.getHeight());
        videoParam.topMargin = userWindow.getTop();
        // setMarginStart exists from API 17; older devices get the plain left margin instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            videoParam.setMarginStart(userWindow.getLeft());
        } else {
            videoParam.leftMargin = userWindow.getLeft();
        }

        mediaLayout.addView(videoView);
        videoView.setLayoutParams(videoParam);
        videoView.setTag(userWindow);
        // A nonzero psdemux handle is attached only for a peer other than the creator, at the
        // sub-stream index parsed from its enc URL.
        if (!TextUtils.equals(this.peerInfo.getUid(), creatorId) && psdemux != 0) {
            int subIndex = parseSubIndex(this.peerInfo);
            PSLog.s(TAG, "setPsdemux " + subIndex + " " + psdemux);
            videoView.setPsdemux(subIndex, psdemux);
        }
        videoView.setParams(1);
        videoView.setVideoPath(getPlayUrl(linkMode));
        videoView.addIjkVideoViewListener(this);
        // Stays hidden until doStartPlay makes it visible.
        videoView.setVisibility(View.INVISIBLE);
    }

    /**
     * Example: an enc URL ".../mlinks3_1/abc?x" cuts to "mlinks3_1/abc?x", then to "3_1" up to the
     * first '/', and split on '_' gives 3. A URL without "mlinks", or with no '/' after it, throws
     * StringIndexOutOfBoundsException.
     */
    static int parseSubIndex(PeerInfo peer) {
        String url = peer.getEncUrl();
        String sub = url.substring(url.indexOf("mlinks"));
        sub = sub.substring("mlinks".length(), sub.indexOf('/'));
        return Integer.parseInt(sub.split("_")[0]);
    }

    /**
     * Returns 0 once the view has been stopped; a call on a participant logs an error but still
     * returns the handle.
     */
    long getPsdemux() {
        if (!TextUtils.equals(peerInfo.getUid(), creatorId)) {
            PSLog.e(TAG, "call getPsdmux on participant");
        }
        return videoView != null ? videoView.getPsdemux() : 0L;
    }

    /**
     * Switches the running view between the link and enc URLs. A repeat of the current mode is a
     * no-op, and if setPSMode returns nonzero linkMode keeps its old value.
     */
    void changeRole(boolean linkMode) {
        PSLog.s(TAG, "changeRole " + linkMode + " " + peerInfo);
        if (linkMode == this.linkMode) {
            PSLog.s(TAG, "changeRole for the same role: " + this.linkMode);
            return;
        }
        if (videoView.setPSMode(getPsMode(linkMode), getPlayUrl(linkMode)) == 0) {
            this.linkMode = linkMode;
        }
    }

    void startPlay() {
        PSLog.s(TAG, "startPlay");
        if (Looper.myLooper() == Looper.getMainLooper()) {
            doStartPlay();
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    doStartPlay();
                }
            });
        }
    }

    @UiThread
    private void doStartPlay() {
        PSLog.s(TAG, "doStartPlay");
        // From here checkWarning counts until the first frame renders or buffering ends.
        playState = STATE_STARTED;
        videoView.setVisibility(View.VISIBLE);
        videoView.start();
    }

    /**
     * @return true means ok， false means the receive fail timeout was exceeded
     */
    protected boolean checkWarning() {
        // Example with the default receiveFailTimeout of 30: the 31st call in a row while started
        // returns false, and each later call also returns false until the count is reset.
        if (playState == STATE_STARTED) {
            warningCount++;
            if (warningCount > PSiRoom.receiveFailTimeout) {
                return false;
            }
        }
        Log.d(TAG, "WarningTimeCount " + warningCount);
        return true;
    }

    void stopPlay() {
        PSLog.s(TAG, "stopPlay");
        if (Looper.myLooper() == Looper.getMainLooper()) {
            doStopPlay();
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    doStopPlay();
                }
            });
        }
    }

    /**
     * Stops playback before releasing the window and detaching the view. The view is removed only
     * if mediaLayout is still its parent, and clearing the field makes a second call do nothing.
     */
    private void doStopPlay() {
        PSLog.s(TAG, "doStopPlay");
        if (videoView != null) {
            videoView.stopPlayback();
            userWindowManager.releaseWindow(peerInfo.getUid());
            if (videoView.getParent() == mediaLayout) {
                mediaLayout.removeView(videoView);
            }
            videoView = null;
        }
    }

    void addListener(IjkVideoView.IjkVideoViewListener listener) {
        if (videoView != null) {
            videoView.addIjkVideoViewListener(listener);
        } else {
            PSLog.e(TAG, "registerIjkVideoViewListener when IjkVideoView is null");
        }
    }

    public IjkVideoView getVideoView() {
        return videoView;
    }

    public boolean isCompleted() {
        return completed;
    }

    /**
     * completed is cleared at once, before the restart itself may be posted to the UI thread.
     */
    public void restartPlay() {
        completed = false;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            doRestart();
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    doRestart();
                }
            });
        }
    }
    /**
     * The view must still exist, so this must not run after stopPlay.
     */
    private void doRestart() {
        PSLog.s(TAG, "restart player " + getPlayUrl(linkMode));
        videoView.suspend();
        videoView.resume();
    }

    @Override
    public void onIAEvent(String s) {

    }

    @Override
    public void onBitRateChanged(String s) {

    }

    @Override
    public void onVolumeChanged(int i) {

    }

    @Override
    public void onIJKNeedRetry(int i) {

    }

    @Override
    public void onAudioRenderingStart() {
        // Audio rendering counts as a received stream just as video rendering does.
        onRenderingStart();
    }

    @Override
    public void onViewChangeEnd(Integer integer) {

    }

    @Override
    public void onRenderingStart() {
        // Any render ends a stall: the state goes back to idle and the warning count restarts at
        // 0.
        playState = STATE_IDLE;
        warningCount = 0;
        // Only the first render reports onReceiveSuccess; later renders, such as after a restart,
        // do not call it again.
        if (!renderStarted){
            renderStarted = true;
            callback.onReceiveSuccess(peerInfo);
        }

    }

    @Override
    public void onIjkplayerCompleted() {
        PSLog.e(TAG, "onIjkplayerCompleted " + getPlayUrl(linkMode));
        completed = true;
    }

    @Override
    public void onBufferingUpdate(int i) {

    }

    @Override
    public void onBufferingStart() {
        playState = STATE_STARTED;
    }

    @Override
    public void onBufferingEnd() {
        playState = STATE_IDLE;
        warningCount = 0;
    }

    @Override
    public void onClosed() {

    }

    interface PlayerCallback {
        void onReceiveSuccess(PeerInfo peerInfo);
    }

    private String getPlayUrl(boolean isLinkMode) {
        return isLinkMode ? peerInfo.getLinkUrl() : peerInfo.getEncUrl();
    }

    // 2: link mode, 1: codec mode
    private int getPsMode(boolean isLinkMode) {
        return isLinkMode ? 2 : 1;
    }

    public long getExtraTs() {
        // -1 once the view has been stopped.
        return videoView == null ? -1 : videoView.getExtraTs();
    }
}
