/*
 * Shows the profile screen of one AI character whose id arrives in the fragment arguments.
 * bindViews reads that id, builds the title bar and a feed list whose header view holds most
 * profile widgets, then asks the presenter for the AI info. The presenter answers through the
 * ProfileAiView callbacks, such as showAiInfo, showCpUser, showRelationList, showRoomInfo and
 * showRelationStatus, which fill and toggle those widgets. showAiInfo stores aiUserInfo, which
 * most later callbacks, click handlers and event subscribers read, so those paths assume it has
 * already run. Voice playback state lives in voicePlaying, and GlobalFlag decides whether onPause
 * stops the voice.
 */
package com.dalvebex.tongzhuogame.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.statusbar.StatusBarUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.user_info.CpUserInfo;
import com.dalvebex.model.user_info.UserImpressionInfo;
import com.dalvebex.model.user_info.UserRelationStatus;
import com.dalvebex.model.user_info.UserRelationshipListData;
import com.dalvebex.model.user_info.types.AiUserInfo;
import com.dalvebex.model.user_info.types.SkillInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AIConversationMessagesActivity;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.feed_list.adapter.CircleOfFriendsAdapter;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.items.CloseIMConversationEvent;
import com.dalvebex.tongzhuogame.ui.intimacy.AIRelationListActivity;
import com.dalvebex.tongzhuogame.ui.intimacy.RelationChangedEvent;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveActivity;
import com.dalvebex.tongzhuogame.ui.profile.adapter.AlbumAdapter;
import com.dalvebex.tongzhuogame.ui.profile.di.ProfileComponent;
import com.dalvebex.tongzhuogame.ui.profile.mvp.ProfileAiPresenter;
import com.dalvebex.tongzhuogame.ui.profile.mvp.ProfileAiView;
import com.dalvebex.tongzhuogame.ui.view_big_image.ViewBigImageActivity;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.GlobalFlag;
import com.dalvebex.tongzhuogame.utils.LevelIcons;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements ProfileAiView itself, so the presenter drives the screen by calling the view methods
 * below, and the fragment calls back into the presenter to load more data or control voice
 * playback.
 */
public class AIProfileFragment extends BaseFragment<ProfileAiView, ProfileAiPresenter> implements ProfileAiView {

    /**
     * Padded for the status bar by adjustTitleBar, which initViews calls first.
     */
    @BindView(R.id.mTitleBar)
    FrameLayout mTitleBar;
    @BindView(R.id.mBackIV)
    ImageView mBackIV;
    @BindView(R.id.mChallengeBtn)
    ImageView mChallengeBtn;
    @BindView(R.id.mNoFriendStateTv)
    ImageView mNoFriendStateTv;
    @BindView(R.id.mEditIV)
    ImageView mEditIV;
    @BindView(R.id.mNoFriendGreetTv)
    ImageView mNoFriendGreetTv;
    /**
     * This and the unannotated view fields down to cpEntryView are looked up in createHeaderView
     * from the feed header layout instead of being bound by ButterKnife. They stay null until
     * setupFeedList has run, so no presenter callback may touch them before initViews.
     */
    View bgLayout;
    @BindView(R.id.mBgImage)
    ImageView mBgImage;
    FrameLayout profileLayout;
    LinearLayout relationshipLayout;
    LinearLayout aboutUsLayout;
    LinearLayout voiceLayout;
    ImageView voicePlayIv;
    PendantView pendantView;
    SimpleDraweeView avatarIv;
    LinearLayout liveLabelLayout;
    SimpleDraweeView liveLabelIv;
    TextView usernameTv;
    TextView remarkTv;
    TextView prettyIdTv;
    ImageView genderIv;
    TextView ageTv;
    TextView constellationTv;
    TextView cityTv;
    TextView distanceTv;
    TextView signatureTv;
    TextView marriageTv;
    View divider3;
    View divider4;
    View divider5;
    ShimmerFrameLayout shimmerLayout;
    TextView relationTv;
    View relationArrow;
    TextView qinmiRelationTv;
    SimpleDraweeView levelIv;
    LinearLayout relationContainer1;
    LinearLayout relationContainer2;
    SimpleDraweeView vipIv;
    LinearLayout albumLayout;
    TextView albumLabelTv;
    RecyclerView albumRv;
    View cpAvatarView;
    SimpleDraweeView selfCpAvatarIv;
    PendantView selfPendantView;
    SimpleDraweeView partnerAvatarIv;
    PendantView partnerPendantView;
    SimpleDraweeView collaborationIv;
    TextView myCpTv;
    View liveContainer;
    TextView descTv;
    SimpleDraweeView liveBadgeIv;
    LinearLayout skillLayout;
    SimpleDraweeView homeBackgroundIv;
    SimpleDraweeView homeFrontIv;
    SimpleDraweeView selfDressingIv;
    SimpleDraweeView partnerDressingIv;
    SimpleDraweeView homeDecorationIv;
    ImageView loveLevelIv;
    View cpEntryView;
    /**
     * Hidden by initViews and showEmptyRelation, and shown only by bindFriendActions, where a
     * click opens the impression send dialog for this AI.
     */
    @BindView(R.id.mFriendLayout)
    View mFriendImpression;
    /**
     * Made visible both by bindFriendActions and by showRelationStatus; showEmptyRelation hides it
     * again.
     */
    @BindView(R.id.mQinmiRelation)
    View mQinmiRelation;
    /**
     * Injected in initView. It is returned from getEventBus, used to post
     * CloseIMConversationEvent, and handed to ImpressionDanmuPresenter.
     */
    @Inject
    EventBus eventBus;
    @BindView(R.id.mRvFeeds)
    RecyclerView mRvFeeds;
    /**
     * Created in setupFeedList, where it carries the profile header and footer around the feed
     * rows.
     */
    private CircleOfFriendsAdapter feedAdapter;
    @Inject
    Resources resources;
    @Inject
    DeepLinkRouter deepLinkRouter;

