/*
 * Runs the overlay drawn over the Cocos game: quit button, speaker/mic toggle for a voice call, a
 * loading cover and gift combo animations. The host activity must implement CocosGameController,
 * which is checked in onAttach, and the fragment passes call, sound, mic and exit requests to it.
 * bindViews may run initVoiceChat, which clears voiceInitialized; later onStartLoading posts
 * onLoadingFinished, which hides the cover and makes the call attempt once. onCallConnected marks
 * the call active, while endCall, run from onDestroyView, ends a requested or active call,
 * restores normal audio mode and drops the controller, after which the call callbacks do nothing.
 * Incoming and self-sent gifts share one queue and one animation container.
 */
package com.dalvebex.tongzhuogame.ui.play_game;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nineoldandroids.animation.ValueAnimator;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.Prefs;
import com.dalvebex.model.gift.GiftInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.live.message_cache.GiftComboCache;
import com.dalvebex.tongzhuogame.ui.live.message_cache.GiftComboContainer;
import com.dalvebex.tongzhuogame.ui.play_game.di.GameForegroundComponent;
import com.dalvebex.tongzhuogame.ui.play_game.mvp.GameForegroundPresenter;
import com.dalvebex.tongzhuogame.ui.play_game.mvp.GameForegroundView;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;
import com.dalvebex.tongzhuogame.ws.messages.GiftData;
import com.dalvebex.tongzhuogame.ws.messages.MatchUser;
import com.dalvebex.tongzhuogame.ws.messages.SenderInfo;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;
import com.zalnevex.autobundle.AutoBundleField;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public class GameForegroundFragment extends BaseFragment<GameForegroundView, GameForegroundPresenter>
    implements GameForegroundView {

    @Inject
    EventBus eventBus;

    @BindView(R.id.mBtQuit)
    ImageView mBtQuit;
    @BindView(R.id.mGameMicParent)
    LinearLayout mGameMicParent;
    @BindView(R.id.mIvMic)
    ImageView mIvMic;
    @BindView(R.id.mTvMic)
    TextView mTvMic;
    @BindView(R.id.mCoverView)
    View mCoverView;

    @BindView(R.id.mGiftAniContainer)
    LinearLayout mGiftAniContainer;


    /**
     * Filled from the fragment arguments under these same names by
     * GameForegroundFragmentAutoBundle.bind; the required ones must be present or binding throws.
     */
    @AutoBundleField
    String gameModel;
    @AutoBundleField(required = false)
    boolean makeCall;
    @AutoBundleField(required = false)
    boolean isStartLoading;
    @AutoBundleField
    boolean support_voice_chat;
    @AutoBundleField
    boolean voice_chat_auto_on;

    private CocosGameController controller;
    private AudioManager audioManager;
    private ValueAnimator micAnimator;
    private GiftComboContainer giftAnimator;
    private boolean handsFree;

    /**
     * Starts true, so until setMicOn is called the mic flag only depends on handsFree.
     */
    private boolean micOn = true;
    /**
     * Starts true so onLoadingFinished places no call unless initVoiceChat has cleared it first.
     */
    private boolean voiceInitialized = true;
    /**
     * Set once permission is granted and the controller is asked for a call; with callActive it
     * decides whether endCall must tell the controller to end it.
     */
    private boolean callRequested;
    private boolean callActive;

    private GiftComboCache messageCache;

    /**
     * Cycled by the mic animation to draw one, two or three trailing dots.
     */
    private String[] dotFrames = {".", "..", "..."};

    /**
     * Throws RuntimeException unless the host activity implements CocosGameController, so every
     * later controller call can rely on that cast.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (!(activity instanceof CocosGameController)) {
            throw new RuntimeException(activity.getClass().getSimpleName() + " must implements CocosGameController");
        }
        controller = (CocosGameController) activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_foreground;
    }

    @Override
    protected void initView() {
        // The component injects the fields before the presenter is taken from it.
        GameForegroundComponent component = getComponent(GameForegroundComponent.class);
        component.inject(this);
        this.presenter = component.gameForegroundPresenter();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        // Mode "single" hides the mic in every case; otherwise it shows only when
        // support_voice_chat is set, and voice setup runs only when the controller reports an idle
        // call state, so a fragment created during another call never places a game call.
        if (TextUtils.equals(gameModel, "single")) {
            mGameMicParent.setVisibility(View.GONE);
        } else {
            if (!support_voice_chat) {
                mGameMicParent.setVisibility(View.GONE);
            } else {
                mGameMicParent.setVisibility(View.VISIBLE);
                addClickListener(mGameMicParent, this::onMicClicked);
                if (controller.isCallStateIdle()) {
                    initVoiceChat();
                }
            }
        }
        addClickListener(mBtQuit, this::onQuitClicked);
        // When loading has already started the cover is hidden at once; otherwise
        // onLoadingFinished hides it.
        if (isStartLoading) {
            mCoverView.setVisibility(View.GONE);
        }

        // Both must exist before any gift arrives, since onGiftMessage uses them without a null
        // check.
        messageCache = new GiftComboCache();
        giftAnimator = new GiftComboContainer(mGiftAniContainer);
    }

    /**
     * Ignored until onCallConnected sets callActive. The new handsFree is saved to prefs, so the
     * next initVoiceChat starts from it.
     */
    private void onMicClicked(Void aVoid) {
        if (callActive) {
            handsFree = !handsFree;
            Prefs.putBoolean("GAME_VOICE_SOUND", handsFree);
            updateMicUi();
            controller.controlSound(handsFree);
            // The flag is true when speaker mode is off or the mic is off; e.g. handsFree true
            // with micOn true gives false, handsFree false gives true.
            controller.controlMic(!handsFree || !micOn);
        }
    }

    private void onQuitClicked(Void aVoid) {
        controller.exit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        endCall();
    }

    /**
     * voice_chat_auto_on only sets the default; the saved GAME_VOICE_SOUND preference is read with
     * the current handsFree as fallback, so a stored false overrides auto-on.
     */
    private void initVoiceChat() {
        audioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (voice_chat_auto_on) {
            handsFree = true;
        }
        handsFree = Prefs.getBoolean("GAME_VOICE_SOUND", handsFree);
        voiceInitialized = false;
        Timber.d("voice call initialize: " + handsFree);
    }

    /**
     * Guarded by controller, so a second call does nothing. Audio mode is reset to normal only
     * when a call was requested or active and audioManager exists.
     */
    public void endCall() {
        if (controller != null) {

            if (callActive || callRequested) {
                controller.endCall();
                if (audioManager != null) {
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                    audioManager = null;
                }
            }
            controller = null;
        }
    }

    /**
     * Returns at once after endCall has cleared the controller.
     */
    public void onCallConnected() {
        if (controller == null) {
            return;
        }
        callActive = true;
        mGameMicParent.setBackgroundResource(R.drawable.game_mic_bg);
        updateMicUi();

        // controlSound is only called here when handsFree is false, and then always with false.
        if (!handsFree) {
            controller.controlSound(handsFree);
        }
        controller.controlMic(!handsFree || !micOn);
        // Speaker routing runs only when initVoiceChat created audioManager and no wired headset
        // is in; the value hops to io and back to the main thread, and errors are ignored.
        if (audioManager != null && !audioManager.isWiredHeadsetOn()) {
            addSubscription(Observable.just(handsFree).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onHandsFreeChanged, RxUtils.IgnoreErrorProcessor));
        }
    }

    /**
     * The flag is stored even with no controller, so later mic toggles still use it.
     */
    public void setMicOn(boolean isMicOn) {
        micOn = isMicOn;
        if (controller != null) {
            controller.controlMic(!handsFree || !isMicOn);
        }
    }

    /**
     * Posting through a view's queue runs onLoadingFinished on the main thread after the current
     * work finishes.
     */
    public void onStartLoading() {
        Timber.d("startLoading");
        mBtQuit.post(this::onLoadingFinished);
    }

    private void onLoadingFinished() {
        mCoverView.setVisibility(View.GONE);
        // Clearing the flag first makes the call attempt happen at most once per initVoiceChat.
        if (!voiceInitialized) {
            voiceInitialized = true;
            makeGameCall();
        }
    }

    private void makeGameCall() {
        Timber.d("makeGameCall + " + makeCall);
        // Needs makeCall from the arguments and a live activity for the permission request.
        if (!isDetached() && getActivity() != null && makeCall) {
            addSubscription(new RxPermissions(getActivity())
                    .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onCallPermissionResult, RxUtils.IgnoreErrorProcessor));
        }
    }

    /**
     * RxPermissions emits true only when every requested permission is granted; otherwise a dialog
     * points the user to the settings screen.
     */
    private void onCallPermissionResult(Boolean granted) {
        if (granted) {
            callRequested = true;
            controller.makeGameCall();
        } else {
            PermissionDialogs.showGoSettingDialog(getActivity(), R.string.voice_call_request_permission_fail, getChildFragmentManager());
        }

    }

    private void onHandsFreeChanged(boolean flag) {
        Timber.d("handsFree - " + flag);
        if (flag) {
            enableSpeakerphone();
        } else {
            disableSpeakerphone();
        }
    }

    /**
     * Reached only from onCallConnected after its audioManager null check; any exception is
     * printed and swallowed.
     */
    private void enableSpeakerphone() {
        try {
            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(true);
            }
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void disableSpeakerphone() {
        try {
            if (audioManager != null && audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The animator is created once and reused; the handsFree branch animates a connecting label,
     * the other shows the closed mic and the open-mic text.
     */
    private void updateMicUi() {
        if (handsFree) {
            mIvMic.setImageResource(R.drawable.game_mic);
            mTvMic.setTextColor(Color.parseColor("#FF34CB14"));
            if (micAnimator == null) {
                micAnimator = ValueAnimator.ofInt(0, 3).setDuration(1000L);
                micAnimator.setRepeatCount(ValueAnimator.INFINITE);
                micAnimator.addUpdateListener(this::onMicAnimationTick);
            }
            micAnimator.start();
        } else {
            if (micAnimator != null) {
                micAnimator.cancel();
            }
            mIvMic.setImageResource(R.drawable.game_mic_close);
            mTvMic.setTextColor(Color.parseColor("#CCFFFFFF"));
            mTvMic.setText(R.string.game_mic_open);
        }
    }

    /**
     * Stops and drops the animator once the fragment is no longer added, since getString needs it.
     */
    private void onMicAnimationTick(ValueAnimator tick) {
        if (!isAdded()) {
            micAnimator.cancel();
            micAnimator = null;
            return;
        }
        // ofInt(0, 3) yields 0 to 3, and the modulo maps 3 back to 0, so steps 0,1,2,3 show ".",
        // "..", "...", ".".
        int step = (Integer) tick.getAnimatedValue();
        mTvMic.setText(getString(R.string.game_mic_connecting) + dotFrames[step % dotFrames.length]);
    }


    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * When the cache does not take the message it is merged into a combo already on screen; either
     * way the queue is then tried.
     */
    void onGiftMessage(WsMessage<GiftData> message) {
        if (!messageCache.addGift(message)) {
            giftAnimator.mergeCombo(message);
        }
        playNextGift();
    }

    /**
     * Starts the next queued group only when the container has room; the end callback calls this
     * again, so the queue drains one group after another.
     */
    private void playNextGift() {
        if (giftAnimator.hasRoom()) {
            giftAnimator.addGiftView(messageCache.removeFirstGroup(), null, this::onGiftAnimationEnd);
        }
    }

    private void onGiftAnimationEnd() {
        playNextGift();
    }

    /**
     * Builds a "gift" message from the local user, with zero for the two long ids, and runs it
     * through the same path as received gifts so the sender sees it animate.
     */
    public void sendGift(GiftInfo giftInfo, MatchUser self) {
        WsMessage<GiftData> message = new WsMessage<>("gift", 0L, GiftData.create(giftInfo),
                self.uid(), 0L, SenderInfo.create(self.uid(), self.username(), self.avatar_url()));
        onGiftMessage(message);
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space in the layout.
     */
    public void setQuitVisible(boolean visible) {
        if (visible) {
            mBtQuit.setVisibility(View.VISIBLE);
        } else {
            mBtQuit.setVisibility(View.INVISIBLE);
        }
        mBtQuit.requestLayout();
    }

    public void sendMessage(long toUid, String text) {
        presenter.sendMessage(toUid, text);
    }
}
