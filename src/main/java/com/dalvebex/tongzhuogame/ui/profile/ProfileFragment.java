/*
 * Builds a user profile screen as a scrolling feed list whose header holds the profile details:
 * avatar, ids, counts, album, tags, relations, guard ranking, family, couple display and the
 * user's own voice clip. The view is set up in bindViews, which reads the arguments, inflates the
 * header and footer into the feeds adapter and then asks the presenter for each data set. Results
 * come back through the ProfileView callbacks, and each callback fills its own part of the header
 * or the feed list. Feed actions arrive from the adapter through OnFeedActionListener, and
 * EventBus events change feed rows in place. Subclasses supply the extra user fields and the edit
 * action.
 */
package com.dalvebex.tongzhuogame.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.views.ColorDividerDecoration;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.utils.statusbar.StatusBarUtils;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.feed.FeedInfo;
import com.dalvebex.model.feed.FeedsCount;
import com.dalvebex.model.feed.TagInfo;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.game_live.types.RoomSummary;
import com.dalvebex.model.home_meet.MeetApi;
import com.dalvebex.model.user_info.CpUserInfo;
import com.dalvebex.model.user_info.UserFamilyInfo;
import com.dalvebex.model.user_info.UserImpressionInfo;
import com.dalvebex.model.user_info.UserRelationStatus;
import com.dalvebex.model.user_info.UserRelationshipListData;
import com.dalvebex.model.user_info.types.AiUserInfo;
import com.dalvebex.model.user_info.types.DressScoreData;
import com.dalvebex.model.user_info.types.ExtraVariable;
import com.dalvebex.model.user_info.types.FollowCountResult;
import com.dalvebex.model.user_info.types.GiftRankData;
import com.dalvebex.model.user_info.types.ResultLocation;
import com.dalvebex.model.user_info.types.UserExtraModel;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.user_info.types.UserTags;
import com.dalvebex.model.user_info.types.VipCheck;
import com.dalvebex.model.visitor.VisitorInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.achievements.AchievementsActivity;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActFullScreenActivity;
import com.dalvebex.tongzhuogame.ui.feed_list.FeedListActivity;
import com.dalvebex.tongzhuogame.ui.feed_list.adapter.CircleOfFriendsAdapter;
import com.dalvebex.tongzhuogame.ui.feed_list.model.FeedEvent;
import com.dalvebex.tongzhuogame.ui.group_introduction.GroupIntroductionActivity;
import com.dalvebex.tongzhuogame.ui.intimacy.IntimacyActivity;
import com.dalvebex.tongzhuogame.ui.intimacy.RelationChangedEvent;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveActivity;
import com.dalvebex.tongzhuogame.ui.play_game.launch.UrlBuilder;
import com.dalvebex.tongzhuogame.ui.profile.adapter.AlbumAdapter;
import com.dalvebex.tongzhuogame.ui.profile.di.ProfileComponent;
import com.dalvebex.tongzhuogame.ui.profile.mvp.ProfilePresenter;
import com.dalvebex.tongzhuogame.ui.profile.mvp.ProfileView;
import com.dalvebex.tongzhuogame.ui.report_user.ReportUserActivity;
import com.dalvebex.tongzhuogame.ui.view_big_image.ViewBigImageActivity;
import com.dalvebex.tongzhuogame.ui.edit_profile.entity.FeatureData;
import com.dalvebex.tongzhuogame.utils.ActivityUtils;
import com.dalvebex.tongzhuogame.utils.CopyUtils;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.EllipsisUtils;
import com.dalvebex.tongzhuogame.utils.GlobalFlag;
import com.dalvebex.tongzhuogame.utils.IconResources;
import com.dalvebex.tongzhuogame.utils.LevelIcons;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.location.LocationUtils;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.BottomMenuFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.MenuItemFactory;
import com.dalvebex.tongzhuogame.utils.ad.AdUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Abstract base for a profile page; subclasses must implement bindExtraInfo and onEditProfile. The
 * hosting activity must implement ProfileNavigator, which onAttach enforces.
 */
public abstract class ProfileFragment extends BaseFragment<ProfileView, ProfilePresenter> implements ProfileView, CircleOfFriendsAdapter.OnFeedActionListener {

    /**
     * Page length used to detect the last feed page: a page that reports fewer than 20 items ends
     * load-more.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Profile owner's id, read from the "uid" argument; header affordances and several actions
     * compare it with the signed-in user through AppLike.isMyself.
     */
    long uid;
    String channel;
    String beginFrom;
    String imageUrl;
    /**
     * Voice clip passed in by the caller for the danmu dialog, unlike currentVoiceUrl, which is
     * the profile owner's own voice clip.
     */
    String voiceUrl;
    /**
     * One-shot request from the arguments; showUserInfo sends it to the presenter at most once and
     * then clears it.
     */
    boolean danmuResponse;
    @BindView(R.id.mBackIV)
    ImageView mBackIV;
    @BindView(R.id.mBgImage)
    SimpleDraweeView mBgImage;
    @BindView(R.id.mEditIV)
    ImageView mEditIV;
    @BindView(R.id.mRvFeeds)
    RecyclerView mRvFeeds;
    @BindView(R.id.mTitleBar)
    FrameLayout mTitleBar;
    /**
     * Feeds adapter with the profile header and footer attached, so a data index i maps to adapter
     * position i plus getHeaderLayoutCount.
     */
    private CircleOfFriendsAdapter feedsAdapter;
    View headerSpacer;
    FrameLayout profileFrame;
    PendantView pendantView;
    SimpleDraweeView avatar;
    LinearLayout liveLabelLayout;
    SimpleDraweeView liveLabel;
    TextView username;
    TextView remark;
    TextView adminAccountLabel;
    TextView numberTv;
    TextView prettyId;
    ImageView genderIcon;
    TextView ageTv;
    TextView distanceTv;
    LinearLayout feedsLayout;
    TextView feedsLabel;
    TextView followerUnit;
    TextView followingUnit;
    TextView followerNum;
    TextView followingNum;
    TextView starNum;
    TextView starUnit;
    TextView visitorNum;
    TextView visitorUnit;
    TextView constellationTv;
    TextView cityTv;
    View meetContainer;
    LinearLayout gameLayout;
    TextView gameTip;
    TextView gameLevelTv;
    LinearLayout albumLayout;
    TextView albumLabel;
    RecyclerView albumRecycler;
    LinearLayout tagsLayout;
    TextView tagsLabel;
    FlexboxLayout tagsView;
    View divider3;
    View divider4;
    View divider5;
    View relationView;
    LinearLayout relationContainer1, relationContainer2, relationshipLayout, achievementsLayout;
    TextView signatureTv;
    LinearLayout voiceLayout;
    ImageView voicePlay;
    View footerView;
    TextView marriageTv;
    TextView qinmiRelation;
    ImpressionDanmuPresenter impressionAdapter;
    SimpleDraweeView vipIcon;
    TextView achievementMore;
    SimpleDraweeView familyIcon;
    TextView familyName;
    View familyLayout;
    TextView meetLabel;
    TextView achievementsLabel;
    SimpleDraweeView meetBg;
    SimpleDraweeView meetFg;
    ImageView cpLevel;
    SimpleDraweeView cpMeetAvatar;
    View cpContainer;
    FlexboxLayout achievementsView;
    LinearLayout guardLayout;
    TextView guardTip;
    SimpleDraweeView guardOne;
    TextView guardOneName;
    SimpleDraweeView guardTwo;
    SimpleDraweeView guardThree;
    /**
     * Paging cursor from the last feed page received, passed back to presenter.getFeeds on
     * load-more; the first request sends null.
     */
    String feedsCursor;
    SimpleDraweeView meetAvatar;
    TextView scoreTv;
    SimpleDraweeView cpHomeIcon;
    View familyLabel;
    SimpleDraweeView familyIcon1;
    TextView familyName1;
    TextView familyOwner;
    private AlbumAdapter albumAdapter;
    /**
     * Single list shared with albumAdapter and handed to the image viewer, so it is cleared and
     * refilled in place rather than replaced.
     */
    List<String> featureImages = new ArrayList<>();
    /**
     * Profile owner's voice clip from showUserInfo; toggleVoicePlay plays it.
     */
    private String currentVoiceUrl;
    /**
     * Feed total from showFeedsCount, kept locally and decremented by showFeedItem so the label
     * updates without a reload.
     */
    private int feedCount;
    /**
     * Set when the user opens their own store from the meet card; onResume then reloads gifts once
     * and clears it.
     */
    private boolean openingStore;
    ShimmerFrameLayout shimmerLayout;
    SimpleDraweeView cpAvatar1;
    PendantView pendantView1;
    SimpleDraweeView avatar2;
    PendantView pendantAvatar2;
    SimpleDraweeView collaborationImage;
    TextView myCp;
    View cpAvatarLayout;
    View bgLayout;
    View liveContainer;
    SimpleDraweeView liveBadge;
    /**
     * This is the EventBus, returned by getEventBus and passed to ImpressionDanmuPresenter. The
     * MVP presenter is presenter.
     */
    @Inject
    EventBus eventBus;
    /**
     * Routes promotion links from feed items in onPromotionClick.
     */
    @Inject
    DeepLinkRouter promotionOpener;
    @Inject
    Resources resources;
    /**
     * Supplies the store game URL opened from the meet card on the user's own profile.
     */
    @Inject
    MeetApi meetApi;
    /**
     * Hosting activity, cast in onAttach after its type is checked.
     */
    ProfileNavigator controller;
    /**
     * Last user model from showUserInfo; many later callbacks and click handlers read it, so they
     * rely on showUserInfo having run first.
     */
    UserInfoModel userInfo;
    /**
     * Whether the profile voice clip is playing; toggleVoicePlay flips it and hideProfileProgress
     * clears it.
     */
    boolean voicePlaying;

