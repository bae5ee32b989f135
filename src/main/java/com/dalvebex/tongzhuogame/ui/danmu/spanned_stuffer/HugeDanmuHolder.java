/*
 * Shows one large danmu banner at a time, timed against the playback clock carried by incoming
 * danmaku ticks. schedule hands an item to the main thread, where it is shown at once if the
 * banner is hidden, or given the next free start time and queued (up to 10) if not. emitDanmaku
 * feeds ticks into an Rx stream that passes at most one every 500 ms to onDanmakuTick. That method
 * hides the banner once the tick's time reaches the end time stored in mTvText's tag, or shows the
 * head of the queue once its start time is reached. showDanmu fills the views and runs a
 * three-step slide animation.
 */
package com.dalvebex.tongzhuogame.ui.danmu.spanned_stuffer;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.danmu.DanmuTextUtils;
import com.dalvebex.tongzhuogame.ui.danmu.listener.DanmuClickListener;
import com.dalvebex.tongzhuogame.ui.danmu.model.DanmuItem;
import com.dalvebex.tongzhuogame.ws.messages.DanmuMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.Emitter;
import rx.schedulers.Schedulers;

public class HugeDanmuHolder {
    /**
     * Banner width in dp, used only to compute the horizontal offset that centres it on screen.
     */
    private static final int HUGE_DANMU_WIDTH_DP = 321;
    private static final int GAP_DURATION_MS = 1000;
    private static final int SLIDE_DURATION_MS = 250;
    private static final int TEXT_DANMU_DURATION_MS = 3500;
    private static final int GIFT_DANMU_DURATION_MS = 5500;

    /**
     * Items that arrive while the banner is visible and the queue already holds this many are
     * dropped.
     */
    private static final int MAX_QUEUE_SIZE = 10;

    @BindView(R.id.mHugeDanmuView)
    View mHugeDanmuView;
    @BindView(R.id.mIvAvatar)
    ImageView mIvAvatar;
    @BindView(R.id.mIvGift)
    ImageView mIvGift;
    @BindView(R.id.mTvText)
    TextView mTvText;

    AnimatorSet animatorSet;
    private DanmuClickListener listener;
    private Subscription subscription;
    /**
     * Time on the tick clock when the next queued item may start: the end of the last scheduled
     * item plus GAP_DURATION_MS.
     */
    private long nextFreeTime;
    private Emitter<BaseDanmaku> emitter;
    private List<DanmuItem> queue = new ArrayList<>(MAX_QUEUE_SIZE);

