/*
 * Scrolls party danmu messages from right to left across a FrameLayout in three horizontal lanes.
 * enqueue sends messages with rate 1 to a slow queue and all others to a fast queue shared by two
 * lanes, then dispatchPending starts queue heads on free lanes. Fast lanes take 8 s per item and
 * the slow lane 30 s. A lane's busy flag is cleared from its animator's update listener once the
 * bubble has fully entered plus a gap, which starts the lane's next queued item right away.
 * Animators are tracked so release can cancel them.
 */
package com.dalvebex.tongzhuogame.ui.live.message_cache;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.game_live.DanmuStyleInfo;
import com.dalvebex.model.game_live.types.IRoomInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.danmu.NinePatchCache;
import com.dalvebex.tongzhuogame.ui.home.challenge.adapters.AnimatorEndListener;
import com.dalvebex.tongzhuogame.ui.live.LiveStateHolder;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.events.GiftRecord;
import com.dalvebex.tongzhuogame.utils.EllipsisUtils;
import com.dalvebex.tongzhuogame.utils.GradientTextUtils;
import com.dalvebex.tongzhuogame.utils.ImageUtils;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;

public class PartyDanmuController extends BaseViewHolder2 {

    private View container;
    private Context context;
    /**
     * Queue feeding both fast lanes. Items are started in arrival order by whichever fast lane
     * frees first.
     */
    private List<WsMessage<DanmuStyleInfo>> pendingQueue;
    /**
     * Queue for messages whose rate is 1. Only the slow lane reads it.
     */
    private List<WsMessage<DanmuStyleInfo>> slowQueue;
    private EventBus eventBus;

    /**
     * A busy flag is set when a lane starts an item and cleared once that item's tail has moved
     * endOffset past the right screen edge, or when the item's animation ends before
     * that. Items can overlap on screen, but two can never start
     * side by side.
     */
    private boolean row1Busy;
    private boolean row2Busy;
    private boolean slowBusy;

    /**
     * Top margins, in pixels, of the three lanes inside the container. They are set in the
     * constructor according to the mode.
     */
    private int row1Top;
    private int row2Top;
    private int slowTop;

    /**
     * Gap of 80dp that a bubble's right edge must clear past the right screen edge before its lane
     * accepts another item.
     */
    private int endOffset;
    /**
     * Child index at which each bubble is inserted into the FrameLayout, which sets its z-order
     * among the existing children. The container must already hold at least this many children, or
     * ViewGroup.addView rejects the index.
     */
    private int danmuLayerIndex = 7;

    /**
     * A copy-on-write list lets release iterate while cancel triggers onAnimationEnd, which
     * removes the same animator from this list.
     */
    private CopyOnWriteArrayList<ValueAnimator> runningAnimators = new CopyOnWriteArrayList<>();

    /**
     * The container must be a FrameLayout because every show method casts it. In RTC audio mode
     * row1Busy starts true. Only a row1 animation ever clears it, and showRow1 never starts while
     * it is set, so only row2 and the slow lane run in that mode, higher on screen and at layer 3.
     */
    public PartyDanmuController(View container, EventBus eventBus, boolean isRTCAudioMode) {
        super(container);
        this.container = container;
        context = AppLike.getContext();
        pendingQueue = new ArrayList<>();
        slowQueue = new ArrayList<>();
        this.eventBus = eventBus;
        endOffset = DisplayUtils.dp(80);
        if (isRTCAudioMode) {
            row1Busy = true;
            row1Top = DisplayUtils.dp(40);
            row2Top = DisplayUtils.dp(85);
            slowTop = DisplayUtils.dp(140);
            danmuLayerIndex = 3;
        } else {
            row1Top = DisplayUtils.dp(140);
            row2Top = DisplayUtils.dp(185);
            slowTop = DisplayUtils.dp(240);
        }
    }

