/*
 * Plays incoming gift messages one at a time. Each message's Lottie animation comes from a disk
 * cache or from its URL and plays once, with an optional cached sound. When the gift carries
 * lucky-gift data, scale and fade animations of the separate icon and amount views follow it. A
 * shared playing flag serializes everything, and each path that finishes a message clears it and
 * calls playNext. setGiftViews must be called before any lucky display, since those paths use the
 * icon and amount views directly.
 */
package com.dalvebex.tongzhuogame.ui.live.message_cache;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.LottieTask;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.piasy.rxandroidaudio.PlayConfig;
import com.github.piasy.rxandroidaudio.RxAudioPlayer;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.gift.LuckyGift;
import com.dalvebex.tongzhuogame.ui.home.challenge.adapters.AnimatorEndListener;
import com.dalvebex.tongzhuogame.utils.cache.GiftAudioCache;
import com.dalvebex.tongzhuogame.ws.messages.GiftData;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;

import rx.schedulers.Schedulers;

public class LuckyGiftQueue {
    private Handler handler;
    private Executor executor;
    /**
     * Consulted before each network load of a Lottie composition.
     */
    private LottieDiskCache compositionCache;

    /**
     * True from the moment a message is dequeued until its last animation ends; checked by
     * hasPending and showGiftAnimation.
     */
    private boolean playing;
    private boolean enabled = true;
    /**
     * Set per message in playNext; decides whether the Lottie end goes on to the lucky display or
     * straight to the next message.
     */
    private boolean lucky;
    private Action1<WsMessage<GiftData>> callback;
    private SimpleDraweeView giftIcon;
    private TextView amountText;
    private LottieAnimationView lottieView;
    /**
     * The message being played; it stays set after that message finishes and is what
     * showGiftAnimation passes to the callback.
     */
    private WsMessage<GiftData> current;
    private List<WsMessage<GiftData>> queue;

