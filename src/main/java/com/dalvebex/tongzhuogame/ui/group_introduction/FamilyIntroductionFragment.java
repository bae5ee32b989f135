/*
 * Shows a group's introduction page: a header with the name, id, icons, member count and weekly
 * score; a three-column member grid; and an enter button whose action depends on which presenter
 * callback arrives. onCreate reads the GroupInfo and the channel from the arguments. bindViews
 * sets up the views, fills the header, asks the presenter to load rank users and save the group
 * info, and logs a page view. hideGroupLoading, showEmptyState and showLeaveButton each make the
 * enter button visible and give it a different click action: join through the presenter, open the
 * application form through the host activity, or go straight to the group chat. showGroupLoading
 * and showRetry both end by finishing the activity.
 */
package com.dalvebex.tongzhuogame.ui.group_introduction;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.group.GroupGame;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.model.group.GroupRankUserInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.group_introduction.component.GroupIntroductionComponent;
import com.dalvebex.tongzhuogame.ui.group_introduction.contract.GroupIntroductionPresenterApi;
import com.dalvebex.tongzhuogame.ui.group_introduction.contract.GroupIntroductionView;
import com.dalvebex.tongzhuogame.ui.group_setting.adapter.GroupMemberAdapter;
import com.dalvebex.tongzhuogame.ui.group_setting.h5.FamilyMemberItem;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import onactivityresult.ActivityResult;

import org.greenrobot.eventbus.EventBus;

