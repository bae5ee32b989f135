/*
 * Turns incoming danmu data into animated bubbles that cross the container from right to left in
 * two independent lanes. enqueue sorts each item into the fast or slow list and calls
 * dispatchPending, which starts showFast or showSlow on any idle lane. Each show method builds one
 * view, slides its X with a linear ValueAnimator, and, once the bubble has moved past a computed
 * threshold, frees its lane and starts the next item from that lane's own list. The two lists, the
 * two running flags, the list of live animators and the view pool are shared by all of these
 * steps; stopAll, resume and release drive pausing and teardown.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.resource.FileDownloader;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.game.MatchGameDanmuData;
import com.dalvebex.model.game_live.types.IRoomInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.danmu.NinePatchCache;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.feed_list.FeedListActivity;
import com.dalvebex.tongzhuogame.ui.home.challenge.adapters.AnimatorEndListener;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.dalvebex.tongzhuogame.ui.live.LiveStateHolder;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.events.GiftRecord;
import com.dalvebex.tongzhuogame.ui.match_game.MatchActivity;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.utils.EllipsisUtils;
import com.dalvebex.tongzhuogame.utils.GradientTextUtils;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Shows danmu in two horizontal lanes over the container: a fast lane at a 105dp top margin and a
 * slow lane at 60dp. Each lane runs one danmu at a time. The next item in a lane starts once the
 * current one has scrolled far enough left, not when it finishes. Views are taken from a pool,
 * which gets a fresh view for each one that finishes.
 */
public class DanmuManager extends BaseViewHolder2 {

    private ViewGroup container;
    private Context context;

    /**
     * The head is the next item to show. Items of type danmu and room_danmu are inserted at index
     * 0; other types are appended.
     */
    private List<MatchGameDanmuData> fastQueue;
    private List<MatchGameDanmuData> slowQueue;

    /**
     * Set by stopAll and cleared by resume; while set, enqueue discards every item it receives.
     */
    private boolean paused;

    /**
     * A lane is busy from the start of its show method until its bubble crosses the threshold, or
     * until its animator ends or is cancelled first.
     */
    private boolean fastRunning;
    private boolean slowRunning;
    /**
     * Gap in pixels between a bubble's right end and the screen's right edge before the next
     * bubble in the lane may start; 80dp is 240px at density 3.
     */
    private int edgeOffset;

    /**
     * Copy-on-write because the end listener removes its animator while stopAll and release are
     * still iterating over this list after calling cancel().
     */
    private CopyOnWriteArrayList<ValueAnimator> runningAnimators = new CopyOnWriteArrayList<>();
    /**
     * Filled only by end listeners, which add one newly inflated view each time an animation ends,
     * so pooled views never carry an earlier danmu's state.
     */
    private List<View> viewPool = new ArrayList<>();

    private EventBus eventBus;

    private int slowTopMargin;
    private int fastTopMargin;

    /**
     * Converts the dp sizes to pixels once, so the show methods and the threshold checks reuse the
     * same pixel values.
     */
    public DanmuManager(ViewGroup container, EventBus eventBus) {
        super(container);
        this.container = container;
        this.context = container.getContext();
        fastQueue = new ArrayList<>();
        slowQueue = new ArrayList<>();
        this.eventBus = eventBus;

        edgeOffset = DisplayUtils.dpToPx(80);
        slowTopMargin = DisplayUtils.dpToPx(60);
        fastTopMargin = DisplayUtils.dpToPx(105);
    }

    /**
     * Entry point for new data. Special types use free lanes first, and both lists feed
     * dispatchPending before the method returns.
     */
    public void enqueue(final MatchGameDanmuData danmuData) {
        // Items that arrive while paused are dropped, not kept, and resume does not bring them
        // back.
        if (paused) return;

        /* 普通弹幕和房间弹幕插到队首，按 rate 分到慢速或快速通道 */
        if ("danmu".equals(danmuData.type()) || "room_danmu".equals(danmuData.type())) {
            // A rate of 1 picks the slow lane; any other rate picks the fast lane. This path has
            // no size cap, so a burst of plain danmu can grow either list without limit.
            if (danmuData.data().rate() == 1) {
                slowQueue.add(0, danmuData);
            } else {
                fastQueue.add(0, danmuData);
            }
            dispatchPending();
            return;
        }

        // Other types go to whichever lane is idle, fast first. For example, with fast busy and
        // slow idle, the item lands in slowQueue and dispatchPending starts it at once.
        if (!fastRunning) {
            fastQueue.add(danmuData);
        } else if (!slowRunning) {
            slowQueue.add(danmuData);
        } else {
            // Both lanes are busy here, so the first test comes down to fastQueue holding fewer
            // than 5 items. With fast at 5 and slow at 2, the item goes to slow. When both hold 5
            // or more, the item is discarded.
            if (slowRunning && fastQueue.size() < 5) {
                fastQueue.add(danmuData);
            } else if (fastRunning && slowQueue.size() < 5) {
                slowQueue.add(danmuData);
            }
        }

        dispatchPending();
    }