    public LuckyGiftQueue(LottieAnimationView lottieView) {
        this.compositionCache = new LottieDiskCache(lottieView.getContext());
        this.lottieView = lottieView;
        // With looping off, each message plays once and the end event drives the queue forward.
        this.lottieView.loop(false);
        this.queue = new ArrayList<>();

        // Registered once and shared by every message, so it reacts to whichever composition is
        // loaded when the animation ends.
        lottieView.addAnimatorListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (lucky) {
                    dispatchLucky();
                } else {
                    playing = false;
                    playNext();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancel clears the flag without calling playNext, so waiting messages start
                // only on the next enqueue.
                playing = false;
            }
        });

        // A single thread keeps player start and stop calls in order off the main thread; the
        // Handler binds to the constructing thread's Looper, so the queue must be built on a
        // thread that has one.
        executor = Executors.newSingleThreadExecutor();
        handler = new Handler();
    }

    /**
     * Checks run in a fixed priority: single lucky gift, then the all-seat list, then the multi
     * list. An all-seat list that is empty but not null is taken here and ends at once in
     * playLuckyList's empty branch.
     */
    private void dispatchLucky() {
        if (current.getData().lucky_gift() != null) {
            showLuckyGift();
        } else if (current.getData().all_seat_lucky_gift() != null) {
            playAllSeatLucky();
        } else {
            playMultiLucky();
        }
    }

    private void playMultiLucky() {
        List<LuckyGift> luckyGirlList = current.getData().multi_lucky_gift();
        // Copied so playLuckyList can remove entries without changing the message's own list.
        playLuckyList(new ArrayList<>(luckyGirlList));
    }

    private void playNext() {
        if (!hasPending()) {
            return;
        }

        playing = true;
        current = queue.remove(0);
        GiftData giftData = current.getData();
        String url = giftData.webp_url();
        String audioUrl = giftData.audio_url();
        // && binds before ||, so lucky is true for a single lucky gift, a non-empty multi list or
        // a non-empty all-seat list; e.g. an empty multi list with the others null gives false,
        // and the Lottie end goes straight to playNext.
        lucky = giftData.lucky_gift() != null || giftData.multi_lucky_gift() != null && !giftData.multi_lucky_gift().isEmpty()
                || giftData.all_seat_lucky_gift() != null && !giftData.all_seat_lucky_gift().isEmpty();

        // A cache hit plays at once; a miss loads from the URL and plays in the task's success
        // listener.
        LottieResult<LottieComposition> cache = compositionCache.fetchAnimation(url);
        if (cache != null && cache.getValue() != null) {
            lottieView.setComposition(cache.getValue());
            lottieView.playAnimation();
            playAudio(audioUrl);
        } else {
            LottieTask compositionTask = LottieCompositionFactory.fromUrl(lottieView.getContext(), url);
            compositionTask.addListener((LottieListener<LottieComposition>) composition -> {
                lottieView.setComposition(composition);
                lottieView.playAnimation();
                playAudio(audioUrl);
            });
            // On load failure the message is skipped entirely, with no lucky display and no
            // callback, and the queue moves on.
            compositionTask.addFailureListener((LottieListener<Throwable>) throwable -> {
                timber.log.Timber.i("lottie error:" + throwable.getMessage());
                playing = false;
                playNext();
            });
        }
    }

    private boolean hasPending() {
        return !playing && queue.size() > 0;
    }

    private void playAudio(String url) {
        // Sound plays only when the URL is set and the file is already in the audio cache; nothing
        // is downloaded here.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        File audioFile = GiftAudioCache.getInstance().getFile(url);
        if (audioFile == null) {
            return;
        }
        PlayConfig config = PlayConfig.file(audioFile).streamType(3).build();
        // Playback runs on the executor; on completion or error the player is stopped through
        // pollPlayerState, and errors go to the ignore processor.
        RxAudioPlayer.getInstance().play(config)
                .subscribeOn(Schedulers.from(executor))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> pollPlayerState(), error -> {
                    pollPlayerState();
                    RxUtils.IgnoreErrorProcessor.call(error);
                });
    }

    private void pollPlayerState() {
        // defer delays stopPlay until subscription, so it runs on the executor rather than the
        // calling thread; its result is discarded.
        Observable.defer((Func0<Observable<Boolean>>) () -> Observable.just(RxAudioPlayer.getInstance().stopPlay()))
                .subscribeOn(Schedulers.from(executor))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor);
    }

    private void showLuckyGift() {
        LuckyGift luckyGift = current.getData().lucky_gift();
        giftIcon.setImageURI(ImageUtils.getSquareWebpUrl(luckyGift.icon_url(), DisplayUtils.dp2px(120)));
        // Counts above one show as, e.g., "x3 " with a trailing space; a count of one hides the
        // text.
        if (luckyGift.amount() > 1) {
            amountText.setVisibility(View.VISIBLE);
            amountText.setText("x" + luckyGift.amount() + " ");
        } else {
            amountText.setVisibility(View.GONE);
        }

        AnimatorSet animatorSet = new AnimatorSet();

        // Level 0 runs 2000 ms. Six icon keyframes make 400 ms steps, so the icon pops to 1.1 at
        // 400 and 1200 ms and fades in during the first and out during the last 400 ms. The
        // amount's five alpha keyframes make 500 ms steps, fading it out from 1500 ms.
        if (luckyGift.level() == 0) {
            ObjectAnimator giftIconXAnim = ObjectAnimator.ofFloat(giftIcon, "scaleX", 0.5f, 1.1f, 1, 1.1f, 1, 1);
            ObjectAnimator giftIconYAnim = ObjectAnimator.ofFloat(giftIcon, "scaleY", 0.5f, 1.1f, 1, 1.1f, 1, 1);
            ObjectAnimator giftAmountXAnim = ObjectAnimator.ofFloat(amountText, "scaleX", 0.5f, 1.1f, 1, 1, 1, 1);
            ObjectAnimator giftAmountYAnim = ObjectAnimator.ofFloat(amountText, "scaleY", 0.5f, 1.1f, 1, 1, 1, 1);
            ObjectAnimator giftIconTransparent = ObjectAnimator.ofFloat(giftIcon, "alpha", 0, 1, 1, 1, 1, 0);
            ObjectAnimator amountTransparent = ObjectAnimator.ofFloat(amountText, "alpha", 0, 1, 1, 1, 0);
            animatorSet.playTogether(giftIconXAnim, giftIconYAnim, giftAmountXAnim, giftAmountYAnim, giftIconTransparent, amountTransparent);
            animatorSet.setDuration(2000);
        } else {
            // Any other level runs 5000 ms: eleven icon alpha keyframes give 500 ms steps, keeping
            // the icon visible until 4500 ms, and nine amount alpha keyframes give 625 ms steps,
            // fading the amount from 4375 ms.
            ObjectAnimator giftIconXAnim = ObjectAnimator.ofFloat(giftIcon, "scaleX", 0.5f, 1.1f, 1, 1.1f, 1, 1.1f, 1, 1, 1, 1, 1, 1, 1, 1);
            ObjectAnimator giftIconYAnim = ObjectAnimator.ofFloat(giftIcon, "scaleY", 0.5f, 1.1f, 1, 1.1f, 1, 1.1f, 1, 1, 1, 1, 1, 1, 1, 1);
            ObjectAnimator giftAmountXAnim = ObjectAnimator.ofFloat(amountText, "scaleX", 0.5f, 1.1f, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1);
            ObjectAnimator giftAmountYAnim = ObjectAnimator.ofFloat(amountText, "scaleY", 0.5f, 1.1f, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1);
            ObjectAnimator giftIconTransparent = ObjectAnimator.ofFloat(giftIcon, "alpha", 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0);
            ObjectAnimator amountTransparent = ObjectAnimator.ofFloat(amountText, "alpha", 0, 1, 1, 1, 1, 1, 1, 1, 0);
            animatorSet.playTogether(giftIconXAnim, giftIconYAnim, giftAmountXAnim, giftAmountYAnim, giftIconTransparent, amountTransparent);
            animatorSet.setDuration(5000);
        }

        animatorSet.start();
        // Fires as the animation starts, not when it ends, and is skipped for room_online_rewards
        // messages.
        if (callback != null && current != null && !"room_online_rewards".equals(current.getType())) {
            callback.call(current);
        }
        // The queue resumes only when this set ends.
        animatorSet.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                playing = false;
                playNext();
            }
        });
    }

    public void setGiftViews(SimpleDraweeView giftIcon, TextView amountText) {
        this.giftIcon = giftIcon;
        this.amountText = amountText;
    }

    public void enqueueGift(GiftData giftData) {
        if (enabled) {
            // Wrapped in a new message so it shares the queue with enqueueMessage's input.
            queue.add(new WsMessage<>(giftData));
            playNext();
        }
    }

    public void enqueueMessage(WsMessage<GiftData> message) {
        if (enabled) {
            queue.add(message);
            playNext();
        } else {
            // While disabled, messages skip the animation and reach the callback 2500 ms later on
            // the handler's thread, except room_online_rewards messages, which are dropped;
            // setCallback must have been called first.
            if (!"room_online_rewards".equals(message.getType())) {
                handler.postDelayed(() -> callback.call(message), 2500);
            }
        }
    }

    private void playAllSeatLucky() {
        List<LuckyGift> luckyGirlList = current.getData().all_seat_lucky_gift();
        playLuckyList(new ArrayList<>(luckyGirlList));
    }

    /**
     * Shows each entry for 2000 ms with the level-0 timing, removing it and recursing from the end
     * listener; e.g. three entries take about 6000 ms, after which the callback fires once for the
     * whole message.
     */
    private void playLuckyList(List<LuckyGift> luckyGirlList) {
        if (luckyGirlList.size() > 0) {
            LuckyGift luckyGift = luckyGirlList.remove(0);
            giftIcon.setImageURI(ImageUtils.getSquareWebpUrl(luckyGift.icon_url(), DisplayUtils.dp2px(120)));
            if (luckyGift.amount() > 1) {
                amountText.setVisibility(View.VISIBLE);
                amountText.setText("x" + luckyGift.amount() + " ");
            } else {
                amountText.setVisibility(View.GONE);
            }

            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator giftIconXAnim = ObjectAnimator.ofFloat(giftIcon, "scaleX", 0.5f, 1.1f, 1, 1.1f, 1, 1);
            ObjectAnimator giftIconYAnim = ObjectAnimator.ofFloat(giftIcon, "scaleY", 0.5f, 1.1f, 1, 1.1f, 1, 1);
            ObjectAnimator giftAmountXAnim = ObjectAnimator.ofFloat(amountText, "scaleX", 0.5f, 1.1f, 1, 1, 1, 1);
            ObjectAnimator giftAmountYAnim = ObjectAnimator.ofFloat(amountText, "scaleY", 0.5f, 1.1f, 1, 1, 1, 1);
            ObjectAnimator giftIconTransparent = ObjectAnimator.ofFloat(giftIcon, "alpha", 0, 1, 1, 1, 1, 0);
            ObjectAnimator amountTransparent = ObjectAnimator.ofFloat(amountText, "alpha", 0, 1, 1, 1, 0);
            animatorSet.playTogether(giftIconXAnim, giftIconYAnim, giftAmountXAnim, giftAmountYAnim, giftIconTransparent, amountTransparent);
            animatorSet.setDuration(2000);
            animatorSet.start();
            animatorSet.addListener(new AnimatorEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    playLuckyList(luckyGirlList);
                }
            });
        } else {
            // Unlike the single-gift path, this callback has no room_online_rewards filter.
            if (callback != null && current != null) {
                callback.call(current);
            }
            playing = false;
            playNext();
        }
    }

    public void setCallback(Action1<WsMessage<GiftData>> callback) {
        this.callback = callback;
    }

    public void setEnabled(boolean enable) {
        this.enabled = enable;
        // Only waiting messages are dropped; the one already playing finishes normally.
        if (!enabled && queue != null) {
            queue.clear();
        }
    }

    /**
     * Shows the animation for the given gift directly, unless one is already playing.
     */
    public void showGiftAnimation(LuckyGift luckyGift) {
        // Bypasses the queue: while something plays, the gift is dropped rather than queued, and
        // the callback below receives current, the last dequeued message, not this gift.
        if (!playing) {
            playing = true;
            giftIcon.setImageURI(ImageUtils.getSquareWebpUrl(luckyGift.icon_url(), DisplayUtils.dp2px(120)));
            if (luckyGift.amount() > 1) {
                amountText.setVisibility(View.VISIBLE);
                amountText.setText("x" + luckyGift.amount() + " ");
            } else {
                amountText.setVisibility(View.GONE);
            }

            AnimatorSet animatorSet = new AnimatorSet();

            if (luckyGift.level() == 0) {
                ObjectAnimator giftIconXAnim = ObjectAnimator.ofFloat(giftIcon, "scaleX", 0.5f, 1.1f, 1, 1.1f, 1, 1);
                ObjectAnimator giftIconYAnim = ObjectAnimator.ofFloat(giftIcon, "scaleY", 0.5f, 1.1f, 1, 1.1f, 1, 1);
                ObjectAnimator giftAmountXAnim = ObjectAnimator.ofFloat(amountText, "scaleX", 0.5f, 1.1f, 1, 1, 1, 1);
                ObjectAnimator giftAmountYAnim = ObjectAnimator.ofFloat(amountText, "scaleY", 0.5f, 1.1f, 1, 1, 1, 1);
                ObjectAnimator giftIconTransparent = ObjectAnimator.ofFloat(giftIcon, "alpha", 0, 1, 1, 1, 1, 0);
                ObjectAnimator amountTransparent = ObjectAnimator.ofFloat(amountText, "alpha", 0, 1, 1, 1, 0);
                animatorSet.playTogether(giftIconXAnim, giftIconYAnim, giftAmountXAnim, giftAmountYAnim, giftIconTransparent, amountTransparent);
                animatorSet.setDuration(2000);
            } else {
                ObjectAnimator giftIconXAnim = ObjectAnimator.ofFloat(giftIcon, "scaleX", 0.5f, 1.1f, 1, 1.1f, 1, 1.1f, 1, 1, 1, 1, 1, 1, 1, 1);
                ObjectAnimator giftIconYAnim = ObjectAnimator.ofFloat(giftIcon, "scaleY", 0.5f, 1.1f, 1, 1.1f, 1, 1.1f, 1, 1, 1, 1, 1, 1, 1, 1);
                ObjectAnimator giftAmountXAnim = ObjectAnimator.ofFloat(amountText, "scaleX", 0.5f, 1.1f, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1);
                ObjectAnimator giftAmountYAnim = ObjectAnimator.ofFloat(amountText, "scaleY", 0.5f, 1.1f, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1);
                ObjectAnimator giftIconTransparent = ObjectAnimator.ofFloat(giftIcon, "alpha", 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0);
                ObjectAnimator amountTransparent = ObjectAnimator.ofFloat(amountText, "alpha", 0, 1, 1, 1, 1, 1, 1, 1, 0);
                animatorSet.playTogether(giftIconXAnim, giftIconYAnim, giftAmountXAnim, giftAmountYAnim, giftIconTransparent, amountTransparent);
                animatorSet.setDuration(5000);
            }
            animatorSet.start();
            if (callback != null && current != null && !"room_online_rewards".equals(current.getType())) {
                callback.call(current);
            }
            // Ending resumes the queue, so messages enqueued meanwhile start afterwards.
            animatorSet.addListener(new AnimatorEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    playing = false;
                    playNext();
                }
            });
        }
    }
}
