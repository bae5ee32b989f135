/*
 * Renders BubbleBasicUser items as list rows and counts how often each user has been shown.
 * convert first hides and empties every optional view of a possibly recycled VH. It then reveals,
 * from the item's data, the bubble label, online marker, VIP badge, achievement, city or distance,
 * signature, live ring or pendant, up to two tags, up to three game icons and a one-shot bubble
 * animation. Each bind also records an exposure entry keyed by uid, tagged with the position
 * stored by the latest getItem call, and drainExposeInfos hands these entries out and empties the
 * map. One controller listener, shared by all rows, plays the bubble animation once and hides it
 * when it stops.
 */
package com.dalvebex.tongzhuogame.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.backend.AnimationBackendDelegate;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.drawable.AnimationListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DrawableUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.common.BubbleResult;
import com.dalvebex.model.statistic.BubbleExposeInfo;
import com.dalvebex.model.user_info.types.BubbleBasicUser;
import com.dalvebex.model.user_info.types.BubbleLocation;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.location.LocationUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.threeten.bp.ZonedDateTime;

/**
 * Rows use the item_bubble_user layout and the VH holder below, whose fields are bound by
 * ButterKnife.
 */
public class BubbleAdapter extends BaseQuickAdapter<BubbleBasicUser, BubbleAdapter.VH> {

