/*
 * Shows the nearby-feeds tab. The fragment asks its presenter for the user's feeds and the pinned
 * super feeds, and the presenter calls back into the view methods here (showFeedList, appendFeeds,
 * updateFeed, showTags, hideFooter), which fill the shared adapter and install header views. The
 * header views are inflated here: a pinned super-feed card at header slot 0, a horizontal strip of
 * recommended rooms, and a row of recommended tags, with headerType recording which slot the tag
 * row takes. Every overridden click callback except onRecommendRoomClick goes through safeAction,
 * which sends a logged-out user or one with an incomplete profile to login first. EventBus
 * handlers prepend a new feed, reload super feeds, or scroll and refresh on a tab tap, and
 * lifecycle hooks start and stop the animation of one remembered avatar pendant.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.feed.FeedBorderInfo;
import com.dalvebex.model.feed.FeedInfo;
import com.dalvebex.model.feed.TagInfo;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.game_live.types.IRoomInfo;
import com.dalvebex.model.game_live.types.RoomItem;
import com.dalvebex.model.game_live.types.RoomSummary;
import com.dalvebex.model.user_info.types.FeedBusinessUser;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.feed.FeedPublishActivity;
import com.dalvebex.tongzhuogame.ui.feed_list.adapter.RecommendRoomsAdapter;
import com.dalvebex.tongzhuogame.ui.feed_list.adapter.RecommendTagAdapter;
import com.dalvebex.tongzhuogame.ui.home.FeedInfoHolder;
import com.dalvebex.tongzhuogame.ui.home.LiveRoomManager;
import com.dalvebex.tongzhuogame.ui.home.injection.FeedComponent;
import com.dalvebex.tongzhuogame.ui.home.holders.SuperFeedRefreshEvent;
import com.dalvebex.tongzhuogame.ui.home.holders.TabClickEvent;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveActivity;
import com.dalvebex.tongzhuogame.ui.login.LoginActivity;
import com.dalvebex.tongzhuogame.ui.login.flags.LoginSuccessEvent;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.GradientTextUtils;
import com.dalvebex.tongzhuogame.utils.EllipsisUtils;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.ClickThrottle;
import com.dalvebex.tongzhuogame.utils.location.LocationUtils;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.threeten.bp.ZonedDateTime;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;
import rx.functions.Action0;

public class NearbyFeedsFragment extends CircleOfFriendsFragment {

    /**
     * Filled by feedComponent.inject in initView; only onPromotionClick uses it, to open a feed's
     * promotion URL.
     */
    @Inject DeepLinkRouter urlRouter;

    /**
     * The pendant of the last super-feed row whose user is not live and has a pendant URL; a later
     * qualifying row overwrites an earlier one. The visibility and lifecycle hooks start and stop
     * its animation.
     */
    private PendantView pendantView;
    /**
     * Set to the most recently built super-feed header card each time buildSuperFeedView runs.
     */
    private View superFeedView;
    /**
     * Header slot that showTags uses for the tag row: 1 by default, and 2 after updateFeed has put
     * the room strip into slot 1, so the tags follow the strip instead of replacing it.
     */
    private int headerType = 1;

    /**
     * Builds the horizontal recommended-room strip from feedInfo.room_item().data(). A tap sends
     * the tapped room's id, together with a summary list of the strip's rooms, to
     * onRecommendRoomClick, then logs the id, position and owner uid.
     */
    private View buildRecommendRoomFeedView(FeedInfo feedInfo) {
        View recommendRoomFeedView = LayoutInflater.from(getContext()).inflate(R.layout.item_recommend_room_feed, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RecyclerView recommendRooms = (RecyclerView) recommendRoomFeedView.findViewById(R.id.mRecommendRooms);
        TextView mTitle = (TextView) recommendRoomFeedView.findViewById(R.id.mTitle);
        mTitle.setText("发现房间");
        recommendRooms.setLayoutManager(layoutManager);
        RecommendRoomsAdapter recommendRoomsAdapter = new RecommendRoomsAdapter();
        recommendRooms.setAdapter(recommendRoomsAdapter);
        recommendRoomsAdapter.replaceData(feedInfo.room_item().data());
        recommendRoomsAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            List<RoomItem> data = recommendRoomsAdapter.getData();
            IRoomInfo roomInfo = data.get(position);
            // Only rooms with a positive id become summaries, so the list can be shorter than the
            // strip: five rooms where one has id 0 yield four summaries. The tapped room is still
            // passed by its own id.
            ArrayList<RoomSummary> recommend = new ArrayList<>(data.size());
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).id() > 0) {
                    recommend.add(RoomSummary.createFromRoomInfo(RoomInfo.createFrom(data.get(i))));
                }
            }
            onRecommendRoomClick(roomInfo.id(), recommend);
            AppLike.getTrackManager().trackEvent("square_feed_mid_room_click",
                    StatisticJsonBuilder.idRankUidJson(roomInfo.id(), position, roomInfo.uid()));
        });
        return recommendRoomFeedView;
    }

    /**
     * Builds the horizontal tag row. Tapping a tag opens FeedListActivity for that tag's id and
     * logs the tag text.
     */
    private View buildRecommendTagsView(List<TagInfo> tagInfos) {
        View recommendTagView = LayoutInflater.from(getContext()).inflate(R.layout.layout_recommend_tags, null);
        RecyclerView rvTags = (RecyclerView) recommendTagView.findViewById(R.id.mRvTags);
        rvTags.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        RecommendTagAdapter tagAdapter = new RecommendTagAdapter(tagInfos);
        tagAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            TagInfo item = tagAdapter.getData().get(position);
            startActivity(FeedListActivity.getInstanse(getContext(), item.id()));

            AppLike.getTrackManager().trackEvent("topic_recommend_click",
                    StatisticJsonBuilder.referJson(item.tag()));
        });
        // Attaches the adapter to the RecyclerView only after its horizontal layout manager is
        // set.
        tagAdapter.bindToRecyclerView(rvTags);
        return recommendTagView;
    }

    /**
     * Builds a placeholder card whose tap opens the publish screen and logs the same entry event
     * as the super-feed card.
     */
    private View buildSuperFeedEmptyView() {
        View superFeedNullView = LayoutInflater.from(getContext()).inflate(R.layout.layout_super_feed_null, null);
        TextView mContent = (TextView) superFeedNullView.findViewById(R.id.mContent);
        mContent.setText(R.string.super_feed_hint);
        superFeedNullView.setOnClickListener(view -> {
            startActivity(FeedPublishActivity.getIntent(getContext()));
            AppLike.getTrackManager().trackEvent("square_top_super_feed_entry_click");
        });
        return superFeedNullView;
    }

    /**
     * Builds the pinned super-feed card: one inflated row per feed, added to mContainer in list
     * order. A tap anywhere on the card opens FeedListActivity at the first feed's uniq_id, with
     * this fragment's source name and list type.
     */
    private View buildSuperFeedView(List<FeedInfo> superFeedList) {
        View superFeedShowView = LayoutInflater.from(getContext()).inflate(R.layout.layout_super_feed, null);
        superFeedView = superFeedShowView;
        ViewGroup mContainer = (ViewGroup) superFeedShowView.findViewById(R.id.mContainer);
        superFeedShowView.setOnClickListener(v ->
        {
            startActivity(FeedListActivity.getInstanse(getContext(),
                    superFeedList.get(0).uniq_id(), getSourceName(), getListType()));
            AppLike.getTrackManager().trackEvent("square_top_super_feed_entry_click");

        });
        for (FeedInfo super_feed : superFeedList) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_super_feed_item, null);
            PendantView mPendantView = (PendantView) itemView.findViewById(R.id.mPendantView);
            SimpleDraweeView mAvatar = (SimpleDraweeView) itemView.findViewById(R.id.mAvatar);
            SimpleDraweeView mLiveLable = (SimpleDraweeView) itemView.findViewById(R.id.mLiveLable);
            SimpleDraweeView mAchievementTv = (SimpleDraweeView) itemView.findViewById(R.id.mAchievementTv);
            TextView mNameTv = (TextView) itemView.findViewById(R.id.mNameTv);
            TextView mAdminAccountLable = (TextView) itemView.findViewById(R.id.mAdminAccountLable);
            ImageView mGenderIv = (ImageView) itemView.findViewById(R.id.mGenderIv);
            TextView mTvLiveLable = (TextView) itemView.findViewById(R.id.mTvLiveLable);
            LinearLayout mLlLocation = (LinearLayout) itemView.findViewById(R.id.mLlLocation);
            TextView mDistanceTv = (TextView) itemView.findViewById(R.id.mDistanceTv);
            View mDividerView = itemView.findViewById(R.id.mDividerView);
            TextView mTimeTv = (TextView) itemView.findViewById(R.id.mTimeTv);
            TextView mContentTv = (TextView) itemView.findViewById(R.id.mContentTv);
            TextView mTvVoiceLable = (TextView) itemView.findViewById(R.id.mTvVoiceLable);
            SimpleDraweeView mSimpleView = (SimpleDraweeView) itemView.findViewById(R.id.mImages);
            TextView mImages = (TextView) itemView.findViewById(R.id.mImageCountTv);
            View mViewBg = itemView.findViewById(R.id.mViewBg);
            View mViewBorder = itemView.findViewById(R.id.mViewBorder);
            SimpleDraweeView mIvTop = (SimpleDraweeView) itemView.findViewById(R.id.mIvTop);
            PendantView mPendantAvatar2 = (PendantView) itemView.findViewById(R.id.mPendantAvatar2);
            SimpleDraweeView mIvAvatar2 = (SimpleDraweeView) itemView.findViewById(R.id.mIvAvatar2);
            SimpleDraweeView mCollaborationImage = (SimpleDraweeView) itemView.findViewById(R.id.mCollaborationImage);
            ShimmerFrameLayout mShimmer = (ShimmerFrameLayout) itemView.findViewById(R.id.mShimmer);
            SimpleDraweeView mCpHomeIcon = (SimpleDraweeView) itemView.findViewById(R.id.mCpHomeIcon);
            // Character budget for the user name. VIP lowers it to 17, or to 16 at level 9 and
            // above, a picture takes 9 more and a couple pair takes 3 more. For example, a level-9
            // VIP with pictures and a couple gets 16 - 9 - 3 = 4.
            int NAME_MAX_LENGTH = 20;

            FeedBusinessUser feedBusinessUser = super_feed.feed_user();

            // A user in a live room gets a circular avatar with a 2dp border and an animated live
            // label, and the live text replaces the location row. No pendant decoration is set in
            // this branch, so a live user's pendant is never remembered for animation.
            if (feedBusinessUser.room_live_id() > 0) {
                RoundingParams roundingParams = RoundingParams.asCircle();
                roundingParams.setBorderWidth((float) DisplayUtils.dp2px(2));
                roundingParams.setBorderColor(-58770);// 0xFFFF1A6E
                mAvatar.setHierarchy(new GenericDraweeHierarchyBuilder(getResources())
                        .setRoundingParams(roundingParams)
                        .build());

                // A res: URI whose path is the drawable id lets Fresco load the local animated
                // label, which setAutoPlayAnimations then plays.
                Uri uri = new Uri.Builder()
                        .scheme("res")
                        .path(String.valueOf(R.drawable.ic_live_lable))
                        .build();

                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setUri(uri)
                        .setAutoPlayAnimations(true)
                        .build();
                mLiveLable.setController(controller);

                // While the user holds a voice-chat seat, the tap shows a toast instead of opening
                // the live viewer; the tap is logged either way.
                mPendantView.setOnClickListener(v -> {
                    if (VoiceChatFragment.getSeatInfo() != null) {
                        ToastUtils.showToast(R.string.live_voice_room_tips);
                    } else {
                        startActivity(LiveViewerActivity.newInstance(getContext(), feedBusinessUser.room_live_id(), "feed_square"));
                    }
                    AppLike.getTrackManager().trackEvent("avatar_live",
                            StatisticJsonBuilder.idTypeReferJson(feedBusinessUser.room_live_id(),
                                    "square_super_feed_entry",
                                    feedBusinessUser.uid()));
                });
                mTvLiveLable.setVisibility(View.VISIBLE);
                mLlLocation.setVisibility(View.GONE);
            } else {
                // Prefers the small pendant URL and falls back to the full one.
                if (!TextUtils.isEmpty(feedBusinessUser.pendant_decoration_small_url())) {
                    mPendantView.setPendantURI(feedBusinessUser.pendant_decoration_small_url());
                } else {
                    mPendantView.setPendantURI(feedBusinessUser.pendant_decoration_url());
                }
                if (!TextUtils.isEmpty(feedBusinessUser.pendant_decoration_url())
                        || !TextUtils.isEmpty(feedBusinessUser.pendant_decoration_small_url())) {
                    pendantView = mPendantView;
                }
                mPendantView.setOnClickListener(view -> startActivity(ProfileActivity.getInstanse(getContext(),
                        feedBusinessUser.uid(), getSourceName())));
            }

            // Requests a circular thumbnail sized to 35dp, which matches the avatar view.
            String imgUrl = ImageUtils.getCircleThumbUrl(feedBusinessUser.avatar_url(), DisplayUtils.dp2px(35));
            mAvatar.setImageURI(imgUrl);

            // Only ever shown, never hidden: each row is freshly inflated, so its starting
            // visibility comes from the layout.
            if (feedBusinessUser.is_official()) {
                mAdminAccountLable.setVisibility(View.VISIBLE);
            }

            // Gender 1 gets the male icon; any other value gets the female icon.
            mGenderIv.setImageResource(feedBusinessUser.gender() == 1 ? R.drawable.ic_group_male : R.drawable.ic_group_female);

            // Name colour priority: gold gradient first, then the user's custom gradient, then
            // plain pink for any VIP level. The shimmer is set separately from username_cool.
            if (feedBusinessUser.username_gold()) {
                GradientTextUtils.applyGradient(mNameTv, VipViewUtils.getGoldGradientColors());
            } else if (feedBusinessUser.username_effect() != null) {
                GradientTextUtils.applyGradient(mNameTv, feedBusinessUser.username_effect());
            } else if (feedBusinessUser.vip_level() > 0) {
                mNameTv.setTextColor(VipViewUtils.getPinkColor());
            }
            VipViewUtils.setShimmerEnabled(mShimmer, feedBusinessUser.username_cool());

            if (feedBusinessUser.vip_level() > 0) {
                NAME_MAX_LENGTH = feedBusinessUser.vip_level() >= 9 ? 16 : 17;
            }
            // The VIP icon is 15dp high and 15dp times vip_icon_scale wide; for example, a scale
            // of 2 gives a 30dp-wide icon.
            VipViewUtils.setUrlRightDrawableOrClear(mNameTv, feedBusinessUser.vip_icon_url(),
                    (int) (DisplayUtils.dp2px(15) * feedBusinessUser.vip_icon_scale()),
                    DisplayUtils.dp2px(15), feedBusinessUser.vip_level());

            // Distance shows only when the feed user has a location, is not the current user, the
            // SETTING_LOCATION preference is on, and the current user has a location. The divider
            // is shown or hidden together with the distance.
            if (feedBusinessUser.latest_location() != null) {
                if (!AppLike.isMyself(feedBusinessUser.uid())
                        && PreferenceUtils.getBoolean("SETTING_LOCATION", false)
                        && AppLike.selfInfo().latest_location() != null) {
                    mDistanceTv.setVisibility(View.VISIBLE);
                    mDividerView.setVisibility(View.VISIBLE);
                    // formatDistance takes the current user's longitude and latitude first, then
                    // the feed user's.
                    mDistanceTv.setText(
                            LocationUtils.formatDistance(AppLike.selfInfo().latest_location().lon(),
                                    AppLike.selfInfo().latest_location().lat(),
                                    feedBusinessUser.latest_location().lon(),
                                    feedBusinessUser.latest_location().lat()));
                } else {
                    mDistanceTv.setVisibility(View.GONE);
                    mDividerView.setVisibility(View.GONE);
                }
            } else {
                mDistanceTv.setVisibility(View.GONE);
                mDividerView.setVisibility(View.GONE);
            }

            // Relative time between now and the feed's creation time.
            mTimeTv.setText(DateUtils.formatRelativeDate(ZonedDateTime.now(), super_feed.created_at()));

            // The text view is hidden only when content, content_v2 and the tag list are all
            // empty. content_v2 affects only this check; the text itself is built from content.
            if (TextUtils.isEmpty(super_feed.content()) && TextUtils.isEmpty(super_feed.content_v2())
                    && (super_feed.feed_tags() == null || super_feed.feed_tags().isEmpty())) {
                mContentTv.setVisibility(View.GONE);
            } else {
                mContentTv.setVisibility(View.VISIBLE);
                List<TagInfo> tagInfos = super_feed.feed_tags();
                if (tagInfos != null) {
                    // Each tag is appended to the content through feed_tag_format, so tags a and b
                    // give the content followed by two formatted tag strings in list order.
                    StringBuilder tagExpandedContent = new StringBuilder(super_feed.content());
                    for (int i = 0; i < tagInfos.size(); i++) {
                        tagExpandedContent.append(getString(R.string.feed_tag_format, tagInfos.get(i).tag()));
                    }
                    mContentTv.setText(tagExpandedContent);
                } else {
                    mContentTv.setText(super_feed.content());
                }
            }
            // The voice label is shown exactly when the feed has a super voice URL.
            mTvVoiceLable.setVisibility(TextUtils.isEmpty(super_feed.super_voice_url()) ? View.GONE : View.VISIBLE);

            // Only the first picture is shown, scaled to 85dp, next to a count of all pictures:
            // three pictures show one thumbnail and the number 3.
            if (super_feed.pic_urls().size() > 0) {
                NAME_MAX_LENGTH -= 9;
                mSimpleView.setVisibility(View.VISIBLE);
                mImages.setVisibility(View.VISIBLE);
                String scaledUrl = ImageUtils.getScaledUrl(super_feed.pic_urls().get(0), DisplayUtils.dp2px(85));
                mSimpleView.setImageURI(scaledUrl);
                mImages.setText(getString(R.string.super_feed_images_format, super_feed.pic_urls().size()));
            } else {
                mSimpleView.setVisibility(View.GONE);
                mImages.setVisibility(View.GONE);
            }

            // The background fill, the 3dp border stroke and the top icon all come from the frame
            // border, and all three are made visible only when a border exists.
            if (super_feed.feed_frame_border() != null) {
                FeedBorderInfo borderInfo = super_feed.feed_frame_border();
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(Color.parseColor(borderInfo.background_color()));
                ViewCompat.setBackground(mViewBg, drawable);

                GradientDrawable borderDrawable = new GradientDrawable();
                borderDrawable.setStroke(DisplayUtils.dp2px(3), Color.parseColor(borderInfo.color()));
                ViewCompat.setBackground(mViewBorder, borderDrawable);

                mIvTop.setImageURI(Uri.parse(borderInfo.icon()));

                mViewBg.setVisibility(View.VISIBLE);
                mViewBorder.setVisibility(View.VISIBLE);
                mIvTop.setVisibility(View.VISIBLE);
            }

            // A couple needs both cp_user and ring_info. The second avatar opens that user's
            // profile, while the ring image and the home icon both open the couple-relationship
            // page for the feed's uid.
            if (super_feed.cp_user() != null && super_feed.ring_info() != null) {
                NAME_MAX_LENGTH -= 3;
                mPendantAvatar2.setVisibility(View.VISIBLE);
                mCollaborationImage.setVisibility(View.VISIBLE);
                mPendantAvatar2.setPendantURI(super_feed.cp_user().pendant_decoration_url());
                mIvAvatar2.setImageURI(ImageUtils.get120Url(super_feed.cp_user().avatar_url()));
                mIvAvatar2.setOnClickListener(view -> startActivity(ProfileActivity.getInstanse(getContext(),
                        super_feed.cp_user().uid(), "feed", null, null, false, "feed")));
                mCollaborationImage.setImageURI(Uri.parse(super_feed.ring_info().webp_url()));
                mCollaborationImage.setOnClickListener(view -> {
                    mCollaborationImage.getContext().startActivity(DynamicActActivity.
                            newOtherCpIntent(getContext(), WebUrls.cpRelationShowUrl(), super_feed.uid()));
                });
                // The home icon appears only when the decoration exists and its level icon URL is
                // non-empty and lacks the substring tested here.
                if (super_feed.cp_home_decoration() != null && !TextUtils.isEmpty(super_feed
                        .cp_home_decoration().level_icon_url()) && !super_feed
                        .cp_home_decoration().level_icon_url().contains("yuanchu")) {
                    String level_icon_url = super_feed.cp_home_decoration().level_icon_url();
                    mCpHomeIcon.setImageURI(level_icon_url);
                    mCpHomeIcon.setVisibility(View.VISIBLE);
                    mCpHomeIcon.setOnClickListener(view -> {
                        mCpHomeIcon.getContext().startActivity(DynamicActActivity.
                                newOtherCpIntent(getContext(), WebUrls.cpRelationShowUrl(), super_feed.uid()));
                    });
                }
            }

            // The name is truncated last because the picture and couple branches above still lower
            // the budget.
            mNameTv.setText(EllipsisUtils.ellipsize(feedBusinessUser.username(), NAME_MAX_LENGTH));
            mContainer.addView(itemView);
        }
        return superFeedShowView;
    }

    /**
     * Must run before the presenter is used: it injects urlRouter and takes the nearby presenter
     * from the feed component.
     */
    @Override
    protected void initView() {
        FeedComponent feedComponent = getComponent(FeedComponent.class);
        feedComponent.inject(this);
        this.presenter = feedComponent.getNearbyFeedPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nearby_feeds;
    }

    /**
     * Pull-to-refresh and load-more stay off until the first page arrives; showFeedList turns
     * refresh back on.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        mRefreshLayout.setEnableRefresh(false);
        adapter.setEnableLoadMore(false);
        refreshFeeds();
    }

    /**
     * lastId is the uniq_id of the feed at the top of the list, or null when the list is empty.
     * Each refresh requests both the user feeds and the pinned super feeds.
     */
    @Override
    void refreshFeeds() {
        String lastId = adapter.getData() != null && adapter.getData().size() > 0 ?
                adapter.getData().get(0).uniq_id() : null;
        presenter.loadUserFeeds(AppLike.selfUid(), lastId);
        presenter.getSuperFeeds(1); //置顶超级饭否
    }

    /**
     * Loading more asks the presenter for recommendations instead of another page of user feeds.
     */
    @Override
    void loadMoreFeeds() {
        presenter.refreshRecommend();
    }

    @Override
    void bindFeeds(List<FeedInfo> feedInfos) {
    }

    @Override
    public void onFeedItemClick(int position) {
        safeAction(() -> super.onFeedItemClick(position));
    }

    /**
     * Three outcomes: not logged in opens LoginActivity with false, logged in with a profile that
     * still needs completion opens it with true, and otherwise the action runs if non-null. In the
     * first two cases the action is dropped, so the user must tap again after logging in.
     */
    public void safeAction(Action0 action) {
        if (!AppLike.isLogin()) {
            startActivity(LoginActivity.newIntent(getContext(), false));
        } else if (AppLike.checkNeedPerfectInfo(AppLike.selfInfo())) {
            startActivity(LoginActivity.newIntent(getContext(), true));
        } else {
            if (action != null) {
                action.call();
            }
        }
    }

    /**
     * When the tab is hidden and the view is bound, the presenter is released. The remembered
     * pendant animates only while the tab is visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (presenter != null && isViewBound && !isVisibleToUser) {
            presenter.release();
        }
        if (pendantView != null) {
            if (isVisibleToUser) {
                pendantView.startPendantAnimation();
            } else {
                pendantView.stopPendantAnimation();
            }
        }
    }

    /**
     * Stops the pendant animation while the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (pendantView != null) {
            pendantView.stopPendantAnimation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only if the tab is visible, so a hidden pager page that resumes stays still.
        if (pendantView != null && getUserVisibleHint()) {
            pendantView.startPendantAnimation();
        }
    }

    /**
     * Puts a feed delivered by event at adapter position 0 and scrolls up to it; a holder without
     * a feed is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentTabEvent(FeedInfoHolder holder) {
        if (holder.getFeedInfo() != null) {
            adapter.addData(0, holder.getFeedInfo());
            mFeedsRv.scrollToPosition(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuperFeedEvent(SuperFeedRefreshEvent event) {
        presenter.getSuperFeeds(1); //置顶超级饭否
    }

    /**
     * Handles taps on tab 2. If the list is not at the top it only scrolls there; if it already is
     * and ClickThrottle.isFastClick() returns true, it disables load-more and starts an automatic
     * refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabClick(TabClickEvent event) {
        if (event.getTab() == 2) {
            if (layoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
                mFeedsRv.scrollToPosition(0);
            } else if (ClickThrottle.isFastClick()) {
                adapter.setEnableLoadMore(false);
                mRefreshLayout.autoRefresh();
            }
        }
    }

    /**
     * Source tag passed to FeedListActivity and ProfileActivity launches from this tab.
     */
    @Override
    public String getSourceName() {
        return "feed_near";
    }

    @Override
    protected String getTrackTag() {
        return "square";
    }

    /**
     * List type passed to FeedListActivity when the super-feed card is tapped.
     */
    @Override
    protected int getListType() {
        return 0;
    }

    @Override
    public void onSuperFeedLabelClick() {
        safeAction(() -> super.onSuperFeedLabelClick());
    }

    @Override
    public void onPromotionClick(FeedInfo feedInfo) {
        // Logs the promotion tap with the feed id, then routes the feed's promotion URL through
        // urlRouter from the host activity.
        safeAction(() -> {
            AppLike.getTrackManager().trackEvent("company_feed_tail_click", StatisticJsonBuilder
                    .idOptionalReferJson(feedInfo.uniq_id(), "nearby"));
            urlRouter.routeUri(getActivity(), feedInfo.promotion_to_url());
        });
    }

    @Override
    public void onAdItemClick(FeedInfo feedInfo) {
        safeAction(() -> super.onAdItemClick(feedInfo));
    }

    @Override
    public void onStarClick(FeedInfo feedInfo, boolean isSuperFeed, long feedBackId) {
        safeAction(() -> super.onStarClick(feedInfo, isSuperFeed, feedBackId));
    }

    @Override
    public void onMoreClick(FeedInfo feedInfo) {
        safeAction(() -> super.onMoreClick(feedInfo));
    }

    @Override
    public void onPendantClick(FeedInfo feedInfo) {
        safeAction(() -> super.onPendantClick(feedInfo));
    }

    @Override
    public void onNineGridImageClick(View itemView, List<String> picUrls, int postion) {
        safeAction(() -> super.onNineGridImageClick(itemView, picUrls, postion));
    }

    @Override
    public void onCommentClick(FeedInfo feedInfo, int sourceViewType) {
        safeAction(() -> super.onCommentClick(feedInfo, sourceViewType));
    }

    /**
     * The base class handles the list first, then pull-to-refresh is enabled for good. A refresh
     * result replaces the data and re-enables load-more, then disables it again if the page
     * doesn't fill the screen. A load-more result ends or completes the load-more state before
     * appending.
     */
    @Override
    public void showFeedList(List<FeedInfo> feedInfoList, boolean pullToRefresh, boolean noMore) {
        Timber.d("show nearby feeds size:" + feedInfoList.size(), new Object[0]);
        super.showFeedList(feedInfoList, pullToRefresh, noMore);
        mRefreshLayout.setEnableRefresh(true);
        if (pullToRefresh) {
            mRefreshLayout.finishRefresh(true);
            adapter.setEnableLoadMore(true);
            adapter.replaceData(feedInfoList);
            adapter.disableLoadMoreIfNotFullPage();
        } else {
            if (noMore) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
            adapter.addData(feedInfoList);
        }
    }

    @Override
    public void updateFeed(int position, FeedInfo feedInfo) {
        // A non-null room feed puts the strip into header slot 1 and moves the tag slot to 2. A
        // null feed only resets the slot to 1. Either way the presenter then refreshes.
        if (feedInfo != null) {
            adapter.setHeaderView(buildRecommendRoomFeedView(feedInfo), 1);
            headerType = 2;
        } else {
            headerType = 1;
        }
        presenter.refreshFeeds();
    }

    @Override
    public void showTags(List<TagInfo> tagInfos) {
        // Null or empty tag lists leave the headers unchanged. Otherwise the tag row takes slot
        // headerType and the list scrolls to the top.
        if (tagInfos != null && tagInfos.size() > 0) {
            adapter.setHeaderView(buildRecommendTagsView(tagInfos), headerType);
            mFeedsRv.scrollToPosition(0);
        }
    }

    @Override
    public void showRoomFeeds(RoomInfo roomInfo, ArrayList<RoomSummary> roomSummaries) {
        // Only status 1 opens a room; any other status shows the room-closed toast.
        if (1 == roomInfo.status()) {
            // For the user's own room, the user is marked as the liver of that room id and the
            // host screen opens with the RoomInfo extra. Other rooms open in the viewer along with
            // the recommended summaries.
            if (AppLike.isMyself(roomInfo.uid())) {
                AppLike.setLiver(true, roomInfo.id());
                Intent intent = new Intent(getContext(), ScreenLiveActivity.class);
                intent.putExtra("roomInfo", roomInfo);
                startActivity(intent);
            } else {
                startActivity(LiveViewerActivity.getInstanse(getContext(), roomInfo, "recommend", roomSummaries));
            }
        } else {
            ToastUtils.showToast(R.string.live_room_close);
        }
    }

    @Override
    public void onRecommendRoomClick(long roomId, ArrayList<RoomSummary> roomSummaries) {
        // Blocked while the user holds a voice-chat seat. Otherwise the room manager steps down
        // from its current room when the tapped id differs, before the presenter is given the id
        // as a string.
        if (VoiceChatFragment.getSeatInfo() != null) {
            ToastUtils.showToast(R.string.live_voice_room_tips);
        } else {
            long prevRoomId = LiveRoomManager.getInstance().getRoomId();
            if (roomId != prevRoomId) {
                LiveRoomManager.getInstance().stepDown();
            }
            presenter.createRoomFeed(String.valueOf(roomId), roomSummaries);
        }
    }

    @Override
    public void appendFeeds(List<FeedInfo> superFeedList) {
        // The super-feed card takes header slot 0, then the feeds refresh.
        adapter.setHeaderView(buildSuperFeedView(superFeedList));
        mFeedsRv.scrollToPosition(0);
        presenter.refreshFeeds();
    }

    @Override
    public void hideFooter() {
        // Removes every header, including the super-feed card, the room strip and the tag row,
        // before scrolling up and refreshing.
        adapter.removeAllHeaderView();
        mFeedsRv.scrollToPosition(0);
        presenter.refreshFeeds(); //移除置顶超级飯否后刷新
    }

    /**
     * After a login the list reloads, since the earlier requests ran before the user was logged
     * in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        refreshFeeds();
    }
}
