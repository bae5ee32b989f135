/*
 * Scrolls match and live-room announcements from right to left across a FrameLayout in two stacked
 * lanes, top and bottom. addDanmu pushes items into a small newest-first queue. dispatchNext then
 * starts the head item in the top lane, or in the bottom lane when the top is busy and the bottom
 * is not blocked. Each lane stays held by a busy flag until its banner has scrolled far enough to
 * leave a gap, and then that lane's own update listener pulls the next queued item. Running
 * animators are kept in a shared list so clearDanmus and release can cancel them all, and tapping
 * a banner opens a game or a live room after an account restriction check.
 */
package com.dalvebex.tongzhuogame.ui.home.viewholder;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.game.MatchGameDanmuData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.auth_verification.AuthDialogFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailActivity;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.ui.home.LiveRoomManager;
import com.dalvebex.tongzhuogame.ui.home.challenge.adapters.AnimatorEndListener;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.utils.AccountRestrictions;
import com.dalvebex.tongzhuogame.utils.DatePeriodChecker;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DanmuViewHolder extends BaseViewHolder2 {

    private FrameLayout container;

    /**
     * When true, the bottom lane starts no new banner; the top lane is unaffected, and a banner
     * already scrolling in the bottom lane keeps going.
     */
    private boolean blocked;

    /**
     * Ordered newest first and capped at five by addDanmu; both lanes take from index 0, so the
     * most recent arrival is always shown next.
     */
    private List<MatchGameDanmuData> pendingDanmus;

    private Context context;

    /**
     * Lane occupancy flags, set when a lane starts a banner and cleared when that banner has
     * opened a gap at the right edge or when its animation ends, whichever comes first.
     */
    private boolean topBusy;
    private boolean bottomBusy;
    /**
     * Never changed, so each banner is inserted as the first child and drawn beneath banners
     * already on screen.
     */
    private int childIndex = 0;
    /**
     * Extra gap of 80dp, in pixels, that a banner must leave behind its right end before its lane
     * is released.
     */
    private int edgeOffset;

    /**
     * The copy-on-write list lets an end listener remove its animator while clearDanmus or release
     * is iterating. ValueAnimator.cancel runs onAnimationEnd synchronously, and the loop walks a
     * snapshot.
     */
    private CopyOnWriteArrayList<ValueAnimator> animators = new CopyOnWriteArrayList<>();
    private FragmentManager fragmentManager;
    /**
     * Set by clearDanmus and cleared by resume; while it is true, addDanmu drops incoming items.
     */
    private boolean stopped;
    private DeepLinkRouter navigator;

    public DanmuViewHolder(FrameLayout container, FragmentManager fragmentManager, DeepLinkRouter navigator) {
        super(container);
        this.container = container;
        context = container.getContext();
        pendingDanmus = new ArrayList<>();
        edgeOffset = DisplayUtils.dp2px(80);
        this.fragmentManager = fragmentManager;
        this.navigator = navigator;
    }

    /**
     * Starts one banner in the top lane, or returns at once if that lane is occupied; callers have
     * already removed the item from the queue.
     */
    private void showTopDanmu(MatchGameDanmuData data) {
        if (topBusy) {
            return;
        }
        topBusy = true;
        final boolean isGame = data.game_info() != null;
        View danmu = View.inflate(context, R.layout.ui_match_game_danmu, null);
        // The banner is 500dp wide and 43dp high, right-aligned with a -500dp right margin; its
        // visible position comes entirely from setX in the update listener.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(DisplayUtils.dp2px(500), DisplayUtils.dp2px(43));
        lp.gravity = Gravity.RIGHT;
        // A top margin of zero pins this lane to the container's top; the bottom lane uses 43dp,
        // one banner height, so it sits directly below.
        lp.setMargins(0, DisplayUtils.dp2px(0), DisplayUtils.dp2px(-500), 0);
        container.addView(danmu, childIndex, lp);

        final View danmaView = danmu.findViewById(R.id.mDanmaView);
        SimpleDraweeView avatar = (SimpleDraweeView) danmu.findViewById(R.id.mAvatar);
        TextView content = (TextView) danmu.findViewById(R.id.mContent);
        SimpleDraweeView mTagImage = (SimpleDraweeView) danmu.findViewById(R.id.mTagImage);
        // A game banner (game_info present) gets a light background and a hidden tag image. A room
        // banner gets another background and an auto-playing tag image loaded through a res URI
        // built from a drawable id.
        if (isGame) {
            danmaView.setBackgroundResource(R.drawable.bg_white_corner_18);
            mTagImage.setVisibility(View.INVISIBLE);
            content.setTextColor(Color.parseColor("#FF352F43"));
        } else {
            danmaView.setBackgroundResource(R.drawable.shape_ff1a6e);
            mTagImage.setVisibility(View.VISIBLE);
            Uri uri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.damu_room_type)).build();
            mTagImage.setController(Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setAutoPlayAnimations(true)
                    .build());
            content.setTextColor(Color.WHITE);
        }
        // data and isGame are captured per banner, and onDanmuClick only runs if
        // AccountRestrictions lets the current user through.
        danmaView.setOnClickListener(v -> AccountRestrictions.runIfNotRestricted(context, fragmentManager, AppLike.selfInfo(), () -> onDanmuClick(data, isGame)));

        // Falls back to the game's icon when no user is attached, requested as a circular
        // thumbnail sized to 28dp.
        avatar.setImageURI(ImageUtils.getCircleThumbUrl(
                data.user() != null ? data.user().avatar_url() : data.game_info().icon_url(),
                DisplayUtils.dp2px(28)));

        String msg;
        if (data.user() != null) {
            String userName = data.user().username();
            // Names longer than seven characters are cut to seven plus three dots; a ten-character
            // name keeps its first seven characters.
            if (userName.length() > 7) {
                userName = userName.substring(0, 7) + "...";
            }
            if (isGame) {
                msg = context.getString(R.string.match_game_danmu_match, userName, data.game_info().name());
            } else {
                if (TextUtils.isEmpty(data.room_game_name())) {
                    msg = context.getString(R.string.room_danmu_match, userName);
                } else {
                    msg = context.getString(R.string.room_danmu_game_match, userName, data.room_game_name());
                }
            }
        } else {
            // With no user, the game template is filled with an empty name.
            msg = context.getString(R.string.match_game_danmu_match, "", data.game_info().name());
        }

        final SpannableString ss = new SpannableString(msg);
        // Both spans are counted back from the end of the formatted text. For a game named with 4
        // characters, the last 6 characters are colored, while room banners always color the final
        // 5.
        if (isGame) {
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF1A6E")),
                    msg.length() - 2 - data.game_info().name().length(),
                    msg.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFF2C5")),
                    msg.length() - 5, msg.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        content.setText(ss);
        // A single-element array lets the anonymous listeners share a flag recording that this
        // banner already released its lane early.
        final boolean[] freed = new boolean[1];
        // Moves x linearly from the screen width to -500dp over 15 seconds, so the 500dp banner
        // enters at the right edge and finishes fully past the left edge.
        final ValueAnimator animator = ValueAnimator.ofFloat(DisplayUtils.getScreenWidth(), DisplayUtils.dp2pxFloat(-500.0F));
        animator.setDuration(15000);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // A per-banner one-shot guard, so the lane is released at most once even though the
            // gap condition stays true on every later frame.
            boolean handled;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (danmu == null) {
                    topBusy = false;
                    return;
                }
                float value = (float) animation.getAnimatedValue();
                danmu.setX(value);

                // once this danmu has moved clear of the right edge, the top row can take the next one
                if (!handled && topBusy && danmaView.getMeasuredWidth() > 0
                        && (DisplayUtils.getScreenWidth() - value) > danmaView.getMeasuredWidth() + edgeOffset) {
                    // For example, with a screen width of 1080px, a measured width of 400px and an
                    // offset of 240px (80dp at density 3), release happens once 1080 - x exceeds
                    // 640, that is, once x drops below 440. The measured-width check skips frames
                    // before layout.
                    handled = true;
                    topBusy = false;
                    freed[0] = true;
                    // The freed lane immediately takes the next queued item, so the queue drains
                    // lane by lane without going back through dispatchNext.
                    if (pendingDanmus.size() > 0) {
                        showTopDanmu(pendingDanmus.remove(0));
                    }
                }
            }
        });
        animator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs on a normal finish and also on cancel, removing the view and dropping the
                // animator from the shared list.
                container.removeView(danmu);
                animator.removeAllUpdateListeners();
                animators.remove(animator);
                // After an early release, another banner may own the lane, and clearing the flag
                // here would let a third banner start on top of it. Only a banner that never
                // opened its gap clears the flag on end.
                if (!freed[0]) {
                    topBusy = false;
                }
            }
        });
        animator.start();
        animators.add(animator);
    }

    /**
     * Checked only when a bottom banner is about to start; nothing already on screen is stopped.
     */
    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public void resume() {
        stopped = false;
    }

    /**
     * The newest item goes to the front. When that makes six, the last one is dropped: with five
     * waiting, adding one discards the item that has waited longest.
     */
    public void addDanmu(MatchGameDanmuData data) {
        if (stopped) {
            return;
        }
        pendingDanmus.add(0, data);

        if (pendingDanmus.size() > 5) {
            pendingDanmus.remove(pendingDanmus.size() - 1);
        }
        Timber.d("size:" + pendingDanmus.size(), new Object[0]);
        dispatchNext();
    }

    /**
     * Mirrors showTopDanmu for the lane 43dp below, and also returns without starting while
     * blocked is set.
     */
    private void showBottomDanmu(MatchGameDanmuData data) {
        if (bottomBusy || blocked) {
            return;
        }
        bottomBusy = true;
        final boolean isGame = data.game_info() != null;
        View danmu = View.inflate(context, R.layout.ui_match_game_danmu, null);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(DisplayUtils.dp2px(500), DisplayUtils.dp2px(43));
        lp.gravity = Gravity.RIGHT;
        lp.setMargins(0, DisplayUtils.dp2px(43), DisplayUtils.dp2px(-500), 0);
        container.addView(danmu, childIndex, lp);

        final View danmaView = danmu.findViewById(R.id.mDanmaView);
        SimpleDraweeView avatar = (SimpleDraweeView) danmu.findViewById(R.id.mAvatar);
        TextView content = (TextView) danmu.findViewById(R.id.mContent);
        SimpleDraweeView mTagImage = (SimpleDraweeView) danmu.findViewById(R.id.mTagImage);
        if (isGame) {
            danmaView.setBackgroundResource(R.drawable.bg_white_corner_18);
            mTagImage.setVisibility(View.INVISIBLE);
            content.setTextColor(Color.parseColor("#FF352F43"));
        } else {
            danmaView.setBackgroundResource(R.drawable.shape_ff1a6e);
            mTagImage.setVisibility(View.VISIBLE);
            Uri uri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.damu_room_type)).build();
            mTagImage.setController(Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setAutoPlayAnimations(true)
                    .build());
            content.setTextColor(Color.WHITE);
        }
        danmaView.setOnClickListener(v -> AccountRestrictions.runIfNotRestricted(context, fragmentManager, AppLike.selfInfo(), () -> onDanmuClick(data, isGame)));

        avatar.setImageURI(ImageUtils.getCircleThumbUrl(
                data.user() != null ? data.user().avatar_url() : data.game_info().icon_url(),
                DisplayUtils.dp2px(28)));

        String msg;
        if (data.user() != null) {
            String userName = data.user().username();
            if (userName.length() > 7) {
                userName = userName.substring(0, 7) + "...";
            }
            if (isGame) {
                msg = context.getString(R.string.match_game_danmu_match, userName, data.game_info().name());
            } else {
                if (TextUtils.isEmpty(data.room_game_name())) {
                    msg = context.getString(R.string.room_danmu_match, userName);
                } else {
                    msg = context.getString(R.string.room_danmu_game_match, userName, data.room_game_name());
                }
            }
        } else {
            msg = context.getString(R.string.match_game_danmu_match, "", data.game_info().name());
        }

        final SpannableString ss = new SpannableString(msg);
        if (isGame) {
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF1A6E")),
                    msg.length() - 2 - data.game_info().name().length(),
                    msg.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFF2C5")),
                    msg.length() - 5, msg.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        content.setText(ss);
        final boolean[] freed = new boolean[1];
        final ValueAnimator animator = ValueAnimator.ofFloat(DisplayUtils.getScreenWidth(), DisplayUtils.dp2pxFloat(-500.0F));
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(15000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            boolean handled;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (danmu == null) {
                    bottomBusy = false;
                    return;
                }
                float value = (float) animation.getAnimatedValue();
                danmu.setX(value);

                // once this danmu has moved clear of the right edge, the bottom row can take the next one
                if (!handled && bottomBusy && danmaView.getMeasuredWidth() > 0
                        && (DisplayUtils.getScreenWidth() - value) > danmaView.getMeasuredWidth() + edgeOffset) {
                    handled = true;
                    bottomBusy = false;
                    freed[0] = true;
                    // The bottom lane refills only from its own listener, just like the top lane
                    // does.
                    if (pendingDanmus.size() > 0) {
                        showBottomDanmu(pendingDanmus.remove(0));
                    }
                }
            }
        });

        animator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                container.removeView(danmu);
                animator.removeAllUpdateListeners();
                animators.remove(animator);
                if (!freed[0]) {
                    bottomBusy = false;
                }
            }
        });
        animator.start();
        animators.add(animator);
    }

    /**
     * The top lane is preferred, and the bottom lane is only tried when the top is busy. When both
     * are busy, nothing happens and items stay queued until a lane frees itself.
     */
    private void dispatchNext() {
        if (pendingDanmus.size() > 0) {
            if (!topBusy) {
                showTopDanmu(pendingDanmus.remove(0));
            } else if (!bottomBusy) { // 底部发送消息
                // While blocked, items wait in the queue for the top lane instead.
                if (blocked) {
                    return;
                }
                showBottomDanmu(pendingDanmus.remove(0));
            }
        }
    }

    @Override
    public void release() {
        Timber.d("unbind", new Object[0]);
        if (animators != null && animators.size() > 0) {
            for (ValueAnimator animator : animators) {
                animator.cancel();
                animator.removeAllUpdateListeners();
            }
            animators.clear();
        }
        container = null;
        fragmentManager = null;
        super.release();
    }

    public void clearDanmus() {
        // Setting stopped makes addDanmu ignore new items until resume; items already queued are
        // kept.
        stopped = true;
        if (container != null) {
            container.removeAllViews();
        }
        // The busy flags are reset only inside this branch, which means only when at least one
        // animator was still listed.
        if (animators != null && animators.size() > 0) {
            for (ValueAnimator animator : animators) {
                animator.cancel();
                animator.removeAllUpdateListeners();
            }
            animators.clear();
            bottomBusy = false;
            topBusy = false;
        }
    }

    private void onDanmuClick(MatchGameDanmuData danmuData, boolean isGame) {
        if (isGame) {
            // Two gates come before launching a game: the room-seat flag shows the auth dialog,
            // and the tips flag plus the date window shows a toast and logs an intercept event.
            // Either gate returns without logging a click.
            if (HomeConfig.isRoomSeatUp()) {
                AuthDialogFragment instance = AuthDialogFragment.newInstance("live");
                instance.show(fragmentManager, "AuthDialogFragment");
                return;
            }
            if (HomeConfig.isTipsShown() && DatePeriodChecker.isInPromotionWindow()) {
                ToastUtils.showToast(R.string.teenager_fobbiden_game);
                AppLike.getTrackManager().trackEvent("teenager_mode_intercept", StatisticJsonBuilder.referJson("game"));
                return;
            }
            // One specific game id is opened through the deep-link router, using the container's
            // context cast to Activity; every other game opens its detail screen in "fight" mode.
            if ("AmongSchoolMulti".equals(danmuData.game_info().id())) {
                navigator.routeUri((Activity) container.getContext(), "dalvebex://games/AmongSchoolMulti/start");
            } else {
                context.startActivity(GameDetailActivity.newIntent(context, "fight", danmuData.game_info().id()));
            }
            // The click event records whether the banner carried a user.
            AppLike.getTrackManager().trackEvent("match_game_danmu_click", StatisticJsonBuilder.referJson(Boolean.valueOf(danmuData.user() != null)));
        } else {
            // A room banner cannot be opened while a voice chat fragment is current.
            if (VoiceChatFragment.current() != null) {
                ToastUtils.showToast(R.string.live_voice_room_tips);
                return;
            }
            // The currently managed room is left only when the banner points to a different room;
            // a banner for the same room reopens the viewer without stepping down.
            if (danmuData.room_id().longValue() != LiveRoomManager.getInstance().getRoomId()) {
                LiveRoomManager.getInstance().stepDown();
            }
            context.startActivity(LiveViewerActivity.newInstance(context, danmuData.room_id().longValue(), "dalvebex"));
            AppLike.getTrackManager().trackEvent("live_danmu_click", StatisticJsonBuilder.idJson(danmuData.room_id()));
        }
    }
}