    public HugeDanmuHolder(View itemView) {
        ButterKnife.bind(this, itemView);
        // Danmaku ticks are throttled and handled on the main thread
        subscription = Observable.create(this::setEmitter, Emitter.BackpressureMode.DROP)
                .filter(danmaku -> danmaku != null)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDanmakuTick, RxUtils.IgnoreErrorProcessor);
    }

    void setEmitter(Emitter<BaseDanmaku> emitter) {
        this.emitter = emitter;
    }

    void onDanmakuTick(BaseDanmaku danmaku) {
        long startTimeMs = danmaku.time;
        if (mHugeDanmuView.getVisibility() == View.VISIBLE) {
            // The end time was stored as a Long in mTvText's tag by showDanmu, which is the only
            // place that makes the banner visible.
            long endMs = (long) mTvText.getTag();
            if (startTimeMs >= endMs) {
                hideView();
            }
        } else {
            if (queue.size() > 0) {
                DanmuItem danmuHit = queue.get(0);
                // Only the head is tested, so queued items show in the order added, each with end
                // = startTime + its duration: a queued gift with startTime 4500 ends at 10000.
                if (startTimeMs >= danmuHit.startTime) {
                    if (TextUtils.equals(danmuHit.message.type(), "gift")) {
                        showDanmu(danmuHit, danmuHit.startTime + GIFT_DANMU_DURATION_MS);
                    } else {
                        showDanmu(danmuHit, danmuHit.startTime + TEXT_DANMU_DURATION_MS);
                    }
                    queue.remove(0);
                }
            }
        }
    }

    /**
     * INVISIBLE keeps the banner's layout space. Background and bitmaps are cleared so the hidden
     * view holds no image references.
     */
    private void hideView() {
        mHugeDanmuView.setBackground(null);
        mIvGift.setImageBitmap(null);
        mIvAvatar.setImageBitmap(null);
        mHugeDanmuView.setVisibility(View.INVISIBLE);
    }

    public void emitDanmaku(BaseDanmaku danmaku) {
        if (emitter != null) emitter.onNext(danmaku);
    }

    public void schedule(DanmuItem item, long startTimeDelayMs) {
        // Posting to the view runs scheduleOrQueue on the main thread, the same thread as
        // onDanmakuTick, so queue and nextFreeTime are only touched from that thread.
        mHugeDanmuView.post(() -> scheduleOrQueue(item, startTimeDelayMs));
    }

    void scheduleOrQueue(DanmuItem item, long startTimeDelayMs) {
        // Only visibility decides. A hidden banner shows the new item at once even if items are
        // still waiting in the queue.
        if (mHugeDanmuView.getVisibility() != View.VISIBLE) {
            long showDuration = TextUtils.equals(item.message.type(), "gift") ?
                    GIFT_DANMU_DURATION_MS : TEXT_DANMU_DURATION_MS;
            // Example: a text item at 0 ends at 3500 and sets nextFreeTime to 4500. A gift queued
            // next gets startTime 4500 and moves nextFreeTime to 4500 + 5500 + 1000 = 11000.
            nextFreeTime = startTimeDelayMs + showDuration + GAP_DURATION_MS;
            showDanmu(item, startTimeDelayMs + showDuration);
        } else if (queue.size() < MAX_QUEUE_SIZE) {
            // queued items get consecutive start times, separated by a gap
            item.startTime = nextFreeTime;
            queue.add(item);
            if (TextUtils.equals(item.message.type(), "gift")) {
                nextFreeTime += GIFT_DANMU_DURATION_MS + GAP_DURATION_MS;
            } else {
                nextFreeTime += TEXT_DANMU_DURATION_MS + GAP_DURATION_MS;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void resume() {
        // AnimatorSet pause and resume exist only from API 19 (KITKAT), hence the runtime check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && animatorSet != null && animatorSet.isPaused()) {
            animatorSet.resume();
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void pause() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && animatorSet != null && animatorSet.isRunning()) {
            animatorSet.pause();
        }
    }

    public void release() {
        queue.clear();
        nextFreeTime = 0;
        // After this, ticks passed to emitDanmaku no longer reach onDanmakuTick. The constructor
        // is the only place that subscribes.
        subscription.unsubscribe();
    }

    public void setListener(DanmuClickListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.mHugeDanmuView)
    public void onHugeDanmuClick(View v) {
        if (listener != null) {
            // The tag is the DanmuMessage that showDanmu attached for the banner currently shown.
            DanmuMessage message = (DanmuMessage) v.getTag();
            listener.onDanmuClick(message);
        }
    }

    private void showDanmu(DanmuItem item, long endTime) {
        mHugeDanmuView.setVisibility(View.VISIBLE);
        mHugeDanmuView.setTag(item.message);
        mTvText.setTag(endTime);

        // Collaboration items get a 135 dp avatar slot and all others 87 dp. Gifts reserve a 78 dp
        // right margin beside the gift image; other items use 35 dp.
        if (TextUtils.equals(item.message.type(), "collaboration")) {
            mIvAvatar.getLayoutParams().width = DisplayUtils.dp2px(135);
        } else {
            mIvAvatar.getLayoutParams().width = DisplayUtils.dp2px(87);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvText.getLayoutParams();
        long showDuration;
        if (TextUtils.equals(item.message.type(), "gift")) {
            mHugeDanmuView.setBackgroundResource(R.drawable.bg_danmu_huge_gift);
            layoutParams.rightMargin = DisplayUtils.dp2px(78);
            mIvGift.setVisibility(View.VISIBLE);
            mIvGift.setImageBitmap(item.giftImage);
            showDuration = GIFT_DANMU_DURATION_MS;
        } else {
            mHugeDanmuView.setBackgroundResource(R.drawable.bg_danmu_top_1);
            layoutParams.rightMargin = DisplayUtils.dp2px(35);
            mIvGift.setVisibility(View.INVISIBLE);
            showDuration = TEXT_DANMU_DURATION_MS;
        }
        mTvText.setText(DanmuTextUtils.buildText(mTvText.getContext(), item.message.content(), null, item.message.display_size()));
        mIvAvatar.setImageBitmap(item.avatar);
        animateSlide((int) showDuration);
    }

    private void animateSlide(int showDurationMs) {
        if (animatorSet == null) {
            int allDanmuWidth = DisplayUtils.getScreenWidth(mHugeDanmuView.getContext());
            // Offset that centres the banner, floored at 0 on screens narrower than 321 dp.
            // Example: 1080 px wide at density 3 gives (1080 - 963) / 2 = 58, and the middle step
            // then drifts to min(29, 21) = 21 px.
            int centerTransX = Math.max((allDanmuWidth - DisplayUtils.dp2px(HUGE_DANMU_WIDTH_DP)) / 2, 0);

            ObjectAnimator slideIn = ObjectAnimator.ofFloat(mHugeDanmuView, View.TRANSLATION_X, allDanmuWidth, centerTransX);
            slideIn.setDuration(SLIDE_DURATION_MS);

            ObjectAnimator sineBetween = ObjectAnimator.ofFloat(mHugeDanmuView, View.TRANSLATION_X, centerTransX, Math.min(centerTransX / 2, DisplayUtils.dp2px(7)));
            // The middle step fills the display time minus both slides: 3500 - 500 = 3000 ms for
            // text, 5000 ms for gifts.
            sineBetween.setDuration(showDurationMs - SLIDE_DURATION_MS * 2);

            ObjectAnimator slideOut = ObjectAnimator.ofFloat(mHugeDanmuView, View.TRANSLATION_X, Math.min(centerTransX / 2, DisplayUtils.dp2px(7)), -allDanmuWidth);
            slideOut.setDuration(SLIDE_DURATION_MS);

            animatorSet = new AnimatorSet();
            animatorSet.playSequentially(slideIn, sineBetween, slideOut);
        } else {
            // Later calls reuse the set built on the first call, so the start and end positions
            // keep the screen width measured then. Only the durations change: 300 ms for each
            // slide, and the same middle length as before.
            ArrayList<Animator> animators = animatorSet.getChildAnimations();
            if (animators.size() == 3) {
                animators.get(0).setDuration(SLIDE_DURATION_MS + 50);
                animators.get(1).setDuration(showDurationMs - SLIDE_DURATION_MS * 2);
                animators.get(2).setDuration(SLIDE_DURATION_MS + 50);
            }
        }
        animatorSet.start();
    }
}