public class FamilyIntroductionFragment
        extends BaseFragment<GroupIntroductionView, GroupIntroductionPresenterApi>
        implements GroupIntroductionView {

    /**
     * Number of member columns in the grid.
     */
    private static final int SPAN_COUNT = 3;

    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSeeMoreTv)
    TextView mSeeMoreTv;
    @BindView(R.id.mPepleCount)
    TextView mPepleCount;
    @BindView(R.id.mCountTv)
    TextView mCountTv;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mNumberTV)
    TextView mNumberTV;
    @BindView(R.id.mTips)
    SimpleDraweeView mTips;
    @BindView(R.id.mAvatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.mGroupDescLayout)
    View mGroupDescLayout;
    @BindView(R.id.mTvDesc)
    TextView mTvDesc;
    @BindView(R.id.mEnter)
    TextView mEnter;
    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;

    private GroupMemberAdapter memberAdapter;
    /**
     * Set in onAttach when the activity implements the interface and cleared in onDetach, so it is
     * non-null only while attached to such an activity.
     */
    private com.dalvebex.tongzhuogame.ui.group_introduction.GroupIntroductionView host;
    long groupId;
    String channel;
    private GroupInfo groupInfo;
    /**
     * Rebuilt from scratch on every showMembers call.
     */
    private ArrayList<Long> memberIds = new ArrayList<>();

    public static FamilyIntroductionFragment newInstance(GroupInfo groupInfo, String channel) {
        FamilyIntroductionFragment familyIntroductionFragment = new FamilyIntroductionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channel", channel);
        bundle.putSerializable("group_info", groupInfo);
        familyIntroductionFragment.setArguments(bundle);
        return familyIntroductionFragment;
    }

    /**
     * Reads only the groupInfo field, so showGroupInfo can reuse it after replacing that field.
     * The description block is only ever made visible here.
     */
    private void bindGroupInfo() {
        mTitleBar.setToolBarTitle(groupInfo.name());
        if (!TextUtils.isEmpty(groupInfo.describe())) {
            mGroupDescLayout.setVisibility(View.VISIBLE);
            mTvDesc.setText(groupInfo.describe());
        }
        mAvatar.setImageURI(groupInfo.icon_url());
        mName.setText(groupInfo.name());
        mNumberTV.setText("ID: " + groupInfo.group_id());
        mTips.setImageURI(groupInfo.title_icon_url());
        mPepleCount.setText(String.valueOf(groupInfo.member_count()));
        mCountTv.setText(formatScore(groupInfo.weekly_score()));
    }

    private void setupViews() {
        mTitleBar.setLeftButtonClickListener(view -> {
            getActivity().finish();
        });

        memberAdapter = new GroupMemberAdapter(R.layout.item_group_member);
        // Turns off the grid's own vertical scrolling.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        memberAdapter.bindToRecyclerView(mRecyclerView);
        // Only member clicks do anything here; they open that user's profile with "group" as the
        // source.
        memberAdapter.setListener(new GroupMemberAdapter.NoOpMemberActionListener() {
            @Override
            public void onAddMemberClick() {

            }

            @Override
            public void onMemberClick(long uid) {
                startActivity(
                        ProfileActivity.getInstanse(getContext(), uid, "group", null, null, false, "group"));
            }

            @Override
            public void onRemoveMemberClick() {

            }
        });

        // The member list is shown by the host activity and receives the current groupInfo.
        addClickListener(mSeeMoreTv, v -> {
            host.showGroupMembers(groupInfo);
        });
    }

    /**
     * Scores below 100000 are shown as plain digits: 99999 gives "99999". Larger scores are
     * divided by 10000 in float and passed with "W" to a string resource: 123456 passes 12.3456f
     * and "W".
     */
    private String formatScore(long score) {

        if (score < 100000) {
            return String.valueOf(score);
        } else {
            return getString(R.string.rank_my_cp_score, score / 10000f, "W");
        }
    }

    @Override
    public void showGroupLoading() {
        // Progress is stopped with the success flag, and the chat is opened with CLEAR_TOP so that
        // an existing instance of it in the task is brought forward before this activity finishes.
        stopProgress(true);
        startActivity(
                IMConversationMessagesActivity.getInstanse(getContext(), groupInfo.im_group_id(), groupInfo.name(), groupInfo.icon_url(), true)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        getActivity().finish();
    }

    @Override
    public void hideGroupLoading() {
        mEnter.setVisibility(View.VISIBLE);
        // Joining goes through the presenter with the channel passed to newInstance; the result
        // comes back through other view callbacks.
        addClickListener(mEnter, view -> {
            showProgress();
            presenter.updateGroupInfo(groupInfo,channel);
            AppLike.getTrackManager().trackEvent("group_join_click_from_introduce_page", StatisticJsonBuilder.idJson(groupInfo.group_id()));
        });
    }

    @Override
    public void showEmptyState() {
        mEnter.setVisibility(View.VISIBLE);
        addClickListener(mEnter, view -> {
            // Opens the application form through the host activity instead of joining directly.
            host.editGroupApplicatoin(groupId);
            AppLike.getTrackManager().trackEvent("group_join_click_from_introduce_page", StatisticJsonBuilder.idJson(groupInfo.group_id()));
        });
    }

    @Override
    public void showRetry() {
        stopProgress(true);
        // Skips the toast and finish when the fragment is detached or the activity is already
        // closing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            ToastUtils.showInfoToast(R.string.im_group_dissolve_tips);
            getActivity().finish();
        }
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_family_introduction;
    }

    @Override
    public void showRankUsers(List<GroupRankUserInfo> rankUserInfoList) {
        if (rankUserInfoList != null && rankUserInfoList.size() == 0) {

        }
    }

    @Override
    public void showGroupGames(List<GroupGame> gameList) {
        if (gameList != null && gameList.size() == 0) {

        }
    }

    @Override
    protected void initView() {
        GroupIntroductionComponent groupIntroductionComponent = getComponent(GroupIntroductionComponent.class);
        groupIntroductionComponent.injectFamilyIntroductionFragment(this);
        // This page uses the component's primary presenter; the application form uses the
        // secondary one.
        presenter = groupIntroductionComponent.getPrimaryGroupPresenterView();
    }

    @Override
    public void showMembers(List<FamilyMemberItem> memberItemList) {
        // Copies the incoming list so the adapter gets a list of its own.
        List<FamilyMemberItem> memberList = new ArrayList<>();
        memberList.addAll(memberItemList);
        memberIds.clear();
        memberIds.addAll(extractUserIds(memberList));
        memberAdapter.replaceData(memberList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the onactivityresult library, which delivers it into this fragment.
        ActivityResult.onResult(requestCode, resultCode, data).into(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof com.dalvebex.tongzhuogame.ui.group_introduction.GroupIntroductionView) {
            this.host = (com.dalvebex.tongzhuogame.ui.group_introduction.GroupIntroductionView) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments the fields stay unset, and bindViews reads groupInfo.
        if (arguments == null) {
            return;
        }
        channel = arguments.getString("channel");
        groupInfo = (GroupInfo) arguments.getSerializable("group_info");
        groupId = groupInfo.group_id();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }

    @Override
    public void showJoinButton() {
        // Only stops the progress with the failure flag; the enter button is left as it is.
        stopProgress(false);
    }

    @Override
    public void showLeaveButton() {
        mEnter.setVisibility(View.VISIBLE);
        addClickListener(mEnter, view -> {
            // Goes straight to the chat without a presenter request.
            showGroupLoading();
            AppLike.getTrackManager().trackEvent("group_join_click_from_introduce_page", StatisticJsonBuilder.idJson(groupInfo.group_id()));
        });
    }

    /**
     * Keeps the uid of each item with a user and type 0. For example, the items [type 0 with user
     * 7, type 1 with user 8, type 0 with no user] give [7].
     */
    public ArrayList<Long> extractUserIds(List<FamilyMemberItem> data) {
        ArrayList<Long> result = new ArrayList<>(data.size());
        for (FamilyMemberItem familyMemberItem : data) {
            if (familyMemberItem.getUser() != null &&
                    familyMemberItem.getType() == 0) {
                result.add(familyMemberItem.getUser().uid());
            }
        }
        return result;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // setupViews creates memberAdapter before the presenter is asked for data, so showMembers
        // has an adapter to fill.
        setupViews();
        bindGroupInfo();
        presenter.loadRankUsers(groupInfo.group_id());
        presenter.saveGroupInfo(groupInfo);
        AppLike.getTrackManager().trackEvent("group_introduce_page_view", StatisticJsonBuilder.idJson(groupId));
    }

    @Override
    public void showGroupInfo(GroupInfo groupInfo) {
        // Replacing the field means later click handlers use the refreshed info, while groupId
        // keeps the value from onCreate.
        this.groupInfo = groupInfo;
        bindGroupInfo();
    }
}
