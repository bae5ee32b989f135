/*
 * Shows one gift tile and turns taps on it into combo sends. bind classifies the gift into
 * red-envelope, backpack, ring or lucky modes, stores the callbacks and registers the view on the
 * shared EventBus. A tap either reports the count directly, shows a guide overlay for special
 * gifts, or starts a combo. The combo counts taps within 2000 ms, pulses the tile, pops the count
 * text and runs the progress ring. Views on the same bus coordinate through LiveMessageEvent
 * types: 2 resets every other view's combo, 1 resets all, and 3 hides every guide overlay.
 */
package com.dalvebex.tongzhuogame.utils.widget.live;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.resource.FileDownloader;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.tongzhuogame.R;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

public class BatterItemView extends FrameLayout {

    private EventBus eventBus;
    private SimpleDraweeView thumbView;
    private FrameLayout comboLayout;
    private ImageView comboIcon;
    private ImageView guideIcon;
    private BatterCircleProgressBar progressBar;
    private TextView comboText;

    private long lastClickTime = 0;
    private int comboCount = 1;

    private AnimatorSet comboAnim;
    private AnimatorSet textAnim;

    private Action1<Integer> comboListener;
    private Action0 backpackCallback;
    private Action0 ringCallback;
    private Action1<Integer> luckyCallback;

    private boolean ignoreEvent;
    private boolean luckyGift;
    private boolean backpackGift;
    private boolean ringGift;
    private boolean redEnvelope;
    private boolean multiLucky;

    /**
     * Runs 2000 ms after the latest combo tap. Hiding the combo icon ends the combo for the click
     * handler and for reset, since both test its visibility.
     */
    private Runnable hideRunnable = () -> {
        comboIcon.setVisibility(View.GONE);
        comboText.setText("");
    };

    public BatterItemView(@NonNull Context context) {
        this(context, null);
    }

    public BatterItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatterItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void bind(EventBus eventBus, Gift gift, Action1<Integer> comboListener, Action0 backpackCallback, Action1<Integer> luckyCallback, Action0 ringCallback) {
        // For backpack gifts, is_lucky picks lucky mode over backpack mode. The backpack and ring
        // flags are only ever set to true here.
        redEnvelope = gift.isRedEnvelopes() || gift.isRedEnvelopeRain();
        if (gift.isBackpackGift()) {
            if (gift.is_lucky()) {
                luckyGift = true;
            } else {
                backpackGift = true;
            }
        } else if (gift.isRing()) {
            ringGift = true;
        } else {
            luckyGift = gift.isLuckyGift();
        }
        multiLucky = gift.isMultiLuckyGift();
        if (gift.isRedEnvelopes()) {
            thumbView.setImageURI(FileDownloader.resourceUri(R.drawable.gift_redenvelopes));
        } else {
            String webpSquareUrl = ImageUtils.getSquareWebpUrl(gift.icon_url(), DisplayUtils.dpToPx(60));
            thumbView.setImageURI(Uri.parse(webpSquareUrl));
        }
        this.comboListener = comboListener;
        this.backpackCallback = backpackCallback;
        this.ringCallback = ringCallback;
        this.luckyCallback = luckyCallback;
        this.eventBus = eventBus;
        this.eventBus.register(this);
    }

