/*
 * Runs a looping danmaku of user impressions across three horizontal lanes inside a FrameLayout.
 * Each lane shows one inflated bubble at a time and slides it from the right screen edge to 600 dp
 * past the left over 15 seconds. setImpressions fills a shared queue, and advanceQueue hands the
 * front items to whichever lanes are idle. While a bubble scrolls, its update listener frees its
 * lane once a gap has opened behind it and pulls the next queued item. It refills the queue from
 * the full list when the queue runs dry, so the display cycles until release, which cancels every
 * tracked animator before dropping the container and context.
 */
package com.dalvebex.tongzhuogame.ui.profile;

import timber.log.Timber;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.user_info.UserImpressionInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.home.challenge.adapters.AnimatorEndListener;
import com.dalvebex.tongzhuogame.utils.GradientTextUtils;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;


public class ImpressionDanmuPresenter extends BaseViewHolder2 {

    private EventBus eventBus;

    private View container;

    /**
     * Full list replayed each time the queue empties. It is assigned only in setImpressions, so
     * that method must run before advanceQueue or an update listener reads it.
     */
    private List<UserImpressionInfo> impressions;

    /**
     * Extra pixels (80 dp) that must open between a bubble's tail and the right screen edge before
     * its lane takes the next item, which keeps consecutive bubbles in one lane apart.
     */
    private int exitMargin;

    /**
     * Child index used for every added bubble, so bubbles draw above the container's first three
     * children. addView rejects an index larger than the child count, so the container needs at
     * least three children.
     */
    private int insertIndex = 3;

    private Context context;

    /**
     * Items waiting for a lane. All three lanes take from its front, and it is refilled from
     * impressions whenever a taker finds it empty.
     */
    private List<UserImpressionInfo> queue;

    /**
     * This flag and the two anim flags below mark a lane busy. Each is set when its start method
     * begins a bubble and cleared when that bubble's tail clears exitMargin, or, if that never
     * happened, when its animation ends. A start method does nothing while its flag is set.
     */
    private boolean slowRunning;

    private boolean anim1Running;

    private boolean anim2Running;

    /**
     * Animators currently running; each is removed by its own end listener. The copy-on-write list
     * lets release iterate it while cancel triggers those removals, without a
     * ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<ValueAnimator> animators = new CopyOnWriteArrayList<ValueAnimator>();

    /**
     * Named text colors shared by all instances, keyed by the impression's color value.
     */
    private static Map<String, String> colors;

    /**
     * Three-stop gradients for color values beginning with "gradient", passed to
     * GradientTextUtils.applyGradient; built once and shared, like colors.
     */
    private static Map<String, List<String>> gradients;

    /**
     * Top margins of the three lanes in pixels: 70, 115 and 160 dp, so the lanes are 45 dp apart.
     */
    private int anim1Top, anim2Top, slowTop;

    public ImpressionDanmuPresenter(View view, EventBus eventBus) {
        super(view);
        container = view;
        context = view.getContext();
        queue = new ArrayList<>();
        this.eventBus = eventBus;
        exitMargin = DisplayUtils.dp2px(80);
        anim1Top = DisplayUtils.dp2px(70);
        anim2Top = DisplayUtils.dp2px(115);
        slowTop = DisplayUtils.dp2px(160);
        // The static tables are filled by the first instance only; later instances reuse them.
        if (colors == null) {
            colors = new HashMap<>();
            colors.put("red", "#ff1a6e");
            colors.put("black", "#000000");
            colors.put("green", "#27B132");
            colors.put("blue", "#44C6FF");
            colors.put("yellow", "#FFC51A");
            colors.put("purple", "#A73DFF");
        }
        if (gradients == null) {
            gradients = new HashMap<>();
            List<String> g1 = new ArrayList<>();
            g1.add("#FF644400");
            g1.add("#FFFFDAA1");
            g1.add("#FF351800");
            gradients.put("gradient1", g1);

            List<String> g2 = new ArrayList<>();
            g2.add("#FF3248FF");
            g2.add("#FFB620E0");
            g2.add("#FFFFB741");
            gradients.put("gradient2", g2);

            List<String> g3 = new ArrayList<>();
            g3.add("#FF33BEFF");
            g3.add("#FF4FFFDD");
            g3.add("#FF4233FF");
            gradients.put("gradient3", g3);
        }
    }