    /**
     * Holds one entry per user id; each bind replaces it with a higher expose count, and
     * drainExposeInfos empties it.
     */
    private Map<Long, BubbleExposeInfo> exposeInfos = new ConcurrentHashMap<>();
    /**
     * Last position passed to getItem; convert copies it into each exposure entry.
     */
    private int position;
    /**
     * Shared by every bubble animation controller built in convert, so it keeps no per-row state.
     */
    private ControllerListener imageLoadListener = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onFinalImageSet(String str, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
            // Only AnimatedDrawable2 gets the play-once setup; any other Animatable is simply
            // started at the end.
            if (animatable != null) {
                if (animatable instanceof AnimatedDrawable2) {
                    AnimatedDrawable2 animatedDrawable2 = (AnimatedDrawable2) animatable;
                    // 指定播放次数
                    animatedDrawable2.setAnimationBackend(new AnimationBackendDelegate(animatedDrawable2.getAnimationBackend()) {
                        // Wraps the decoded backend so it reports a loop count of 1, making the
                        // bubble play a single pass whatever the image file itself asks for.
                        @Override
                        public int getLoopCount() {
                            return 1;
                        }
                    });
                    animatedDrawable2.setAnimationListener(new AnimationListener() {
                        @Override
                        public void onAnimationStart(AnimatedDrawable2 drawable) {

                        }

                        @Override
                        public void onAnimationFrame(AnimatedDrawable2 drawable, int frameNumber) {

                        }

                        // When the single pass ends, the drawable is made fully transparent, so
                        // its last frame does not stay on screen.
                        @Override
                        public void onAnimationStop(AnimatedDrawable2 drawable) {
                            // 播放完后隐藏
                            drawable.setAlpha(0);
                        }

                        @Override
                        public void onAnimationReset(AnimatedDrawable2 drawable) {
                        }

                        @Override
                        public void onAnimationRepeat(AnimatedDrawable2 drawable) {
                        }
                    });
                }
                // Starts every animatable; an AnimatedDrawable2 reaches this only after its
                // backend and listener are swapped, so the single-loop rule applies to this run.
                animatable.start();
            }
        }
    };

    public BubbleAdapter(@Nullable List<BubbleBasicUser> data) {
        // The row layout is fixed here, and data may be null.
        super(R.layout.item_bubble_user, data);
    }

    /**
     * Called for every bind of a possibly recycled holder, so each optional view is first hidden
     * and emptied and only then shown for this item. Without this reset, a row would keep the
     * labels, tags or games of the user it showed before.
     */
    @Override
    protected void convert(VH holder, BubbleBasicUser item) {

        // 隐藏泡泡标签
        holder.mFlBubbleLable.setVisibility(View.GONE);
        // 隐藏成就标签
        holder.mAchievementTv.setVisibility(View.GONE);
        // 隐藏第一个分割线和城市
        holder.mDividerFirst.setVisibility(View.GONE);
        holder.mTvCity.setVisibility(View.GONE);
        // 隐藏第二个分割线和距离
        holder.mDividerSecond.setVisibility(View.GONE);
        holder.mTvDistance.setVisibility(View.GONE);
        // 隐藏第三个分割线和在线状态
        holder.mDividerThird.setVisibility(View.GONE);
        holder.mTvOnline.setVisibility(View.GONE);
        // 隐藏个性签名
        holder.mTVSignature.setVisibility(View.GONE);
        // 隐藏tag
        holder.mTagsLayout.removeAllViews();
        holder.mTagsLayout.setVisibility(View.GONE);
        // 隐藏游戏
        holder.mGameLayout.removeAllViews();
        holder.mGameLayout.setVisibility(View.GONE);

        // 泡泡标签
        BubbleResult bubble = item.bubble();
        // A bubble makes the label visible and also marks the user online, independently of the
        // location check below.
        if (bubble != null) {
            holder.mFlBubbleLable.setVisibility(View.VISIBLE);
            holder.mIconBubbleLable.setImageURI(Uri.parse(bubble.icon_url()));
            holder.mTvBubbleLable.setText(bubble.reason());
            // Color.parseColor throws IllegalArgumentException for a color string it cannot parse,
            // which would abort the whole bind.
            holder.mTvBubbleLable.setBackground(DrawableUtils.createRoundRectDrawable(Color.parseColor(bubble.color()), 8));

            holder.mDividerThird.setVisibility(View.VISIBLE);
            holder.mTvOnline.setVisibility(View.VISIBLE);
            holder.mTvOnline.setText("\u5728\u7ebf");
            holder.mTvOnline.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.text_online));
        }

        // 昵称
        holder.mTvName.setText(item.username());
        // The name color and the VIP badge both follow vip_level() > 0; zero or a negative value
        // means no badge.
        VipViewUtils.setVipTextColor(holder.mTvName, item.vip_level() > 0);

        if (item.vip_level() > 0) {
            holder.mVipIv.setVisibility(View.VISIBLE);
            // Badge width scales a 15 dp base. For example, if dp2px(15) gives 45 px and
            // vip_icon_scale() is 1.5, the width is 67 px, because the int cast drops the 0.5.
            int vipWidth = (int) (DisplayUtils.dp2px(15) * item.vip_icon_scale());
            holder.mVipIv.getLayoutParams().width = vipWidth;
            holder.mVipIv.setVisibility(View.VISIBLE);
            holder.mVipIv.setImageURI(item.vip_icon_url());
        } else {
            holder.mVipIv.setVisibility(View.GONE);
        }

        // 成就标签
        List<AchievementInfo> achievements = item.achievements();
        if (achievements != null && !achievements.isEmpty()) {
            for (AchievementInfo achievement : achievements) {
                // Each achievement marked as in use overwrites the same single view, so the last
                // such entry in the list is the one shown; with none in use the view stays hidden.
                if (achievement.using()) {
                    // Unlike the VIP badge, the 21 dp base is divided by the scale: 63 px with
                    // icon_scale() 2.0 gives 31 px after truncation.
                    int vipWidth = (int) (DisplayUtils.dp2px(21) / achievement.icon_scale());
                    holder.mAchievementTv.getLayoutParams().width = vipWidth;
                    holder.mAchievementTv.setImageURI(Uri.parse(achievement.icon_url()));
                    holder.mAchievementTv.setVisibility(View.VISIBLE);
                }
            }
        }

        // 性别
        int genderRes = item.gender() == 1 ? R.drawable.ic_group_male : R.drawable.ic_group_female;
        // Only gender 1 maps to the male icon; every other value, including 0, shows the female
        // icon.
        holder.mGenderIv.setImageResource(genderRes);

        // 位置信息
        BubbleLocation location = item.location();
        if (location != null) {
            // 我和别人的距离
            if (!AppLike.isMyself(item.uid())
                    && PreferenceUtils.getBoolean("SETTING_LOCATION", false)
                    && AppLike.selfInfo().latest_location() != null
                    && (location.lon() != 0 || location.lat() != 0)) {
                // Distance needs four conditions: the item is not the current user, the location
                // setting is on (default off), the current user's latest location is known, and
                // the other user's coordinates are not both zero. City is the fallback, so city
                // and distance never show together.
                holder.mDividerSecond.setVisibility(View.VISIBLE);
                holder.mTvDistance.setVisibility(View.VISIBLE);
                holder.mTvDistance.setText(LocationUtils.formatDistance(AppLike.selfInfo().latest_location().lon(),
                        AppLike.selfInfo().latest_location().lat(), location.lon(), location.lat()));

            } else if (!TextUtils.isEmpty(location.city())) {
                holder.mDividerFirst.setVisibility(View.VISIBLE);
                holder.mTvCity.setVisibility(View.VISIBLE);
                holder.mTvCity.setText(location.city());
            }

            // 上一次在线时间
            if (location.updated_at() != null && DateUtils.secondsBetween(ZonedDateTime.now(), location.updated_at()) <= 60 * 15) {
                // Marks the user online when DateUtils.secondsBetween for now and
                // location.updated_at() is at most 900, that is 15 × 60 seconds.
                holder.mDividerThird.setVisibility(View.VISIBLE);
                holder.mTvOnline.setVisibility(View.VISIBLE);
                holder.mTvOnline.setText("\u5728\u7ebf");
                holder.mTvOnline.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.text_online));

            }
        }

        // 个性签名
        if (!TextUtils.isEmpty(item.signature())) {
            holder.mTVSignature.setVisibility(View.VISIBLE);
            holder.mTVSignature.setText(item.signature());
        }

        // 头像
        holder.mAvatar.setImageURI(item.avatar_url());

        // 气泡
        String clearString = "";
        // The prop icon starts hidden on every bind; only the bubble animation branch at the end
        // shows it again.
        holder.mPropIcon.setImageURI(clearString);
        holder.mPropIcon.setVisibility(View.GONE);

        // 静态头像框
        holder.mPendantView.setImageURI(clearString);
        holder.mPendantView.setVisibility(View.GONE);

        // 圆角
        GenericDraweeHierarchy hierarchy = holder.mAvatar.getHierarchy() != null ?
                holder.mAvatar.getHierarchy() :
                new GenericDraweeHierarchyBuilder(holder.getContext().getResources()).build();
        // Records whether the pendant frame is shown, which later picks the top margin of the
        // bubble animation.
        boolean pendantVisible = false;
        // The avatar is a plain circle by default; the live branch replaces these params on the
        // same hierarchy with a bordered circle.
        hierarchy.setRoundingParams(RoundingParams.asCircle());
        holder.mAvatar.setHierarchy(hierarchy);
        // 直播标签清空
        holder.mLiveLable.setImageURI(clearString);

        // A live room id above zero takes precedence over the pendant: the live label and a 2 dp
        // colored ring are shown, and the pendant stays hidden.
        if (item.room_live_id() > 0) {
            // 显示直播标签，头像隐藏头像框
            holder.mLlLiveLable.setVisibility(View.VISIBLE);
            RoundingParams roundingParams = RoundingParams.asCircle();
            roundingParams.setBorderWidth((float) DisplayUtils.dp2px(2));
            roundingParams.setBorderColor(0xFFFF1A6E);
            hierarchy.setRoundingParams(roundingParams);
            // 直播闪动
            Uri uri = new Uri.Builder()
                    .scheme("res")
                    .path(String.valueOf(R.drawable.ic_live_lable))
                    .build();
            // The res-scheme URI built from the drawable id lets Fresco load the packaged label
            // image, and auto-play starts its animation once it is loaded.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build();
            holder.mLiveLable.setController(controller);
        } else {
            holder.mLlLiveLable.setVisibility(View.GONE);
            // 头像框
            if (!TextUtils.isEmpty(item.pendant_decoration_url())) {
                // Setting this flag moves the bubble animation to 34 dp from the top instead of 14
                // dp.
                pendantVisible = true;
                holder.mPendantView.setVisibility(View.VISIBLE);
                holder.mPendantView.setImageURI(item.pendant_static_decoration_url());
            }
        }

        // 标签
        List<String> tags = item.tags();
        if (tags != null && !tags.isEmpty()) {
            holder.mTagsLayout.setVisibility(View.VISIBLE);
            int verticalPadding = DisplayUtils.dp2px(5);
            int horizontalPadding = DisplayUtils.dp2px(10);
            for (int i = 0; i < tags.size(); i++) {
                // 最多2个
                if (holder.mTagsLayout.getChildCount() <= 1) {
                    if (tags.get(i).length() <= 4) {
                        TextView textView = new TextView(holder.getContext());
                        LinearLayout.LayoutParams tVParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        // The 8 dp right gap is left off only when i is the last index of tags.
                        if (i < tags.size() - 1) {
                            tVParams.setMargins(0, 0, DisplayUtils.dp2px(8), 0);
                        }
                        textView.setLayoutParams(tVParams);
                        textView.setTextColor(0xFF524C60);
                        textView.setBackgroundResource(R.drawable.shape_bg_bubble_tags);
                        textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                        textView.setTextSize(11);
                        textView.setMaxLines(1);
                        textView.setText(tags.get(i));
                        holder.mTagsLayout.addView(textView);
                    }
                }
            }
        }

        // 游戏
        List<String> games = item.often_play_games();
        if (games != null && !games.isEmpty()) {
            holder.mGameLayout.setVisibility(View.VISIBLE);
            int width = DisplayUtils.dp2px(30);
            float cornerRadius = DisplayUtils.dp2px(6);
            for (int i = 0; i < games.size(); i++) {
                // 最多显示3个
                if (i <= 2) {
                    SimpleDraweeView gameIcon = new SimpleDraweeView(holder.getContext());
                    LinearLayout.LayoutParams mGameIconParams = new LinearLayout.LayoutParams(width, width);
                    // Every icon except the one at the list's last index gets a 12 dp right gap.
                    if (i < games.size() - 1) {
                        mGameIconParams.setMargins(0, 0, DisplayUtils.dp2px(12), 0);
                    }
                    gameIcon.setLayoutParams(mGameIconParams);
                    GenericDraweeHierarchy draweeHierarchy = gameIcon.getHierarchy();
                    // Each game icon is a new view with 6 dp rounded corners and uses the
                    // placeholder image while loading and on failure.
                    draweeHierarchy.setRoundingParams(RoundingParams.fromCornersRadius(cornerRadius));
                    draweeHierarchy.setFadeDuration(200);
                    draweeHierarchy.setPlaceholderImage(R.drawable.ic_placeholder, ScalingUtils.ScaleType.CENTER_CROP);
                    draweeHierarchy.setFailureImage(R.drawable.ic_placeholder, ScalingUtils.ScaleType.CENTER_CROP);
                    gameIcon.setImageURI(games.get(i));
                    holder.mGameLayout.addView(gameIcon);
                }
            }
        }

        // record expose.
        // expose info is consumed when drained by drainExposeInfos().
        BubbleExposeInfo exposeInfo = exposeInfos.remove(item.uid());
        // moodId and viewReason stay null when the user has no bubble.
        String moodId = item.bubble() == null ? null : item.bubble().mood_id();
        String viewReason = item.bubble() == null ? null : item.bubble().reason();
        // Removing the old entry and adding a new one counts binds since the last drain. A user
        // bound twice in that time has expose 2, and the first bind after a drain starts again at
        // 1.
        int exposedCount = exposeInfo != null ? exposeInfo.expose() + 1 : 1;
        boolean isListening = item.room_live_id() > 0;
        // position is whatever getItem stored last, and isListening uses the same live room test
        // as the live label.
        exposeInfos.put(item.uid(), BubbleExposeInfo.create(item.uid(), position, exposedCount, moodId, viewReason, isListening));

        // The animation runs only for a bubble that has a big icon URL and reports
        // icon_big_played() as false; played() is called on the bubble before the controller is
        // built.
        if (item.bubble() != null && !TextUtils.isEmpty(item.bubble().icon_big_url()) && !item.bubble().icon_big_played()) {
            item.bubble().played();

            // 背景气泡动画
            AbstractDraweeController ani = Fresco.newDraweeControllerBuilder()
                    .setUri(item.bubble().icon_big_url())
                    .setOldController(holder.mPropIcon.getController())
                    .setControllerListener(imageLoadListener)
                    .build();
            // The controller built above reuses the view's previous controller and carries the
            // shared listener, which limits the animation to one pass and hides it afterwards.
            holder.mPropIcon.setController(ani);
            holder.mPropIcon.setVisibility(View.VISIBLE);
            // When the row leaves the window, the prop image is reset and the listener removes
            // itself, so a row scrolled out of view does not keep the animation.
            holder.mPropIcon.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    holder.mPropIcon.setImageURI(clearString);
                    holder.mPropIcon.removeOnAttachStateChangeListener(this);
                }
            });
            // The cast requires mPropIcon to sit in a RelativeLayout in item_bubble_user; any
            // other parent type throws ClassCastException here.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.mPropIcon.getLayoutParams();
            // The top margin is 34 dp when the pendant frame is visible and 14 dp otherwise.
            lp.setMargins(0, DisplayUtils.dp2px(pendantVisible ? 34 : 14), 0, 0);


        }
    }

    @Nullable
    @Override
    public BubbleBasicUser getItem(int position) {
        // Stores the requested position as a side effect, so the next convert can put it in the
        // exposure entry.
        this.position = position;
        return super.getItem(position);
    }

    /**
     * Returns a copy of all exposure entries and empties the map, so each entry is reported once
     * and the next bind of that user counts from 1 again.
     */
    public Map<Long, BubbleExposeInfo> drainExposeInfos() {
        HashMap<Long, BubbleExposeInfo> snapshot = new HashMap<>(exposeInfos);
        exposeInfos.clear();
        return snapshot;
    }

    /**
     * Holder for one row; its bound fields are what convert resets and then fills.
     */
    public static class VH extends BaseViewHolder {

        @BindView(R.id.mFlBubbleLable)
        FrameLayout mFlBubbleLable;
        @BindView(R.id.mTvBubbleLable)
        TextView mTvBubbleLable;
        @BindView(R.id.mIconBubbleLable)
        SimpleDraweeView mIconBubbleLable;
        @BindView(R.id.mPendantView)
        SimpleDraweeView mPendantView;
        @BindView(R.id.mAvatar)
        SimpleDraweeView mAvatar;
        @BindView(R.id.mPropIcon)
        SimpleDraweeView mPropIcon;
        @BindView(R.id.mLlLiveLable)
        LinearLayout mLlLiveLable;
        @BindView(R.id.mLiveLable)
        SimpleDraweeView mLiveLable;
        @BindView(R.id.mTvName)
        TextView mTvName;
        @BindView(R.id.mAchievementTv)
        SimpleDraweeView mAchievementTv;
        @BindView(R.id.mGenderIv)
        ImageView mGenderIv;
        @BindView(R.id.mDividerFirst)
        View mDividerFirst;
        @BindView(R.id.mTvCity)
        TextView mTvCity;
        @BindView(R.id.mDividerSecond)
        View mDividerSecond;
        @BindView(R.id.mTvDistance)
        TextView mTvDistance;
        @BindView(R.id.mDividerThird)
        View mDividerThird;
        @BindView(R.id.mTvOnline)
        TextView mTvOnline;
        @BindView(R.id.mTVSignature)
        TextView mTVSignature;
        @BindView(R.id.mTagsLayout)
        LinearLayout mTagsLayout;
        @BindView(R.id.mGameLayout)
        LinearLayout mGameLayout;
        @BindView(R.id.mVipIv)
        SimpleDraweeView mVipIv;

        public VH(View itemView) {
            super(itemView);
            // ButterKnife.bind fills every @BindView field from itemView when the holder is
            // created, so a missing id fails here.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Shortcut for the row's context, used to create tag views, game icons and the fallback
         * avatar hierarchy.
         */
        public Context getContext() {
            return itemView.getContext();
        }
    }
}