    /**
     * Read from the "ai_id" argument in readArguments and used only to request the AI info in
     * loadProfile.
     */
    String aiId;
    /**
     * Null until showAiInfo runs. showCpUser checks it, but showEmptyRelation, onImpressionUpdate,
     * onRelationshipUpdate, the dialogs and the click handlers read it without a check, so they
     * rely on showAiInfo having been called first.
     */
    AiUserInfo aiUserInfo;
    private AlbumAdapter albumAdapter;
    /**
     * Copied from aiUserInfo.voice_url() in showAiInfo and passed to the presenter when
     * toggleVoice starts playback.
     */
    private String voiceUrl;
    boolean voicePlaying;
    List<String> imageUrls = new ArrayList<>();
    /**
     * Created lazily on the first showImpressionList call. Until then onResume skips it.
     */
    ImpressionDanmuPresenter impressionAdapter;
    View footerView;

    /**
     * Stores the id under "ai_id", the same key readArguments reads back, so the two strings must
     * stay identical.
     */
    public static Fragment newInstance(String aiId) {
        Fragment fragment = new AIProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ai_id", aiId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ai_profile;
    }

    /**
     * Two-step removal: the status dialog opens a delete confirmation. Only confirming there calls
     * deleteAiFriend with the current aiUserInfo, so this must only be reachable after showAiInfo has
     * set it.
     */
    private void onMoreClick() {
        AIFriendStatusDialog dialog = AIFriendStatusDialog.newInstance(aiUserInfo);
        dialog.setDeleteListener(() ->{
            AIFriendDeleteDialog deleteDialog = AIFriendDeleteDialog.newInstance(aiUserInfo);
            deleteDialog.setDeleteListener(() -> presenter.deleteAiFriend(aiUserInfo));
            deleteDialog.show(getChildFragmentManager(), "AIFriendDeleteDialog");
        });
        dialog.show(getChildFragmentManager(), "AIFriendStatusDialog");
    }

    /**
     * Assumes the fragment was built through newInstance. Otherwise getArguments() has no bundle
     * to read from.
     */
    private void readArguments() {
        aiId = getArguments().getString("ai_id");
    }

    /**
     * Returns the inflated root for the adapter and keeps a reference to the inner mViewFooter
     * child in footerView.
     */
    private View createFooterView() {
        View view = View.inflate(getContext(), R.layout.layout_ai_profile_fotter, null);
        footerView = view.findViewById(R.id.mViewFooter);
        return view;
    }