    /**
     * Builds one fast-lane bubble for the item and animates it. It runs from dispatchPending and
     * also from the previous bubble's update listener once that bubble crosses its threshold.
     */
    private void showFast(final MatchGameDanmuData danmuData) {

        // Keeps a single bubble in this lane. The update listener clears the flag before calling
        // in again, so that call gets past this check.
        if (fastRunning) {
            return;
        }
        Timber.d("startAnim1");
        fastRunning = true;
        View danmuView;
        // Pooled views are fresh ones, as inflated: an earlier danmu's parts are never left on them.
        if (viewPool.size() > 0) {
            danmuView = viewPool.remove(0);
        } else {
            danmuView = View.inflate(context, R.layout.ui_viewer_party_danmu, null);
        }

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DisplayUtils.dpToPx(800),
                DisplayUtils.dpToPx(55));
        layoutParams.gravity = Gravity.RIGHT;
        // With gravity RIGHT, an 800dp width and a -800dp right margin, the child's left edge is
        // laid out at the container's right edge: right minus 800dp minus (-800dp). The bubble
        // therefore starts off screen until the first animation frame sets X.
        layoutParams.setMargins(0, fastTopMargin, DisplayUtils.dpToPx(-800), 0);

        final TextView mGotoTv = (TextView) danmuView.findViewById(R.id.mGotoTv);
        // The goto button stays hidden unless the room check or a type branch below shows it.
        mGotoTv.setVisibility(View.GONE);

        // A null or non-positive room id means the danmu is tied to no room, and the goto button
        // stays as set above.
        if (danmuData.room_id() != null && danmuData.room_id() > 0) {
            IRoomInfo info = LiveStateHolder.getRoomInfo();
            // The jump button appears when the viewer is in no room, or in a room other than the
            // danmu's.
            if (info == null || (info != null && danmuData.room_id() != info.id())) {
                View gotoTv = danmuView.findViewById(R.id.mGotoTv);
                gotoTv.setVisibility(View.VISIBLE);
                gotoTv.setOnClickListener(view -> {
                    if (AppLike.isLiver()) {
                        ToastUtils.show("你当前是房主，不可跳转");
                    } else {
                        // The room id is carried in the record's timestamp field, and the record
                        // is posted on the shared event bus. A user for whom AppLike.isLiver() is
                        // true gets a toast instead.
                        GiftRecord giftRecord = new GiftRecord(2);
                        giftRecord.setTimestamp(danmuData.room_id());
                        eventBus.post(giftRecord);
                    }
                });
            }
        }


        // The view is attached before its content is set. Its measured width stays 0 until a
        // layout pass, which is why the update listener waits for a width above 0.
        container.addView(danmuView, layoutParams);

        TextView tv = danmuView.findViewById(R.id.mContent);
        View mH = danmuView.findViewById(R.id.mHeader);
        if ("room_danmu".equals(danmuData.type())) {
            mH.setVisibility(View.VISIBLE);
        }

        AchievementInfo info = danmuData.user().achievements();
        if (info != null) {
            SimpleDraweeView achievementIv = (SimpleDraweeView) danmuView.findViewById(R.id.mAchievementTv);
            ViewGroup.LayoutParams params = achievementIv.getLayoutParams();
            int maxHeight = DisplayUtils.dpToPx(14);
            // The width follows from a fixed 14dp height divided by icon_scale. At density 3, 14dp
            // is 42px, and a scale of 0.5 gives a width of 84px.
            params.width = (int) (maxHeight / info.icon_scale());
            // The animated webp URL is used when present; otherwise the static icon URL is used.
            achievementIv.setController(Fresco.newDraweeControllerBuilder().setUri(Uri.parse(TextUtils.isEmpty(info.webp_url()) ? info.icon_url() : info.webp_url())).setAutoPlayAnimations(true).build());
        }
        View danmaView = danmuView.findViewById(R.id.mDanmaView);

