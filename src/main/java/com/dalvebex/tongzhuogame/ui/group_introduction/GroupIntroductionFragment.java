/*
 * Introduction page for a group that is known only by id. bindViews sets up the member grid and
 * asks the presenter for members, group info and games. The presenter answers through view
 * callbacks: showGroupInfo fills the title and description, showMembers fills a grid capped at 15,
 * and showRankUsers and showGroupGames fill optional horizontal strips. Other callbacks set up the
 * enter button (hideGroupLoading, showEmptyState, showLeaveButton) or end the page:
 * showGroupLoading opens the conversation and showRetry shows a toast, and both finish the
 * activity. The host activity, held as callback, handles see-more and the application editor.
 */
package com.dalvebex.tongzhuogame.ui.group_introduction;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.views.HorizontalSpacingDecoration;
import com.dalvebex.model.group.GroupGame;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.model.group.GroupRankUserInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.group_introduction.adpter.GroupIntroductionGameAdapter;
import com.dalvebex.tongzhuogame.ui.group_introduction.adpter.GroupIntroductionUserAdapter;
import com.dalvebex.tongzhuogame.ui.group_introduction.component.GroupIntroductionComponent;
import com.dalvebex.tongzhuogame.ui.group_introduction.contract.GroupIntroductionView;
import com.dalvebex.tongzhuogame.ui.group_introduction.contract.GroupIntroductionPresenterApi;
import com.dalvebex.tongzhuogame.ui.group_setting.adapter.GroupMemberAdapter;
import com.dalvebex.tongzhuogame.ui.group_setting.h5.FamilyMemberItem;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import onactivityresult.ActivityResult;

import org.greenrobot.eventbus.EventBus;

