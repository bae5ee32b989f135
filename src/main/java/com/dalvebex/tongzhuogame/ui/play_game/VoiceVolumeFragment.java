/*
 * Shows a small undimmed dialog at the top of the screen with two sliders, one for the music
 * stream and one for the voice-call stream. Each slider works on a 0 to 100 percentage scale that
 * is converted to the stream's own volume steps. Hardware volume keys nudge the music slider by 5.
 * The dialog closes itself after three seconds, and every slider change restarts that countdown by
 * reposting a runnable on mGameSeek.
 */
package com.dalvebex.tongzhuogame.ui.play_game;

import android.content.DialogInterface;
import android.media.AudioManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import butterknife.BindView;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.tongzhuogame.R;

import java.util.concurrent.TimeUnit;

import rx.Emitter;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

public class VoiceVolumeFragment extends BaseDialogFragment {

    private int gameMaxVolume;
    private int voiceMaxVolume;
    private AudioManager audioManager;
    /**
     * Milliseconds without a slider change before the dialog closes itself.
     */
    private static final int dismissDelay = 3000;

    @BindView(R.id.mGameSeek)
    SeekBar mGameSeek;

    @BindView(R.id.mVoiceSeek)
    SeekBar mVoiceSeek;

    private Runnable dismissRunnable = () -> {
        // The runnable can fire after the fragment is detached, so it checks for a FragmentManager
        // first. dismissAllowingStateLoss avoids an exception if state has already been saved.
        if (null != getFragmentManager()) {
            dismissAllowingStateLoss();
        }
    };

    public static VoiceVolumeFragment newInstance() {
        return new VoiceVolumeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_voice_volume;
    }

    @Override
    protected void initViews(View view) {
        audioManager = (AudioManager) getContext().getSystemService("audio");
        // Runs before the listeners are attached, so setting the initial progress does not write
        // the volumes back to the AudioManager.
        initVolumes();
        /**
         * 初始化游戏音量拖动条
         */
        mGameSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setVolumeProgress(AudioManager.STREAM_MUSIC, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        /**
         * 初始化聊天音量拖动条
         */
        mVoiceSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setVolumeProgress(AudioManager.STREAM_VOICE_CALL, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Volume keys are turned into up (true) / down (false) events that adjust the game volume
        addSubscription(Observable.create(emitter -> {
            // The key action is not checked, so a press and its release both emit. throttleFirst
            // in the chain keeps only the first event in each 200 ms window, and DROP discards
            // events the subscriber is not ready for.
            getDialog().setOnKeyListener((dialog, keyCode, event) -> {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_VOLUME_UP:
                        emitter.onNext(true);
                        // Returning true consumes the key, so the system does not also change the
                        // volume itself.
                        return true;
                    case KeyEvent.KEYCODE_VOLUME_DOWN:
                        emitter.onNext(false);
                        return true;
                    default:
                        // Other keys, such as back, are left to the dialog's default handling.
                        return false;
                }
            });
        }, Emitter.BackpressureMode.DROP)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.computation())
                .throttleFirst(200L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(increase -> adjustGameVolume((boolean) increase), RxUtils.IgnoreErrorProcessor));

        mGameSeek.postDelayed(dismissRunnable, dismissDelay);
    }

    protected void onReady() {

    }

    private void setVolumeProgress(int streamType, int progress) {
        // Example: with a music max of 15 and progress 50, the volume is 50 * 15 / 100 = 7.
        // Integer division rounds down, so progress 0 yields volume 0 and progress 100 yields the
        // maximum.
        audioManager.setStreamVolume(streamType, progress * (streamType == AudioManager.STREAM_MUSIC ? gameMaxVolume : voiceMaxVolume) / 100, AudioManager.FLAG_PLAY_SOUND);
        // Removing before reposting keeps at most one pending dismiss, so the three-second
        // countdown starts over from the last change.
        mGameSeek.removeCallbacks(dismissRunnable);
        mGameSeek.postDelayed(dismissRunnable, dismissDelay);
    }

    private void initVolumes() {
        gameMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int gameVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        voiceMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
        int voiceVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        // Example: a volume of 7 out of 15 gives 7 * 100 / 15 = 46.
        mGameSeek.setProgress(gameVolume * 100 / gameMaxVolume);
        mVoiceSeek.setProgress(voiceVolume * 100 / voiceMaxVolume);
    }

    private void adjustGameVolume(boolean volumeUp) {
        // Example: at progress 98, volume up gives 103, which is clamped to 100. setProgress then
        // fires onProgressChanged, which sets the stream volume and restarts the dismiss timer.
        int progress = mGameSeek.getProgress() + (volumeUp ? 5 : -5);
        int result = progress < 0 ? 0 : progress > 100 ? 100 : progress;
        mGameSeek.setProgress(result);
    }

    @Override
    protected int getGravity() {
        return Gravity.TOP;
    }

    @Override
    protected int getDialogWidth() {
        return DisplayUtils.dpToPx(200);
    }

    @Override
    protected int getDialogHeight() {
        return DisplayUtils.dpToPx(300);
    }

    @Override
    protected float getDimAmount() {
        return 0;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // mGameSeek is null once the views are unbound, hence the check before cancelling the
        // pending dismiss.
        if (mGameSeek != null) {
            mGameSeek.removeCallbacks(dismissRunnable);
        }
        super.onDismiss(dialog);
    }

    @Override
    protected void releaseReferences() {
        audioManager = null;
    }
}