    /**
     * Reloads the relation list only when the event names the user shown here, so impression
     * updates for other users are ignored.
     */
    @Subscribe
    public void onImpressionUpdate(UserIdWrapper userId) {
        if (uid == userId.getUserId()) {
            presenter.loadProfileFriends(uid);
        }
    }

    /**
     * Reloads coins for any relation change, reading the uid from userInfo, so it needs
     * showUserInfo to have set userInfo first.
     */
    @Subscribe
    public void onRelationshipUpdate(final RelationChangedEvent event) {
        presenter.loadProfileCoins(userInfo.uid());
    }

    @OnClick(R.id.mEditIV)
    public void onEditTVClick() {
        onEditProfile();
    }

    @Override
    protected @NonNull
    EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Copies the fragment arguments into fields; missing keys give 0, false or null, so a missing
     * "uid" loads the profile for id 0.
     */
    private void readArguments() {
        uid = getArguments().getLong("uid");
        channel = getArguments().getString("channel");
        beginFrom = getArguments().getString("mBeginFrom");
        imageUrl = getArguments().getString("img_url");
        voiceUrl = getArguments().getString("voice_url");
        danmuResponse = getArguments().getBoolean("danmuResponse");
    }

    /**
     * Resets the voice button after playback stops: it stops the running frame animation, if one
     * is set, and puts back the static play icon.
     */
    @Override
    public void hideProfileProgress() {
        if (voicePlay.getBackground() != null && voicePlay.getBackground() instanceof AnimationDrawable) {
            ((AnimationDrawable) voicePlay.getBackground()).stop();
        }
        voicePlaying = false;
        voicePlay.setBackgroundResource(R.drawable.icon_profile_voice_play_7);
    }

