/*
 * Adds voice chat to the two-player game fragment: a mic toggle, its animated status text,
 * speakerphone routing and the mute state. bindViews sets voice up only when no IM call is active;
 * the page's JavaScript then calls startLoading, which requests audio permissions on the lower-uid
 * side of the match. showEmpty marks the game started, after which mic clicks toggle and persist
 * the choice. Mute is recomputed from micEnabled and micAllowed whenever either changes, and
 * onDetach restores the normal audio mode if the game started or voice was requested.
 */
package com.dalvebex.tongzhuogame.ui.play_game;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.call_incoming.CallIncomingManager;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;

import com.nineoldandroids.animation.ValueAnimator;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

public class DoubleGameWithVoiceFragment extends DoubleGameFragment {

    @BindView(R.id.mIvMic)
    ImageView mIvMic;

    @BindView(R.id.mTvMic)
    TextView mTvMic;

    @BindView(R.id.mGameMicParent)
    View mGameMicParent;

    /**
     * The user's mic choice: it starts from voice_chat_auto_on, is replaced by the saved
     * GAME_VOICE_SOUND value, and is then flipped by clicks.
     */
    private boolean micEnabled;
    private AudioManager audioManager;
    private ValueAnimator micAnimator;
    private String[] dotFrames = new String[]{".", "..", "..."};

    private boolean gameStarted;
    /**
     * Starts true, so mute follows micEnabled alone until setMicAllowed reports otherwise.
     */
    private boolean micAllowed = true;
    /**
     * Starts true so that startLoading does nothing until initGameView clears it; startLoading
     * sets it again, so the permission request runs at most once per clear.
     */
    private boolean voiceInitialized = true;
    /**
     * Set once audio permissions are granted; together with gameStarted it decides whether
     * onDetach restores the audio mode.
     */
    private boolean voiceRequested;