    /**
     * Inflates the feed header layout and resolves every header widget into its field. It must run
     * before any presenter callback writes to those fields.
     */
    private View createHeaderView() {
        View view = View.inflate(getContext(), R.layout.layout_ai_profile_header, null);
        bgLayout = view.findViewById(R.id.mBgLl);
        profileLayout = (FrameLayout) view.findViewById(R.id.mProfileFl);
        relationshipLayout = (LinearLayout) view.findViewById(R.id.mRelationshipLl);
        aboutUsLayout = (LinearLayout) view.findViewById(R.id.mAboutUsLayout);
        voiceLayout = (LinearLayout) view.findViewById(R.id.mVoiceLl);
        // The voice row toggles playback on click. showAiInfo hides this row when the AI has no
        // voice URL, so the click cannot fire with an empty voiceUrl.
        voiceLayout.setOnClickListener(v -> toggleVoice());
        voicePlayIv = (ImageView) view.findViewById(R.id.mVoicePlay);
        pendantView = (PendantView) view.findViewById(R.id.mPendantView);
        avatarIv = (SimpleDraweeView) view.findViewById(R.id.mAvatar);
        liveLabelLayout = (LinearLayout) view.findViewById(R.id.mLlLiveLable);
        liveLabelIv = (SimpleDraweeView) view.findViewById(R.id.mLiveLable);
        usernameTv = (TextView) view.findViewById(R.id.mTvUsername);
        remarkTv = (TextView) view.findViewById(R.id.mTvRemark);
        prettyIdTv = (TextView) view.findViewById(R.id.mTvPrettyId);
        genderIv = (ImageView) view.findViewById(R.id.mGenderIv);
        ageTv = (TextView) view.findViewById(R.id.mAgeTV);
        constellationTv = (TextView) view.findViewById(R.id.mConstellationTV);
        cityTv = (TextView) view.findViewById(R.id.mCityTV);
        distanceTv = (TextView) view.findViewById(R.id.mDistanceTv);
        signatureTv = (TextView) view.findViewById(R.id.mSignatureTV);
        divider3 = view.findViewById(R.id.mDivider3);
        divider4 = view.findViewById(R.id.mDivider4);
        divider5 = view.findViewById(R.id.mDivider5);
        marriageTv = (TextView) view.findViewById(R.id.mMarriageTv);
        shimmerLayout = (ShimmerFrameLayout) view.findViewById(R.id.mShimmer);
        relationTv = (TextView) view.findViewById(R.id.mTvRelation);
        relationArrow = view.findViewById(R.id.mRelationArrow);

        qinmiRelationTv = (TextView) view.findViewById(R.id.mQinmiRelation);
        levelIv = (SimpleDraweeView) view.findViewById(R.id.mLevelIv);
        relationContainer1 = (LinearLayout) view.findViewById(R.id.mRelationCotainer1);
        relationContainer2 = (LinearLayout) view.findViewById(R.id.mRelationCotainer2);
        vipIv = (SimpleDraweeView) view.findViewById(R.id.mVipIv);


        albumLayout = (LinearLayout) view.findViewById(R.id.mAlbumLl);
        albumLabelTv = (TextView) view.findViewById(R.id.mAlbumLableTv);
        albumRv = (RecyclerView) view.findViewById(R.id.mAlbumRv);

        cpAvatarView = view.findViewById(R.id.mCpAvatar);
        selfCpAvatarIv = (SimpleDraweeView) view.findViewById(R.id.mAvatar1);
        selfPendantView = (PendantView) view.findViewById(R.id.mPendantView1);
        partnerAvatarIv = (SimpleDraweeView) view.findViewById(R.id.mIvAvatar2);
        partnerPendantView = (PendantView) view.findViewById(R.id.mPendantAvatar2);
        collaborationIv = (SimpleDraweeView) view.findViewById(R.id.mCollaborationImage);
        myCpTv = (TextView) view.findViewById(R.id.mMyCp);
        liveContainer = view.findViewById(R.id.mLiveContainer);
        descTv = (TextView) view.findViewById(R.id.mDescTv);
        liveBadgeIv = (SimpleDraweeView) view.findViewById(R.id.mLiveBadge);
        skillLayout = (LinearLayout) view.findViewById(R.id.mSkillLayout);
        cpEntryView = view.findViewById(R.id.mCpContainer);
        loveLevelIv = (ImageView) view.findViewById(R.id.mCpLevel);
        selfDressingIv = (SimpleDraweeView) view.findViewById(R.id.mMeetAvatar);
        partnerDressingIv = (SimpleDraweeView) view.findViewById(R.id.mCpMeetAvatar);
        homeDecorationIv = (SimpleDraweeView) view.findViewById(R.id.mCpHomeIcon);
        homeBackgroundIv = (SimpleDraweeView) view.findViewById(R.id.mMeetBg);
        homeFrontIv = (SimpleDraweeView) view.findViewById(R.id.mMeetFg);
        return view;
    }