    private void increaseCombo() {
        long curTime = System.currentTimeMillis();
        // Taps less than 2000 ms apart extend the combo; otherwise it restarts at 1. Taps at 0,
        // 1500 and 3600 ms give 1, 2 and 1. The first tap after reset gives 1 because
        // lastClickTime is 0.
        if ((curTime - lastClickTime) < 2000) {
            comboCount++;
        } else {
            comboCount = 1;
        }
        lastClickTime = curTime;

        if (comboListener != null) {
            comboListener.call(comboCount);
        }
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_batter_item, this);
        thumbView = (SimpleDraweeView) findViewById(R.id.mGiftThumb);
        comboLayout = (FrameLayout) findViewById(R.id.mComboFl);
        comboIcon = (ImageView) findViewById(R.id.mComboIv);
        progressBar = (BatterCircleProgressBar) findViewById(R.id.mProgress);
        comboText = (TextView) findViewById(R.id.mBatterTv);
        guideIcon = (ImageView) findViewById(R.id.mGuideIv);
        // 点击礼物
        RxView.clicks(thumbView)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // throttleFirst lets through only the first tap in each 200 ms window. Red
                    // envelopes report the current count without increasing it. While the combo
                    // icon is visible, the special-gift branches are skipped and taps fall through
                    // to triggerCombo.
                    if (redEnvelope) {
                        if (comboListener != null) {
                            comboListener.call(comboCount);
                        }
                    } else if (backpackGift && comboIcon.getVisibility() == View.GONE) {
                        // 背包礼物
                        eventBus.post(new LiveMessageEvent(3));
                        guideIcon.setVisibility(View.VISIBLE);
                        if (backpackCallback != null) {
                            backpackCallback.call();
                        }
                    } else if (luckyGift && comboIcon.getVisibility() == View.GONE) {
                        // 幸运礼物
                        eventBus.post(new LiveMessageEvent(3));
                        // Multi lucky gifts skip the guide and go straight to luckyCallback with
                        // 0. A tap on the guide itself passes 1.
                        if (!multiLucky) {
                            guideIcon.setVisibility(View.VISIBLE);
                        }
                        if (luckyCallback != null) {
                            luckyCallback.call(0);
                        }
                    } else if (ringGift && comboIcon.getVisibility() == View.GONE) {
                        eventBus.post(new LiveMessageEvent(3));
                        guideIcon.setVisibility(View.VISIBLE);
                        if (ringCallback != null) {
                            ringCallback.call();
                        }
                    } else {
                        triggerCombo();
                    }
                }, RxUtils.IgnoreErrorProcessor);

        // For backpack and ring gifts, tapping the guide starts the combo. For lucky gifts it
        // calls luckyCallback with 1 instead.
        guideIcon.setOnClickListener(view -> {
            if (backpackGift || ringGift) {
                guideIcon.setVisibility(GONE);
                triggerCombo();
            } else if (luckyGift) {
                guideIcon.setVisibility(GONE);
                if (luckyCallback != null) {
                    luckyCallback.call(1);
                }
            }
        });
    }

    @NonNull
    private AnimatorSet createComboAnim() {
        // Pulses the combo layout to 1.15 and back to 1 in 200 ms.
        ObjectAnimator scalex = ObjectAnimator.ofFloat(comboLayout, "scaleX", 1, 1.15f, 1);
        ObjectAnimator scaley = ObjectAnimator.ofFloat(comboLayout, "scaleY", 1, 1.15f, 1);
        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(200);
        animSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animSet.playTogether(scalex, scaley);
        return animSet;
    }

    @NonNull
    private AnimatorSet createTextAnim() {
        // Pops the count text from 0 up to 1.3, then settles at 1 over 500 ms.
        ObjectAnimator scalex = ObjectAnimator.ofFloat(comboText, "scaleX", 0, 1.3f, 1);
        ObjectAnimator scaley = ObjectAnimator.ofFloat(comboText, "scaleY", 0, 1.3f, 1);
        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(500);
        animSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animSet.playTogether(scalex, scaley);
        return animSet;
    }

    /**
     * Stops running combo animations and the ring, and drops the pending hide so a fresh 2000 ms
     * window can start. The icon is made visible because a new combo is about to show.
     */
    private void cancelAnims() {
        if (textAnim != null) {
            textAnim.cancel();
            textAnim = null;
        }
        if (comboAnim != null) {
            comboAnim.cancel();
            comboAnim = null;
        }
        if (comboIcon.getVisibility() == View.GONE) {
            comboIcon.setVisibility(View.VISIBLE);
        }
        comboIcon.removeCallbacks(hideRunnable);
        progressBar.cancel();
    }

    private void triggerCombo() {
        // The flag is set before posting type 2 so this view's own synchronous handler clears it
        // instead of resetting. Every other bound view resets its combo.
        ignoreEvent = true;
        eventBus.post(new LiveMessageEvent(2));
        increaseCombo();
        cancelAnims();
        showCombo();
    }


    private void showCombo() {
        comboAnim = createComboAnim();
        comboAnim.start();
        // The hide delay matches the 2000 ms combo window used in increaseCombo.
        comboIcon.postDelayed(hideRunnable, 2000);
        progressBar.start();
        comboText.setText(getContext().getString(R.string.live_combo_number_format, comboCount));
        textAnim = createTextAnim();
        textAnim.start();
    }

    public void reset() {
        // Acts only while a combo is showing. Clearing lastClickTime makes the next tap start
        // again at 1.
        if (comboIcon.getVisibility() == View.VISIBLE) {
            cancelAnims();
            lastClickTime = 0;
            progressBar.reset();
            comboText.setText("");
            comboIcon.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (eventBus != null && eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        // Removing the pending hide keeps it from running on a detached view.
        comboIcon.removeCallbacks(hideRunnable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LiveMessageEvent event) {
        // A type 2 event from another view resets this one, while the copy this view posted itself
        // only clears ignoreEvent.
        if (event.getType() == 2) {
            if (ignoreEvent) {
                ignoreEvent = false;
            } else {
                reset();
            }
        } else if (event.getType() == 1) {
            reset();
        } else if (event.getType() == 3) {
            guideIcon.setVisibility(View.GONE);
        }
    }
}