    /**
     * Only the exact effect value "glare" turns the shimmer on. Comparing from the literal keeps a
     * null effect false.
     */
    private boolean isGlare(String effect) {
        return "glare".equals(effect);
    }

    /**
     * Shows one impression in the first lane. Callers have already removed the item from the
     * queue, so an item passed while the lane is busy or after release is never shown.
     */
    private void startAnim1(final UserImpressionInfo impression) {
        if (!anim1Running && container != null) {
            Timber.d("startAnim1");
            anim1Running = true;
            // Inflated without a parent; the layout params below take effect when the view is
            // added to the container.
            final View danmuView = View.inflate(context, R.layout.ui_profile_impression_danmu, null);
            FrameLayout.LayoutParams layoutParams =
                    new FrameLayout.LayoutParams(DisplayUtils.dp2px(600), DisplayUtils.dp2px(35));
            layoutParams.gravity = Gravity.RIGHT;
            // Width 600 dp, right gravity and a -600 dp right margin lay the bubble out just past
            // the right edge. After that, its on-screen position is driven entirely by setX in the
            // update listener.
            layoutParams.setMargins(0, anim1Top, DisplayUtils.dp2px(-600), 0);
            ((FrameLayout) container).addView(danmuView, insertIndex, layoutParams);
            SimpleDraweeView avatarView = (SimpleDraweeView) danmuView.findViewById(R.id.mAvatar);
            avatarView.setImageURI(ImageUtils.getCircleThumbUrl(impression.user().avatar_url(), DisplayUtils.dp2px(28)));
            TextView contentView = (TextView) danmuView.findViewById(R.id.mContent);
            contentView.setText(impression.content());
            // A color value starting with "gradient" selects a gradient table entry. Any other
            // value is looked up in colors and parsed as a hex color.
            if (impression.color().startsWith("gradient")) {
                GradientTextUtils.applyGradient(contentView, gradients.get(impression.color()));
            } else {
                contentView.setTextColor(Color.parseColor(colors.get(impression.color())));
            }
            final View danmaView = danmuView.findViewById(R.id.mDanmaView);
            // Tapping the bubble opens the profile of the impression's author.
            danmaView.setOnClickListener(v -> {
                danmaView.getContext().startActivity(
                        ProfileActivity.getInstanse(context, impression.user().uid(), null)
                );
            });
            ShimmerFrameLayout shimmer = (ShimmerFrameLayout) danmuView.findViewById(R.id.mShimmer);
            VipViewUtils.setShimmerEnabled(shimmer, isGlare(impression.effect()));
            // Set once this bubble has freed its lane, so the end listener does not clear a flag
            // that now belongs to the lane's next bubble. It is a one-element array so both
            // listeners can write it.
            final boolean[] freed = new boolean[1];
            // X runs linearly from the screen width to -600 dp over 15 s. For example, a 1080 px
            // screen at 3x density covers 1080 + 1800 = 2880 px, about 0.19 px per ms.
            final ValueAnimator animator = ValueAnimator.ofFloat(DisplayUtils.getScreenWidth(), DisplayUtils.dp2pxFloat(-600.0F));
            animator.setDuration(15000);
            animator.setInterpolator(new LinearInterpolator());

            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                boolean handled;

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (danmuView == null) {
                        return;
                    }
                    final float value = (float) animation.getAnimatedValue();
                    danmuView.setX(value);
                    // Fires once per bubble, after layout has measured it, when the distance
                    // scrolled in from the right edge exceeds the bubble's width plus exitMargin.
                    // For example, with screen 1080, width 300 and margin 240, 1080 - x > 540
                    // holds once x < 540, about 2.8 s after the start.
                    if (!handled && anim1Running && danmaView.getMeasuredWidth() > 0 &&
                            DisplayUtils.getScreenWidth() - value > danmaView.getMeasuredWidth() + exitMargin) {
                        handled = true;
                        anim1Running = false;
                        freed[0] = true;
                        // Refilling before taking keeps the lane cycling through the list. With an
                        // empty list nothing starts and the lane stays idle.
                        if (queue.size() == 0) {
                            queue.addAll(impressions);
                        }
                        if (queue.size() > 0) {
                            startAnim1(queue.remove(0));
                        }
                    }
                }
            });

            // Runs on normal end and on cancel: it detaches the bubble, stops further updates and
            // untracks the animator.
            animator.addListener(new AnimatorEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    ((FrameLayout) container).removeView(danmuView);
                    animator.removeAllUpdateListeners();
                    animators.remove(animator);
                    // Clears the flag only if the bubble ended before freeing its lane, for
                    // example when it was cancelled early or never measured.
                    if (!freed[0]) {
                        anim1Running = false;
                    }
                }
            });
            animator.start();
            animators.add(animator);
        }
    }

    /**
     * Same flow as startAnim1, on the second lane at anim2Top, with its own busy flag but the same
     * shared queue, so the lanes interleave items from one sequence.
     */
    private void startAnim2(final UserImpressionInfo impression) {
        if (!anim2Running && container != null) {
            Timber.d("startAnim2");
            anim2Running = true;
            final View danmuView = View.inflate(context, R.layout.ui_profile_impression_danmu, null);
            FrameLayout.LayoutParams layoutParams =
                    new FrameLayout.LayoutParams(DisplayUtils.dp2px(8600), DisplayUtils.dp2px(35));
            layoutParams.gravity = Gravity.RIGHT;
            layoutParams.setMargins(0, anim2Top, DisplayUtils.dp2px(-600), 0);
            ((FrameLayout) container).addView(danmuView, insertIndex, layoutParams);
            SimpleDraweeView avatarView = (SimpleDraweeView) danmuView.findViewById(R.id.mAvatar);
            avatarView.setImageURI(ImageUtils.getCircleThumbUrl(impression.user().avatar_url(), DisplayUtils.dp2px(28)));
            TextView contentView = (TextView) danmuView.findViewById(R.id.mContent);
            contentView.setText(impression.content());
            if (impression.color().startsWith("gradient")) {
                GradientTextUtils.applyGradient(contentView, gradients.get(impression.color()));
            } else {
                contentView.setTextColor(Color.parseColor(colors.get(impression.color())));
            }
            final View danmaView = danmuView.findViewById(R.id.mDanmaView);
            danmaView.setOnClickListener(v -> {
                danmaView.getContext().startActivity(
                        ProfileActivity.getInstanse(context, impression.user().uid(), null)
                );
            });
            ShimmerFrameLayout shimmer = (ShimmerFrameLayout) danmuView.findViewById(R.id.mShimmer);
            VipViewUtils.setShimmerEnabled(shimmer, isGlare(impression.effect()));
            final boolean[] freed = new boolean[1];
            final ValueAnimator animator = ValueAnimator.ofFloat(DisplayUtils.getScreenWidth(), DisplayUtils.dp2pxFloat(-600.0F));
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(15000);

            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                boolean handled;

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (danmuView == null) {
                        return;
                    }
                    final float value = (float) animation.getAnimatedValue();
                    danmuView.setX(value);
                    if (!handled && anim2Running && danmaView.getMeasuredWidth() > 0 &&
                            DisplayUtils.getScreenWidth() - value > danmaView.getMeasuredWidth() + exitMargin) {
                        handled = true;
                        anim2Running = false;
                        freed[0] = true;
                        if (queue.size() == 0) {
                            queue.addAll(impressions);
                        }
                        if (queue.size() > 0) {
                            startAnim2(queue.remove(0));
                        }
                    }
                }
            });

            animator.addListener(new AnimatorEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    ((FrameLayout) container).removeView(danmuView);
                    animator.removeAllUpdateListeners();
                    animators.remove(animator);
                    if (!freed[0]) {
                        anim2Running = false;
                    }
                }
            });
            animator.start();
            animators.add(animator);
        }
    }

    /**
     * Same flow again, on the third lane at slowTop, with the same 15 s duration and linear motion
     * as the other two lanes.
     */
    private void startSlowAnim(final UserImpressionInfo impression) {
        if (!slowRunning && container != null) {
            Timber.d("startSlow");
            slowRunning = true;
            final View danmuView = View.inflate(context, R.layout.ui_profile_impression_danmu, null);
            FrameLayout.LayoutParams layoutParams =
                    new FrameLayout.LayoutParams(DisplayUtils.dp2px(600), DisplayUtils.dp2px(35));
            layoutParams.gravity = Gravity.RIGHT;
            layoutParams.setMargins(0, slowTop, DisplayUtils.dp2px(-600), 0);
            ((FrameLayout) container).addView(danmuView, insertIndex, layoutParams);

            SimpleDraweeView avatarView = (SimpleDraweeView) danmuView.findViewById(R.id.mAvatar);
            avatarView.setImageURI(ImageUtils.getCircleThumbUrl(impression.user().avatar_url(), DisplayUtils.dp2px(28)));
            TextView contentView = (TextView) danmuView.findViewById(R.id.mContent);
            contentView.setText(impression.content());
            if (impression.color().startsWith("gradient")) {
                GradientTextUtils.applyGradient(contentView, gradients.get(impression.color()));
            } else {
                contentView.setTextColor(Color.parseColor(colors.get(impression.color())));
            }
            final View danmaView = danmuView.findViewById(R.id.mDanmaView);
            danmaView.setOnClickListener(v -> {
                danmaView.getContext().startActivity(
                        ProfileActivity.getInstanse(context, impression.user().uid(), null)
                );
            });
            ShimmerFrameLayout shimmer = (ShimmerFrameLayout) danmuView.findViewById(R.id.mShimmer);
            VipViewUtils.setShimmerEnabled(shimmer, isGlare(impression.effect()));
            final boolean[] freed = new boolean[1];
            final ValueAnimator animator = ValueAnimator.ofFloat(DisplayUtils.getScreenWidth(), DisplayUtils.dp2pxFloat(-600.0F));
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(15000);

            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                boolean handled;

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (danmuView == null) {
                        return;
                    }
                    final float value = (float) animation.getAnimatedValue();
                    danmuView.setX(value);
                    if (!handled && slowRunning && danmaView.getMeasuredWidth() > 0 &&
                            DisplayUtils.getScreenWidth() - value > danmaView.getMeasuredWidth() + exitMargin) {
                        handled = true;
                        slowRunning = false;
                        freed[0] = true;
                        if (queue.size() == 0) {
                            queue.addAll(impressions);
                        }
                        if (queue.size() > 0) {
                            startSlowAnim(queue.remove(0));
                        }
                    }
                }
            });

            animator.addListener(new AnimatorEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    animator.removeAllUpdateListeners();
                    animators.remove(animator);
                    ((FrameLayout) container).removeView(danmuView);
                    if (!freed[0]) {
                        slowRunning = false;
                    }
                }
            });
            animator.start();
            animators.add(animator);
        }
    }

    /**
     * Replaces the list, resets the queue to a full copy of it, then fills idle lanes. Lanes
     * already busy finish their current bubble and pick up the new items when freed.
     */
    public void setImpressions(List<UserImpressionInfo> impressions) {
        this.impressions = impressions;
        queue.clear();
        queue.addAll(impressions);
        advanceQueue();
    }

    @Override
    public void release() {
        Timber.d("unbind");
        // Cancelling fires each end listener, which removes its view while container is still set
        // and removes the animator from the list. The snapshot iteration is unaffected by those
        // removals.
        if (animators != null && animators.size() > 0) {
            for (ValueAnimator animator : animators) {
                animator.cancel();
                animator.removeAllUpdateListeners();
            }
            animators.clear();
        }
        if (queue != null) {
            queue.clear();
        }
        // Cleared only after the animators are cancelled, because their end listeners cast
        // container. Afterwards the start methods see a null container and start nothing.
        container = null;
        context = null;
        super.release();
    }

    /**
     * Refills an empty queue, then gives the front item to each idle lane in the order first,
     * second, slow. It refills only at the start, so with impressions [A, B] and all lanes idle,
     * the first lane gets A, the second gets B, and the slow lane stays idle until advanceQueue
     * runs again.
     */
    public void advanceQueue() {
        if (queue.size() == 0) {
            queue.addAll(impressions);
        }
        if (queue.size() > 0 && !anim1Running) {
            startAnim1(queue.remove(0));
        }
        if (queue.size() > 0 && !anim2Running) {
            startAnim2(queue.remove(0));
        }
        if (queue.size() > 0 && !slowRunning) {
            startSlowAnim(queue.remove(0));
        }
    }
}
