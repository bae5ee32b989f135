/*
 * Binds a mixed list of social feed posts and recommended-room strips, choosing the row layout by
 * whether an item carries room_item. convert sends each row to bindFeedItem or bindRecommendRoom.
 * Both build a fresh holder over the row view at every bind and pass taps to the one
 * OnFeedActionListener the host sets. Between binds the adapter keeps state that the host drains
 * or drives: per-feed exposure counts and recent room adapters for statistics, a set of animated
 * drawee views, and two static pendant sets per feed type whose animations can be paused and
 * resumed. A single static playing-voice id is shared by all FeedVh instances, which poll it to
 * animate their play icons.
 */
package com.dalvebex.tongzhuogame.ui.feed_list.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.feed.FeedBorderInfo;
import com.dalvebex.model.feed.FeedInfo;
import com.dalvebex.model.feed.TagInfo;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.game_live.types.IRoomInfo;
import com.dalvebex.model.game_live.types.RoomItem;
import com.dalvebex.model.game_live.types.RoomSummary;
import com.dalvebex.model.statistic.FeedExposeInfo;
import com.dalvebex.model.statistic.LiveExposeInfo;
import com.dalvebex.model.user_info.types.FeedBusinessUser;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.utils.AiAvatarListView;
import com.dalvebex.tongzhuogame.utils.AppEnvUtils;
import com.dalvebex.tongzhuogame.utils.GradientTextUtils;
import com.dalvebex.tongzhuogame.utils.IconResources;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.location.LocationUtils;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;
import com.dalvebex.tongzhuogame.utils.widget.circleoffriends.CollapsibleTextView;
import com.dalvebex.tongzhuogame.utils.widget.circleoffriends.NineGridLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.threeten.bp.ZonedDateTime;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class CircleOfFriendsAdapter extends BaseQuickAdapter<FeedInfo, BaseViewHolder> {

    /**
     * View type ids returned by the multi-type delegate. An item with a non-null room_item is a
     * room strip; every other item is a feed post.
     */
    private static final int ITEM_TYPE_FEED = 1;
    private static final int ITEM_TYPE_RECOMMEND_ROOMS = 2;
    /**
     * Feed type given to the constructor. It selects which static pendant set is used and which
     * tracking source names are sent. It also decides whether the follow button and super label
     * can appear, and whether this adapter sets the time text and grid padding.
     */
    public static final int FEED_TYPE_SQUARE = 0;
    public static final int FEED_TYPE_FOLLOWING = 1;
    public static final int FEED_TYPE_SUPER = 2;
    public static final int FEED_TYPE_PROFILE = 3;
    /**
     * Voice length at which the super voice bubble stops growing wider; see the width formula in
     * bindFeedItem.
     */
    public static final int MAX_VOICE_WIDTH_SECONDS = 27;

    /**
     * Static, so all adapters of the same feed type share one set. The constructor clears the set
     * for its own type, which drops views that an earlier adapter collected.
     */
    private static HashSet<PendantView> pendantViewsSquare = new HashSet<>();
    private static HashSet<PendantView> pendantViewsFollowing = new HashSet<>();
    /**
     * Exposure entries keyed by feed uniq_id. Each bind of a feed raises its count until
     * takeExposeInfos drains the map.
     */
    private Map<String, FeedExposeInfo> exposeInfoMap = new ConcurrentHashMap<>();

    /**
     * Drawee views reached by stopAnimations and startAnimations. A header view enters when its
     * row shows a feed frame and leaves when the row is rebound without one. Being a set, a
     * recycled view is never listed twice.
     */
    private HashSet<SimpleDraweeView> animatedImageViews = new HashSet<>();
    /**
     * Last position requested through getItem, recorded into each new exposure entry.
     */
    private int currentPosition;
    /**
     * Adapters from the latest recommend-room binds, capped at ten and polled by
     * takeRoomExposeInfos.
     */
    private List<RecommendRoomsAdapter> recommendRoomsAdapters = new ArrayList<>();
    private int feedType;
    /**
     * Decode settings for chat-skin bubble files. The densities are filled on the first convert
     * call.
     */
    private BitmapFactory.Options decodeOptions;

    public CircleOfFriendsAdapter(int feedType, @Nullable List<FeedInfo> data) {
        super(data);
        decodeOptions = new BitmapFactory.Options();
        setMultiTypeDelegate(new MultiTypeDelegate<FeedInfo>() {
            @Override
            protected int getItemType(FeedInfo feedInfo) {
                if (feedInfo.room_item() == null) {
                    return ITEM_TYPE_FEED;
                } else {
                    return ITEM_TYPE_RECOMMEND_ROOMS;
                }
            }
        });
        // Each type maps to its row layout. That layout must contain every id its holder binds, or
        // holder construction fails.
        getMultiTypeDelegate()
                .registerItemType(ITEM_TYPE_FEED, R.layout.item_circle_of_friends)
                .registerItemType(ITEM_TYPE_RECOMMEND_ROOMS, R.layout.item_recommend_room_feed);
        this.feedType = feedType;
        // A new square or following adapter starts with an empty shared pendant set for its type.
        // Super and profile adapters leave both sets alone.
        if (this.feedType == FEED_TYPE_SQUARE) {
            pendantViewsSquare.clear();
        }
        if (this.feedType == FEED_TYPE_FOLLOWING) {
            pendantViewsFollowing.clear();
        }
    }

    private void bindFeedItem(BaseViewHolder helper, final FeedInfo feedInfo) {
        FeedBusinessUser user = feedInfo.feed_user();
        // A new holder is built at every bind. The flag picks the drawable it animates: the super
        // voice play icon when the feed has a super voice URL, otherwise the voice card icon.
        final FeedVh vh = new FeedVh(helper, !TextUtils.isEmpty(feedInfo.super_voice_url()));
        // The holder last bound to this row view is kept as a tag under the mBtPlay id. Removing
        // its pending frame ticks stops it from driving a play icon after the row shows another
        // feed.
        Object previousVh = helper.itemView.getTag(R.id.mBtPlay);
        if (previousVh instanceof FeedVh) {
            ((FeedVh) previousVh).handler.removeCallbacks((FeedVh) previousVh);
        }
        // Storing the new holder lets the next bind cancel it, and lets the Glide callback below
        // notice that the row has moved on.
        helper.itemView.setTag(R.id.mBtPlay, vh);
        // With a feed frame, the header gets a banner, an auto-playing icon and a colored bottom
        // strip, and the distance, divider and time turn white. AI users keep their own name color
        // in both branches.
        if (feedInfo.feed_frame() != null) {// 有气泡框框
            vh.mBgTop.setImageURI(Uri.parse(feedInfo.feed_frame().banner()));
            // Passing the old controller lets the drawee reuse it when the same view is rebound.
            DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                    .setUri(feedInfo.feed_frame().icon())
                    .setOldController(vh.mBgImage.getController())
                    .setAutoPlayAnimations(true)
                    .build();
            vh.mBgImage.setController(draweeController);
            // The frame color must be a string Color.parseColor accepts, such as #RRGGBB, or this
            // bind throws IllegalArgumentException.
            vh.mBgBottom.setBackgroundColor(Color.parseColor(feedInfo.feed_frame().color()));
            if (user.is_ai()) {
                vh.mNameTv.setTextColor(0xFFFF66E8);
            } else {
                vh.mNameTv.setTextColor(Color.WHITE);
            }
            vh.mDistanceTv.setTextColor(Color.WHITE);
            vh.mDividerView.setBackgroundColor(Color.WHITE);
            vh.mTimeTv.setTextColor(Color.WHITE);
            animatedImageViews.add(vh.mBgTop);
        } else {
            // Without a frame, each header piece is emptied and the default colors are restored,
            // because the recycled row may still show another feed's frame.
            vh.mBgTop.setImageURI("");
            vh.mBgImage.setImageURI("");
            vh.mBgBottom.setBackgroundColor(Color.TRANSPARENT);
            if (user.is_ai()) {
                vh.mNameTv.setTextColor(0xFFFF66E8);
            } else {
                vh.mNameTv.setTextColor(0xFF3D3947);
            }
            vh.mDistanceTv.setTextColor(0xFFBEBDC1);
            vh.mDividerView.setBackgroundColor(0xFFE9E9EA);
            vh.mTimeTv.setTextColor(0xFFBEBDC1);
            animatedImageViews.remove(vh.mBgTop);
        }
        // Drops any name gradient left from a previous feed. The branches below may apply one
        // again.
        GradientTextUtils.clearGradient(vh.mNameTv);
        vh.mTvRecommendLable.setVisibility(feedInfo.recommend_first() ? View.VISIBLE : View.GONE);
        vh.mTvRecommendLable.setOnClickListener(v -> {

        });
        // The super label shows for super posts in every feed type except the super feed itself.
        // Tapping it goes to the listener.
        if (feedInfo.is_super() && feedType != FEED_TYPE_SUPER) {
            vh.mSuperFeedLable.setVisibility(View.VISIBLE);
            vh.mSuperFeedLable.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSuperFeedLabelClick();
                }
            });
        } else {
            vh.mSuperFeedLable.setVisibility(View.GONE);
        }
        // 保证从重用的图片隐藏
        vh.mPendantView.setPendantURI("");
        // Reuses the avatar's existing hierarchy when it has one. A fresh circle RoundingParams at
        // each bind means a border from an earlier feed does not carry over unless it is set again
        // below.
        GenericDraweeHierarchy hierarchy = vh.mAvatar.getHierarchy() != null ? vh.mAvatar.getHierarchy() :
                new GenericDraweeHierarchyBuilder(vh.getContext().getResources()).build();
        RoundingParams params = RoundingParams.asCircle();
        // AI authors get a 4 px border in their level color, which must be a parseable color
        // string.
        if (feedInfo.feed_user().is_ai()) {
            params.setBorderWidth(4.0f);//边缘宽度
            params.setBorderColor(Color.parseColor(feedInfo.feed_user().ai_info().level_color()));
        }
        hierarchy.setRoundingParams(params);
        vh.mAvatar.setHierarchy(hierarchy);
        // 保证从重用的图片隐藏
        vh.mLiveLable.setImageURI("");

        vh.mLlLocation.setVisibility(View.VISIBLE);

        // Hidden up front. Only bindAdInfo shows it again: for official posts with a promotion
        // URL, and for "ad" and "post" types.
        vh.mAdView.setVisibility(View.GONE);

        // 正在直播 头像外加一圈
        if (user.room_live_id() > 0) {
            // Live authors: the same params object gets a 2 dp border in a fixed color, replacing
            // any AI border, and the hierarchy is set again so the change takes effect.
            params.setBorderWidth((float) DisplayUtils.dpToPx(2));
            params.setBorderColor(0xFFFF1A6E);
            hierarchy.setRoundingParams(params);
            vh.mAvatar.setHierarchy(hierarchy);

            // A res: URI for the bundled live badge drawable lets Fresco load and auto-play it the
            // same way as a remote image.
            Uri loadingUri = new Uri.Builder()
                    .scheme("res")
                    .path(String.valueOf(R.drawable.ic_live_lable))
                    .build();
            DraweeController controller1 = Fresco.newDraweeControllerBuilder().setUri(loadingUri).setAutoPlayAnimations(true).build();
            vh.mLiveLable.setController(controller1);
            // While the author is live, tapping the pendant opens the live room instead of calling
            // the pendant action. The source string maps following to feed_following, super to
            // super_feed, and any other type, profile included, to feed_square.
            vh.mPendantView.setOnClickListener(view -> {
                String fromSource;
                if (this.feedType == FEED_TYPE_FOLLOWING) {
                    fromSource = "feed_following";
                } else if (this.feedType == FEED_TYPE_SUPER) {
                    fromSource = "super_feed";
                } else {
                    fromSource = "feed_square";
                }
                // A non-null seat from VoiceChatFragment blocks entering the room and shows a
                // warning toast instead.
                if (VoiceChatFragment.getSeatInfo() != null) {
                    ToastUtils.showWarningToast(R.string.live_voice_room_tips);
                } else {
                    vh.getContext().startActivity(LiveViewerActivity.newInstance(vh.getContext(), user.room_live_id(), fromSource));
                }
                // The event is tracked whether or not the room opened. Its source comes from
                // getFeedSourceName, which differs from fromSource for the following and profile
                // types.
                AppLike.getTrackManager()
                        .trackEvent("avatar_live",
                                StatisticJsonBuilder.idTypeReferJson(user.room_live_id(),
                                        getFeedSourceName(),
                                        user.uid()));
            });

        } else {
            // AI authors get no pendant image. Other authors use the small pendant URL when it is
            // set and the full URL otherwise.
            if (!feedInfo.feed_user().is_ai()) {
                if (!TextUtils.isEmpty(user.pendant_decoration_small_url())) {
                    vh.mPendantView.setPendantURI(user.pendant_decoration_small_url());
                } else {
                    vh.mPendantView.setPendantURI(user.pendant_decoration_url());
                }
            }
            // Membership in the shared set depends only on the full pendant URL, so an author with
            // only a small URL stays out. Super and profile feeds track no pendants.
            if (!TextUtils.isEmpty(user.pendant_decoration_url())) {
                if (feedType == FEED_TYPE_FOLLOWING) {
                    pendantViewsFollowing.add(vh.mPendantView);
                } else if (feedType == FEED_TYPE_SQUARE) {
                    pendantViewsSquare.add(vh.mPendantView);
                }
            } else {
                if (feedType == FEED_TYPE_FOLLOWING) {
                    pendantViewsFollowing.remove(vh.mPendantView);
                } else if (feedType == FEED_TYPE_SQUARE) {
                    pendantViewsSquare.remove(vh.mPendantView);
                }
            }
            // Non-live pendant tap. For "ad" posts it becomes an ad item click.
            vh.mPendantView.setOnClickListener(view -> {
                if (listener != null) {
                    runUnlessAd(feedInfo, () -> listener.onPendantClick(feedInfo));
                }
            });
        }

        // Requests a square webp of the avatar sized to 35 dp.
        vh.mAvatar.setImageURI(ImageUtils.getSquareWebpUrl(user.avatar_url(), DisplayUtils.dpToPx(35)));

        List<AchievementInfo> list = feedInfo.feed_user().achievements();
        // Hidden first so a recycled row does not keep the last feed's badge. AI authors and
        // authors without achievements never show one.
        vh.mAchievementTv.setVisibility(View.GONE);
        if (list != null && !list.isEmpty() && !user.is_ai()) {
            // Every achievement in use overwrites the previous one, so the last such entry in the
            // list is the one displayed.
            for (AchievementInfo info : list) {
                if (info.using()) {
                    // The width is 14 dp divided by icon_scale. If dpToPx(14) is 42, a scale of
                    // 1.5 gives 28 px.
                    int width = (int) (DisplayUtils.dpToPx(14) / info.icon_scale());
                    vh.mAchievementTv.getLayoutParams().width = width;

                    // Uses the webp URL and falls back to icon_url when the webp URL is empty.
                    String url = TextUtils.isEmpty(info.webp_url()) ? info.icon_url() : info.webp_url();
                    DraweeController achievementController =
                            Fresco.newDraweeControllerBuilder().setUri(Uri.parse(url)).setAutoPlayAnimations(true).build();
                    vh.mAchievementTv.setController(achievementController);
                    vh.mAchievementTv.setVisibility(View.VISIBLE);
                }
            }
        }

        vh.mNameTv.setText(user.username());
        // Three header layouts by post type: "official" shows the admin label without gender,
        // follow or distance; "ad" shows the ad label and hides time and footer; any other type is
        // a regular user post.
        if (TextUtils.equals(feedInfo.type(), "official")) {
            vh.mNameTv.setTextColor(0xFF3D3947);
            vh.mAdminAccountLable.setVisibility(View.VISIBLE);
            vh.mAdLable.setVisibility(View.GONE);
            vh.mGenderIv.setVisibility(View.GONE);
            vh.mFollowTv.setVisibility(View.GONE);
            vh.mTimeLl.setVisibility(View.VISIBLE);
            vh.mDistanceTv.setVisibility(View.GONE);
            vh.mDividerView.setVisibility(View.GONE);

            // Official posts show the promotion block only when they carry a target URL.
            if (!TextUtils.isEmpty(feedInfo.promotion_to_url())) {
                bindAdInfo(vh, feedInfo);
            }
            vh.mStarAndCommentLl.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(feedInfo.type(), "ad")) {
            vh.mNameTv.setTextColor(0xFF3D3947);
            vh.mAdminAccountLable.setVisibility(View.GONE);
            vh.mAdLable.setVisibility(View.VISIBLE);
            vh.mGenderIv.setVisibility(View.GONE);
            vh.mFollowTv.setVisibility(View.GONE);
            vh.mTimeLl.setVisibility(View.GONE);
            bindAdInfo(vh, feedInfo);
            vh.mStarAndCommentLl.setVisibility(View.GONE);
        } else {
            vh.mAdminAccountLable.setVisibility(View.GONE);

            // The admin label can also appear on a regular post when its author is official.
            if (user.is_official()) {
                vh.mAdminAccountLable.setVisibility(View.VISIBLE);
            }

            vh.mAdLable.setVisibility(View.GONE);
            vh.mGenderIv.setVisibility(View.VISIBLE);
            // Gender 1 gets the male icon; any other value gets the female icon.
            int sexImage = user.gender() == 1 ? R.drawable.ic_group_male : R.drawable.ic_group_female;
            vh.mGenderIv.setImageResource(sexImage);

            // Name style order for non-AI authors: gold gradient, then a custom gradient, then the
            // plain VIP color. An author matching none keeps the color set at the top of this
            // method.
            if (!user.is_ai()) {
                if (user.username_gold()) {
                    GradientTextUtils.applyGradient(vh.mNameTv, VipViewUtils.getGoldGradientColors());
                } else if (user.username_effect() != null) {
                    GradientTextUtils.applyGradient(vh.mNameTv, user.username_effect());
                } else if (user.vip_level() > 0) {
                    vh.mNameTv.setTextColor(VipViewUtils.getPinkColor());
                }
            }
            VipViewUtils.setShimmerEnabled(vh.mShimmerFrameLayout, user.username_cool());

            if (user.vip_level() > 0) {
                // The VIP icon width is 15 dp times vip_icon_scale. If dpToPx(15) is 45, a scale
                // of 1.2 gives 54 px.
                int width = (int) (DisplayUtils.dpToPx(15) * user.vip_icon_scale());
                vh.mVipIv.getLayoutParams().width = width;
                vh.mVipIv.setVisibility(View.VISIBLE);
                vh.mVipIv.setImageURI(user.vip_icon_url());
            } else {
                vh.mVipIv.setVisibility(View.GONE);
            }

            // The follow button appears only in the following feed, for other users who are not
            // yet followed.
            if (feedType == FEED_TYPE_FOLLOWING && !AppLike.isMyself(user.uid()) && !user.has_followed()) {
                vh.mFollowTv.setVisibility(View.VISIBLE);
            } else {
                vh.mFollowTv.setVisibility(View.GONE);
            }

            // Hides the button at once, before the listener reports any result.
            vh.mFollowTv.setOnClickListener(v -> {
                vh.mFollowTv.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onFollowClick(feedInfo);
                }
            });

            vh.mTimeLl.setVisibility(View.VISIBLE);

            // Distance needs another user as author, the SETTING_LOCATION preference on, and known
            // locations on both sides. Otherwise the distance and its divider are hidden.
            if (user.latest_location() != null) {
                if (!AppLike.isMyself(user.uid()) && PreferenceUtils.getBoolean("SETTING_LOCATION", false)
                        && AppLike.selfInfo().latest_location() != null) {
                    vh.mDistanceTv.setVisibility(View.VISIBLE);
                    vh.mDistanceTv.setText(LocationUtils.formatDistance(
                            AppLike.selfInfo().latest_location().lon(),
                            AppLike.selfInfo().latest_location().lat(),
                            user.latest_location().lon(),
                            user.latest_location().lat()));
                } else {
                    vh.mDistanceTv.setVisibility(View.GONE);
                    vh.mDividerView.setVisibility(View.GONE);
                }
            } else {
                vh.mDistanceTv.setVisibility(View.GONE);
                vh.mDividerView.setVisibility(View.GONE);
            }
            if (vh.mAdView != null) {
                vh.mAdView.setVisibility(View.GONE);
            }

            vh.mStarAndCommentLl.setVisibility(View.VISIBLE);
            // Regular "post" items also show the promotion block, filled from their promotion
            // fields.
            if (TextUtils.equals(feedInfo.type(), "post")) {
                bindAdInfo(vh, feedInfo);
            }
        }

        // The location row appears only when the post carries a location string.
        if (TextUtils.isEmpty(feedInfo.location())) {
            vh.mLocationRv.setVisibility(View.GONE);
        } else {
            vh.mLocationTv.setText(feedInfo.location());
            vh.mLocationRv.setVisibility(View.VISIBLE);
        }

        vh.mMoreIv.setOnClickListener(v -> {
            if (listener != null) {
                listener.onMoreClick(feedInfo);
            }
        });

        // voice card
        if (TextUtils.isEmpty(feedInfo.voice_url()) || feedInfo.song_card() == null) {
            // The voice card needs both a voice URL and a song card.
            vh.mVoiceView.setVisibility(View.GONE);
        } else {
            vh.mVoiceView.setVisibility(View.VISIBLE);
            // The background is picked from six drawables by the id's thousands: id 12345 gives 12
            // % 6 = 0, so bg_voice_card_item_0, and id 7000 gives bg_voice_card_item_1.
            int drawableId = IconResources.getDrawableId(vh.getContext(),
                    "bg_voice_card_item_" + (feedInfo.id() / 1000) % 6);
            Uri uri = com.dalvebex.tongzhuogame.utils.ImageUtils.buildResourceUri(drawableId, vh.getContext().getPackageName());
            vh.mBg.setImageURI(uri);

            // The uniq id must be stored before isPlaying is called. If this feed is the one
            // playing, the icon animation restarts on the new holder.
            vh.setUniqId(feedInfo.uniq_id());
            if (vh.isPlaying()) {
                vh.startPlaying(feedInfo.uniq_id());
            }
            // Level 2 is the resting frame, the same level resetAnimation uses. A running
            // animation moves off it on its first tick.
            vh.playIcon.setLevel(2);
            // Tapping toggles playback. Pausing clears the shared playing id, so the icon resets
            // on its next tick. Playing reports the URL and song id and makes this feed the
            // playing one, so any other holder's animation resets on its next tick.
            vh.mBtPlay.setOnClickListener(v -> {
                if (vh.isPlaying()) {
                    listener.onPauseVoice();
                    clearPlayingVoice();
                } else {
                    listener.onVoicePlay(feedInfo.voice_url(), feedInfo.song_card().id());
                    vh.startPlaying(feedInfo.uniq_id());
                }
            });

            vh.mContentTv.setText(feedInfo.song_card().content());
            // The song name is wrapped in 《》 ahead of the singer; when the name is null, the
            // singer is shown alone.
            String songTitle = feedInfo.song_card().name() != null ? "《" + feedInfo.song_card().name() + "》 " : "";
            vh.mAuthorTv.setText(songTitle + feedInfo.song_card().singer());
        }

        // content section
        if (TextUtils.isEmpty(feedInfo.content()) && TextUtils.isEmpty(feedInfo.content_v2())) {
            vh.mContainer.setVisibility(View.GONE);
        } else {
            // Chat-skin bubble: Glide fetches the background as a file, which is then decoded here
            // so its nine-patch chunk can be read.
            if (feedInfo.im_chat_skin() != null) {// 气泡框框
                // 设置背景.9图
                com.bumptech.glide.Glide.with(vh.mContentView.getContext())
                        .asFile()
                        .load(feedInfo.im_chat_skin().left_icon_url())
                        .into(new com.bumptech.glide.request.target.SimpleTarget<File>() {
                            @Override
                            public void onResourceReady(File resource,
                                          com.bumptech.glide.request.transition.Transition<? super File> glideAnimation) {
                                // The row may have been rebound while the file downloaded. A
                                // different holder in the tag means the file belongs to an old
                                // feed, so it is dropped.
                                if (helper.itemView.getTag(R.id.mBtPlay) != vh) {
                                    return;
                                }
                                // decodeOptions scales the bitmap from 320 dpi to the screen
                                // density. On a 480 dpi screen, a 30 px wide image becomes 45 px.
                                Bitmap orginal = BitmapFactory.decodeFile(
                                        resource.getAbsolutePath(),
                                        decodeOptions);
                                // decodeFile returns null for files it cannot decode; the
                                // background is then left as it was.
                                if (orginal == null) {
                                    return;
                                }
                                byte[] chunk = orginal.getNinePatchChunk();
                                // A valid chunk gives a stretchable NinePatchDrawable; any other
                                // bitmap is drawn as it is.
                                boolean result = NinePatch.isNinePatchChunk(chunk);
                                if (result) {
                                    NinePatchDrawable patchDrawable = new NinePatchDrawable(
                                            vh.mContentView.getResources(),
                                            new NinePatch(orginal, chunk));
                                    vh.mContentView.setBackground(patchDrawable);
                                } else {
                                    vh.mContentView.setBackground(new BitmapDrawable(orginal));
                                }
                            }
                        });

                // This padding keeps the text inside the bubble art. The branch without a skin
                // sets it back to zero.
                vh.mContentView.setPadding(DisplayUtils.dpToPx(28), DisplayUtils.dpToPx(19), DisplayUtils.dpToPx(25), DisplayUtils.dpToPx(19));

                // One skin color sets a solid text color and two or more apply a gradient. An
                // empty list leaves the text color as it was.
                if (feedInfo.im_chat_skin().color().size() == 1) {
                    GradientTextUtils.clearGradient(vh.mContentView.getTextView());
                    vh.mContentView.getTextView().setTextColor(Color.parseColor(feedInfo.im_chat_skin().color().get(0)));
                } else if (feedInfo.im_chat_skin().color().size() > 1) {
                    GradientTextUtils.applyGradient(vh.mContentView.getTextView(), feedInfo.im_chat_skin().color());
                }

                // Corner decorations come from the top-left and bottom-left webp URLs. Each is
                // hidden when its URL is empty.
                if (!TextUtils.isEmpty(feedInfo.im_chat_skin().left_up_webp_url())) {
                    DraweeController draweeController1 = Fresco.newDraweeControllerBuilder()
                            .setUri(feedInfo.im_chat_skin().left_up_webp_url())
                            .setAutoPlayAnimations(true)
                            .setOldController(vh.mTop2.getController())
                            .build();
                    vh.mTop2.setController(draweeController1);
                    vh.mTop2.setVisibility(View.VISIBLE);
                } else {
                    vh.mTop2.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(feedInfo.im_chat_skin().left_down_webp_url())) {
                    DraweeController draweeController2 = Fresco.newDraweeControllerBuilder()
                            .setUri(feedInfo.im_chat_skin().left_down_webp_url())
                            .setAutoPlayAnimations(true)
                            .setOldController(vh.mTop3.getController())
                            .build();
                    vh.mTop3.setController(draweeController2);
                    vh.mTop3.setVisibility(View.VISIBLE);
                } else {
                    vh.mTop3.setVisibility(View.GONE);
                }

            } else {
                // Without a skin, each property the skin branch sets is restored, because the
                // recycled row may have shown a skin.
                vh.mContentView.setPadding(0, 0, 0, 0);
                vh.mContentView.setBackground(null);
                vh.mContentView.getTextView().setTextColor(Color.parseColor("#FF282433"));
                VipViewUtils.setShimmerEnabled(vh.mShimmerLeft, false);
                vh.mTop2.setController(null);
                vh.mTop3.setController(null);
                GradientTextUtils.clearGradient(vh.mContentView.getTextView());
            }

            vh.mContainer.setVisibility(View.VISIBLE);
            // content_v2 is shown when present; otherwise content is shown.
            if (!TextUtils.isEmpty(feedInfo.content_v2())) {
                vh.mContentView.setText(feedInfo.content_v2());
            } else {
                vh.mContentView.setText(feedInfo.content());
            }
        }

        // The grid is hidden for posts without pictures. pic_urls must not be null, since it is
        // read here without a check.
        vh.mNineGridView.setVisibility(feedInfo.pic_urls().isEmpty() ? View.GONE : View.VISIBLE);
        // Profile feeds indent the grid by 60 dp and fill in the relative time here. Other feed
        // types do not set mTimeTv in this method.
        if (feedType == FEED_TYPE_PROFILE) {
            // set NineGridLayout padding
            vh.mNineGridView.setPaddingSize(DisplayUtils.dpToPx(60));
            vh.mTimeTv.setText(DateUtils.formatRelativeDate(ZonedDateTime.now(), feedInfo.created_at()));
        }
        // A single picture is laid out with pic_1_scale; two or more go through setImages.
        if (feedInfo.pic_urls().size() == 1) {
            vh.mNineGridView.layoutSingleImage(feedInfo.pic_urls(), feedInfo.pic_1_scale());
        } else {
            vh.mNineGridView.setImages(feedInfo.pic_urls());
        }
        vh.mNineGridView.setOnImageClickListener((view, pictures, index) -> {
            if (listener != null) {
                listener.onNineGridImageClick(view, pictures, index);
            }
        });

        // super feed voice
        if (feedInfo.is_super() && !TextUtils.isEmpty(feedInfo.super_voice_url())) {
            vh.mSuperFeedVoice.setVisibility(View.VISIBLE);
            // The super voice bubble needs both the super flag and a super voice URL.
            int seconds = feedInfo.super_voice_second();
            int speedWidth = AppLike.getContext()
                    .getResources()
                    .getDimensionPixelSize(R.dimen.im_gift_message_image_width);
            // Width is base plus (seconds - 2) per-second deltas below 27 s, and base plus 25
            // deltas from 27 s on. So 10 s gives 8 deltas, 26 s gives 24, and 27 s or 40 s give
            // 25. A 1 s clip gives base minus one delta.
            int width = speedWidth + ((seconds < MAX_VOICE_WIDTH_SECONDS ? seconds - 2 : 25)
                    * AppLike.getContext().getResources().getDimensionPixelSize(R.dimen.im_voice_message_delta_width_per_second));
            ((LinearLayout.LayoutParams) vh.mSuperFeedVoice.getLayoutParams()).width = width;
            vh.mSuperFeedVoiceDuration.setText(AppLike.getContext().getResources().getString(
                    R.string.voice_message_duration_formatter, seconds));

            // Same play-state restore as the voice card, on the holder whose play icon is the
            // super voice icon.
            vh.setUniqId(feedInfo.uniq_id());
            if (vh.isPlaying()) {
                vh.startPlaying(feedInfo.uniq_id());
            }
            vh.playIcon.setLevel(2);
            // Same toggle as the voice card, reporting the super voice URL instead.
            vh.mSuperFeedVoice.setOnClickListener(v -> {
                if (vh.isPlaying()) {
                    listener.onPauseVoice();
                    clearPlayingVoice();
                } else {
                    listener.onSuperVoicePlay(feedInfo.super_voice_url());
                    vh.startPlaying(feedInfo.uniq_id());
                }
            });
        } else {
            vh.mSuperFeedVoice.setVisibility(View.GONE);
        }

        List<TagInfo> tags = feedInfo.feed_tags();
        // A null or empty tag list hides the row.
        if (tags == null || tags.isEmpty()) {
            vh.mFlTags.setVisibility(View.GONE);
        } else {
            vh.mFlTags.setVisibility(View.VISIBLE);
            // Old tag views are removed before new ones are added, because the recycled row may
            // hold another feed's tags.
            vh.mFlTags.removeAllViews();
            for (int i = 0; i < tags.size(); i++) {
                TextView view = new TextView(AppLike.getContext());
                view.setTextColor(0xFF292433);
                view.setBackgroundResource(R.drawable.im_text_input_bg);
                view.setPadding(DisplayUtils.dpToPx(8), DisplayUtils.dpToPx(4), DisplayUtils.dpToPx(8), DisplayUtils.dpToPx(4));
                view.setTextSize(13f);
                view.setText(mContext.getResources().getString(R.string.feed_tag_format, tags.get(i).tag()));
                // Copies the loop index so each click listener reports its own tag.
                final int position = i;
                view.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onTagClick(tags.get(position));
                    }
                });
                vh.mFlTags.addView(view);
            }
        }

        // footer
        // should always set selected
        vh.mStarIv.setSelected(feedInfo.stared());
        // Clicks are throttled to the first one in each one-second window. For logged-in users the
        // star toggles at once and the count text moves by one: "12" becomes 13 when starring and
        // goes back to 12 when unstarring. The listener is called even when the user is not logged
        // in, with the selected state after any toggle.
        com.jakewharton.rxbinding.view.RxView.clicks(vh.mStarIv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(n -> {
                    if (AppLike.isLogin()) {
                        vh.mStarIv.setSelected(!vh.mStarIv.isSelected());
                        // The count is read back from the text view, which holds star_count as a
                        // plain integer written at bind time.
                        int starCount = Integer.parseInt(vh.mStarCountTv.getText().toString());

                        if (vh.mStarIv.isSelected()) {
                            starCount++;
                        } else {
                            starCount--;
                        }

                        vh.mStarCountTv.setText(String.valueOf(starCount));
                        // Replaces the list item with a starred copy so later binds show the new
                        // state. Subtracting the header count turns the layout position into an
                        // mData index.
                        mData.set(helper.getLayoutPosition() - getHeaderLayoutCount(),
                                FeedInfo.star(feedInfo, vh.mStarIv.isSelected()));
                    }
                    if (listener != null) {
                        runUnlessAd(feedInfo,
                                () -> listener.onStarClick(feedInfo, vh.mStarIv.isSelected(), feedInfo.uid()));
                    }
                }, RxUtils.IgnoreErrorProcessor);
        vh.mCommentIv.setOnClickListener(v -> {
            if (listener != null) {
                runUnlessAd(feedInfo, () -> listener.onCommentClick(feedInfo, helper.getLayoutPosition()));
            }
        });
        // Counts come straight from the feed, so a rebind shows the stored values.
        vh.mStarCountTv.setText(String.valueOf(feedInfo.star_count()));
        vh.mCommentCountTv.setText(String.valueOf(feedInfo.comment_count()));

        vh.mGiftIv.setVisibility(View.VISIBLE);
        vh.mGiftIv.setOnClickListener(v -> {
            if (listener != null) {
                runUnlessAd(feedInfo, () -> listener.onGiftClick(feedInfo, helper.getLayoutPosition()));
            }
        });

        // When there are no gifts the count is made INVISIBLE rather than GONE, so it keeps its
        // space in the footer.
        if (feedInfo.received_gift_count() > 0) {
            vh.mGiftCountTv.setVisibility(View.VISIBLE);

            vh.mGiftCountTv.setText(String.valueOf(feedInfo.received_gift_count()));
        } else {
            vh.mGiftCountTv.setVisibility(View.INVISIBLE);
        }

        // Hidden first. They show only in the super feed type when the post has border info.
        vh.mViewBorder.setVisibility(View.GONE);
        vh.mIvTop.setVisibility(View.GONE);
        if (feedType == FEED_TYPE_SUPER && feedInfo.feed_frame_border() != null) {//超级动态才有的属性
            FeedBorderInfo info = feedInfo.feed_frame_border();
            // The border is a 3 dp stroke in the border info's color, with no fill.
            GradientDrawable gradientDrawable = new GradientDrawable();
            //线的宽度和颜色
            gradientDrawable.setStroke(DisplayUtils.dpToPx(3), Color.parseColor(info.color()));
            ViewCompat.setBackground(vh.mViewBorder, gradientDrawable);
            vh.mIvTop.setImageURI(Uri.parse(info.icon()));
            vh.mViewBorder.setVisibility(View.VISIBLE);
            vh.mIvTop.setVisibility(View.VISIBLE);
        }

        // The name's max width is 200 dp, raised to 210 dp for couple rows whose author has VIP
        // level 9 or higher.
        int maxNameTvWidth = DisplayUtils.dpToPx(200);
        vh.mCpHomeIcon.setVisibility(View.GONE);
        // A couple row needs both partner and ring info. Otherwise the partner avatar and ring are
        // hidden.
        if (feedInfo.cp_user() != null && feedInfo.ring_info() != null) {
            vh.mPendantAvatar2.setVisibility(View.VISIBLE);
            vh.mCollaborationImage.setVisibility(View.VISIBLE);
            vh.mPendantAvatar2.setPendantURI(feedInfo.cp_user().pendant_decoration_url());
            vh.mIvAvatar2.setImageURI(ImageUtils.get120Url(feedInfo.cp_user().avatar_url()));
            vh.mIvAvatar2.setOnClickListener(view -> mContext.startActivity(ProfileActivity.getInstanse(
                    AppLike.getContext(), feedInfo.cp_user().uid(), "feed", null, null, false, "feed")));
            vh.mCollaborationImage.setImageURI(Uri.parse(feedInfo.ring_info().webp_url()));
            if (user.vip_level() >= 9) {
                maxNameTvWidth = DisplayUtils.dpToPx(210);
            }

            // The home icon shows only when its level icon URL is non-empty and does not contain
            // "yuanchu". It was hidden above, so every other case leaves it hidden.
            if (feedInfo.cp_home_decoration() != null && !TextUtils.isEmpty(feedInfo.cp_home_decoration().level_icon_url())
                    && !feedInfo.cp_home_decoration().level_icon_url().contains("yuanchu")) {
                vh.mCpHomeIcon.setImageURI(feedInfo.cp_home_decoration().level_icon_url());
                vh.mCpHomeIcon.setVisibility(View.VISIBLE);
                // Both the home icon and the ring open the couple relation page for the post
                // author's uid.
                vh.mCpHomeIcon.setOnClickListener((view) -> {
                    vh.mCpHomeIcon.getContext().startActivity(DynamicActActivity.newOtherCpIntent(AppLike.getContext(),
                            WebUrls.cpRelationShowUrl(), feedInfo.uid()));
                });
            }
            vh.mCollaborationImage.setOnClickListener((view) -> {
                vh.mCollaborationImage.getContext().startActivity(DynamicActActivity.newOtherCpIntent(AppLike.getContext(),
                        WebUrls.cpRelationShowUrl(), feedInfo.uid()));
            });
        } else {
            vh.mPendantAvatar2.setVisibility(View.GONE);
            vh.mCollaborationImage.setVisibility(View.GONE);
        }

        if (feedInfo.feed_user().family() != null) {
            vh.mFamilyLl.setVisibility(View.VISIBLE);
            if (feedInfo.feed_user().family().is_custom_icon()) {
                vh.mFamilyIcon.setVisibility(View.VISIBLE);
                vh.mFamilyName.setVisibility(View.GONE);
                // The custom icon width is 16 dp divided by icon_scale when the scale is non-zero
                // and the icon URL is set. If dpToPx(16) is 48, a scale of 2 gives 24 px.
                if (feedInfo.feed_user().family().icon_scale() != 0
                        && !TextUtils.isEmpty(feedInfo.feed_user().family().icon())) {
                    vh.mFamilyIcon.getLayoutParams().width = (int) (DisplayUtils.dpToPx(16)
                            / user.family().icon_scale());
                }
                vh.mFamilyIcon.setImageURI(user.family().icon());
            } else {
                vh.mFamilyIcon.setVisibility(View.GONE);
                vh.mFamilyName.setVisibility(View.VISIBLE);
                // Otherwise a text badge is shown on a background drawable named jz_ plus the
                // family level, so level 3 uses jz_3.
                int drawableId = IconResources.getDrawableId(AppLike.getContext(),
                        "jz_" + user.family().level());
                vh.mFamilyName.setBackgroundResource(drawableId);
                vh.mFamilyName.setText(user.family().title());
            }
        } else {
            vh.mFamilyLl.setVisibility(View.GONE);
        }

        vh.mAiContainer.setAiList(user.ai_list());

        vh.mNameTv.setMaxWidth(maxNameTvWidth);
        // Each bind replaces the feed's entry with the count raised by one, starting at 1, and
        // takes the position from currentPosition. A feed bound three times between drains reports
        // 3.
        FeedExposeInfo exposeInfo = exposeInfoMap.remove(feedInfo.uniq_id());
        if (exposeInfo == null) {
            exposeInfo = FeedExposeInfo.create(feedInfo.uniq_id(), currentPosition, 1, feedType);
            exposeInfoMap.put(feedInfo.uniq_id(), exposeInfo);
        } else {
            exposeInfo = FeedExposeInfo.create(feedInfo.uniq_id(), currentPosition, exposeInfo.expose() + 1, feedType);
            exposeInfoMap.put(feedInfo.uniq_id(), exposeInfo);
        }
    }

    /**
     * Builds a new horizontal layout manager and room adapter at every bind, so the strip always
     * shows the item's current room list.
     */
    private void bindRecommendRoom(BaseViewHolder helper, FeedInfo feedInfo) {
        Context context = helper.itemView.getContext();
        RecommendRoomVh vh = new RecommendRoomVh(helper);
        // When the AppEnvUtils environment check passes, the title is replaced with fixed text.
        if (AppEnvUtils.isHuawei()) {
            vh.mTitle.setText("发现房间");
        }
        LinearLayoutManager llm = new LinearLayoutManager(helper.itemView.getContext());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        vh.mRecommendRooms.setLayoutManager(llm);
        RecommendRoomsAdapter adapter = new RecommendRoomsAdapter();
        vh.mRecommendRooms.setAdapter(adapter);
        adapter.replaceData(feedInfo.room_item().data());
        // A tap converts every room in the strip to a RoomSummary and passes the tapped room's id
        // with the whole list. It then tracks the room id, its rank and owner uid.
        adapter.setOnItemClickListener((_adapter, view, position) -> {
            if (listener != null) {
                List<RoomItem> data = adapter.getData();
                IRoomInfo currentItem = data.get(position);
                ArrayList<RoomSummary> rooms = new ArrayList<>(data.size());
                for (int i = 0; i < data.size(); i++) {
                    rooms.add(RoomSummary.createFromRoomInfo(RoomInfo.createFrom(data.get(i))));
                }
                listener.onRecommendRoomClick(currentItem.id(), rooms);
                AppLike.getTrackManager().trackEvent("square_feed_mid_room_click",
                        StatisticJsonBuilder.idRankUidJson(currentItem.id(), position, currentItem.uid()));
            }
        });
        // At most ten adapters are kept. Adding an eleventh drops the oldest, and its exposures
        // are then never collected.
        recommendRoomsAdapters.add(adapter);
        if (recommendRoomsAdapters.size() > 10) {
            recommendRoomsAdapters.remove(0);
        }
    }

    /**
     * Tracking source name: "feed_square" for square, "super_feed" for super, and empty for the
     * following and profile types.
     */
    private String getFeedSourceName() {
        String name = "";
        switch (feedType) {
            case FEED_TYPE_SQUARE:
                name = "feed_square";
                break;
            case FEED_TYPE_SUPER:
                name = "super_feed";
                break;
            default:
                break;
        }
        return name;
    }

    /**
     * Only when a header exists are its child views removed and the whole list refreshed.
     */
    @Override
    public void removeAllHeaderView() {
        if (getHeaderLayoutCount() != 0) {
            getHeaderLayout().removeAllViews();
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedInfo feedInfo) {
        // inTargetDensity 0 means the options are not filled yet, so the first bind reads the
        // screen density and sets the source density to 320.
        if (decodeOptions.inTargetDensity == 0) {
            int density = mContext.getResources().getDisplayMetrics().densityDpi;
            decodeOptions.inTargetDensity = density;
            decodeOptions.inDensity = 320;
        }
        // Unknown view types fall through to the room strip binding.
        switch (helper.getItemViewType()) {
            case ITEM_TYPE_FEED:
                bindFeedItem(helper, feedInfo);
                break;
            case ITEM_TYPE_RECOMMEND_ROOMS:
            default:
                bindRecommendRoom(helper, feedInfo);
                break;
        }
    }

    /**
     * Only one listener is kept; setting another replaces it. Most tap handlers check for null
     * before calling it.
     */
    public void setOnFeedActionListener(OnFeedActionListener l) {
        this.listener = l;
    }

    private OnFeedActionListener listener;


    @Nullable
    @Override
    public FeedInfo getItem(int position) {
        // Records the requested position so that the next exposure entry created in bindFeedItem
        // uses it.
        currentPosition = position;
        return super.getItem(position);
    }

    /**
     * Stops pendant animations in this feed type's shared set. Super and profile adapters have no
     * set, so this does nothing for them.
     */
    public void pausePendantAnimations() {
        HashSet<PendantView> views = null;
        if (this.feedType == FEED_TYPE_SQUARE) {
            views = pendantViewsSquare;
        } else if (this.feedType == FEED_TYPE_FOLLOWING) {
            views = pendantViewsFollowing;
        }

        if (views != null) {
            for (PendantView view : views) {
                view.stopPendantAnimation();
            }
        }
    }

    /**
     * Restarts pendant animations in the same shared set that pausePendantAnimations uses.
     */
    public void playPendantAnimations() {
        HashSet<PendantView> views = null;
        if (this.feedType == FEED_TYPE_SQUARE) {
            views = pendantViewsSquare;
        } else if (this.feedType == FEED_TYPE_FOLLOWING) {
            views = pendantViewsFollowing;
        }
        if (views != null) {
            for (PendantView view : views) {
                view.startPendantAnimation();
            }
        }
    }

    /**
     * Clears the shared playing id, so each animating play icon resets on its next tick.
     */
    public void resetVoicePlayback() {
        clearPlayingVoice();
    }

    /**
     * Stops the animation of each registered drawee view. Views without a controller, or whose
     * controller has no animatable, are skipped.
     */
    public void stopAnimations() {
        if (this.animatedImageViews.size() == 0) {
            return;
        }
        Iterator<SimpleDraweeView> it = this.animatedImageViews.iterator();
        SimpleDraweeView view;
        Animatable animatable;
        while (it.hasNext()) {
            view = it.next();
            DraweeController controller = view.getController();
            if (controller != null) {
                animatable = controller.getAnimatable();
                if (animatable != null) {
                    animatable.stop();
                }
            }
        }
    }

    /**
     * Mirror of stopAnimations, starting each registered view's animation instead.
     */
    public void startAnimations() {
        if (this.animatedImageViews.size() == 0) {
            return;
        }
        Iterator<SimpleDraweeView> it = this.animatedImageViews.iterator();
        SimpleDraweeView view;
        Animatable animatable;
        while (it.hasNext()) {
            view = it.next();
            DraweeController controller = view.getController();
            if (controller != null) {
                animatable = controller.getAnimatable();
                if (animatable != null) {
                    animatable.start();
                }
            }
        }
    }

    /**
     * Callbacks for taps in feed and room rows. Star, comment, gift, pendant and promotion taps on
     * "ad" posts arrive as onAdItemClick instead.
     */
    public interface OnFeedActionListener {

        void onNineGridImageClick(View view, List<String> pictures, int index);

        void onMoreClick(FeedInfo feedInfo);

        void onFollowClick(FeedInfo feedInfo);

        void onStarClick(FeedInfo feedInfo, boolean stared, long ownerId);

        void onGiftClick(FeedInfo feedInfo, int position);

        void onCommentClick(FeedInfo feedInfo, int position);

        void onPendantClick(FeedInfo feedInfo);

        void onVoicePlay(String voiceUrl, long songId);

        void onPauseVoice();

        void onTagClick(TagInfo info);

        void onSuperFeedLabelClick();

        void onSuperVoicePlay(String url);

        void onRecommendRoomClick(long roomId, ArrayList<RoomSummary> rooms);

        void onPromotionClick(FeedInfo feedInfo);

        void onAdItemClick(FeedInfo feedInfo);

    }

    /**
     * Fills the promotion block from the feed's promotion fields. The description is hidden when
     * the vice title is empty. A tap goes to onPromotionClick, or to onAdItemClick for "ad" posts.
     */
    private void bindAdInfo(FeedVh vh, FeedInfo feedInfo) {
        vh.mAdView.setVisibility(View.VISIBLE);
        vh.mAdImage.setImageURI(feedInfo.promotion_logo());
        vh.mAdNameTv.setText(feedInfo.promotion_main_title());
        vh.mAdDescTv.setText(feedInfo.promotion_vice_title());
        if (!TextUtils.isEmpty(feedInfo.promotion_vice_title())) {
            vh.mAdDescTv.setVisibility(View.VISIBLE);
        } else {
            vh.mAdDescTv.setVisibility(View.GONE);
        }

        vh.mAdView.setOnClickListener(view -> {
            if (listener != null) {
                runUnlessAd(feedInfo, () -> listener.onPromotionClick(feedInfo));
            }
        });
    }

    /**
     * "ad" posts always trigger onAdItemClick, even when action is null. Other posts run the
     * action if there is one. The listener must be non-null, which each caller checks first.
     */
    private void runUnlessAd(FeedInfo feedInfo, Action0 action) {
        if (TextUtils.equals(feedInfo.type(), "ad")) {
            listener.onAdItemClick(feedInfo);
        } else if (action != null) {
            action.call();
        }
    }

    /**
     * Returns a copy and then empties the map, so counts start again from 1 after each drain.
     */
    public Map<String, FeedExposeInfo> takeExposeInfos() {
        Map<String, FeedExposeInfo> retInfos = new HashMap<>(exposeInfoMap);
        exposeInfoMap.clear();
        return retInfos;
    }

    /**
     * Collects and drains each kept room adapter's exposures. Returns null, not an empty list,
     * when no room strip has been bound.
     */
    public List<Map<Long, LiveExposeInfo>> takeRoomExposeInfos() {
        List<Map<Long, LiveExposeInfo>> roomInfos = null;
        if (recommendRoomsAdapters.size() != 0) {
            roomInfos = new ArrayList<>();
            for (RecommendRoomsAdapter adapter : recommendRoomsAdapters) {
                roomInfos.add(adapter.takeExposeInfos());
            }
        }
        return roomInfos;
    }

    /**
     * Row holder that also acts as its own animation tick. While its feed is the playing one, run
     * advances the play icon's drawable level every 200 ms on the main looper.
     */
    public static class FeedVh implements Runnable {
        static final int MAX_FRAME_LEVEL = 4;
        static final int FRAME_INTERVAL_MS = 200;
        /**
         * One playing id shared by all holders, so only one feed's icon animates at a time;
         * volatile so each thread reads the latest write.
         */
        static volatile String playingUniqId = "";

        @BindView(R.id.mBgTop)
        SimpleDraweeView mBgTop;
        @BindView(R.id.mBgImage)
        SimpleDraweeView mBgImage;
        @BindView(R.id.mBgBottom)
        View mBgBottom;
        @BindView(R.id.mTvRecommendLable)
        TextView mTvRecommendLable;
        @BindView(R.id.mFollowTv)
        TextView mFollowTv;
        @BindView(R.id.mPendantView)
        PendantView mPendantView;
        @BindView(R.id.mAvatar)
        SimpleDraweeView mAvatar;
        @BindView(R.id.mLiveLable)
        SimpleDraweeView mLiveLable;
        @BindView(R.id.mAchievementTv)
        SimpleDraweeView mAchievementTv;
        @BindView(R.id.mNameTv)
        TextView mNameTv;
        @BindView(R.id.mAdminAccountLable)
        TextView mAdminAccountLable;
        @BindView(R.id.mAdLable)
        TextView mAdLable;
        @BindView(R.id.mVipIv)
        SimpleDraweeView mVipIv;
        @BindView(R.id.mGenderIv)
        ImageView mGenderIv;
        @BindView(R.id.mTimeLl)
        LinearLayout mTimeLl;
        @BindView(R.id.mLlLocation)
        LinearLayout mLlLocation;
        @BindView(R.id.mDistanceTv)
        TextView mDistanceTv;
        @BindView(R.id.mDividerView)
        View mDividerView;
        @BindView(R.id.mTimeTv)
        TextView mTimeTv;
        @BindView(R.id.mMoreIv)
        ImageView mMoreIv;
        @BindView(R.id.mSuperFeedLable)
        ImageView mSuperFeedLable;

        // voice
        @BindView(R.id.mVoiceView)
        FrameLayout mVoiceView;
        @BindView(R.id.mBg)
        SimpleDraweeView mBg;
        @BindView(R.id.mBtPlay)
        LinearLayout mBtPlay;
        @BindView(R.id.mPlayVoice)
        ImageView mPlayVoice;
        /**
         * Bound from the mVoiceContentTv id, so this is the voice card text, not the post body.
         */
        @BindView(R.id.mVoiceContentTv)
        TextView mContentTv;
        @BindView(R.id.mAuthorTv)
        TextView mAuthorTv;

        @BindView(R.id.mContentView)
        CollapsibleTextView mContentView;
        @BindView(R.id.mNineGridView)
        NineGridLayout mNineGridView;
        @BindView(R.id.mFlTags)
        FlexboxLayout mFlTags;

        @BindView(R.id.mAdView)
        View mAdView;
        @BindView(R.id.mAdImage)
        SimpleDraweeView mAdImage;
        @BindView(R.id.mAdNameTv)
        TextView mAdNameTv;
        @BindView(R.id.mAdDescTv)
        TextView mAdDescTv;

        @BindView(R.id.mStarAndCommentLl)
        LinearLayout mStarAndCommentLl;
        @BindView(R.id.mStarIv)
        ImageView mStarIv;
        @BindView(R.id.mCommentIv)
        ImageView mCommentIv;
        @BindView(R.id.mStarCountTv)
        TextView mStarCountTv;
        @BindView(R.id.mCommentCountTv)
        TextView mCommentCountTv;
        @BindView(R.id.mGiftIv)
        ImageView mGiftIv;
        @BindView(R.id.mGiftCountTv)
        TextView mGiftCountTv;
        @BindView(R.id.mLocationRv)
        View mLocationRv;
        @BindView(R.id.mLocationTv)
        TextView mLocationTv;
        @BindView(R.id.mViewBorder)
        View mViewBorder;
        @BindView(R.id.mIvTop)
        SimpleDraweeView mIvTop;
        @BindView(R.id.mSuperFeedVoice)
        RelativeLayout mSuperFeedVoice;
        @BindView(R.id.mSuperFeedVoicePlay)
        ImageView mSuperFeedVoicePlay;
        @BindView(R.id.mSuperFeedVoiceDuration)
        TextView mSuperFeedVoiceDuration;

        @BindView(R.id.mPendantAvatar2)
        PendantView mPendantAvatar2;
        @BindView(R.id.mIvAvatar2)
        SimpleDraweeView mIvAvatar2;
        /**
         * Bound from the mShimmer id.
         */
        @BindView(R.id.mShimmer)
        ShimmerFrameLayout mShimmerFrameLayout;
        @BindView(R.id.mCollaborationImage)
        ImageView mCollaborationImage;
        @BindView(R.id.mCpHomeIcon)
        SimpleDraweeView mCpHomeIcon;
        @BindView(R.id.mTop2)
        SimpleDraweeView mTop2;
        @BindView(R.id.mTop3)
        SimpleDraweeView mTop3;
        @BindView(R.id.mContainer)
        View mContainer;
        @BindView(R.id.mFamilyLl)
        View mFamilyLl;
        @BindView(R.id.mFamilyName)
        TextView mFamilyName;
        @BindView(R.id.mFamilyIcon)
        SimpleDraweeView mFamilyIcon;

        @BindView(R.id.mShimmerLeft)
        ShimmerFrameLayout mShimmerLeft;

        /**
         * Bound from the mAvatarContainer id.
         */
        @BindView(R.id.mAvatarContainer)
        AiAvatarListView mAiContainer;

        /**
         * Row wrapper, kept so getContext can reach the item view.
         */
        private BaseViewHolder holder;

        private String uniqId;
        /**
         * Drawable whose level is the current animation frame. The constructor picks it from the
         * super voice icon or the voice card icon.
         */
        private Drawable playIcon;
        private Handler handler;
        private int frameLevel;

        /**
         * Binds all fields to the row view, so the row's layout must contain every id listed
         * above. Each holder gets its own main-looper Handler.
         */
        public FeedVh(BaseViewHolder helper, boolean hasSuperVoice) {
            this.holder = helper;
            ButterKnife.bind(this, helper.itemView);
            if (hasSuperVoice) {
                playIcon = mSuperFeedVoicePlay.getDrawable();
            } else {
                playIcon = mPlayVoice.getDrawable();
            }
            handler = new Handler(Looper.getMainLooper());
        }

        public Context getContext() {
            return holder.itemView.getContext();
        }

        /**
         * Returns the icon to the middle frame, 4 / 2 = 2, and cancels pending ticks.
         */
        void resetAnimation() {
            frameLevel = MAX_FRAME_LEVEL / 2;
            playIcon.setLevel(frameLevel);
            handler.removeCallbacks(this);
        }

        /**
         * Compares this holder's feed id with the shared one. setUniqId must be called first,
         * since uniqId starts out null.
         */
        boolean isPlaying() {
            return uniqId.equals(playingUniqId);
        }

        /**
         * Each tick checks the shared id first, so clearing it or playing another feed makes this
         * holder reset and stop posting.
         */
        @Override
        public void run() {
            if (!isPlaying()) {
                resetAnimation();
                return;
            }
            frameLevel++;
            // Frames cycle 0 to 4: at frame 4 the next tick gives 5 % 5 = 0.
            frameLevel = frameLevel % (MAX_FRAME_LEVEL + 1);
            playIcon.setLevel(frameLevel);
            handler.postDelayed(this, FRAME_INTERVAL_MS);
        }

        /**
         * Makes this feed the playing one and starts from frame 0. Removing earlier callbacks
         * first keeps a single tick chain per holder.
         */
        void startPlaying(String uniq_id) {
            playingUniqId = uniq_id;
            frameLevel = 0;
            playIcon.setLevel(frameLevel);
            handler.removeCallbacks(this);
            handler.postDelayed(this, FRAME_INTERVAL_MS);
        }

        private void setUniqId(String id) {
            uniqId = id;
        }
    }

    /**
     * Replaces the shared playing id, so each animating holder resets on its next tick once
     * isPlaying stops matching.
     */
    static void clearPlayingVoice() {
        FeedVh.playingUniqId = "";
    }

    /**
     * Holds the room strip's list and title; the constructor binds both from the row view.
     */
    public static class RecommendRoomVh {
        @BindView(R.id.mRecommendRooms)
        RecyclerView mRecommendRooms;
        @BindView(R.id.mTitle)
        TextView mTitle;

        public RecommendRoomVh(BaseViewHolder helper) {
            ButterKnife.bind(this, helper.itemView);
        }
    }
}
