/*
 * Shows a bottom sheet listing the live room's viewers so the user can pick one to invite into a
 * game. onCreate reads a parcelled viewer list and a uid from the arguments. initView then builds
 * the adapter with a self header, a visitor-count footer and an empty view, and calls loadViewers.
 * loadViewers fills one flat list of section rows: first the voice users from
 * LivePublisherHeadViewHolder, then the remaining uids, fetched in one batch from UserRepo on an
 * IO thread, with each group sorted Friend-first. A tap on an avatar or an action button is passed
 * to the InviteListener, and then the dialog closes.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game_live.ViewersSection;
import com.dalvebex.model.game_live.types.IRoomInfo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.model.user_info.types.NonFriend;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.vip.VipRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.di.GameChallengeSingleComponent;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.live.LiveGameChallengeSingleActivity;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.di.GameChallengeComponent;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.live.LiveGameChallengeActivity;
import com.dalvebex.tongzhuogame.ui.game_detail.component.GameDetailComponent;
import com.dalvebex.tongzhuogame.ui.game_detail.live.LiveGameDetailActivity;
import com.dalvebex.tongzhuogame.ui.live.LiveStateHolder;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveActivity;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.adapter.ViewersAdapter;
import com.dalvebex.tongzhuogame.ui.live.viewholder.LivePublisherHeadViewHolder;
import com.dalvebex.tongzhuogame.ui.play_game.PlayGameActivity;
import com.dalvebex.tongzhuogame.ui.play_game.di.PlayGameComponent;
import com.dalvebex.tongzhuogame.utils.LiveUiUtils;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;
import com.dalvebex.tongzhuogame.ws.messages.UserListData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class InviteToPlayGameDialog extends BaseDialogFragment {

    @BindView(R.id.mTitileTv)
    TextView mTitileTv;
    @BindView(R.id.mViewersRv)
    RecyclerView mViewersRv;

    @Inject
    UserRepo userRepo;
    @Inject
    VipRepo vipRepo;

    /**
     * Read from the arguments in onCreate. loadViewers changes its user_list in place, taking out
     * the current user and every voice user.
     */
    UserListData userListData;
    /**
     * Uid passed to newInstance. 0 means none, and then the adapter is not given a current user.
     */
    long currentUid;
    /**
     * Copied to the adapter only once, in initView, so setMode must be called before the view is
     * created to have any effect.
     */
    int mode;

    private ViewersAdapter viewersAdapter;
    /**
     * Rows for the adapter: header entries carry a title string, the others carry one user. The
     * voice step and the crowd step both append here, and the finished list is handed to the
     * adapter in a single addData call.
     */
    private List<ViewersSection> sections = new ArrayList<>();
    /**
     * Created in initView before loadViewers, which sorts with it.
     */
    private FriendFirstComparator friendComparator;
    private InviteListener listener;


    /**
     * Row the adapter shows when it has no data. It combines the self profile row built in
     * createHeaderView with the visitor-count text from createFooterView in a single layout.
     */
    private View createEmptyView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_live_viewers_empty, null);
        PendantView pendantView = (PendantView) view.findViewById(R.id.mAvatar);
        TextView nameTv = (TextView) view.findViewById(R.id.mNameTv);
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) view.findViewById(R.id.mShimmer);
        ImageView stateIv = (ImageView) view.findViewById(R.id.mStateIv);
        pendantView.setImageURI(AppLike.selfAvatar());
        pendantView.setStaticPendantURI(AppLike.selfInfo().pendant_static_decoration_url());
        nameTv.setText(AppLike.selfName());
        VipViewUtils.applyVipNameStyle(nameTv, AppLike.vipLevel(), AppLike.userNameGold(), AppLike.userNameCool(), AppLike.selfInfo().username_effect(), shimmerFrameLayout, 0);
        LiveUiUtils.setGenderIcon(stateIv, AppLike.selfInfo().gender(), false);
        TextView footerTv = (TextView) view.findViewById(R.id.mFooterTv);
        // The visitor count comes from userListData, so this needs onCreate to have run first.
        footerTv.setText(getString(R.string.live_crowd_in_web_count_formatter, userListData.visitor_count()));
        return view;
    }

    private View createFooterView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_live_viewers_footer, null);
        TextView tv = (TextView) view.findViewById(R.id.mFooterTv);
        tv.setText(getString(R.string.live_crowd_in_web_count_formatter, userListData.visitor_count()));
        return view;
    }

    /**
     * Header row for the current user: avatar, static pendant, VIP-styled name with shimmer, and
     * gender icon, all read from AppLike.
     */
    private View createHeaderView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_live_viewers_header, null);
        PendantView pendantView = (PendantView) view.findViewById(R.id.mAvatar);
        TextView nameTv = (TextView) view.findViewById(R.id.mNameTv);
        ImageView stateIv = (ImageView) view.findViewById(R.id.mStateIv);
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) view.findViewById(R.id.mShimmer);
        pendantView.setImageURI(AppLike.selfAvatar());
        pendantView.setStaticPendantURI(AppLike.selfInfo().pendant_static_decoration_url());
        nameTv.setText(AppLike.selfName());
        VipViewUtils.applyVipNameStyle(nameTv, AppLike.vipLevel(), AppLike.userNameGold(), AppLike.userNameCool(), AppLike.selfInfo().username_effect(), shimmerFrameLayout, 0);
        LiveUiUtils.setGenderIcon(stateIv, AppLike.selfInfo().gender(), false);

        return view;
    }

    /**
     * Example: user_list is [self, 5, 7, 9] and the voice users are [7]. Self is removed, giving
     * [5, 7, 9]. A voice header with count 1 and a row for 7 are added, and 7 is removed, giving
     * [5, 9]. Uids 5 and 9 are then fetched, and a crowd header with count 2 is appended before
     * their rows.
     */
    private void loadViewers() {
        // Removes by value, and only the first matching entry, so the current user is shown only
        // in the header row.
        userListData.user_list().remove(Long.valueOf(AppLike.selfUid()));
        // current user
        if (currentUid != 0) {
            viewersAdapter.setCurrentUserId(currentUid);
        }
        List<UserInfoModel> voiceUsers = LivePublisherHeadViewHolder.getVoiceUsers();
        // With no voice users, no voice header is added at all.
        if (voiceUsers.size() > 0) {
            sections.add(new ViewersSection(true, getString(R.string.live_voice_count_formatter, voiceUsers.size())));
            // Collections.sort is stable, so voice users of the same kind keep their original
            // relative order.
            Collections.sort(voiceUsers, friendComparator);
            for (int i = 0; i < voiceUsers.size(); i++) {
                sections.add(new ViewersSection(voiceUsers.get(i)));
                // Taken out of the crowd uids so a voice user is not listed twice.
                userListData.user_list().remove(Long.valueOf(voiceUsers.get(i).uid()));
            }
        }
        // Copies the remaining boxed uids into the primitive array the batch call takes.
        long[] uIds = new long[userListData.user_list().size()];
        for (int i = 0; i < userListData.user_list().size(); i++) {
            uIds[i] = userListData.user_list().get(i);
        }
        if (uIds.length > 0) {
            // The sort runs in map on the IO thread. The subscriber, on the main thread, appends
            // the crowd header and rows, then hands every collected section to the adapter at
            // once. If the call errors, the error is passed to RxUtils.IgnoreErrorProcessor and
            // addData is never called.
            Subscription subscribe = userRepo.batchUserInfoWithoutCache(uIds)
                    .map(usersInfos -> {
                        Collections.sort(usersInfos, friendComparator);
                        return usersInfos;
                    })
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(usersInfos -> {
                        sections.add(new ViewersSection(true,
                                getString(R.string.live_crowd_count_formatter, usersInfos.size())));
                        for (UserInfoModel usersInfo : usersInfos) {
                            sections.add(new ViewersSection(usersInfo));
                        }
                        viewersAdapter.addData(sections);
                    }, RxUtils.IgnoreErrorProcessor);
            addSubscription(subscribe);

        } else {
            // No crowd uids are left, so the voice rows (possibly none) go to the adapter right
            // away, with no network call.
            viewersAdapter.addData(sections);
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    protected float getDimAmount() {
        return 0.4f;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_invite_to_play_game;
    }

    @Override
    protected int getDialogHeight() {
        // Fixed height of 490dp, converted to pixels for the current screen density.
        return DisplayUtils.dpToPx(490);
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void injectDependencies() {
        if (getActivity() instanceof ScreenLiveActivity) {
            getComponent(LiveViewerComponent.class)
                    .inject(this);
        } else if (getActivity() instanceof LiveGameDetailActivity) {
            getComponent(GameDetailComponent.class)
                    .injectInviteToPlayGameDialog(this);
        } else if (getActivity() instanceof PlayGameActivity) {
            getComponent(PlayGameComponent.class)
                    .injectInviteToPlayGameDialog(this);
        } else if (getActivity() instanceof LiveGameChallengeSingleActivity) {
            getComponent(GameChallengeSingleComponent.class)
                    .inject(this);
        } else if (getActivity() instanceof LiveGameChallengeActivity) {
            getComponent(GameChallengeComponent.class)
                    .injectInviteToPlayGameDialog(this);
        }
    }

    @Override
    protected void initPresenter() {

    }

    @OnClick(R.id.mBackIv)
    public void onBackClick() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        userListData = bundle.getParcelable("mUserListData");
        currentUid = bundle.getLong("mCurrentUid");
    }

    /**
     * The bundle keys here must match the ones onCreate reads back.
     */
    public static InviteToPlayGameDialog newInstance(UserListData userListData, long uid) {
        InviteToPlayGameDialog dialog = new InviteToPlayGameDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("mUserListData", userListData);
        bundle.putLong("mCurrentUid", uid);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void initView(View view) {
        friendComparator = new FriendFirstComparator();
        IRoomInfo liveRoomInfo = LiveStateHolder.getRoomInfo();
        if (liveRoomInfo != null) {
            mTitileTv.setText(liveRoomInfo.title());
        }
        // Starts with null data; rows arrive later through addData in loadViewers.
        viewersAdapter = new ViewersAdapter(R.layout.item_live_viewers, R.layout.item_live_viewers_header, null);
        mViewersRv.setLayoutManager(new LinearLayoutManager(getContext()));
        viewersAdapter.setMode(mode);
        viewersAdapter.setHeaderView(createHeaderView());
        viewersAdapter.setFooterView(createFooterView());
        viewersAdapter.setEmptyView(createEmptyView());
        viewersAdapter.setListener(new ViewersAdapter.ViewerActionListener() {
            @Override
            public void onAvatarClick(long uid) {
                // Both callbacks close the dialog even when no listener has been set.
                if (listener != null) {
                    listener.onUidSelected(uid);
                }
                dismissDialog();
            }

            @Override
            public void onActionClick(UserInfoModel userInfoModel, int position, boolean recruitToPlayGame) {
                if (listener != null) {
                    listener.onViewerSelected(userInfoModel, position, recruitToPlayGame);
                }
                dismissDialog();
            }
        });
        viewersAdapter.bindToRecyclerView(mViewersRv);
        loadViewers();
    }

    public void setListener(InviteListener listener) {
        this.listener = listener;
    }

    public interface InviteListener {
        void onUidSelected(long uid);

        void onViewerSelected(UserInfoModel userInfoModel, int position, boolean recruitToPlayGame);
    }

    /**
     * Puts Friend before NonFriend and returns 0 for any other pair, so with a stable sort the
     * order within each group is kept. Example: [NonFriend A, Friend B, NonFriend C, Friend D]
     * sorts to [B, D, A, C].
     */
    public class FriendFirstComparator implements Comparator<UserInfoModel> {

        @Override
        public int compare(UserInfoModel o1, UserInfoModel o2) {
            if (o1 instanceof Friend && o2 instanceof NonFriend) {
                return -1;
            } else if (o1 instanceof NonFriend && o2 instanceof Friend) {
                return 1;
            }
            return 0;
        }
    }

}