    /**
     * Builds the feed list and attaches the header and footer. The adapter is bound to the
     * RecyclerView before the header is added, and the header fields are only valid once this
     * method has run.
     */
    private void setupFeedList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRvFeeds.setLayoutManager(layoutManager);
        feedAdapter = new CircleOfFriendsAdapter(3, null);
        feedAdapter.bindToRecyclerView(mRvFeeds);
        feedAdapter.addHeaderView(createHeaderView());
        feedAdapter.addFooterView(createFooterView());
    }

    /**
     * A null or empty list leaves skillLayout as it was. Otherwise the section is made visible and
     * one row per skill is appended to mSkillParent. Earlier rows are not removed, so each call
     * adds to what is already there.
     */
    private void bindSkills(List<SkillInfo> infos) {
        if (null != infos && infos.size() > 0) {
            skillLayout.setVisibility(View.VISIBLE);
            LinearLayout mCitiesParent = (LinearLayout) skillLayout.findViewById(R.id.mSkillParent);
            for (SkillInfo item : infos) {
                View skillItemView = View.inflate(getContext(), R.layout.layout_skill_item, null);
                TextView titleTv = (TextView) skillItemView.findViewById(R.id.mTitle);
                // Prefixes each title with a bullet character and a space. For example, a skill
                // titled "Singing" is shown as "• Singing".
                titleTv.setText("\u2022 " + item.title());
                TextView descTv = (TextView) skillItemView.findViewById(R.id.mDescTv);
                descTv.setText(item.desc());
                mCitiesParent.addView(skillItemView);
            }
        }
    }

    /**
     * Runs only from showAiInfo when the AI is a friend. It requests the AI status, reveals the
     * friend-only controls that initViews hid, and wires the edit button to onMoreClick, the
     * challenge button to the conversation screen and the impression view to the send dialog.
     */
    private void bindFriendActions() {
        presenter.loadAiStatus(aiUserInfo.uid());
        mChallengeBtn.setVisibility(View.VISIBLE);
        mQinmiRelation.setVisibility(View.VISIBLE);
        mFriendImpression.setVisibility(View.VISIBLE);
        mEditIV.setVisibility(View.VISIBLE);
        mEditIV.setOnClickListener(v -> onMoreClick());
        addClickListener(mChallengeBtn, v -> {
            Intent intent = AIConversationMessagesActivity.getInstanse(getContext(), aiUserInfo.uid(), aiUserInfo.name(),
                    aiUserInfo.avatar_url(), aiUserInfo.ai_id(), aiUserInfo.background_url());
            // With CLEAR_TOP, if a conversation activity is already in the task, the activities
            // above it are closed instead of another one being stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });
        mFriendImpression.setOnClickListener(v -> {
            ProfileImpressionSendDialog.newInstance(aiUserInfo.uid(), aiUserInfo.name()).show(getChildFragmentManager(),
                    "ProfileImpressionSendDialog");
        });
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space in the title bar, so the other title
     * items do not shift.
     */
    private void hideEditButton() {
        mEditIV.setVisibility(View.INVISIBLE);
    }

    /**
     * Puts the screen into its not-a-friend default: the friend-only controls are hidden until
     * showAiInfo decides otherwise. setupFeedList is called here so the header views exist before
     * loadProfile triggers any callback.
     */
    private void initViews() {
        adjustTitleBar();
        setupFeedList();
        mBackIV.setOnClickListener(v -> getActivity().finish());
        mFriendImpression.setVisibility(View.INVISIBLE);
        mNoFriendGreetTv.setVisibility(View.INVISIBLE);
        mNoFriendStateTv.setVisibility(View.GONE);
        mChallengeBtn.setVisibility(View.INVISIBLE);
    }

    private void loadProfile() {
        presenter.loadAiInfo(aiId);
    }

    /**
     * voicePlaying is the only record of playback state. Stopping goes through stopVoice, and
     * hideProfileLoading later resets both the flag and the icon. Starting swaps in the animated
     * background and runs it. The cast holds because that resource is set on the line just before.
     */
    private void toggleVoice() {
        if (voicePlaying) {
            presenter.stopVoice();
            voicePlaying = false;
        } else {
            voicePlaying = true;
            presenter.playVoice(voiceUrl);
            voicePlayIv.setBackgroundResource(R.drawable.profile_voice_play_animation);
            ((AnimationDrawable) voicePlayIv.getBackground()).start();
        }
    }

    /**
     * The order matters. aiId must be read before loadProfile uses it, and the views must be built
     * before the presenter can answer with showAiInfo.
     */
    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        readArguments();
        initViews();
        loadProfile();
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Injects eventBus, resources and the other fields, then takes the presenter from the same
     * component. This has to happen before bindViews, because loadProfile calls the presenter.
     */
    @Override
    protected void initView() {
        ProfileComponent profileComponent = getComponent(ProfileComponent.class);
        profileComponent.injectAIProfileFragment(this);
        presenter = profileComponent.getAiProfilePresenter();
    }

    /**
     * Posts a CloseIMConversationEvent keyed by the AI uid as a string, so that subscribers can
     * close a conversation with this AI. It then hides every friend-only control, including the
     * relation entry and the edit button, which puts the screen back into the non-friend state.
     */
    @Override
    public void showEmptyRelation() {
        eventBus.post(new CloseIMConversationEvent(String.valueOf(aiUserInfo.uid())));
        mFriendImpression.setVisibility(View.INVISIBLE);
        mNoFriendGreetTv.setVisibility(View.INVISIBLE);
        mQinmiRelation.setVisibility(View.INVISIBLE);
        mNoFriendStateTv.setVisibility(View.GONE);
        mChallengeBtn.setVisibility(View.INVISIBLE);
        hideEditButton();
    }

    /**
     * Shows the message in the city text view, revealing it together with its divider. A null or
     * empty message changes nothing.
     */
    @Override
    public void showProfileError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            divider3.setVisibility(View.VISIBLE);
            cityTv.setVisibility(View.VISIBLE);
            cityTv.setText(msg);
        }

    }

    /**
     * Resets the voice UI. If the background is an AnimationDrawable its animation is stopped,
     * voicePlaying is cleared and the static play icon is restored, so the next toggleVoice call
     * starts playback again.
     */
    @Override
    public void hideProfileLoading() {
        if (voicePlayIv.getBackground() != null && voicePlayIv.getBackground() instanceof AnimationDrawable) {
            ((AnimationDrawable) voicePlayIv.getBackground()).stop();
        }
        voicePlaying = false;
        voicePlayIv.setBackgroundResource(R.drawable.icon_profile_voice_play_7);
    }

    /**
     * Reloads the friend count only when the event's user id matches this AI's uid. Events for
     * other users are ignored.
     */
    @Subscribe
    public void onImpressionUpdate(UserIdWrapper event) {
        if (aiUserInfo.uid() == event.getUserId()) {
            presenter.loadAiFriendCount(aiUserInfo.uid());
        }
    }

    /**
     * Avatar clicks enable GlobalFlag before opening the big-image viewer, so pausing for that
     * viewer leaves the voice playing. Any other pause stops it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!GlobalFlag.isEnabled()) {
            presenter.stopVoice();
        }
    }

    /**
     * Reloads the AI user on any relation change; the event is not filtered by id.
     */
    @Subscribe
    public void onRelationshipUpdate(RelationChangedEvent event) {
        presenter.loadAiUser(aiUserInfo.uid());
    }

    /**
     * Disables GlobalFlag again, so only the pause caused by the avatar viewer is exempt from
     * stopping the voice. It also lets an existing impression presenter continue its queue.
     */
    @Override
    public void onResume() {
        super.onResume();
        GlobalFlag.disable();
        if (impressionAdapter != null) {
            impressionAdapter.advanceQueue();
        }
    }

    public void adjustTitleBar() {
        StatusBarUtils.fitTitleBar(getActivity(), mTitleBar);
    }

    @Override
    public void setAiFollowed(boolean status) {

    }

    /**
     * The impression presenter is built once from the root view and registered with addHolder.
     * Later calls only replace its impressions.
     */
    @Override
    public void showImpressionList(List<UserImpressionInfo> infos) {
        if (impressionAdapter == null) {
            impressionAdapter = new ImpressionDanmuPresenter(getRootView(), eventBus);
            addHolder(impressionAdapter);
        }
        impressionAdapter.setImpressions(infos);
    }

    /**
     * Only ever shows the marriage row. An empty value leaves the row and divider5 in whatever
     * state they already have.
     */
    protected void bindMarriage(AiUserInfo aiUserInfo) {
        if (!TextUtils.isEmpty(aiUserInfo.marriage())) {
            marriageTv.setText(aiUserInfo.marriage());
            marriageTv.setVisibility(View.VISIBLE);
            divider5.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A gender of 1 gets the male icon and any other value gets the female icon. An age above zero
     * is printed as a number, for example 23 shows "23", while 0 or a negative age shows the
     * unknown-age string.
     */
    private void bindGenderAndAge(AiUserInfo user) {
        int resId = user.gender() == 1 ? R.drawable.ic_profile_male : R.drawable.ic_profile_female;
        genderIv.setImageResource(resId);
        if (user.age() > 0) {
            ageTv.setText(String.valueOf(user.age()));
        } else {
            ageTv.setText(R.string.unknow_age);
        }
    }

    /**
     * Fills a two-row grid of relation cells. A null or empty list hides the whole section. Both
     * rows are cleared first, so repeated calls rebuild the grid instead of stacking cells. The
     * label shows the full list size even when only some cells are drawn.
     */
    @Override
    public void showRelationList(List<UserRelationshipListData> relationList) {
        if (null != relationList && relationList.size() > 0) {
            relationContainer1.removeAllViews();
            relationContainer2.removeAllViews();
            relationTv.setVisibility(View.VISIBLE);
            relationArrow.setVisibility(View.VISIBLE);
            relationTv.setText(getResources().getString(R.string.ai_all_relation, relationList.size()));
            relationshipLayout.setVisibility(View.VISIBLE);
            relationTv.setOnClickListener(v -> startActivity(AIRelationListActivity.getInstance(getContext(), aiUserInfo.uid(), aiUserInfo.name())));
            // Four cells for up to 4 relations, eight for more. For example, 3 relations give 4
            // cells with the last one invisible. 6 relations give 8 cells: cells 0 to 3 go in row
            // one, 4 and 5 go visible in row two, and 6 and 7 are invisible placeholders. 10
            // relations still give 8 cells, so the last two relations are not drawn.
            int relationSize = 4;
            if (relationList.size() > 4) {
                relationSize = 8;
            } else {
                relationSize = 4;
            }

            for (int i = 0; i < relationSize; i++) {
                View skillItemView = View.inflate(getContext(), R.layout.item_profile_relation, null);
                if (i < relationList.size()) {
                    SimpleDraweeView simpleDraweeView = (SimpleDraweeView) skillItemView.findViewById(R.id.mAvatar);
                    simpleDraweeView.setImageURI(relationList.get(i).user().avatar_url());
                    TextView nameTv = (TextView) skillItemView.findViewById(R.id.mUserName);
                    nameTv.setText(relationList.get(i).user().username());
                    TextView titleTv = (TextView) skillItemView.findViewById(R.id.mTitle);
                    titleTv.setText(relationList.get(i).tag());
                    skillItemView.setVisibility(View.VISIBLE);
                    // The uid is kept in the view tag and unboxed back to a long in the click
                    // listener, so each cell opens the profile of its own user.
                    skillItemView.setTag(relationList.get(i).user().uid());
                    skillItemView.setOnClickListener(v -> {
                        long uid = (Long) v.getTag();
                        startActivity(ProfileActivity.getInstanse(getContext(), uid, null));
                    });
                } else {
                    skillItemView.setVisibility(View.INVISIBLE);
                }
                // Zero width with weight 1 splits each row into equal columns. Invisible
                // placeholders still take their share, so a partly filled row keeps the same cell
                // widths as a full one.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.weight = 1f;
                if (i < 4) {
                    relationContainer1.addView(skillItemView, params);
                } else if (i < 8) {
                    // The second row is only made visible once an index reaches 4, which happens
                    // only when there are more than 4 relations. This method never hides it again.
                    relationContainer2.setVisibility(View.VISIBLE);
                    relationContainer2.addView(skillItemView, params);
                }
            }
        } else {
            relationshipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Main callback from loadProfile. It stores aiUserInfo before anything else, because the two
     * loads started here and all click handlers read it. It then binds the background, avatar,
     * text fields, voice row, live label, friend controls and skills.
     */
    @Override
    public void showAiInfo(AiUserInfo aiUserInfo) {
        this.aiUserInfo = aiUserInfo;
        presenter.loadAiFriendCount(aiUserInfo.uid());
        presenter.loadAiUser(this.aiUserInfo.uid());
        // The listener returns false in both methods, so Glide still puts the image into mBgImage
        // itself. The post runs after that, when getDrawable is set. For example, a 1080 px wide
        // view and a 720 px wide image give a scale of 1.5 in both axes.
        Glide.with(getContext()).load(aiUserInfo.background_url()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Scale the background to fill the view width, anchored at the top left
                mBgImage.post(() -> {
                    if (mBgImage.getDrawable() != null) {
                        Matrix matrix = mBgImage.getImageMatrix();
                        float scale = (float) mBgImage.getWidth() / mBgImage.getDrawable().getIntrinsicWidth();
                        matrix.setScale(scale, scale, 0, 0);
                        mBgImage.setImageMatrix(matrix);
                        mBgImage.setScaleType(ImageView.ScaleType.MATRIX);
                    }
                });
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }
        }).into(mBgImage);

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. If the AI
        // is live, the block further down replaces this border with the 2 dp pink ring.
        if (aiUserInfo.level_color() != null) {
            RoundingParams roundingParams = RoundingParams.asCircle();
            roundingParams.setBorder(Color.parseColor(aiUserInfo.level_color()), 4);
            avatarIv.getHierarchy().setRoundingParams(roundingParams);
        }
        avatarIv.setImageURI(ImageUtils.get120Url(aiUserInfo.avatar_url()));
        avatarIv.setOnClickListener(v -> {
            // Enabling GlobalFlag keeps onPause from stopping the voice while the big-image viewer
            // is in front.
            GlobalFlag.enable();
            startActivity(ViewBigImageActivity.getInstanse(getContext(), Uri.parse(aiUserInfo.avatar_url()), null, false));
        });

        if (TextUtils.isEmpty(aiUserInfo.signature())) {
            signatureTv.setVisibility(View.GONE);
        } else {
            signatureTv.setText(resources.getString(R.string.profile_signature, aiUserInfo.signature()));
            signatureTv.setVisibility(View.VISIBLE);
        }
        // Only a constellation of exactly three characters is shown. Any other length falls back
        // to the unknown string, and a null value would throw here.
        if (aiUserInfo.constellation().length() == 3) {
            constellationTv.setText(aiUserInfo.constellation());
        } else {
            constellationTv.setText(R.string.unknown_xingzuo);
        }
        bindGenderAndAge(aiUserInfo);
        voiceUrl = aiUserInfo.voice_url();
        // With no voice URL, both the row and the play icon are hidden. They are never shown again
        // in this class.
        if (TextUtils.isEmpty(voiceUrl)) {
            voiceLayout.setVisibility(View.GONE);
            voicePlayIv.setVisibility(View.GONE);
        }
        bindMarriage(aiUserInfo);


        // A positive room id marks the AI as live. The avatar loses its padding and background,
        // gets a 2 dp pink ring that replaces the level-colour border, and the animated live label
        // is shown.
        if (aiUserInfo.room_live_id() > 0) {
            liveLabelLayout.setVisibility(View.VISIBLE);
            avatarIv.setPadding(0, 0, 0, 0);
            avatarIv.setBackgroundResource(0);
            RoundingParams roundingParams = RoundingParams.asCircle();
            roundingParams.setBorderWidth((float) DisplayUtils.dp2px(2));
            roundingParams.setBorderColor(0xFFFF1A6E);
            avatarIv.getHierarchy().setRoundingParams(roundingParams);

            // Builds a res-scheme URI from the drawable id, so Fresco loads the label from app
            // resources, and autoplay runs it if it is animated.
            Uri uri = new Uri.Builder().scheme("res")
                    .path(String.valueOf(R.drawable.ic_live_lable))
                    .build();
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build();
            liveLabelIv.setController(controller);

            liveLabelLayout.setOnClickListener(v -> {
                // While the user holds a voice-chat seat, a tip is shown instead of loading the
                // room. The tracking event is sent in both cases.
                if (VoiceChatFragment.getSeatInfo() != null) {
                    ToastUtils.show(R.string.live_voice_room_tips);
                } else {
                    presenter.loadRoomInfo(aiUserInfo.room_live_id());
                }
                AppLike.getTrackManager().trackEvent("avatar_live",
                        StatisticJsonBuilder.idTypeReferJson(aiUserInfo.room_live_id(), "profile", aiUserInfo.uid()));
            });
        }
        remarkTv.setText(aiUserInfo.name());
        if (!TextUtils.isEmpty(aiUserInfo.background_txt())) {
            aboutUsLayout.setVisibility(View.VISIBLE);
            descTv.setText(aiUserInfo.background_txt());
        }
        levelIv.setImageURI(aiUserInfo.level_icon());
        // Friends get the status load and the full set of controls. Everyone else only has the
        // edit button hidden, since initViews already hid the rest.
        if (aiUserInfo.is_friend()) {
            bindFriendActions();
        } else {
            hideEditButton();
        }
        bindSkills(aiUserInfo.skill());
    }

    /**
     * Stops playback through the presenter without changing voicePlaying. The flag and icon are
     * reset only in hideProfileLoading.
     */
    public void stopVoice() {
        presenter.stopVoice();
    }

    /**
     * Has two independent parts. The couple block needs cpUserInfo, its cp_user and aiUserInfo; it
     * swaps the single pendant for the pair view and binds both avatars, the ring, day count,
     * level and dressing images. The home decoration part needs only cpUserInfo and its
     * decoration, and runs even when the couple block is skipped.
     */
    @Override
    public void showCpUser(CpUserInfo cpUserInfo) {
        if (null != cpUserInfo && null != cpUserInfo.cp_user() && null != aiUserInfo) {
            pendantView.setVisibility(View.INVISIBLE);
            cpAvatarView.setVisibility(View.VISIBLE);
            selfPendantView.setPendantURI(aiUserInfo.pendant_decoration_url());
            selfCpAvatarIv.setImageURI(ImageUtils.get120Url(aiUserInfo.avatar_url()));
            selfCpAvatarIv.setOnClickListener(v -> {
                GlobalFlag.enable();
                startActivity(ViewBigImageActivity.getInstanse(getContext(), Uri.parse(aiUserInfo.avatar_url()), null, false));
            });

            partnerPendantView.setPendantURI(cpUserInfo.cp_user().pendant_decoration_url());
            partnerAvatarIv.setImageURI(ImageUtils.get120Url(cpUserInfo.cp_user().avatar_url()));
            // Opens the partner's profile and finishes the current activity if it is still
            // running, so this profile does not stay underneath.
            partnerAvatarIv.setOnClickListener(v -> {
                startActivity(ProfileActivity.getInstanse(getContext(), cpUserInfo.cp_user().uid(), null));
                Activity activity = getActivity();
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            });

            // The ring animation autoplays, and ring_info() is read without a null check.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(cpUserInfo.ring_info().webp_url()).setAutoPlayAnimations(true).build();
            collaborationIv.setController(controller);
            collaborationIv.setOnClickListener(v -> startActivity(DynamicActActivity.newOtherCpIntent(getContext(), WebUrls.cpRelationShowUrl(),
                    aiUserInfo.uid())));
            myCpTv.setText(getResources().getString(R.string.cp_time_tips, cpUserInfo.cp_days()));
            cpEntryView.setOnClickListener(v -> startActivity(DynamicActActivity.newOtherCpIntent(getContext(), WebUrls.cpRelationShowUrl(),
                    aiUserInfo.uid())));

            // The live entry inside the couple block follows the same rule as the live label in
            // showAiInfo: a seat-holder gets a tip, anyone else loads the room, and the click is
            // always tracked.
            if (aiUserInfo.room_live_id() > 0) {
                liveContainer.setVisibility(View.VISIBLE);
                liveContainer.setOnClickListener(v -> {
                    if (VoiceChatFragment.getSeatInfo() != null) {
                        ToastUtils.show(R.string.live_voice_room_tips);
                    } else {
                        presenter.loadRoomInfo(aiUserInfo.room_live_id());
                    }
                    AppLike.getTrackManager().trackEvent("avatar_live",
                            StatisticJsonBuilder.idTypeReferJson(aiUserInfo.room_live_id(), "profile", aiUserInfo.uid()));
                });
                Uri uri = new Uri.Builder().scheme("res")
                        .path(String.valueOf(R.drawable.ic_live_lable))
                        .build();
                AbstractDraweeController controller1 = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build();
                liveBadgeIv.setController(controller1);
            }
            loveLevelIv.setImageResource(LevelIcons.getLevelDrawable(cpUserInfo.love_level()));
            partnerDressingIv.setImageURI(cpUserInfo.cp_user().meet_dresssing_screen());
            selfDressingIv.setImageURI(aiUserInfo.meet_dresssing_screen());
            // A scale of -1 on the x axis mirrors the AI's dressing image horizontally, while the
            // partner image stays unmirrored.
            selfDressingIv.setScaleX(-1);
        }

        if (null != cpUserInfo && null != cpUserInfo.cp_home_decoration()) {
            // The decoration is shown only when its level icon URL is present and does not contain
            // the "yuanchu" substring.
            if (null != cpUserInfo.cp_home_decoration().level_icon_url()
                    && !cpUserInfo.cp_home_decoration().level_icon_url().contains("yuanchu")) {
                homeDecorationIv.setVisibility(View.VISIBLE);
                homeDecorationIv.setImageURI(cpUserInfo.cp_home_decoration().level_icon_url());
                AbstractDraweeController backGroundController = null;
                AbstractDraweeController frontController = null;
                // With webp support, the animated webp URLs are preferred and autoplayed, and the
                // static URLs are the fallback. Without it, only the static URLs are used. When
                // neither URL exists for a layer, its controller stays null and the view keeps
                // whatever it showed before.
                if (cpUserInfo.cp_home_decoration().support_webp()) {
                    if (!TextUtils.isEmpty(cpUserInfo.cp_home_decoration().background_webp_url())) {
                        backGroundController = Fresco.newDraweeControllerBuilder().setUri(Uri.parse(cpUserInfo.cp_home_decoration().background_webp_url())).setAutoPlayAnimations(true).build();
                    } else {
                        if (!TextUtils.isEmpty(cpUserInfo.cp_home_decoration().background_url())) {
                            backGroundController = Fresco.newDraweeControllerBuilder().setUri(Uri.parse(cpUserInfo.cp_home_decoration().background_url())).build();
                        }
                    }
                    if (!TextUtils.isEmpty(cpUserInfo.cp_home_decoration().front_webp_url())) {
                        frontController = Fresco.newDraweeControllerBuilder().setUri(Uri.parse(cpUserInfo.cp_home_decoration().front_webp_url())).setAutoPlayAnimations(true).build();
                    } else if (!TextUtils.isEmpty(cpUserInfo.cp_home_decoration().front_url())) {
                        frontController = Fresco.newDraweeControllerBuilder().setUri(Uri.parse(cpUserInfo.cp_home_decoration().front_url())).build();
                    }
                } else {
                    if (!TextUtils.isEmpty(cpUserInfo.cp_home_decoration().background_url())) {
                        backGroundController = Fresco.newDraweeControllerBuilder().setUri(Uri.parse(cpUserInfo.cp_home_decoration().background_url())).build();
                    }
                    if (!TextUtils.isEmpty(cpUserInfo.cp_home_decoration().front_url())) {
                        frontController = Fresco.newDraweeControllerBuilder().setUri(Uri.parse(cpUserInfo.cp_home_decoration().front_url())).build();
                    }
                }
                if (backGroundController != null) {
                    homeBackgroundIv.setController(backGroundController);
                }
                if (frontController != null) {
                    homeFrontIv.setController(frontController);
                }
            }
        }
    }

    /**
     * Only status 1 opens the room; any other status shows the room-closed toast. If the room
     * belongs to the signed-in user, the user is marked as the liver and the host screen opens.
     * Otherwise the viewer opens with aiUserInfo.room_live_id(), not roomInfo.id().
     */
    @Override
    public void showRoomInfo(RoomInfo roomInfo) {
        if (1 == roomInfo.status()) {
            if (AppLike.isMyself(roomInfo.uid())) {
                AppLike.setLiver(true, roomInfo.id());
                Intent intent = new Intent(getContext().getApplicationContext(), ScreenLiveActivity.class);
                intent.putExtra("roomInfo", roomInfo);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                Intent intent = LiveViewerActivity.newInstance(getContext(), aiUserInfo.room_live_id(), "default").setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } else {
            ToastUtils.show(R.string.live_room_close);
        }
    }

    private String formatCount(View v, int count) {
        if (count < 100000) {
            return String.valueOf(count);
        } else {
            v.setVisibility(View.VISIBLE);
            return getString(R.string.user_info_card_count, count / 10000f);
        }
    }

    /**
     * Shows the relation entry and attaches a click handler that uses the status from this call.
     * If a relationship exists or a letter has been sent, the relation dialog opens. Otherwise the
     * affinity web page opens for this AI.
     */
    @Override
    public void showRelationStatus(UserRelationStatus status) {
        mQinmiRelation.setVisibility(View.VISIBLE);
        addClickListener(mQinmiRelation, v -> {
            AppLike.getTrackManager().trackEvent("profile_relation_click");
            if (status.has_relationship() || status.has_send_letter()) {
                UserRelationDialog.newInstance(aiUserInfo.uid(), aiUserInfo.name(), aiUserInfo.avatar_url(),
                        status)
                        .show(getChildFragmentManager(), "UserRelationDialog");
            } else {
                startActivity(DynamicActActivity.newOtherCpIntent(getContext(), WebUrls.affinityUrl(), aiUserInfo.uid()));
            }
        });
    }

    /**
     * Returns the fixed page name "feed".
     */
    public String getPageName() {
        return "feed";
    }
}