    /**
     * Shows the given text in the city slot with its divider; an empty or null message leaves both
     * hidden.
     */
    @Override
    public void showProfileToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            divider3.setVisibility(View.VISIBLE);
            cityTv.setVisibility(View.VISIBLE);
            cityTv.setText(message);
        }
    }

    /**
     * Injects this fragment's dependencies from the ProfileComponent and takes the presenter from
     * the same component.
     */
    @Override
    protected void initView() {
        ProfileComponent component = getComponent(ProfileComponent.class);
        component.injectProfileFragment(this);
        this.presenter = component.getProfilePresenter();
    }

    /**
     * The arguments must be read before setupViews, because building the header checks uid to
     * decide which own-profile controls to show; loading then starts once every view exists.
     */
    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        readArguments();
        setupViews();
        loadProfileData();
    }

    /**
     * Clears the global flag that onPause checks, so the next pause stops playback again unless a
     * viewer launch sets it once more. It also reloads gifts after a visit to the store and moves
     * the impression danmu queue forward.
     */
    @Override
    public void onResume() {
        super.onResume();
        GlobalFlag.disable();
        if (openingStore) {
            openingStore = false;
            presenter.loadProfileGifts(uid);
        }
        if (impressionAdapter != null) {
            impressionAdapter.advanceQueue();
        }
    }

    /**
     * Stops voice playback through the presenter unless the global flag was set just before the
     * image viewer was opened, so playback continues behind the viewer.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!GlobalFlag.isEnabled()) {
            presenter.hideProfileLoading();
        }
    }

    public void applyStatusBarPadding() {
        StatusBarUtils.applyTitleBarPadding(getActivity(), mTitleBar);
    }

    /**
     * Inflates the profile header with no parent, because the feeds adapter hosts it, and binds
     * every header field by id. The fields it sets are used by all the show* callbacks, so it must
     * run before any data arrives.
     */
    private View createHeaderView() {
        View headerView = View.inflate(getContext(), R.layout.layout_profile_header, null);
        bgLayout = headerView.findViewById(R.id.mBgLl);
        profileFrame = (FrameLayout) headerView.findViewById(R.id.mProfileFl);
        achievementsLayout = (LinearLayout) headerView.findViewById(R.id.mAchievementsLl);
        relationshipLayout = (LinearLayout) headerView.findViewById(R.id.mRelationshipLl);
        achievementsLabel = (TextView) headerView.findViewById(R.id.mAchievementsLableTv);
        achievementMore = (TextView) headerView.findViewById(R.id.mTvAchievementMore);
        achievementsView = (FlexboxLayout) headerView.findViewById(R.id.mAchievementsView);
        feedsLayout = (LinearLayout) headerView.findViewById(R.id.mFeedsLl);
        feedsLabel = (TextView) headerView.findViewById(R.id.mFeedsLableTv);
        albumLayout = (LinearLayout) headerView.findViewById(R.id.mAlbumLl);
        albumLabel = (TextView) headerView.findViewById(R.id.mAlbumLableTv);
        albumRecycler = (RecyclerView) headerView.findViewById(R.id.mAlbumRv);
        voiceLayout = (LinearLayout) headerView.findViewById(R.id.mVoiceLl);
        voiceLayout.setOnClickListener(v -> toggleVoicePlay());
        meetLabel = (TextView) headerView.findViewById(R.id.mMeetLableTv);
        voicePlay = (ImageView) headerView.findViewById(R.id.mVoicePlay);
        pendantView = (PendantView) headerView.findViewById(R.id.mPendantView);
        avatar = (SimpleDraweeView) headerView.findViewById(R.id.mAvatar);
        liveLabelLayout = (LinearLayout) headerView.findViewById(R.id.mLlLiveLable);
        liveLabel = (SimpleDraweeView) headerView.findViewById(R.id.mLiveLable);
        username = (TextView) headerView.findViewById(R.id.mTvUsername);
        remark = (TextView) headerView.findViewById(R.id.mTvRemark);
        adminAccountLabel = (TextView) headerView.findViewById(R.id.mAdminAccountLable);
        prettyId = (TextView) headerView.findViewById(R.id.mTvPrettyId);
        numberTv = (TextView) headerView.findViewById(R.id.mNumberTV);
        genderIcon = (ImageView) headerView.findViewById(R.id.mGenderIv);
        ageTv = (TextView) headerView.findViewById(R.id.mAgeTV);
        followerNum = (TextView) headerView.findViewById(R.id.mFollowerNum);
        followerUnit = (TextView) headerView.findViewById(R.id.mFollowerUnit);
        followingUnit = (TextView) headerView.findViewById(R.id.mFollowingUnit);
        followingNum = (TextView) headerView.findViewById(R.id.mFollowingNum);
        starNum = (TextView) headerView.findViewById(R.id.mStarNum);
        starUnit = (TextView) headerView.findViewById(R.id.mStarUnit);
        visitorNum = (TextView) headerView.findViewById(R.id.mVisitorNum);
        visitorUnit = (TextView) headerView.findViewById(R.id.mVisitorUnit);
        constellationTv = (TextView) headerView.findViewById(R.id.mConstellationTV);
        cityTv = (TextView) headerView.findViewById(R.id.mCityTV);
        distanceTv = (TextView) headerView.findViewById(R.id.mDistanceTv);
        gameLevelTv = (TextView) headerView.findViewById(R.id.mGameLevelTV);
        signatureTv = (TextView) headerView.findViewById(R.id.mSignatureTV);
        gameTip = (TextView) headerView.findViewById(R.id.mGameTip);
        gameLayout = (LinearLayout) headerView.findViewById(R.id.mGameLayout);
        tagsLayout = (LinearLayout) headerView.findViewById(R.id.mTagsLl);
        tagsLabel = (TextView) headerView.findViewById(R.id.mTagsLabel);
        divider3 = headerView.findViewById(R.id.mDivider3);
        divider4 = headerView.findViewById(R.id.mDivider4);
        divider5 = headerView.findViewById(R.id.mDivider5);
        marriageTv = (TextView) headerView.findViewById(R.id.mMarriageTv);
        guardLayout = (LinearLayout) headerView.findViewById(R.id.mGuardLl);
        guardTip = (TextView) headerView.findViewById(R.id.mGuardTip);
        guardOne = (SimpleDraweeView) headerView.findViewById(R.id.mGuardOne);
        guardOneName = (TextView) headerView.findViewById(R.id.mGuardOneName);
        guardTwo = (SimpleDraweeView) headerView.findViewById(R.id.mGuardTwo);
        guardThree = (SimpleDraweeView) headerView.findViewById(R.id.mGuardThree);
        tagsView = (FlexboxLayout) headerView.findViewById(R.id.mTagsView);
        meetAvatar = (SimpleDraweeView) headerView.findViewById(R.id.mMeetAvatar);
        scoreTv = (TextView) headerView.findViewById(R.id.mScoreTV);
        shimmerLayout = (ShimmerFrameLayout) headerView.findViewById(R.id.mShimmer);
        familyIcon = (SimpleDraweeView) headerView.findViewById(R.id.mFamilyIcon);
        familyName = (TextView) headerView.findViewById(R.id.mFamilyName);
        familyLayout = headerView.findViewById(R.id.mFamilyLl);
        cpHomeIcon = (SimpleDraweeView) headerView.findViewById(R.id.mCpHomeIcon);
        cpLevel = (ImageView) headerView.findViewById(R.id.mCpLevel);
        cpMeetAvatar = (SimpleDraweeView) headerView.findViewById(R.id.mCpMeetAvatar);
        meetBg = (SimpleDraweeView) headerView.findViewById(R.id.mMeetBg);
        meetFg = (SimpleDraweeView) headerView.findViewById(R.id.mMeetFg);
        cpContainer = headerView.findViewById(R.id.mCpContainer);
        relationView = headerView.findViewById(R.id.mTvRelation);
        qinmiRelation = (TextView) headerView.findViewById(R.id.mQinmiRelation);
        relationContainer1 = (LinearLayout) headerView.findViewById(R.id.mRelationCotainer1);
        relationContainer2 = (LinearLayout) headerView.findViewById(R.id.mRelationCotainer2);
        vipIcon = (SimpleDraweeView) headerView.findViewById(R.id.mVipIv);
        familyLabel = headerView.findViewById(R.id.mFamilyLabel);
        familyIcon1 = (SimpleDraweeView) headerView.findViewById(R.id.mFamilyIcon1);
        familyName1 = (TextView) headerView.findViewById(R.id.mFamilyName1);
        familyOwner = (TextView) headerView.findViewById(R.id.mFamilyOwner);
        meetContainer = headerView.findViewById(R.id.mMeet);
        // Arrows and the relation entry (which opens the intimacy screen) appear only on the
        // user's own profile.
        if (AppLike.isMyself(uid)) {
            headerView.findViewById(R.id.mMeetArrow).setVisibility(View.VISIBLE);
            relationView.setVisibility(View.VISIBLE);
            headerView.findViewById(R.id.mRelationArrow).setVisibility(View.VISIBLE);
            relationView.setOnClickListener(v -> startActivity(IntimacyActivity.getInstance(getContext(), "")));
        }
        // The meet card responds only on the user's own profile; on other profiles the listener
        // does nothing.
        meetContainer.setOnClickListener(v -> {
            if (AppLike.isMyself(uid)) {
                openingStore = true;
                AppLike.getTrackManager().trackEvent("click_store_in_my_profile");
                // Fetches the store game URL and opens it with the user's id, nickname, token and
                // store=1. The isAdded filter drops results that arrive after the fragment is
                // detached, and errors are ignored.
                addSubscription(meetApi.getMeetInfo()
                        .compose(RxUtils.rxSchedulerHelper())
                        .filter(meetInfo -> isAdded())
                        .subscribe(meetInfo -> {
                            startActivity(DynamicActActivity.newIntent(
                                    getContext(), new UrlBuilder.Builder(meetInfo.game_url())
                                            .addParam("userId", AppLike.selfUid())
                                            .addParam("nickname", AppLike.selfName())
                                            .addParam("token", AppLike.token())
                                            .addParam("store", 1)
                                            .build()
                                            .build()));
                        }, RxUtils.IgnoreErrorProcessor));
            }
        });
        cpAvatarLayout = headerView.findViewById(R.id.mCpAvatar);
        cpAvatar1 = (SimpleDraweeView) headerView.findViewById(R.id.mAvatar1);
        pendantView1 = (PendantView) headerView.findViewById(R.id.mPendantView1);
        avatar2 = (SimpleDraweeView) headerView.findViewById(R.id.mIvAvatar2);
        pendantAvatar2 = (PendantView) headerView.findViewById(R.id.mPendantAvatar2);
        collaborationImage = (SimpleDraweeView) headerView.findViewById(R.id.mCollaborationImage);
        myCp = (TextView) headerView.findViewById(R.id.mMyCp);
        liveContainer = headerView.findViewById(R.id.mLiveContainer);
        liveBadge = (SimpleDraweeView) headerView.findViewById(R.id.mLiveBadge);
        return headerView;
    }

    /**
     * Inflates the footer and keeps its inner view, which setFeedsVisibility shows and hides
     * together with the feeds label.
     */
    private View createFooterView() {
        View footerView = View.inflate(getContext(), R.layout.layout_profile_fotter, null);
        this.footerView = footerView.findViewById(R.id.mViewFooter);
        return footerView;
    }

    /**
     * initFeedsList must come before initAlbumList, because the album RecyclerView is found while
     * the header is built inside initFeedsList.
     */
    private void setupViews() {
        applyStatusBarPadding();
        initFeedsList();
        mBackIV.setOnClickListener(v -> getActivity().finish());
        initAlbumList();
    }

    /**
     * Sets up a horizontal album strip over featureImages; tapping an image opens the viewer at
     * that position.
     */
    private void initAlbumList() {
        LinearLayoutManager llManager = new LinearLayoutManager(getContext());
        llManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        albumRecycler.setLayoutManager(llManager);
        // Adds 6dp gaps between album images.
        albumRecycler.addItemDecoration(new ColorDividerDecoration(
                false,
                0,
                DisplayUtils.dpToPx(6)));
        albumAdapter = new AlbumAdapter(R.layout.item_album, featureImages);
        // Sets the flag before leaving, so onPause keeps the voice clip playing while the viewer
        // is shown.
        albumAdapter.setOnItemClickListener((adapter, view, position) -> {
            GlobalFlag.enable();
            startActivity(ViewBigImageActivity.getInstanse(getContext(), null, FeatureData.builder()
                    .setFeatureImages(featureImages).setPosition(position).build(), false
            ));
        });
        albumAdapter.bindToRecyclerView(albumRecycler);
    }

    /**
     * Attaches the header and footer to the feeds adapter and wires load-more to the stored
     * cursor, so each later page continues from the last showFeedPage.
     */
    private void initFeedsList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRvFeeds.setLayoutManager(linearLayoutManager);
        feedsAdapter = new CircleOfFriendsAdapter(3, null);
        feedsAdapter.setOnFeedActionListener(this);
        feedsAdapter.bindToRecyclerView(mRvFeeds);
        // Load-more fires when four items remain before the end of the list.
        feedsAdapter.setPreLoadNumber(4);
        feedsAdapter.addHeaderView(createHeaderView());
        feedsAdapter.addFooterView(createFooterView());
        // Each load-more request passes feedsCursor, which showFeedPage and showMoreFeeds update
        // from each page.
        feedsAdapter.setOnLoadMoreListener(() -> presenter.getFeeds(uid, feedsCursor), mRvFeeds);
        feedsAdapter.setOnItemClickListener((adapter, view, position) -> openFeedDetail(position));
    }

    /**
     * Opens the feed detail for a tapped row. Negative positions, ads and rows that carry a room
     * item are ignored.
     */
    private void openFeedDetail(int position) {
        if (position < 0) {
            return;
        }
        FeedInfo feedInfo = feedsAdapter.getData().get(position);
        if (TextUtils.equals(feedInfo.type(), "ad")) {
            return;
        }
        if (feedInfo.room_item() != null) {
            return;
        }
        startActivity(FeedListActivity.getInstanse(getContext(), feedInfo.uniq_id(), feedSource()));
    }

    /**
     * Source tag passed to the feed list and star actions.
     */
    public String feedSource() {
        return "feed";
    }

    /**
     * Starts every independent load for the profile owner; each result arrives later through its
     * own ProfileView callback, in no fixed order. The null cursor asks for the first feed page.
     */
    private void loadProfileData() {
        presenter.loadProfileGifts(uid);
        presenter.loadProfileImpressions(uid);
        presenter.getFollowCount(uid);
        presenter.getFeedsCount(uid);
        presenter.loadProfileRank(uid);
        presenter.getFeeds(uid, null);
        presenter.loadProfileTags(uid);
        presenter.loadDanmuCount(uid);
        presenter.loadProfileStatus(uid);
        presenter.loadProfileFriends(uid);
    }

    /**
     * Stop goes through presenter.hideProfileLoading, and the icon is reset in
     * hideProfileProgress; start asks the presenter to play currentVoiceUrl and starts the frame
     * animation that the background resource provides.
     */
    private void toggleVoicePlay() {
        if (voicePlaying) {
            presenter.hideProfileLoading();
            voicePlaying = false;
        } else {
            voicePlaying = true;
            presenter.showProfileMessage(currentVoiceUrl);
            voicePlay.setBackgroundResource(R.drawable.profile_voice_play_animation);
            ((AnimationDrawable) voicePlay.getBackground()).start();
        }
    }

    /**
     * Fails fast with IllegalStateException when the host is not a ProfileNavigator, so controller
     * is never left with a wrong type.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (!(activity instanceof ProfileNavigator)) {
            throw new IllegalStateException("Parent activity must " +
                    "implement ProfileController.");
        }
        controller = (ProfileNavigator) activity;
    }

    /**
     * Main binding step once the user model arrives: it queues coins, header and couple data,
     * stores userInfo for later callbacks and fills the header. Several values come from casting
     * the model to ExtraVariable, VipCheck or UserExtraModel, so the model passed in must
     * implement those types.
     */
    @Override
    public void showUserInfo(final UserInfoModel userInfo) {
        // For another user it loads their location, which showLocation turns into a distance; for
        // the signed-in user it refreshes the app's cached basic info.
        if (!AppLike.isMyself(uid)) {
            presenter.getOtherSideLocation(uid);
        } else {
            AppLike.getInstance().updateBasicInfo(userInfo);
        }
        presenter.loadProfileCoins(uid);
        presenter.loadProfileHeader(uid);
        presenter.getCpUser(uid);
        this.userInfo = userInfo;
        mBgImage.setImageURI(Uri.parse(userInfo.background_decoration_url()));
        // The pendant is drawn only when the user is not live; a live user instead gets the ring
        // border and live label set further down.
        if (((ExtraVariable) userInfo).room_live_id() <= 0) {
            pendantView.setPendantURI(userInfo.pendant_decoration_url());
        }
        avatar.setImageURI(ImageUtils.get120Url(userInfo.avatar_url()));
        avatar.setOnClickListener(v -> {
            GlobalFlag.enable();
            startActivity(ViewBigImageActivity.getInstanse(getContext(), Uri.parse(userInfo.avatar_url()), null, false));
        });
        cpMeetAvatar.setImageURI(Uri.parse(((ExtraVariable) userInfo).meet_dresssing_screen()));
        bindExtraInfo(userInfo);
        // VIP name styling is applied to the remark view, with the shimmer layout for the effect.
        VipViewUtils.applyVipNameStyle(remark, ((VipCheck) userInfo).vip_level(),
                ((ExtraVariable) userInfo).username_gold(),
                ((ExtraVariable) userInfo).username_cool(),
                ((ExtraVariable) userInfo).username_effect(),
                shimmerLayout, 0);
        VipViewUtils.showScaledAvatar(vipIcon, ((VipCheck) userInfo).vip_icon_url(), ((VipCheck) userInfo).vip_icon_scale(),
                DisplayUtils.dpToPx(16), ((VipCheck) userInfo).is_vip());
        bindVipIcons(userInfo);
        if (((ExtraVariable) userInfo).is_official()) {
            adminAccountLabel.setVisibility(View.VISIBLE);
        }
        // A pretty id replaces the plain number; otherwise the number view shows the user's id.
        if (!TextUtils.isEmpty(((ExtraVariable) userInfo).pretty_id())) {
            numberTv.setVisibility(View.GONE);
            prettyId.setVisibility(View.VISIBLE);
            prettyId.setText(resources.getString(R.string.my_info_pretty_number, ((ExtraVariable) userInfo).pretty_id()));
        } else {
            numberTv.setText(resources.getString(R.string.my_info_number, userInfo.id()));
        }
        if (TextUtils.isEmpty(userInfo.signature())) {
            signatureTv.setVisibility(View.GONE);
        } else {
            signatureTv.setText(resources.getString(R.string.profile_signature, userInfo.signature()));
            signatureTv.setVisibility(View.VISIBLE);
        }
        // Long-pressing the number offers to copy the plain id, even when a pretty id is shown.
        numberTv.setOnLongClickListener(v -> {
            CopyUtils.showCopyDialogRes(getContext(), R.string.copy_id, userInfo.id(), getChildFragmentManager());
            return true;
        });
        bindGenderAndBirthday(userInfo);
        if (userInfo.level() != null) {
            bindLevelBadge(userInfo.level());
        }
        presenter.sendProfileMessage(userInfo.country(), userInfo.province(), userInfo.city());
        currentVoiceUrl = userInfo.voice_url();
        bindFeatureImages(userInfo);
        // Hides both voice views when the user has no voice clip; when there is one, they keep
        // their layout visibility.
        if (TextUtils.isEmpty(currentVoiceUrl)) {
            voiceLayout.setVisibility(View.GONE);
            voicePlay.setVisibility(View.GONE);
        }
        // Sent only for someone else's profile, and the flag is cleared so repeat calls do not
        // send it again.
        if (danmuResponse && !AppLike.isMyself(userInfo.uid())) {
            presenter.danmuResponse();
            danmuResponse = false;
        }
        showDanmuDialog(userInfo);
        bindAchievements(userInfo);
        bindMarriage(userInfo);
        // A positive room_live_id means the user is live: the avatar loses its padding and
        // background and gets a 2dp circular border, and an animated live label appears.
        if (((ExtraVariable) userInfo).room_live_id() > 0) {
            liveLabelLayout.setVisibility(View.VISIBLE);
            avatar.setPadding(0, 0, 0, 0);
            avatar.setBackgroundResource(0);
            RoundingParams roundingParams = RoundingParams.asCircle();
            roundingParams.setBorderWidth((float) DisplayUtils.dpToPx(2));
            roundingParams.setBorderColor(0xFFFF1A6E);
            avatar.getHierarchy().setRoundingParams(roundingParams);
            // Fresco loads a bundled drawable through a res: URI whose path is the resource id,
            // which lets the animated label autoplay.
            Uri uri = new Uri.Builder()
                    .scheme("res")
                    .path(String.valueOf(R.drawable.ic_live_lable))
                    .build();
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build();
            liveLabel.setController(controller);
            // If the signed-in user already holds a voice-chat seat, only a warning is shown;
            // otherwise the live room is looked up. The tap is tracked in both cases.
            liveLabelLayout.setOnClickListener(v -> {
                if (VoiceChatFragment.getSeatInfo() != null) {
                    ToastUtils.showWarningToast(R.string.live_voice_room_tips);
                } else {
                    presenter.loadProfileRelation(((ExtraVariable) userInfo).room_live_id());
                }
                AppLike.getTrackManager().trackEvent("avatar_live",
                        StatisticJsonBuilder.idTypeReferJson(((ExtraVariable) userInfo).room_live_id(),
                                "profile", userInfo.uid()));
            });
        }
        bindFamily(userInfo);
    }

    /**
     * Shows the family badge when the user has a family: either a custom icon sized by its scale,
     * or a text title on a background chosen by family level.
     */
    private void bindFamily(UserInfoModel userInfo) {
        if (userInfo == null || ((ExtraVariable) userInfo).family() == null) {
            return;
        }
        familyLayout.setVisibility(View.VISIBLE);
        if (((ExtraVariable) userInfo).family().is_custom_icon()) {
            familyIcon.setVisibility(View.VISIBLE);
            if (((ExtraVariable) userInfo).family().icon_scale() != null) {
                // Width is 16dp divided by icon_scale, so a scale of 0.5 gives a 32dp wide icon;
                // with no scale the layout width stays as it is.
                familyIcon.getLayoutParams().width = (int) (DisplayUtils.dpToPx(16) / ((ExtraVariable) userInfo).family().icon_scale());
            }
            familyIcon.setImageURI(((ExtraVariable) userInfo).family().icon());
        } else {
            familyName.setVisibility(View.VISIBLE);
            // The background is looked up by resource name from "jz_" plus the family level.
            familyName.setBackgroundResource(IconResources.getDrawableId(getContext(), "jz_" + ((ExtraVariable) userInfo).family().level()));
            familyName.setText(((ExtraVariable) userInfo).family().title());
        }
    }

    /**
     * Switches the section icons and voice button to their VIP look when vip_level is positive;
     * non-VIP users keep the layout defaults.
     */
    private void bindVipIcons(UserInfoModel userInfo) {
        if (((VipCheck) userInfo).vip_level() > 0) {
            voiceLayout.setSelected(true);
            achievementsLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_profile_achievements_vip, 0, 0, 0);
            feedsLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_profile_feeds_vip, 0, 0, 0);
            albumLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_profile_album_vip, 0, 0, 0);
            tagsLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_profile_tags_vip, 0, 0, 0);
            guardTip.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_profile_guard_vip, 0, 0, 0);
            gameTip.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_profile_games_vip, 0, 0, 0);
            meetLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_profile_dress_vip, 0, 0, 0);
            qinmiRelation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_profile_relation_vip, 0, 0, 0);
        }
    }

    /**
     * Rebuilds the achievement icons from scratch each call, or hides the section when the list is
     * null or empty. The click listener is set in both cases.
     */
    private void bindAchievements(UserInfoModel userInfo) {
        List<AchievementInfo> achievements = ((ExtraVariable) userInfo).achievements();
        if (achievements != null && !achievements.isEmpty()) {
            achievementsLayout.setVisibility(View.VISIBLE);
            achievementsView.removeAllViews();
            for (AchievementInfo achievement : achievements) {
                SimpleDraweeView simpleDraweeView = new SimpleDraweeView(getContext());
                // Height is fixed at 22dp and width is 22dp divided by icon_scale; for example, a
                // scale of 0.5 gives a 44dp by 22dp slot.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams((int) ((DisplayUtils.dpToPx(22)) / achievement.icon_scale()), DisplayUtils.dpToPx(22));
                simpleDraweeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                // Uses the animated webp when present and plays it automatically, falling back to
                // icon_url.
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setUri(Uri.parse(TextUtils.isEmpty(achievement.webp_url()) ? achievement.icon_url() : achievement.webp_url()))
                        .setAutoPlayAnimations(true)
                        .build();
                simpleDraweeView.setController(controller);
                achievementsView.addView(simpleDraweeView, layoutParams);
            }
        } else {
            achievementsLayout.setVisibility(View.GONE);
        }
        String source = AppLike.isMyself(uid) ? "mine" : "other";
        achievementsLayout.setOnClickListener(v -> startActivity(AchievementsActivity.getInstanse(getContext(), userInfo.uid(), source, true)));
    }

    /**
     * A gender of 1 picks the male icon and texts; any other value, including unset, picks the
     * female ones. It also fills the age and star-sign fields from the birthday.
     */
    private void bindGenderAndBirthday(UserInfoModel userInfo) {
        int iconResId;
        if (userInfo.gender() == 1) {
            iconResId = R.drawable.ic_profile_male;
            guardTip.setText(R.string.profile_guard_male);
            achievementMore.setText(R.string.profile_achievements_more_male);
        } else {
            iconResId = R.drawable.ic_profile_female;
            guardTip.setText(R.string.profile_guard_female);
            achievementMore.setText(R.string.profile_achievements_more_female);
        }
        genderIcon.setImageResource(iconResId);
        // A negative result from DateUtils.daysSince leaves the age text empty.
        int age = DateUtils.daysSince(userInfo.birthday());
        if (age > -1) {
            ageTv.setText(String.valueOf(age));
        } else {
            ageTv.setText("");
        }
        constellationTv.setText(DateUtils.getConstellationName(userInfo.birthday()));
    }

    protected abstract void bindExtraInfo(UserInfoModel userInfo);

    /**
     * Refills the shared featureImages list and notifies the album adapter; with no images the
     * album section is hidden and the list stays empty.
     */
    public void bindFeatureImages(UserInfoModel userInfo) {
        featureImages.clear();
        List<String> images = ((ExtraVariable) userInfo).feature_images();
        if (images != null && images.size() > 0) {
            featureImages.addAll(images);
            albumLayout.setVisibility(View.VISIBLE);
            albumAdapter.notifyDataSetChanged();
        } else {
            albumLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Removes a feed that the user deleted or marked as not interested. The count label is
     * decremented even when the feed is not in the loaded list; when the last row goes, the feeds
     * section and footer are hidden.
     */
    @Override
    public void showFeedItem(FeedInfo info) {
        feedCount--;
        feedsLabel.setText(getString(R.string.feed_count_in_profile, feedCount));
        int index = feedsAdapter.getData().indexOf(info);
        if (index > -1) {
            feedsAdapter.getData().remove(info);
            notifyFeedItemRemoved(index);
            if (feedsAdapter.getData().isEmpty()) {
                setFeedsVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows a dismiss-only tip with the feed-delete limit message.
     */
    @Override
    public void showEmptyFeeds() {
        new TipsFragment.Builder(getContext())
                .setMessageRes(R.string.delete_feed_limit)
                .setConfirmText(getString(R.string.text_i_know))
                .show(getChildFragmentManager());
    }

    /**
     * Stores the feed total for later decrements and shows the star count, scaled through
     * formatCount when it is large.
     */
    @Override
    public void showFeedsCount(FeedsCount count) {
        starNum.setText(formatCount(starUnit, count.feed_star_count()));
        feedCount = count.feed_count();
        feedsLabel.setText(getString(R.string.feed_count_in_profile, feedCount));
    }

    /**
     * With a partner present, the single avatar is swapped for a paired avatar layout and the meet
     * card shows both dressed figures. The couple home decoration is handled independently, even
     * when there is no partner or userInfo is not yet set.
     */
    @Override
    public void showProfileCpUser(CpUserInfo cpUserInfo) {
        if (cpUserInfo == null || cpUserInfo.cp_user() == null || userInfo == null) {
            // Do nothing
        } else {
            pendantView.setVisibility(View.INVISIBLE);
            cpAvatarLayout.setVisibility(View.VISIBLE);
            pendantView1.setPendantURI(userInfo.pendant_decoration_url());
            cpAvatar1.setImageURI(ImageUtils.get120Url(userInfo.avatar_url()));
            cpAvatar1.setOnClickListener(v -> {
                GlobalFlag.enable();
                startActivity(ViewBigImageActivity.getInstanse(getContext(), Uri.parse(userInfo.avatar_url()), null, false));
            });
            pendantAvatar2.setPendantURI(cpUserInfo.cp_user().pendant_decoration_url());
            avatar2.setImageURI(ImageUtils.get120Url(cpUserInfo.cp_user().avatar_url()));
            avatar2.setOnClickListener(v -> {
                // Opening the partner's profile also finishes the current activity, so the two
                // profiles do not stack.
                startActivity(ProfileActivity.getInstanse(getContext(), cpUserInfo.cp_user().uid(), null));
                Activity activity = getActivity();
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            });
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(cpUserInfo.ring_info().webp_url()).setAutoPlayAnimations(true).build();
            collaborationImage.setController(controller);
            collaborationImage.setOnClickListener(v -> startActivity(DynamicActActivity.newOtherCpIntent(getContext(), WebUrls.cpRelationShowUrl(), userInfo.uid())));
            myCp.setText(getResources().getString(R.string.cp_time_tips, cpUserInfo.cp_days()));
            cpContainer.setOnClickListener(v -> startActivity(DynamicActActivity.newOtherCpIntent(getContext(), WebUrls.cpRelationShowUrl(), userInfo.uid())));
            // For a live user with no remark, a username longer than 14 characters hides the
            // username view and shows a 14-character ellipsized version in the remark view
            // instead.
            if (((ExtraVariable) userInfo).room_live_id() > 0) {
                if (userInfo.username().length() > 14
                        && TextUtils.isEmpty(((UserExtraModel) userInfo).remark())) {
                    username.setVisibility(View.GONE);
                    remark.setText(EllipsisUtils.ellipsize(userInfo.username(), 14));
                }
                liveContainer.setVisibility(View.VISIBLE);
                liveContainer.setOnClickListener(v -> {
                    if (VoiceChatFragment.getSeatInfo() != null) {
                        ToastUtils.showWarningToast(R.string.live_voice_room_tips);
                    } else {
                        presenter.loadProfileRelation(((ExtraVariable) userInfo).room_live_id());
                    }
                    AppLike.getTrackManager().trackEvent("avatar_live",
                            StatisticJsonBuilder.idTypeReferJson(((ExtraVariable) userInfo).room_live_id(),
                                    "profile", userInfo.uid()));
                });
                Uri uri = new Uri.Builder()
                        .scheme("res")
                        .path(String.valueOf(R.drawable.ic_live_lable))
                        .build();
                AbstractDraweeController controller1 = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build();
                liveBadge.setController(controller1);
            }
            cpLevel.setImageResource(LevelIcons.getLevelDrawable(cpUserInfo.love_level()));
            cpMeetAvatar.setImageURI(cpUserInfo.cp_user().meet_dresssing_screen());
            meetAvatar.setImageURI(Uri.parse(((ExtraVariable) userInfo).meet_dresssing_screen()));
            // Mirrors the owner's meet figure horizontally so it faces the partner's.
            meetAvatar.setScaleX(-1);
        }
        // A decoration whose icon URL contains "yuanchu" is skipped entirely, as is a decoration
        // with no icon URL.
        if (cpUserInfo != null && cpUserInfo.cp_home_decoration() != null && cpUserInfo.cp_home_decoration().level_icon_url() != null && !cpUserInfo.cp_home_decoration().level_icon_url().contains("yuanchu")) {
            cpHomeIcon.setVisibility(View.VISIBLE);
            cpHomeIcon.setImageURI(cpUserInfo.cp_home_decoration().level_icon_url());

            AbstractDraweeController meetBgCtrl = null;
            AbstractDraweeController meetFgCtrl = null;
            // When webp is supported, each layer prefers its animated webp URL and falls back to
            // the static one; otherwise only static URLs are used. A layer with no usable URL
            // keeps its current image.
            if (cpUserInfo.cp_home_decoration().support_webp()) {
                if (!TextUtils.isEmpty(cpUserInfo.cp_home_decoration().background_webp_url())) {
                    meetBgCtrl = Fresco.newDraweeControllerBuilder().setUri(Uri.parse(cpUserInfo.cp_home_decoration().background_webp_url())).setAutoPlayAnimations(true).build();
                } else if (!TextUtils.isEmpty(cpUserInfo.cp_home_decoration().background_url())) {
                    meetBgCtrl = Fresco.newDraweeControllerBuilder().setUri(Uri.parse(cpUserInfo.cp_home_decoration().background_url())).build();
                }
                if (!TextUtils.isEmpty(cpUserInfo.cp_home_decoration().front_webp_url())) {
                    meetFgCtrl = Fresco.newDraweeControllerBuilder().setUri(Uri.parse(cpUserInfo.cp_home_decoration().front_webp_url())).setAutoPlayAnimations(true).build();
                } else if (!TextUtils.isEmpty(cpUserInfo.cp_home_decoration().front_url())) {
                    meetFgCtrl = Fresco.newDraweeControllerBuilder().setUri(Uri.parse(cpUserInfo.cp_home_decoration().front_url())).build();
                }
            } else {
                if (!TextUtils.isEmpty(cpUserInfo.cp_home_decoration().background_url())) {
                    meetBgCtrl = Fresco.newDraweeControllerBuilder().setUri(Uri.parse(cpUserInfo.cp_home_decoration().background_url())).build();
                }
                if (!TextUtils.isEmpty(cpUserInfo.cp_home_decoration().front_url())) {
                    meetFgCtrl = Fresco.newDraweeControllerBuilder().setUri(Uri.parse(cpUserInfo.cp_home_decoration().front_url())).build();
                }
            }
            if (meetBgCtrl != null) {
                meetBg.setController(meetBgCtrl);
            }
            if (meetFgCtrl != null) {
                meetFg.setController(meetFgCtrl);
            }
        }
    }

    /**
     * A status of 1 opens the room: the owner is marked as the liver and sent to the broadcast
     * screen, and anyone else opens the viewer for the room id on userInfo. Any other status shows
     * a room-closed toast.
     */
    @Override
    public void showProfileRoom(RoomInfo roomInfo) {
        if (1 == roomInfo.status()) {
            if (AppLike.isMyself(roomInfo.uid())) {
                AppLike.setLiver(true, roomInfo.id());
                Intent intent = new Intent(getContext().getApplicationContext(), ScreenLiveActivity.class);
                intent.putExtra("roomInfo", roomInfo);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                startActivity(LiveViewerActivity.newInstance(getContext(), ((ExtraVariable) userInfo).room_live_id(), "default")
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        } else {
            ToastUtils.showWarningToast(R.string.live_room_close);
        }
    }

    /**
     * Fills the family card with name, icon and owner username and opens the group page on tap;
     * null leaves the card hidden.
     */
    @Override
    public void showFamilyInfo(UserFamilyInfo familyInfo) {
        if (familyInfo != null) {
            familyLabel.setVisibility(View.VISIBLE);
            familyName1.setText(familyInfo.name());
            familyIcon1.setImageURI(familyInfo.icon_url());
            familyOwner.setText("\u5bb6\u65cf\u957f: " + familyInfo.owner_user().username());
            familyLabel.setOnClickListener(v -> startActivity(GroupIntroductionActivity.getInstanse(getContext(),
                    familyInfo.group_id(), "family_list")));
        }
    }

    /**
     * Appends a load-more page and saves its cursor; a page shorter than PAGE_SIZE marks the end,
     * so no further load-more fires.
     */
    @Override
    public void showFeedPage(Pair<Integer, String> page, List<FeedInfo> feeds) {
        feedsCursor = page.second;
        if (page.first < PAGE_SIZE) {
            feedsAdapter.loadMoreEnd();
        } else {
            feedsAdapter.loadMoreComplete();
        }
        feedsAdapter.addData(feeds);
    }

    /**
     * Replaces the whole feed list with a fresh first page and re-enables load-more.
     * disableLoadMoreIfNotFullPage turns it off again when the rows do not fill the screen, and an
     * empty page hides the feeds section.
     */
    @Override
    public void showMoreFeeds(Pair<Integer, String> page, List<FeedInfo> feeds) {
        setFeedsVisibility(View.VISIBLE);
        feedsCursor = page.second;
        feedsAdapter.setEnableLoadMore(true);
        if (page.first < PAGE_SIZE) {
            feedsAdapter.loadMoreEnd();
        }
        feedsAdapter.replaceData(feeds);
        feedsAdapter.disableLoadMoreIfNotFullPage();
        if (feeds.isEmpty()) {
            setFeedsVisibility(View.GONE);
        }
    }

    /**
     * No-op here; this fragment does not show follow state.
     */
    @Override
    public void setProfileFollowed(boolean followed) {
    }

    @Override
    public void setProfileVisible(Boolean visible) {
    }

    @Override
    public void hideGiftLoading() {

    }

    /**
     * Shows up to the top three supporters; only the first also shows a name. Null or empty data
     * leaves the section hidden, and a tap on the section opens the gift rank page for userInfo.
     */
    @Override
    public void showGiftRank(List<GiftRankData> dataList) {
        if (dataList != null && dataList.size() > 0) {
            guardLayout.setVisibility(View.VISIBLE);
            addClickListener(guardLayout, v -> {
                startActivity(DynamicActFullScreenActivity.newIntent(getContext(), WebUrls.giftRankUrl(AppLike.token(), userInfo)));
            });
            bindAvatarWithClick(guardOne, dataList.get(0));
            guardOneName.setText(dataList.get(0).username());
            int size = dataList.size();
            if (size > 1) {
                bindAvatarWithClick(guardTwo, dataList.get(1));
                if (size > 2) {
                    bindAvatarWithClick(guardThree, dataList.get(2));
                }
            }
        }
    }

    /**
     * Shows the avatar at 120 size and opens that user's profile on tap.
     */
    private void bindAvatarWithClick(SimpleDraweeView simpleDraweeView, UserInfoModel userInfoModel) {
        simpleDraweeView.setVisibility(View.VISIBLE);
        simpleDraweeView.setImageURI(ImageUtils.get120Url(userInfoModel.avatar_url()));
        addClickListener(simpleDraweeView, v -> startActivity(ProfileActivity.newInstance(getActivity(), userInfoModel.uid(), null, null)));
    }

    /**
     * Each count shows its unit label once it crosses the scaling threshold in formatCount.
     */
    @Override
    public void showFollowCount(FollowCountResult followCount) {
        followerNum.setText(formatCount(followerUnit, followCount.follower_count()));
        followingNum.setText(formatCount(followingUnit, followCount.following_count()));
    }

    /**
     * Counts below 100000 are shown as they are. Larger counts reveal the unit view and pass
     * count/10000 as a float to the format string, so 123456 becomes 12.3456 in that format. The
     * unit is never hidden again.
     */
    private String formatCount(View unit, int count) {
        if (count < 100000) {
            return String.valueOf(count);
        } else {
            unit.setVisibility(View.VISIBLE);
            return getString(R.string.user_info_card_count, (float) count / 10000);
        }

    }

    /**
     * Visitor count, formatted with the same threshold as the follow counts.
     */
    @Override
    public void showVisitorInfo(VisitorInfo visitorInfo) {
        visitorNum.setText(formatCount(visitorUnit, visitorInfo.visitor_count()));
    }

    /**
     * Dispatches on the event's payload type: a boolean is a star change, an int a comment count
     * and a string a removal. All three match rows by the uniq_id carried in getText.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeedEvent(FeedEvent feedEvent) {
        if (feedEvent.isTypeBoolean()) {
            onFeedStarred(feedEvent);
        } else if (feedEvent.isTypeInt()) {
            onFeedCommented(feedEvent);
        } else if (feedEvent.isTypeString()) {
            onFeedRemoved(feedEvent);
        }
    }

    /**
     * Replaces each matching row with a starred copy and refreshes it at its adapter position,
     * which is offset by the header count; refresh errors are ignored.
     */
    private void onFeedStarred(FeedEvent feedEvent) {
        List<FeedInfo> data = feedsAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(data.get(i).uniq_id(), feedEvent.getText())) {
                data.set(i, FeedInfo.star(data.get(i), feedEvent.isChecked()));
                try {
                    feedsAdapter.notifyItemChanged(feedsAdapter.getHeaderLayoutCount() + i);
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Same matching as onFeedStarred, but it stores the new comment count from getNumber.
     */
    private void onFeedCommented(FeedEvent feedEvent) {
        List<FeedInfo> data = feedsAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(data.get(i).uniq_id(), feedEvent.getText())) {
                data.set(i, FeedInfo.comment(data.get(i), feedEvent.getNumber()));
                try {
                    feedsAdapter.notifyItemChanged(feedsAdapter.getHeaderLayoutCount() + i);
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Removes one row: when several rows share the id, the last match is the one taken out.
     */
    private void onFeedRemoved(FeedEvent feedEvent) {
        List<FeedInfo> data = feedsAdapter.getData();
        int index = -1;
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(data.get(i).uniq_id(), feedEvent.getText())) {
                index = i;
            }
        }
        if (index > -1) {
            data.remove(index);
            notifyFeedItemRemoved(index);
        }
    }

    /**
     * Shows or hides the feeds label section and the footer together.
     */
    private void setFeedsVisibility(int visible) {
        feedsLayout.setVisibility(visible);
        footerView.setVisibility(visible);
    }

    /**
     * Shows the marriage text and its divider when it is non-empty; an empty value leaves any
     * earlier state as it was.
     */
    protected void bindMarriage(UserInfoModel userInfo) {
        ExtraVariable extra = (ExtraVariable) userInfo;
        if (!TextUtils.isEmpty(extra.marriage())) {
            marriageTv.setText(extra.marriage());
            marriageTv.setVisibility(View.VISIBLE);
            divider5.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the tag chips on each call, 13sp text with 10dp horizontal and 8dp vertical
     * padding; an empty tag list hides the section.
     */
    @Override
    public void showUserTags(UserTags userTags) {
        tagsView.removeAllViews();
        if (userTags.tags().size() > 0) {
            final int py = DisplayUtils.dpToPx(8);
            final int px = DisplayUtils.dpToPx(10);
            tagsLayout.setVisibility(View.VISIBLE);
            for (String tag : userTags.tags()) {
                TextView tagView = new TextView(getContext());
                tagView.setTextColor(0xFF524C60);
                tagView.setBackgroundResource(R.drawable.shape_bg_profile_tags);
                tagView.setPadding(px, py, px, py);
                tagView.setTextSize(13);
                tagView.setText(tag);
                tagsView.addView(tagView);
            }
        } else {
            tagsLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Entries from the user's ai_list are inserted ahead of the loaded relations, which needs
     * userInfo to be set. Rows are then laid out in two weighted rows of four.
     */
    @Override
    public void showRelationItems(List<UserRelationshipListData> data) {
        if (((ExtraVariable) userInfo).ai_list() != null) {
            List<UserRelationshipListData> niuQiFriends = new ArrayList<>();
            for (AiUserInfo aiUserInfo : ((ExtraVariable) userInfo).ai_list()) {
                niuQiFriends.add(UserRelationshipListData.creatFromAi(aiUserInfo));
            }
            data.addAll(0, niuQiFriends);
        }
        if (data != null && data.size() > 0) {
            relationContainer1.removeAllViews();
            relationContainer2.removeAllViews();
            relationshipLayout.setVisibility(View.VISIBLE);
            // Uses four slots when there are up to four entries and eight otherwise, so six
            // entries give eight slots with the last two invisible; entries beyond eight are not
            // shown.
            int size = data.size() > 4 ? 8 : 4;
            int color = Color.WHITE;
            for (int i = 0; i < size; i++) {
                final View itemView = View.inflate(getContext(), R.layout.item_profile_relation, null);
                if (i < data.size()) {
                    ((TextView) itemView.findViewById(R.id.mUserName)).setText(data.get(i).user().username());
                    TextView mTitle = (TextView) itemView.findViewById(R.id.mTitle);
                    mTitle.setText(data.get(i).tag());
                    // AI entries get the AI tag, its pink style and a ring colored by level_color
                    // when one is given; other entries get a white ring.
                    if (data.get(i).ai_info() != null) {
                        if (data.get(i).ai_info().level_color() != null) {
                            color = Color.parseColor(data.get(i).ai_info().level_color());
                        }
                        mTitle.setTextColor(getResources().getColor(R.color.ff66e8));
                        mTitle.setBackgroundResource(R.drawable.shape_ff66e8_stroke);
                        mTitle.setText(getString(R.string.ai_tag));
                    } else {
                        color = Color.WHITE;
                    }
                    RoundingParams params = RoundingParams.asCircle();
                    params.setBorder(color, 4);
                    SimpleDraweeView avatar = (SimpleDraweeView) itemView.findViewById(R.id.mAvatar);
                    avatar.getHierarchy().setRoundingParams(params);
                    avatar.setImageURI(data.get(i).user().avatar_url());
                    itemView.setVisibility(View.VISIBLE);
                    itemView.setTag(data.get(i).user().uid());
                    itemView.setOnClickListener(v -> startActivity(ProfileActivity.getInstanse(getContext(), (Long) v.getTag(), null)));
                } else {
                    itemView.setVisibility(View.INVISIBLE);
                }
                // Each slot has zero width and weight 1, so the four slots share each row equally;
                // invisible slots still hold their space.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.weight = 1;
                if (i < 4) {
                    relationContainer1.addView(itemView, layoutParams);
                } else if (i < 8) {
                    relationContainer2.setVisibility(View.VISIBLE);
                    relationContainer2.addView(itemView, layoutParams);
                }
            }
        } else {
            relationshipLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Stops voice playback through the same presenter call that toggleVoicePlay uses.
     */
    @Override
    public void onPauseVoice() {
        presenter.hideProfileLoading();
    }

    /**
     * Shows the distance only when the location setting is on and the signed-in user has a stored
     * location; the distance runs from that location to the other user's.
     */
    @Override
    public void showLocation(ResultLocation location) {
        if (PreferenceUtils.getBoolean("SETTING_LOCATION", false) && AppLike.selfInfo().latest_location() != null) {
            divider4.setVisibility(View.VISIBLE);
            distanceTv.setVisibility(View.VISIBLE);
            distanceTv.setText(LocationUtils.formatDistance(AppLike.selfInfo().latest_location().lon(), AppLike.selfInfo().latest_location().lat(), location.lon(), location.lat()));
        }
    }

    /**
     * Levels of 0 or below leave the badge hidden; otherwise the level number picks the badge
     * background and is shown as text.
     */
    public void bindLevelBadge(int level) {
        if (level > 0) {
            String levelStr = String.valueOf(level);
            gameLevelTv.setBackgroundResource(IconResources.getDanIconIdByKey(getContext(), levelStr));
            gameLevelTv.setText(levelStr);
            gameLevelTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends one rounded icon per game, with a placeholder shown while loading and on failure.
     */
    @Override
    public void showGameList(List<GameInfo> list) {
        // Icons are square, sized to fit five across after 106dp is taken off: on a 1080px-wide
        // screen at 3x density this gives (1080 - 318) / 5 = 152px. Every icon but the last has a
        // 14dp right margin.
        int gameImageWidth = (DisplayUtils.getScreenWidth(getActivity()) - DisplayUtils.dpToPx(106)) / 5;
        float cornerRaduis = DisplayUtils.dpToPx(12);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            SimpleDraweeView gameIv = new SimpleDraweeView(getActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(gameImageWidth, gameImageWidth);
            if (i < size - 1) {
                layoutParams.setMargins(0, 0, DisplayUtils.dpToPx(14), 0);
            }
            gameIv.setLayoutParams(layoutParams);
            GenericDraweeHierarchy hierarchy = gameIv.getHierarchy();
            hierarchy.setRoundingParams(RoundingParams.fromCornersRadius(cornerRaduis));
            hierarchy.setFadeDuration(200);
            hierarchy.setPlaceholderImage(R.drawable.ic_placeholder, ScalingUtils.ScaleType.CENTER_CROP);
            hierarchy.setFailureImage(R.drawable.ic_placeholder, ScalingUtils.ScaleType.CENTER_CROP);
            gameIv.setImageURI(Uri.parse(ImageUtils.get250Url(list.get(i).icon_url())));
            gameLayout.addView(gameIv);
        }
    }

    @Override
    public void showProfileRelation(UserRelationStatus relation) {
    }

    @Override
    public void onRecommendRoomClick(long roomUid, ArrayList<RoomSummary> rooms) {
    }

    @Override
    public void showProfileEmpty() {
    }

    /**
     * Clears any loaded feeds and hides the feeds section and footer.
     */
    @Override
    public void showNoNetwork() {
        List<FeedInfo> data = feedsAdapter.getData();
        if (data.size() != 0) {
            data.clear();
            feedsAdapter.notifyDataSetChanged();
        }
        setFeedsVisibility(View.GONE);
    }

    /**
     * Resets voice playback state inside the feeds adapter.
     */
    @Override
    public void showRetry() {
        feedsAdapter.resetVoicePlayback();
    }


    @Override
    public void hideFeedLoading() {
    }

    /**
     * Plays a feed's voice clip through the same presenter call as the profile voice.
     */
    @Override
    public void onSuperVoicePlay(String path) {
        presenter.showProfileMessage(path);
    }

    /**
     * Opens the feed list with fixed arguments and tracks the click with "mine" or "other" as the
     * source.
     */
    @Override
    public void onSuperFeedLabelClick() {
        startActivity(FeedListActivity.getInstanse(getContext(), null, null, 0L,
                false, false, 1, 0L, 0L, 0));
        AppLike.getTrackManager().trackEvent("super_feed_sign_click", StatisticJsonBuilder.referJson(getSourceTag()));
    }

    /**
     * Creates the danmu presenter on first use and registers it with addHolder; later calls only
     * swap in the new impressions.
     */
    @Override
    public void showProfileImpressions(List<UserImpressionInfo> impressions) {
        if (impressionAdapter == null) {
            impressionAdapter = new ImpressionDanmuPresenter(getRootView(), eventBus);
            addHolder(impressionAdapter);
        }
        impressionAdapter.setImpressions(impressions);
    }

    @Override
    public void onFollowClick(FeedInfo feedInfo) {
        // Do Nothing
    }

    @Override
    public void onPendantClick(FeedInfo feedInfo) {
        // Do Nothing
    }

    @Override
    public void onAdItemClick(FeedInfo feedInfo) {
        // Do Nothing
    }

    /**
     * Sends the feed's promotion URL through the deep-link router.
     */
    @Override
    public void onPromotionClick(FeedInfo feedInfo) {
        promotionOpener.routeUri(getActivity(), feedInfo.promotion_to_url());
    }

    /**
     * Opens a two-item menu whose first entry depends on the feed: not interested for ads, delete
     * for the user's own feeds, report for anyone else's.
     */
    @Override
    public void onMoreClick(FeedInfo feedInfo) {
        new BottomMenuFragment.Builder(getFragmentManager())
                .setTitle(buildFeedTitle(feedInfo))
                .addItem(MenuItemFactory.createRed(getFeedActionText(feedInfo)))
                .addItem(MenuItemFactory.createWhite(R.string.text_cancel))
                .setListener(tag -> {
                    // Tag 0 is the first, red entry; the cancel entry does nothing.
                    if (tag == 0) {
                        if (TextUtils.equals(feedInfo.type(), "ad")) {
                            trackAndOpenFeed(feedInfo);
                        } else if (AppLike.isMyself(feedInfo.uid())) {
                            confirmDeleteFeed(feedInfo);
                        } else {
                            reportFeed(feedInfo);
                        }
                    }
                })
                .show();
    }

    /**
     * Ads use their content as the title. Other feeds use the author's name cut to 8 characters,
     * with or without the content.
     */
    private String buildFeedTitle(FeedInfo feedInfo) {
        if (TextUtils.equals(feedInfo.type(), "ad")) {
            return feedInfo.content();
        }
        if (TextUtils.isEmpty(feedInfo.content())) {
            return getString(R.string.feed_comment_bottom_menu_feed_no_content_title,
                    EllipsisUtils.ellipsize(feedInfo.feed_user().username(), 8));
        } else {
            return getString(R.string.feed_comment_bottom_menu_feed_title,
                    EllipsisUtils.ellipsize(feedInfo.feed_user().username(), 8),
                    feedInfo.content());
        }
    }

    /**
     * Must agree with the branch chosen in onMoreClick, so the label matches the action taken.
     */
    private int getFeedActionText(FeedInfo feedInfo) {
        if (TextUtils.equals(feedInfo.type(), "ad")) {
            return R.string.text_not_interested;
        }
        return AppLike.isMyself(feedInfo.uid()) ? R.string.text_delete : R.string.text_inform;
    }

    /**
     * Records the ad as not interested, then removes it from the list locally through
     * showFeedItem.
     */
    private void trackAndOpenFeed(FeedInfo feed) {
        AdUtils.markNotInterested(feed.uniq_id());
        showFeedItem(feed);
    }

    /**
     * Opens the report screen for the feed's author and feed id.
     */
    private void reportFeed(FeedInfo feed) {
        startActivity(ReportUserActivity.getInstanse(getContext(), feed.uid(), feed.uniq_id()));
    }

    /**
     * Deletion goes through the presenter only after the confirm button is tapped.
     */
    private void confirmDeleteFeed(FeedInfo feed) {
        new TipsFragment.Builder(getContext())
                .setMessage(getString(R.string.feed_delete_feed_tips_content))
                .setLeftText(getString(R.string.text_cancel))
                .setConfirmText(getString(R.string.text_sure))
                .setRightListener(view -> presenter.showFeed(feed))
                .show(getChildFragmentManager());
    }

    /**
     * Opens the feed detail with the sixth argument set to true, where onCommentClick sets the
     * fifth instead.
     */
    @Override
    public void onGiftClick(FeedInfo feedInfo, int giftCount) {
        startActivity(FeedListActivity.getInstanse(getContext(), feedInfo.uniq_id(), feedSource(), 0L,
                false, true, 0, 0L, 0L, 0));
    }

    @Override
    public void onTagClick(TagInfo tagInfo) {
        startActivity(FeedListActivity.getInstanse(getContext(), tagInfo.id()));
        AppLike.getTrackManager().trackEvent("topic_feed_click", StatisticJsonBuilder.referJson(tagInfo.tag()));
    }

    /**
     * Starring goes through the presenter, tagged with feedSource.
     */
    @Override
    public void onStarClick(FeedInfo feedInfo, boolean isStarred, long lastStarId) {
        presenter.showFeedDetail(feedInfo, isStarred, lastStarId, feedSource());
    }

    @Override
    public void onCommentClick(FeedInfo feedInfo, int commentCount) {
        startActivity(FeedListActivity.getInstanse(getContext(), feedInfo.uniq_id(), feedSource(), 0L,
                true, false, 0, 0L, 0L, 0));

    }

    /**
     * Tracks the play with the feed id, then plays the clip through the presenter.
     */
    @Override
    public void onVoicePlay(String url, long feedId) {
        AppLike.getTrackManager().trackEvent("voice_play", StatisticJsonBuilder.idJson(feedId));
        presenter.showProfileMessage(url);
    }

    /**
     * Sets the flag so voice keeps playing, then opens the viewer at the tapped image with a
     * scale-up transition from that view.
     */
    @Override
    public void onNineGridImageClick(View view, List<String> data, int position) {
        GlobalFlag.enable();
        startActivity(ViewBigImageActivity.getInstanse(getContext(), null, FeatureData.builder()
                .setFeatureImages(data).setPosition(position).build(), false
        ), ActivityUtils.makeScaleUpOptions(view));
    }


    /**
     * Data indices are shifted by the header count to get adapter positions. An empty list gets a
     * full refresh instead, and errors from the removal notice are ignored.
     */
    private void notifyFeedItemRemoved(int index) {
        if (feedsAdapter.getData().isEmpty()) {
            feedsAdapter.notifyDataSetChanged();
        } else {
            try {
                feedsAdapter.notifyItemRemoved(index + feedsAdapter.getHeaderLayoutCount());
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Adds the danmu dialog when an image URL was passed in; otherwise, when a voice URL was
     * passed in, it adds the voice form with the user's avatar. With neither, nothing is shown.
     */
    private void showDanmuDialog(final UserInfoModel userInfo) {
        if (!TextUtils.isEmpty(imageUrl)) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ProfileDanmuDialog dialog = ProfileDanmuDialog.newInstance(imageUrl, null, null);
            handleTransaction(ft.add(dialog, "ProfileDanmuDialog"));
        } else if (!TextUtils.isEmpty(voiceUrl)) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ProfileDanmuDialog dialog = ProfileDanmuDialog.newInstance(null, voiceUrl, userInfo.avatar_url());
            handleTransaction(ft.add(dialog, "ProfileDanmuDialog"));
        }
    }

    /**
     * Shows the dress score in the score view, formatted by formatDressScore.
     */
    @Override
    public void showDressScore(DressScoreData dressScoreData) {
        scoreTv.setText(formatDressScore(dressScoreData.dress_score()));
    }

    /**
     * Wraps the score in a fixed label and closing parenthesis. Scores of 100000 or more are
     * passed as score/10000 with a "W" argument to a format string, so 250000 becomes 25.0 and
     * "W".
     */
    private String formatDressScore(long dressScore) {
        StringBuilder builder = new StringBuilder();
        builder.append("(时尚值: ");
        if (dressScore < 100000) {
            builder.append(dressScore);
        } else {
            builder.append(getString(R.string.rank_my_cp_score, (float) dressScore / 10000, "W"));
        }
        builder.append(')');
        return builder.toString();
    }

    /**
     * Source tag for tracking: "mine" on the user's own profile, "other" elsewhere.
     */
    private String getSourceTag() {
        return AppLike.isMyself(uid) ? "mine" : "other";
    }

    /**
     * Called when the edit button in the title bar is tapped.
     */
    protected abstract void onEditProfile();
}