    /**
     * Turns the speakerphone off if it is on; any exception is printed and ignored.
     */
    private void initVoiceRecorder() {
        try {
            if (audioManager != null && audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initGameView() {
        audioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (gameInfo.voice_chat_auto_on() != null && gameInfo.voice_chat_auto_on()) {
            micEnabled = true;
        }
        // The auto-on result is passed as the second argument, and a value saved by onMicClicked
        // takes precedence. Example: auto-on true with a saved false leaves the mic off.
        micEnabled = PreferenceUtils.getBoolean("GAME_VOICE_SOUND", micEnabled);
        presenter.subscribeConversationCmds(matchUser.uid());
        presenter.subscribeGiftCombo();
        // Arms startLoading; JavaScript calls that arrive before this line are ignored.
        voiceInitialized = false;
    }

    /**
     * Requests microphone and storage permissions, but only while the fragment is attached and has
     * an activity.
     */
    private void loadShareShortUrl() {
        if (!isDetached() && null != getActivity()) {
            // Example: with a self uid of 5 and a match uid of 9 this side requests permissions;
            // with a self uid of 9 nothing happens here.
            if (AppLike.selfUid() < matchUser.uid()) { // 保证有一方只与主动匹配方通信
                addSubscription(new RxPermissions(getActivity())
                        .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aBoolean -> {
                            // On a grant the match uid goes to showStatus as a string; on a denial
                            // a go-to-settings dialog appears, and stream errors are ignored.
                            if (aBoolean) {
                                voiceRequested = true;
                                presenter.showStatus(String.valueOf(matchUser.uid()));
                            } else {
                                PermissionDialogs.showGoSettingDialog(getActivity(), R.string.voice_call_request_permission_fail, getChildFragmentManager());
                            }
                        }, RxUtils.IgnoreErrorProcessor));
            }
        }
    }

    private void showShareQrCode() {
        // Muted unless both flags are on: a mic that is on with micAllowed false still mutes.
        boolean mute = !micEnabled || !micAllowed;
        presenter.mute(mute);
    }

    /**
     * Routes audio to the speakerphone and switches to MODE_IN_COMMUNICATION; any exception is
     * printed and ignored.
     */
    private void refreshVipStatus() {
        try {
            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(true);
            }
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Refreshes the mic icon, colour and status text from micEnabled, starts or cancels the dot
     * animation, then applies speaker routing on an IO thread.
     */
    private void setupAdLayout() {
        if (micEnabled) {
            mIvMic.setImageResource(R.drawable.game_mic);
            mTvMic.setTextColor(Color.parseColor("#FF34CB14"));
            if (micAnimator == null) {
                // Animates 0 to 3 over one second and repeats forever. The int value picks a
                // frame: 0, 1, 2, 3 give ".", "..", "...", ".".
                micAnimator = ValueAnimator.ofInt(new int[]{0, 3}).setDuration(1000L);
                micAnimator.setRepeatCount(ValueAnimator.INFINITE);
                micAnimator.addUpdateListener(animation -> {
                    // Cancels and drops the animator once the fragment is no longer added, because
                    // getString needs an attached fragment.
                    if (!isAdded()) {
                        micAnimator.cancel();
                        micAnimator = null;
                        return;
                    }

                    int delta = (int) animation.getAnimatedValue();

                    mTvMic.setText(getString(R.string.game_mic_connecting) + dotFrames[delta % dotFrames.length]);
                });
            }
            micAnimator.start();
        } else {
            // The animator is only cancelled, not cleared, so a later toggle restarts the same
            // instance.
            if (micAnimator != null) {
                micAnimator.cancel();
            }
            mIvMic.setImageResource(R.drawable.game_mic_close);
            mTvMic.setTextColor(Color.parseColor("#CCFFFFFF"));
            mTvMic.setText(R.string.game_mic_open);
        }

        // Observable.just captures micEnabled now, so the IO thread routes audio for the state the
        // UI shows, even if the mic is toggled again.
        addSubscription(Observable.just(micEnabled)
                .subscribeOn(Schedulers.io())
                .subscribe(this::applySpeaker, RxUtils.IgnoreErrorProcessor));
    }

    private void applySpeaker(boolean micEnabled) {
        // Routing is left unchanged while a wired headset is plugged in. It is also skipped when
        // audioManager is null, as after onDetach or when initGameView never ran.
        if (audioManager != null && !audioManager.isWiredHeadsetOn()) {
            if (micEnabled) {
                refreshVipStatus();
            } else {
                initVoiceRecorder();
            }
        }
    }

    @Override
    public void showEmpty() {
        // Marks the game as started, which unlocks mic clicks and the onDetach cleanup.
        gameStarted = true;
        mGameMicParent.setBackgroundResource(R.drawable.game_mic_bg);
        setupAdLayout();
        // Only a disabled mic is reported here; an enabled one is not sent until the user toggles
        // it.
        if (!micEnabled) {
            presenter.sendVoiceEnable(micEnabled, matchUser.uid());
        }
        showShareQrCode();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // When the call state is not idle, initGameView is skipped, leaving audioManager null and
        // voiceInitialized true, so voice stays inactive.
        if (AppLike.getImCallManager().getCallState() == CallIncomingManager.STATE_IDLE) {
            initGameView();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleanup runs only if voice was used, meaning the game started or permissions were
        // granted.
        if (gameStarted || voiceRequested) {
            if (micAnimator != null) {
                micAnimator.cancel();
            }
            presenter.showGameEnd();

            if (audioManager != null) {
                audioManager.setMode(AudioManager.MODE_NORMAL);
                // Nulling makes later applySpeaker calls skip routing.
                audioManager = null;
            }
        }
    }

    @OnClick(R.id.mGameMicParent)
    public void onMicClicked() {
        // Clicks that arrive before showEmpty are ignored.
        if (gameStarted) {
            micEnabled = !micEnabled;
            // Saved before anything else so the next initGameView starts from this choice.
            PreferenceUtils.putBoolean("GAME_VOICE_SOUND", micEnabled);
            presenter.sendVoiceEnable(micEnabled, matchUser.uid());
            setupAdLayout();
            showShareQrCode();
        }
    }

    @Override
    public void setMicAllowed(boolean loading) {
        // The parameter is stored as micAllowed, and mute is recomputed at once.
        micAllowed = loading;
        showShareQrCode();
    }

    @JavascriptInterface
    public void startLoading() {
        // JavaScript bridge methods run on a WebView background thread; posting moves the check
        // and the permission request onto the UI thread.
        gameView.post(() -> {
            if (!voiceInitialized) {
                voiceInitialized = true;
                loadShareShortUrl();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_double_game_with_voice;
    }

}