public class GroupIntroductionFragment extends BaseFragment<GroupIntroductionView, GroupIntroductionPresenterApi>
        implements GroupIntroductionView {

    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;
    @BindView(R.id.mGroupDescLayout)
    View mGroupDescLayout;
    @BindView(R.id.mTvDesc)
    TextView mTvDesc;
    @BindView(R.id.mAvatarLayout)
    View mAvatarLayout;
    @BindView(R.id.mAvatarContainer)
    RecyclerView mAvatarContainer;
    @BindView(R.id.mGameLayout)
    View mGameLayout;
    @BindView(R.id.mGameViewContainer)
    RecyclerView mGameViewContainer;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSeeMoreTv)
    TextView mSeeMoreTv;
    @BindView(R.id.mSeeMoreFl)
    FrameLayout mSeeMoreFl;
    @BindView(R.id.mEnter)
    TextView mEnter;

    /**
     * Read from the arguments in onCreate; 0 when there are no arguments.
     */
    long groupId;

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;

    /**
     * Fully qualified because the imported contract.GroupIntroductionView is this fragment's
     * presenter view; this one is the host activity's navigation interface, set on attach and
     * cleared on detach.
     */
    private com.dalvebex.tongzhuogame.ui.group_introduction.GroupIntroductionView callback;
    /**
     * Null until showGroupInfo arrives; the enter-button handlers and showGroupLoading dereference
     * it, so they rely on the info loading first.
     */
    private GroupInfo groupInfo;
    private GroupMemberAdapter memberAdapter;
    /**
     * Recomputed from the full member list on every showMembers call, not only from the visible
     * part.
     */
    private ArrayList<Long> memberUids = new ArrayList<>();

    String channel;

    /**
     * Grid cap: at three columns, 15 members fill five rows.
     */
    private static final int maxVisibleMembers = 15;

    public static GroupIntroductionFragment newInstance(long groupId, String channel) {
        GroupIntroductionFragment fragment = new GroupIntroductionFragment();
        Bundle args = new Bundle();
        args.putString("channel", channel);
        args.putLong("group_id", groupId);
        fragment.setArguments(args);
        return fragment;
    }

    private void bindGroupInfo() {
        mTitleBar.setToolBarTitle(groupInfo.name());

        // The description block is only ever made visible here; with an empty describe it keeps
        // the visibility it was inflated with.
        if (TextUtils.isEmpty(groupInfo.describe())) {
            //无群介绍隐藏群介绍区
        } else {
            mGroupDescLayout.setVisibility(View.VISIBLE);
            mTvDesc.setText(groupInfo.describe());
        }
    }

    private void initMemberList() {
        // Back from this page finishes the whole host activity rather than popping a fragment.
        mTitleBar.setLeftButtonClickListener(view -> getActivity().finish());
        memberAdapter = new GroupMemberAdapter(R.layout.item_group_member);
        // The grid never scrolls on its own; its size is bounded by the 15-item cap in
        // showMembers.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        memberAdapter.bindToRecyclerView(mRecyclerView);

        // Add and remove are no-ops here; only a member tap opens a profile, tagged with the
        // "group" source.
        memberAdapter.setListener(new GroupMemberAdapter.NoOpMemberActionListener() {

            @Override
            public void onMemberClick(long uid) {
                startActivity(ProfileActivity.getInstanse(getContext(), uid, "group", null, null, false, "group"));
            }

            @Override
            public void onRemoveMemberClick() {}

            @Override
            public void onAddMemberClick() {}
        });

        // See-more asks the host to push the full member list for the current groupInfo.
        addClickListener(mSeeMoreFl, v -> callback.showGroupMembers(groupInfo));
    }

    @Override
    public void showGroupLoading() {
        // Opens the group conversation with CLEAR_TOP and then finishes this page. The enter
        // button set up by showLeaveButton also calls this directly.
        stopProgress(true);
        startActivity(IMConversationMessagesActivity.getInstanse(getContext(), groupInfo.im_group_id(), groupInfo.name(), groupInfo.icon_url(), true)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        getActivity().finish();
    }

    @Override
    public void hideGroupLoading() {
        mEnter.setVisibility(View.VISIBLE);
        mEnter.setText(R.string.join_group);

        // A tap shows progress and asks the presenter to update with the channel; the outcome
        // returns through these view callbacks.
        addClickListener(mEnter, v -> {
            showProgress();
            presenter.updateGroupInfo(groupInfo, channel);
            AppLike.getTrackManager().trackEvent("group_join_click_from_introduce_page",
                    StatisticJsonBuilder.idJson(groupInfo.group_id()));
        });
    }

    @Override
    public void showEmptyState() {
        mEnter.setVisibility(View.VISIBLE);

        // Here the enter button keeps its layout label and opens the host's application editor
        // instead of calling the presenter.
        addClickListener(mEnter, v -> {
            callback.editGroupApplicatoin(groupId);
            AppLike.getTrackManager().trackEvent("group_join_click_from_introduce_page",
                    StatisticJsonBuilder.idJson(groupInfo.group_id()));
        });
    }

    @Override
    public void showRetry() {
        stopProgress(true);
        // Guarded because the answer can arrive after the fragment has detached or the activity is
        // already closing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            ToastUtils.showInfoToast(R.string.im_group_dissolve_tips);
            getActivity().finish();
        }
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        // Must run first: the member adapter it creates is written by showMembers, which answers
        // the load below.
        initMemberList();

        // Three independent requests; each answer has its own callback and they may arrive in any
        // order.
        presenter.loadGroupMembers(groupId);
        presenter.loadGroupInfo(groupId);
        presenter.getGroupGame(groupId);

        AppLike.getTrackManager().trackEvent("group_introduce_page_view",
                StatisticJsonBuilder.idJson(groupId));
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }


    @Override
    public void showRankUsers(List<GroupRankUserInfo> rankUsers) {
        // A null or empty list leaves the avatar strip hidden; otherwise a new horizontal adapter
        // is bound, with 15 dp spacing.
        if (null != rankUsers && rankUsers.size() != 0) {
            mAvatarLayout.setVisibility(View.VISIBLE);
            GroupIntroductionUserAdapter userAdapter = new GroupIntroductionUserAdapter(rankUsers);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
            mAvatarContainer.addItemDecoration(new HorizontalSpacingDecoration(DisplayUtils.dpToPx(15)));
            mAvatarContainer.setLayoutManager(linearLayoutManager);
            userAdapter.bindToRecyclerView(mAvatarContainer);
        }
    }

    @Override
    public void showGroupGames(List<GroupGame> list) {
        if (null != list && list.size() != 0) {
            mGameLayout.setVisibility(View.VISIBLE);
            GroupIntroductionGameAdapter gameAdapter = new GroupIntroductionGameAdapter(list);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
            mGameViewContainer.addItemDecoration(new HorizontalSpacingDecoration(DisplayUtils.dpToPx(15)));
            mGameViewContainer.setLayoutManager(linearLayoutManager);
            gameAdapter.bindToRecyclerView(mGameViewContainer);
        }
    }

    @Override
    protected void initView() {
        GroupIntroductionComponent mComponent = getComponent(GroupIntroductionComponent.class);
        mComponent.injectGroupIntroductionFragment(this);
        presenter = mComponent.getPrimaryGroupPresenterView();
    }

    @Override
    public void showMembers(List<FamilyMemberItem> memberItemList) {
        // Works on a copy so the presenter's list is never changed. For example, 20 members put
        // the first 15 in the grid, and the see-more text shows 20. memberUids gets the uids of
        // the type-0 members among all 20.
        List<FamilyMemberItem> getVisibleMembers = new ArrayList<>();
        getVisibleMembers.addAll(memberItemList);
        memberUids.clear();
        memberUids.addAll(getUids(getVisibleMembers));
        if (getVisibleMembers.size() > maxVisibleMembers) {
            getVisibleMembers = getVisibleMembers.subList(0, maxVisibleMembers);
            mSeeMoreFl.setVisibility(View.VISIBLE);
            mSeeMoreTv.setText(getString(R.string.im_group_see_more_members, memberItemList.size()));
        }
        memberAdapter.replaceData(getVisibleMembers);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands activity results to the onactivityresult library to dispatch within this fragment.
        ActivityResult.onResult(requestCode, resultCode, data).into(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof com.dalvebex.tongzhuogame.ui.group_introduction.GroupIntroductionView) {
            this.callback = (com.dalvebex.tongzhuogame.ui.group_introduction.GroupIntroductionView) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, channel stays null and groupId stays 0.
        if (args == null) {
            return;
        }
        channel = args.getString("channel");
        groupId = args.getLong("group_id");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void showJoinButton() {
        // Only stops the progress indicator, passing false.
        stopProgress(false);
    }

    @Override
    public void showLeaveButton() {
        mEnter.setVisibility(View.VISIBLE);
        mEnter.setText(R.string.join_group);

        addClickListener(mEnter, v -> {
            // Goes straight to the conversation through showGroupLoading, with no presenter
            // request.
            showGroupLoading();
            AppLike.getTrackManager().trackEvent("group_join_click_from_introduce_page",
                    StatisticJsonBuilder.idJson(groupInfo.group_id()));
        });
    }

    /**
     * Keeps only entries with a non-null user and type 0. For example, three type-0 users plus one
     * entry with no user yield three ids. The capacity is preset to the input size, its upper
     * bound.
     */
    public ArrayList<Long> getUids(List<FamilyMemberItem> data) {

        ArrayList<Long> ids = new ArrayList<>(data.size());

        for (FamilyMemberItem visibleMember : data) {
            if (null != visibleMember.getUser() && visibleMember.getType() == 0) {
                ids.add(visibleMember.getUser().uid());
            }
        }
        return ids;
    }

    @Override
    public void showGroupInfo(GroupInfo groupInfo) {
        // Stored before bindGroupInfo runs, because binding and the later click handlers read the
        // field.
        this.groupInfo = groupInfo;

        bindGroupInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_introduction;
    }
}