    /**
     * The message has already been taken off pendingQueue by the caller, so a call made while the
     * lane is busy discards it. Both callers check the flag first.
     */
    private void showRow1(WsMessage<DanmuStyleInfo> mMessage) {
        if (row1Busy) {
            return;
        }

        Timber.d("startAnim1");
        row1Busy = true;
        View danmuRootView = View.inflate(context, R.layout.ui_viewer_party_danmu, null);
        // The view is 800dp wide and hangs 800dp past the right edge through a negative right
        // margin. Its on-screen position is then driven by setX on each animation frame.
        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(DisplayUtils.dp(800), DisplayUtils.dp(55));
        lp.gravity = Gravity.RIGHT;

        lp.setMargins(0, row1Top, DisplayUtils.dp(-800), 0);
        // The go-to-room button appears only for a positive room id that differs from the current
        // room, or when there is no current room. Tapping it shows the room owner a toast. Any
        // other user gets a GiftRecord of type 2 posted, with the room id carried in its timestamp
        // field.
        if (mMessage.getRoom_id() != null && mMessage.getRoom_id() > 0) {
            IRoomInfo room = LiveStateHolder.getRoomInfo();
            if (room == null || (room != null && mMessage.getRoom_id() != room.id())) {
                View gotoTv = danmuRootView.findViewById(R.id.mGotoTv);
                gotoTv.setVisibility(View.VISIBLE);
                gotoTv.setOnClickListener(view -> {
                    if (AppLike.isLiver()) {
                        ToastUtils.show("你当前是房主，不可跳转");
                    } else {
                        GiftRecord giftRecord = new GiftRecord(2);
                        giftRecord.setTimestamp(mMessage.getRoom_id());
                        eventBus.post(giftRecord);
                    }
                });
            }
        }
        ((FrameLayout) container).addView(danmuRootView, danmuLayerIndex, lp);
        TextView content = (TextView) danmuRootView.findViewById(R.id.mContent);

        View header = danmuRootView.findViewById(R.id.mHeader);
        // The header is shown only for the type "party_room_danmu_whole".
        if ("party_room_danmu_whole".equals(mMessage.getType())) {
            header.setVisibility(View.VISIBLE);
        }
        AchievementInfo achievement = mMessage.getSender_info().achievements();
        if (achievement != null) {
            SimpleDraweeView ivAchievement = (SimpleDraweeView) danmuRootView.findViewById(R.id.mAchievementTv);
            // The icon width scales inversely with icon_scale. Example: a scale of 0.5 gives 28dp.
            // The webp URL is used when it is non-empty, otherwise the plain icon URL.
            int width = (int) (DisplayUtils.dp(14) / achievement.icon_scale());
            ivAchievement.getLayoutParams().width = width;
            ivAchievement.setController(Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse(TextUtils.isEmpty(achievement.webp_url()) ? achievement.icon_url() : achievement.webp_url()))
                    .setAutoPlayAnimations(true)
                    .build());
        }
        // The username is shortened by EllipsisUtils with limit 10 before the danmu text. A text
        // effect takes precedence over the plain color. Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        content.setText(EllipsisUtils.ellipsize(mMessage.getSender_info().username(), 10) + ": " + mMessage.getData().danmu_txt());
        if (mMessage.getData().text_effect() != null) {
            GradientTextUtils.applyGradient(content, mMessage.getData().text_effect());
        } else {
            content.setTextColor(Color.parseColor(mMessage.getData().color()));
        }
        View mDanmaView = danmuRootView.findViewById(R.id.mDanmaView);
        mDanmaView.setOnClickListener(view -> eventBus.post(new GiftRecord(1, mMessage.getSender_info().uid())));
        // The nine-patch background is applied only when the file ImageUtils returns for the
        // background URL already exists and NinePatchCache yields a patch. Otherwise the layout's
        // own background stays.
        File file = ImageUtils.getCachedFile(ImageRequest.fromUri(mMessage.getData().theme_background_url()), false);
        if (file.exists()) {
            NinePatch patch = NinePatchCache.getInstance().getPatch(context, file.getAbsolutePath());
            if (patch != null) {
                danmuRootView.findViewById(R.id.mDanmaView).setBackground(new NinePatchDrawable(context.getResources(), patch));
            }
        }
        // A one-element array lets the end listener see whether the update listener already freed
        // this lane. If it has, the lane may now belong to a newer item, and clearing the flag
        // again would let a third item start beside it.
        final boolean[] rowFreed = new boolean[1];
        // The x position runs linearly from the screen width to -800dp. Example: on a 1080px
        // screen at density 3 it travels from 1080 to -2400, or 3480px in 8000 ms, about 0.44px
        // per ms.
        final ValueAnimator animator = ValueAnimator.ofFloat(DisplayUtils.screenWidth(),
                DisplayUtils.dpFloat(-800.0F));
        animator.setDuration(8000);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            boolean reachedEnd;

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (danmuRootView == null) {
                    return;
                }
                float value = (float) valueAnimator.getAnimatedValue();
                danmuRootView.setX(value);
                // Free the row once the whole danmu plus a gap has scrolled in
                if (!reachedEnd && row1Busy && mDanmaView.getMeasuredWidth() > 0) {
                    // screenWidth minus x is how far the bubble's left edge is inside the screen.
                    // Example: screen 1080, bubble width 600 and endOffset 240 free the lane once
                    // x drops below 240.
                    if (DisplayUtils.screenWidth() - value > mDanmaView.getMeasuredWidth() + endOffset) {
                        reachedEnd = true;
                        row1Busy = false;
                        rowFreed[0] = true;
                        if (pendingQueue.size() > 0) {
                            // The freed lane takes the next fast item itself. Row 2 is not
                            // considered here.
                            showRow1(pendingQueue.remove(0));
                        }
                    }
                }
            }
        });
        // Runs on natural end and also on cancel from release. It removes the view and clears the
        // busy flag only if the update listener never did.
        animator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ((FrameLayout) container).removeView(danmuRootView);
                animator.removeAllUpdateListeners();
                runningAnimators.remove(animator);
                if (!rowFreed[0]) {
                    row1Busy = false;
                }
            }
        });
        animator.start();
        runningAnimators.add(animator);
    }

    /**
     * Same flow as showRow1 for the second fast lane at row2Top. When it frees it also pulls from
     * the shared pendingQueue, and only into row 2.
     */
    private void showRow2(WsMessage<DanmuStyleInfo> mMessage) {
        if (row2Busy) {
            return;
        }
        Timber.d("startAnim2");
        row2Busy = true;
        View danmuRootView = View.inflate(context, R.layout.ui_viewer_party_danmu, null);
        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(DisplayUtils.dp(800), DisplayUtils.dp(55));
        lp.gravity = Gravity.RIGHT;

        lp.setMargins(0, row2Top, DisplayUtils.dp(-800), 0);
        if (mMessage.getRoom_id() != null && mMessage.getRoom_id() > 0) {
            IRoomInfo room = LiveStateHolder.getRoomInfo();
            if (room == null || (room != null && mMessage.getRoom_id() != room.id())) {
                View gotoTv = danmuRootView.findViewById(R.id.mGotoTv);
                gotoTv.setVisibility(View.VISIBLE);
                gotoTv.setOnClickListener(view -> {
                    if (AppLike.isLiver()) {
                        ToastUtils.show("你当前是房主，不可跳转");
                    } else {
                        GiftRecord giftRecord = new GiftRecord(2);
                        giftRecord.setTimestamp(mMessage.getRoom_id());
                        eventBus.post(giftRecord);
                    }
                });
            }
        }
        ((FrameLayout) container).addView(danmuRootView, danmuLayerIndex, lp);
        TextView content = (TextView) danmuRootView.findViewById(R.id.mContent);

        View header = danmuRootView.findViewById(R.id.mHeader);
        if ("party_room_danmu_whole".equals(mMessage.getType())) {
            header.setVisibility(View.VISIBLE);
        }
        AchievementInfo achievement = mMessage.getSender_info().achievements();
        if (achievement != null) {
            SimpleDraweeView ivAchievement = (SimpleDraweeView) danmuRootView.findViewById(R.id.mAchievementTv);
            int width = (int) (DisplayUtils.dp(14) / achievement.icon_scale());
            ivAchievement.getLayoutParams().width = width;
            ivAchievement.setController(Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse(TextUtils.isEmpty(achievement.webp_url()) ? achievement.icon_url() : achievement.webp_url()))
                    .setAutoPlayAnimations(true)
                    .build());
        }
        content.setText(EllipsisUtils.ellipsize(mMessage.getSender_info().username(), 10) + ": " + mMessage.getData().danmu_txt());
        if (mMessage.getData().text_effect() != null) {
            GradientTextUtils.applyGradient(content, mMessage.getData().text_effect());
        } else {
            content.setTextColor(Color.parseColor(mMessage.getData().color()));
        }
        View mDanmaView = danmuRootView.findViewById(R.id.mDanmaView);
        ImageRequest imageRequest = ImageRequest.fromUri(mMessage.getData().theme_background_url());
        mDanmaView.setOnClickListener(view -> eventBus.post(new GiftRecord(1, mMessage.getSender_info().uid())));
        File file = ImageUtils.getCachedFile(imageRequest, false);
        if (file.exists()) {
            NinePatch patch = NinePatchCache.getInstance().getPatch(context, file.getAbsolutePath());
            if (patch != null) {
                mDanmaView.setBackground(new NinePatchDrawable(context.getResources(), patch));
            }
        }
        final boolean[] rowFreed = new boolean[1];
        final ValueAnimator animator = ValueAnimator.ofFloat(DisplayUtils.screenWidth(),
                DisplayUtils.dpFloat(-800.0F));
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(8000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            boolean reachedEnd;

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (danmuRootView == null) {
                    return;
                }
                float value = (float) valueAnimator.getAnimatedValue();
                danmuRootView.setX(value);
                if (!reachedEnd && row2Busy && mDanmaView.getMeasuredWidth() > 0) {
                    if (DisplayUtils.screenWidth() - value > mDanmaView.getMeasuredWidth() + endOffset) {
                        reachedEnd = true;
                        row2Busy = false;
                        rowFreed[0] = true;
                        if (pendingQueue.size() > 0) {
                            showRow2(pendingQueue.remove(0));
                        }
                    }
                }
            }
        });
        animator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ((FrameLayout) container).removeView(danmuRootView);
                animator.removeAllUpdateListeners();
                runningAnimators.remove(animator);
                if (!rowFreed[0]) {
                    row2Busy = false;
                }
            }
        });
        animator.start();
        runningAnimators.add(animator);
    }

    /**
     * Queues are unsynchronized ArrayLists that animator callbacks also change, and this call
     * inflates and adds views. It therefore has to run on the UI thread.
     */
    public void enqueue(WsMessage<DanmuStyleInfo> mMessage) {
        if (mMessage.getData().rate() == 1) {
            slowQueue.add(mMessage);
        } else {
            pendingQueue.add(mMessage);
        }
        dispatchPending();
    }

    /**
     * Same flow as the fast lanes but fed only by slowQueue. With a 30 s duration it crosses the
     * same distance 3.75 times slower than an 8 s lane.
     */
    private void showSlow(WsMessage<DanmuStyleInfo> mMessage) {
        if (slowBusy) {
            return;
        }
        Timber.d("startSlow");
        slowBusy = true;
        View danmuRootView = View.inflate(context, R.layout.ui_viewer_party_danmu, null);
        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(DisplayUtils.dp(800), DisplayUtils.dp(55));
        lp.gravity = Gravity.RIGHT;

        lp.setMargins(0, slowTop, DisplayUtils.dp(-800), 0);
        if (mMessage.getRoom_id() != null && mMessage.getRoom_id() > 0) {
            IRoomInfo room = LiveStateHolder.getRoomInfo();
            if (room == null || (room != null && mMessage.getRoom_id() != room.id())) {
                View gotoTv = danmuRootView.findViewById(R.id.mGotoTv);
                gotoTv.setVisibility(View.VISIBLE);
                gotoTv.setOnClickListener(view -> {
                    if (AppLike.isLiver()) {
                        ToastUtils.show("你当前是房主，不可跳转");
                    } else {
                        GiftRecord giftRecord = new GiftRecord(2);
                        giftRecord.setTimestamp(mMessage.getRoom_id());
                        eventBus.post(giftRecord);
                    }
                });
            }
        }
        ((FrameLayout) container).addView(danmuRootView, danmuLayerIndex, lp);
        TextView content = (TextView) danmuRootView.findViewById(R.id.mContent);

        View header = danmuRootView.findViewById(R.id.mHeader);
        if ("party_room_danmu_whole".equals(mMessage.getType())) {
            header.setVisibility(View.VISIBLE);
        }
        AchievementInfo achievement = mMessage.getSender_info().achievements();
        if (achievement != null) {
            SimpleDraweeView ivAchievement = (SimpleDraweeView) danmuRootView.findViewById(R.id.mAchievementTv);
            int width = (int) (DisplayUtils.dp(14) / achievement.icon_scale());
            ivAchievement.getLayoutParams().width = width;
            ivAchievement.setController(Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse(TextUtils.isEmpty(achievement.webp_url()) ? achievement.icon_url() : achievement.webp_url()))
                    .setAutoPlayAnimations(true)
                    .build());
        }

        content.setText(EllipsisUtils.ellipsize(mMessage.getSender_info().username(), 10) + ": " + mMessage.getData().danmu_txt());
        if (mMessage.getData().text_effect() != null) {
            GradientTextUtils.applyGradient(content, mMessage.getData().text_effect());
        } else {
            content.setTextColor(Color.parseColor(mMessage.getData().color()));
        }
        View mDanmaView = danmuRootView.findViewById(R.id.mDanmaView);
        ImageRequest imageRequest = ImageRequest.fromUri(mMessage.getData().theme_background_url());
        mDanmaView.setOnClickListener(view -> eventBus.post(new GiftRecord(1, mMessage.getSender_info().uid())));
        File file = ImageUtils.getCachedFile(imageRequest, false);
        if (file.exists()) {
            NinePatch patch = NinePatchCache.getInstance().getPatch(context, file.getAbsolutePath());
            if (patch != null) {
                mDanmaView.setBackground(new NinePatchDrawable(context.getResources(), patch));
            }
        }
        final boolean[] rowFreed = new boolean[1];
        final ValueAnimator animator = ValueAnimator.ofFloat(DisplayUtils.screenWidth(),
                DisplayUtils.dpFloat(-800.0F));
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(30000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            boolean reachedEnd;

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (danmuRootView == null) {
                    return;
                }
                float value = (float) valueAnimator.getAnimatedValue();
                danmuRootView.setX(value);
                if (!reachedEnd && slowBusy && mDanmaView.getMeasuredWidth() > 0) {
                    if (DisplayUtils.screenWidth() - value > mDanmaView.getMeasuredWidth() + endOffset) {
                        reachedEnd = true;
                        slowBusy = false;
                        rowFreed[0] = true;
                        // Only slow items follow a slow item. The fast queue is never touched from
                        // this lane.
                        if (slowQueue.size() > 0) {
                            showSlow(slowQueue.remove(0));
                        }
                    }
                }
            }
        });
        animator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator.removeAllUpdateListeners();
                runningAnimators.remove(animator);
                ((FrameLayout) container).removeView(danmuRootView);
                if (!rowFreed[0]) {
                    slowBusy = false;
                }
            }
        });
        animator.start();
        runningAnimators.add(animator);
    }

    /**
     * Animators are cancelled before container is nulled. Cancel fires each end listener, and
     * those listeners still use container to remove their views.
     */
    @Override
    public void release() {

        if (runningAnimators != null && runningAnimators.size() > 0) {
            for (ValueAnimator animator : runningAnimators) {
                animator.cancel();
                animator.removeAllUpdateListeners();
            }
            runningAnimators.clear();
        }
        container = null;
        super.release();
    }

    /**
     * At most one fast item starts per call: the head goes to row 1 if free, else to row 2.
     * Example: three quick messages fill row 1 and row 2 across two enqueue calls. The third stays
     * queued until a lane frees and pulls it from its update listener.
     */
    private void dispatchPending() {
        if (pendingQueue.size() > 0) {
            if (!row1Busy) {
                showRow1(pendingQueue.remove(0));
            } else if (!row2Busy) {
                showRow2(pendingQueue.remove(0));
            }
        }
        if (slowQueue.size() > 0) {
            if (!slowBusy) {
                showSlow(slowQueue.remove(0));
            }
        }

    }

}