        // Default tap target is the sender's profile. The ring, see_love and feed branches replace
        // it with their own action.
        danmaView.setOnClickListener(view -> container.getContext()
                .startActivity(ProfileActivity.getInstanse(context, danmuData.user().uid(), null)));

        long duration;

        // Ring items get 15s, side padding, the avatar group and the gift image. The text names
        // the receiver first, then the sender.
        if (danmuData.type().equals("ring")) {
            duration = 15000L;
            int l = DisplayUtils.dpToPx(18);
            int r = DisplayUtils.dpToPx(25);
            danmaView.setPadding(l, 0, r, 0);
            View mAvatar = danmuView.findViewById(R.id.mAvatarContainer);
            mAvatar.setVisibility(View.VISIBLE);
            SimpleDraweeView mAvatarIv = danmuView.findViewById(R.id.mAvatar);
            SimpleDraweeView mCollaborationImage = danmuView.findViewById(R.id.mCollaborationImage);
            SimpleDraweeView mCpAvatar = danmuView.findViewById(R.id.mCpAvatar);
            mCollaborationImage.setVisibility(View.VISIBLE);
            mAvatarIv.setVisibility(View.VISIBLE);
            mAvatarIv.setImageURI(danmuData.user().avatar_url());
            mCollaborationImage.setImageURI(danmuData.data().webp_url());
            mCpAvatar.setImageURI(danmuData.cp_user().avatar_url());
            StringBuilder sb = new StringBuilder();
            sb.append(danmuData.cp_user().username());
            sb.append(" 收到 ");
            sb.append(danmuData.user().username());
            sb.append(" 送的 ");
            // The span runs from here to the end, so only the gift name is coloured.
            int start = sb.length();
            sb.append(danmuData.data().name());
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            spannableString.append(sb.toString());
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFED1A")), start, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(spannableString);
            danmaView.setOnClickListener(view -> {
                container.getContext().startActivity(DynamicActActivity.newOtherCpIntent(context, WebUrls.cpRelationShowUrl(), danmuData.cp_user().uid()));
            });
            mGotoTv.setVisibility(View.VISIBLE);
            mGotoTv.setText("送祝福>");
            mGotoTv.setTextColor(Color.parseColor("#E872FF"));
        } else if (danmuData.type().equals("see_love")) {
            duration = 15000L;
            int l = DisplayUtils.dpToPx(18);
            int r = DisplayUtils.dpToPx(25);
            danmaView.setPadding(l, 0, r, 0);
            View mAvatar = danmuView.findViewById(R.id.mAvatarContainer);
            mAvatar.setVisibility(View.VISIBLE);
            SimpleDraweeView mAvatarIv = danmuView.findViewById(R.id.mAvatar);
            SimpleDraweeView mCollaborationImage = danmuView.findViewById(R.id.mCollaborationImage);
            SimpleDraweeView mCpAvatar = danmuView.findViewById(R.id.mCpAvatar);
            mAvatarIv.setImageURI(danmuData.cp_user().avatar_url());
            mCollaborationImage.setVisibility(View.VISIBLE);
            mAvatarIv.setVisibility(View.VISIBLE);
            mCollaborationImage.setImageURI(FileDownloader.drawableToUri(R.drawable.see_love_danmu));
            mCpAvatar.setImageURI(danmuData.user().avatar_url());
            mAvatarIv.setOnClickListener(view -> container.getContext().startActivity(ProfileActivity.getInstanse(context, danmuData.cp_user().uid(), null)));
            mCpAvatar.setOnClickListener(view -> container.getContext().startActivity(ProfileActivity.getInstanse(context, danmuData.user().uid(), null)));
            StringBuilder sb = new StringBuilder();
            sb.append(danmuData.user().username());
            sb.append(" 和 ");
            sb.append(danmuData.cp_user().username());
            // The span starts after the second name, so it covers the fixed suffix, leading space
            // included.
            int start = sb.length();
            sb.append(" 一见倾心");
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            spannableString.append(sb.toString());
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFED1A")), start, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(spannableString);
            mGotoTv.setOnClickListener(view -> container.getContext().startActivity(MatchActivity.newIntent(context)));
            mGotoTv.setVisibility(View.VISIBLE);
            mGotoTv.setText("去心动>");
            mGotoTv.setTextColor(Color.parseColor("#348FFD"));
            danmaView.setOnClickListener(view -> container.getContext().startActivity(MatchActivity.newIntent(context)));
        } else if (danmuData.type().equals("feed")) {
            duration = 15000L;
            int l = DisplayUtils.dpToPx(18);
            int r = DisplayUtils.dpToPx(25);
            danmaView.setPadding(l, 0, r, 0);
            View mAvatar = danmuView.findViewById(R.id.mAvatarContainer);
            mAvatar.setVisibility(View.VISIBLE);
            SimpleDraweeView mCpAvatar = danmuView.findViewById(R.id.mCpAvatar);
            mCpAvatar.setImageURI(ImageUtils.get120Url(danmuData.user().avatar_url()));
            mCpAvatar.setOnClickListener(view -> container.getContext().startActivity(ProfileActivity.getInstanse(context, danmuData.user().uid(), null)));
            tv.setText(EllipsisUtils.ellipsize(danmuData.user().username(), 10) + ": " + EllipsisUtils.ellipsize(danmuData.data().content(), 30));
            // A voice URL takes precedence. A picture is shown only when there is no voice URL.
            if (!TextUtils.isEmpty(danmuData.data().voice_url())) {
                View voiceView = danmuView.findViewById(R.id.mVoicePlay);
                voiceView.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(danmuData.data().pic_url())) {
                SimpleDraweeView mImage = (SimpleDraweeView) danmuView.findViewById(R.id.mImage);
                mImage.setVisibility(View.VISIBLE);
                mImage.setImageURI(danmuData.data().pic_url());
            }
            danmaView.setOnClickListener(view -> container.getContext().startActivity(FeedListActivity.getInstanse(context,
                    danmuData.data().feed_uniq_id(), "danmu", 0)));
        } else if (danmuData.type().equals("birthday")) {
            duration = 15000L;
            int l = DisplayUtils.dpToPx(18);
            int r = DisplayUtils.dpToPx(25);
            danmaView.setPadding(l, 0, r, 0);
            View mAvatar = danmuView.findViewById(R.id.mAvatarContainer);
            mAvatar.setVisibility(View.VISIBLE);
            SimpleDraweeView mCpAvatar = danmuView.findViewById(R.id.mCpAvatar);
            mCpAvatar.setImageURI(ImageUtils.get120Url(danmuData.user().avatar_url()));
            tv.setText(EllipsisUtils.ellipsize(danmuData.user().username(), 7) + ": " + danmuData.data().danmu_txt());
            mGotoTv.setOnClickListener(view -> {
                // The button opens an IM conversation with the sender. It does nothing when the
                // sender is the current user.
                if (!AppLike.isMyself(danmuData.user().uid())) {
                    container.getContext().startActivity(IMConversationMessagesActivity.getInstanse(context,
                            String.valueOf(danmuData.user().uid()),
                            danmuData.user().username(),
                            danmuData.user().avatar_url(), 8));
                }
            });
            mGotoTv.setVisibility(View.VISIBLE);
            mGotoTv.setText("\uD83C\uDF82生日快乐>");
            mGotoTv.setTextColor(Color.parseColor("#9A4CFF"));
        } else {
            // Any other type is a plain danmu: 8s in this lane, with no padding or avatars.
            duration = 8000L;
            tv.setText(EllipsisUtils.ellipsize(danmuData.user().username(), 10) + ": " + danmuData.data().danmu_txt());
        }

        // A text effect overrides a plain colour. Color.parseColor throws IllegalArgumentException
        // on a colour string it cannot parse.
        if (danmuData.data().text_effect() != null) {
            GradientTextUtils.applyGradient(tv, danmuData.data().text_effect());
        } else if (!TextUtils.isEmpty(danmuData.data().color())) {
            tv.setTextColor(Color.parseColor(danmuData.data().color()));
        }

        // The background is taken only from an image already in the local image cache. If the file
        // is absent or gives no nine-patch, the layout's own background stays.
        File cacheFile = com.dalvebex.tongzhuogame.utils.ImageUtils.getCachedFile(ImageRequest.fromUri(danmuData.data().theme_background_url()), false);
        if (cacheFile.exists()) {
            NinePatch patch = NinePatchCache.getInstance().getPatch(context, cacheFile.getAbsolutePath());
            if (patch != null) {
                danmuView.findViewById(R.id.mDanmaView).setBackground(new NinePatchDrawable(context.getResources(), patch));
            }
        }

        // One-element arrays let the anonymous listeners share a mutable flag and refer to their
        // own animator.
        final boolean[] freed = new boolean[1];
        // X moves from the screen width to -800dp. At 1080px and density 3, that is 3480px, which
        // takes 8s at about 435px/s for plain items and 15s for special ones.
        final ValueAnimator[] animator = {ValueAnimator.ofFloat(DisplayUtils.getScreenWidth(), DisplayUtils.dpToPx(-800.0F))};
        animator[0].setDuration(duration);

        animator[0].setInterpolator(new LinearInterpolator());
        final View animatedView = danmuView;
        animator[0].addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            boolean triggered;

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (animatedView == null) return;
                float tx = (float) valueAnimator.getAnimatedValue();
                animatedView.setX(tx);
                // triggered limits the handoff to once per bubble. The fastRunning test stops a
                // handoff after stopAll has already cleared the lane.
                if (!triggered && fastRunning) {
                    if (danmaView.getMeasuredWidth() > 0) {
                        // once this danmu has moved far enough from the right edge, start the next one in the lane
                        int threhold = DisplayUtils.getScreenWidth() - danmaView.getMeasuredWidth() - edgeOffset;
                        // Example: with a screen 1080px wide, a 600px bubble and edgeOffset at
                        // 240px, the threshold is 240. Once X drops below 240, the bubble's right
                        // end is under 840, leaving a 240px gap at the right.
                        if (tx < threhold) {
                            triggered = true;
                            // The flag must be cleared before showFast is called, or the early
                            // return there would skip the next item.
                            fastRunning = false;
                            // freed tells the end listener that the lane was already handed over,
                            // so it must not clear the flag a second time; the next bubble now
                            // owns it.
                            freed[0] = true;
                            if (fastQueue.size() > 0) {
                                // The next item starts from inside this frame callback. The end
                                // listener never drains the list, so this is the only place a
                                // queued fast item starts without a new enqueue.
                                showFast(fastQueue.remove(0));
                            }
                        }
                    }
                }
            }
        });
        animator[0].addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // This runs on natural end and also on cancel(). It detaches the view and puts a
                // fresh one in the pool, as this one keeps its danmu's header, pictures, padding,
                // background, button and listeners.
                container.removeView(animatedView);
                viewPool.add(View.inflate(context, R.layout.ui_viewer_party_danmu, null));
                animator[0].removeAllUpdateListeners();
                runningAnimators.remove(animator[0]);
                // The lane is released here only when no handoff happened, for example when the
                // bubble was never measured or was cancelled early. Queued items then wait for the
                // next enqueue to call dispatchPending.
                if (!freed[0]) {
                    fastRunning = false;
                }
            }
        });

        animator[0].start();
        // The animator is added after start(), so cancelling through this list only reaches
        // animators that are already running.
        runningAnimators.add(animator[0]);
    }

    /**
     * Mirrors showFast for the slow lane at the 60dp margin. Plain items here run 30s and wait for
     * a wider gap before the next one starts.
     */
    private void showSlow(final MatchGameDanmuData danmuData) {

        if (slowRunning) {
            return;
        }

        Timber.d("startSlow");
        slowRunning = true;
        View danmuView;
        if (viewPool.size() > 0) {
            danmuView = viewPool.remove(0);
        } else {
            danmuView = View.inflate(context, R.layout.ui_viewer_party_danmu, null);
        }

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DisplayUtils.dpToPx(800),
                DisplayUtils.dpToPx(55));
        layoutParams.gravity = Gravity.RIGHT;
        // Same off-screen placement as the fast lane, with the slow lane's top margin.
        layoutParams.setMargins(0, slowTopMargin, DisplayUtils.dpToPx(-800), 0);

        // Unlike showFast, the button is not hidden first here, so the inflated layout decides its
        // visibility before the room check.
        if (danmuData.room_id() != null && danmuData.room_id() > 0) {
            IRoomInfo info = LiveStateHolder.getRoomInfo();
            if (info == null || (info != null && danmuData.room_id() != info.id())) {
                View gotoTv = danmuView.findViewById(R.id.mGotoTv);
                gotoTv.setVisibility(View.VISIBLE);
                gotoTv.setOnClickListener(view -> {
                    if (AppLike.isLiver()) {
                        ToastUtils.show("你当前是房主，不可跳转");
                    } else {
                        GiftRecord giftRecord = new GiftRecord(2);
                        giftRecord.setTimestamp(danmuData.room_id());
                        eventBus.post(giftRecord);
                    }
                });
            }
        }

        container.addView(danmuView, layoutParams);

        TextView tv = danmuView.findViewById(R.id.mContent);
        View mH = danmuView.findViewById(R.id.mHeader);
        if ("room_danmu".equals(danmuData.type())) {
            mH.setVisibility(View.VISIBLE);
        }
        AchievementInfo info = danmuData.user().achievements();
        if (info != null) {
            SimpleDraweeView achievementIv = (SimpleDraweeView) danmuView.findViewById(R.id.mAchievementTv);
            ViewGroup.LayoutParams params = achievementIv.getLayoutParams();
            int maxHeight = DisplayUtils.dpToPx(14);
            params.width = (int) (maxHeight / info.icon_scale());

            achievementIv.setController(Fresco.newDraweeControllerBuilder().setUri(Uri.parse(TextUtils.isEmpty(info.webp_url()) ? info.icon_url() : info.webp_url())).setAutoPlayAnimations(true).build());
        }

        View danmaView = danmuView.findViewById(R.id.mDanmaView);
        danmaView.setOnClickListener(view -> container.getContext().startActivity(ProfileActivity.getInstanse(context, danmuData.user().uid(), null)));

        // Extra gap added to the slow-lane threshold. It stays 0 for every special type and is
        // 80dp only for plain items.
        int longDistance = 0;
        long duration;
        if (danmuData.type().equals("ring")) {
            duration = 15000L;
            int l = DisplayUtils.dpToPx(18);
            int r = DisplayUtils.dpToPx(25);
            danmaView.setPadding(l, 0, r, 0);
            View mAvatar = danmuView.findViewById(R.id.mAvatarContainer);
            mAvatar.setVisibility(View.VISIBLE);
            SimpleDraweeView mAvatarIv = (SimpleDraweeView) danmuView.findViewById(R.id.mAvatar);
            SimpleDraweeView mCollaborationImage = (SimpleDraweeView) danmuView.findViewById(R.id.mCollaborationImage);
            SimpleDraweeView mCpAvatar = danmuView.findViewById(R.id.mCpAvatar);
            mCollaborationImage.setVisibility(View.VISIBLE);
            mAvatarIv.setVisibility(View.VISIBLE);
            mAvatarIv.setImageURI(danmuData.user().avatar_url());
            mCollaborationImage.setImageURI(danmuData.data().webp_url());
            mCpAvatar.setImageURI(danmuData.cp_user().avatar_url());
            StringBuilder sb = new StringBuilder();
            sb.append(danmuData.cp_user().username());
            sb.append(" 收到 ");
            sb.append(danmuData.user().username());
            sb.append(" 送的 ");
            int start = sb.length();
            sb.append(danmuData.data().name());
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            spannableString.append(sb.toString());
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFED1A")), start, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(spannableString);
            danmaView.setOnClickListener(view -> {
                container.getContext().startActivity(DynamicActActivity.newOtherCpIntent(context, WebUrls.cpRelationShowUrl(), danmuData.cp_user().uid()));
            });
            TextView gotoTv = (TextView) danmuView.findViewById(R.id.mGotoTv);
            gotoTv.setVisibility(View.VISIBLE);
            gotoTv.setText("送祝福>");
            gotoTv.setTextColor(Color.parseColor("#E872FF"));
        } else if (danmuData.type().equals("see_love")) {
            duration = 15000L;
            int l = DisplayUtils.dpToPx(18);
            int r = DisplayUtils.dpToPx(25);
            danmaView.setPadding(l, 0, r, 0);
            View mAvatar = danmuView.findViewById(R.id.mAvatarContainer);
            mAvatar.setVisibility(View.VISIBLE);
            // As in the fast lane, cp_user's avatar sits on the left and user's avatar on the
            // right, each opening that person's profile.
            SimpleDraweeView mCpAvatar = danmuView.findViewById(R.id.mCpAvatar);
            SimpleDraweeView mAvatarIv = danmuView.findViewById(R.id.mAvatar);
            SimpleDraweeView mCollaborationImage = danmuView.findViewById(R.id.mCollaborationImage);
            mAvatarIv.setVisibility(View.VISIBLE);
            mAvatarIv.setOnClickListener(view -> container.getContext().startActivity(ProfileActivity.getInstanse(context, danmuData.cp_user().uid(), null)));
            mCpAvatar.setOnClickListener(view -> container.getContext().startActivity(ProfileActivity.getInstanse(context, danmuData.user().uid(), null)));
            mCpAvatar.setImageURI(danmuData.user().avatar_url());
            mAvatarIv.setImageURI(danmuData.cp_user().avatar_url());
            mCollaborationImage.setVisibility(View.VISIBLE);
            mCollaborationImage.setImageURI(FileDownloader.drawableToUri(R.drawable.see_love_danmu));
            StringBuilder sb = new StringBuilder();
            sb.append(danmuData.user().username());
            sb.append(" 和 ");
            sb.append(danmuData.cp_user().username());
            int start = sb.length();
            sb.append(" 一见倾心");
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            spannableString.append(sb.toString());
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFED1A")), start, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(spannableString);
            TextView gotoTv = (TextView) danmuView.findViewById(R.id.mGotoTv);
            gotoTv.setVisibility(View.VISIBLE);
            gotoTv.setText("去心动>");
            gotoTv.setTextColor(Color.parseColor("#348FFD"));
            danmaView.setOnClickListener(view -> container.getContext().startActivity(MatchActivity.newIntent(context)));
        } else if (danmuData.type().equals("feed")) {
            duration = 15000L;
            int l = DisplayUtils.dpToPx(18);
            int r = DisplayUtils.dpToPx(25);
            danmaView.setPadding(l, 0, r, 0);
            View mAvatar = danmuView.findViewById(R.id.mAvatarContainer);
            mAvatar.setVisibility(View.VISIBLE);
            SimpleDraweeView mCpAvatar = danmuView.findViewById(R.id.mCpAvatar);
            mCpAvatar.setImageURI(ImageUtils.get120Url(danmuData.user().avatar_url()));
            mCpAvatar.setOnClickListener(view -> container.getContext().startActivity(ProfileActivity.getInstanse(context, danmuData.user().uid(), null)));
            tv.setText(EllipsisUtils.ellipsize(danmuData.user().username(), 10) + ": " + EllipsisUtils.ellipsize(danmuData.data().content(), 30));
            if (!TextUtils.isEmpty(danmuData.data().voice_url())) {
                View voiceView = danmuView.findViewById(R.id.mVoicePlay);
                voiceView.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(danmuData.data().pic_url())) {
                SimpleDraweeView mImage = (SimpleDraweeView) danmuView.findViewById(R.id.mImage);
                mImage.setVisibility(View.VISIBLE);
                mImage.setImageURI(danmuData.data().pic_url());
            }
            danmaView.setOnClickListener(view -> container.getContext().startActivity(FeedListActivity.getInstanse(
                    context, danmuData.data().feed_uniq_id(), "danmu", 0)));
        } else if (danmuData.type().equals("birthday")) {
            duration = 15000L;
            int l = DisplayUtils.dpToPx(18);
            int r = DisplayUtils.dpToPx(25);
            danmaView.setPadding(l, 0, r, 0);
            View mAvatar = danmuView.findViewById(R.id.mAvatarContainer);
            mAvatar.setVisibility(View.VISIBLE);
            SimpleDraweeView mCpAvatar = danmuView.findViewById(R.id.mCpAvatar);
            mCpAvatar.setImageURI(ImageUtils.get120Url(danmuData.user().avatar_url()));
            mCpAvatar.setOnClickListener(v -> container.getContext().startActivity(ProfileActivity.getInstanse(context, danmuData.user().uid(), null)));
            tv.setText(EllipsisUtils.ellipsize(danmuData.user().username(), 7) + ": " + danmuData.data().danmu_txt());
            TextView gotoTv = (TextView) danmuView.findViewById(R.id.mGotoTv);
            gotoTv.setOnClickListener(view -> {
                if (!AppLike.isMyself(danmuData.user().uid())) {
                    container.getContext().startActivity(IMConversationMessagesActivity.getInstanse(context,
                            String.valueOf(danmuData.user().uid()),
                            danmuData.user().username(),
                            danmuData.user().avatar_url(), 8));
                }
            });
            gotoTv.setVisibility(View.VISIBLE);
            gotoTv.setText("\uD83C\uDF82生日快乐>");
            gotoTv.setTextColor(Color.parseColor("#9A4CFF"));
        } else {
            // Plain slow items take 30s for the same distance. At 3480px that is 116px/s, about a
            // quarter of the fast plain speed.
            duration = 30000L;
            tv.setText(EllipsisUtils.ellipsize(danmuData.user().username(), 10) + ": " + danmuData.data().danmu_txt());
            longDistance = DisplayUtils.dpToPx(80);
        }

        if (danmuData.data().text_effect() != null) {
            GradientTextUtils.applyGradient(tv, danmuData.data().text_effect());
        } else if (!TextUtils.isEmpty(danmuData.data().color())) {
            tv.setTextColor(Color.parseColor(danmuData.data().color()));
        }

        File cacheFile = com.dalvebex.tongzhuogame.utils.ImageUtils.getCachedFile(ImageRequest.fromUri(danmuData.data().theme_background_url()), false);
        if (cacheFile.exists()) {
            NinePatch patch = NinePatchCache.getInstance().getPatch(context, cacheFile.getAbsolutePath());
            if (patch != null) {
                danmaView.setBackground(new NinePatchDrawable(context.getResources(), patch));
            }
        }

        // Plays the same role as in showFast: it marks a lane already handed over by the update
        // listener.
        final boolean[] freed = new boolean[1];
        final ValueAnimator[] animator = {ValueAnimator.ofFloat(DisplayUtils.getScreenWidth(), DisplayUtils.dpToPx(-800.0F))};
        animator[0].setInterpolator(new LinearInterpolator());
        animator[0].setDuration(duration);
        int finalLongDistance = longDistance;
        final View animatedView = danmuView;
        animator[0].addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            boolean triggered;

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (animatedView == null) return;
                float tx = (float) valueAnimator.getAnimatedValue();
                animatedView.setX(tx);
                if (!triggered && slowRunning) {
                    if (danmaView.getMeasuredWidth() > 0) {
                        // plain slow danmu keep a wider gap before the next one starts
                        int threhold = DisplayUtils.getScreenWidth() - danmaView.getMeasuredWidth() - edgeOffset - finalLongDistance;
                        // Example: with a 1080px screen, a 600px bubble and both gaps at 240px,
                        // the threshold is 0. The next slow item starts once X goes negative,
                        // leaving a 480px gap behind the bubble.
                        if (tx < threhold) {
                            triggered = true;
                            // As in the fast lane, the flag is cleared before the recursive call
                            // so the guard in showSlow lets the next item through.
                            slowRunning = false;
                            freed[0] = true;
                            if (slowQueue.size() > 0) {
                                showSlow(slowQueue.remove(0));
                            }
                        }
                    }
                }
            }
        });
        animator[0].addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Same cleanup as the fast lane in a different order. None of these steps depends
                // on another.
                animator[0].removeAllUpdateListeners();
                runningAnimators.remove(animator[0]);
                container.removeView(animatedView);
                viewPool.add(View.inflate(context, R.layout.ui_viewer_party_danmu, null));
                // This releases the lane only when the threshold was never crossed. Any queued
                // slow items then wait for the next dispatchPending.
                if (!freed[0]) {
                    slowRunning = false;
                }
            }
        });

        animator[0].start();
        runningAnimators.add(animator[0]);
    }

    /**
     * Starts at most one item per lane, and only on a lane that is idle. Busy lanes are drained
     * later by their own update listeners.
     */
    private void dispatchPending() {
        if (fastQueue.size() > 0 && !fastRunning) {
            showFast(fastQueue.remove(0));
        }

        if (slowQueue.size() > 0 && !slowRunning) {
            showSlow(slowQueue.remove(0));
        }
    }

    /**
     * Only lets enqueue accept data again. It does not restart any lane, and items dropped while
     * paused are lost.
     */
    public void resume() {
        paused = false;
    }

    /**
     * Pauses intake, clears the screen and both lists, then cancels every running animator.
     */
    public void stopAll() {
        paused = true;
        if (container != null) {
            // Views are removed here before the cancels. The end listeners then call removeView on
            // views that are already detached and put fresh views in the pool.
            container.removeAllViews();
        }
        // The lists are cleared before the cancels. The end listeners never start new items, so
        // nothing restarts during teardown.
        fastQueue.clear();
        slowQueue.clear();
        if (runningAnimators != null && runningAnimators.size() > 0) {
            for (ValueAnimator animator :
                    runningAnimators) {
                // cancel() runs each end listener right away, and each listener removes its
                // animator from this list and adds a fresh view to the pool.
                animator.cancel();
                animator.removeAllUpdateListeners();
            }
            runningAnimators.clear();
            // The flags are reset only when there were animators to cancel. End listeners have
            // already cleared any lane that was not handed over.
            fastRunning = false;
            slowRunning = false;
        }
    }

    /**
     * Cancels all animations, then drops the container before handing off to the base class.
     */
    @Override
    public void release() {
        if (runningAnimators != null && runningAnimators.size() > 0) {
            for (ValueAnimator animator :
                    runningAnimators) {
                animator.cancel();
                animator.removeAllUpdateListeners();
            }
            runningAnimators.clear();
        }
        // The container is cleared only after the cancels. The end listeners they run call
        // container.removeView and still need the reference.
        container = null;
        super.release();
    }
}
