/*
 * Lets the user pick people from a list and then create a group, add the picks to an existing
 * group, or remove them, depending on the mode in the arguments. bindViews builds two lists and
 * asks the presenter for data: the full member list, and a horizontal strip of current picks
 * backed by selectedMembers. The presenter answers through showFriends, onMembersLoaded or
 * onLoadError. Taps toggle selection under per-mode limits and keep the strip and option button in
 * step. The option button hands the picks to the presenter, whose result callbacks stop the
 * progress indicator and close the screen on success.
 */
package com.dalvebex.tongzhuogame.ui.group_manager;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.group_manager.adapter.MemberManagerAdapter;
import com.dalvebex.tongzhuogame.ui.group_manager.adapter.MemberSelectedAdapter;
import com.dalvebex.tongzhuogame.ui.group_manager.di.GroupManagerComponent;
import com.dalvebex.tongzhuogame.ui.group_manager.f0.GroupMemberItem;
import com.dalvebex.tongzhuogame.ui.group_setting.model.GroupMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.dalvebex.tongzhuogame.utils.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GroupMemberManagerFragment extends BaseFragment<GroupManagerContract.View, GroupManagerContract.Presenter>
        implements GroupManagerContract.View {
    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;
    @BindView(R.id.mMemberRV)
    RecyclerView mMemberRV;
    @BindView(R.id.mIndicatorRV)
    RecyclerView mIndicatorRV;
    @BindView(R.id.mBtOption)
    TextView mBtOption;
    @BindView(R.id.mBottomMenu)
    View mBottomMenu;

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;

    /**
     * Shown by memberAdapter when it has no rows; switches between loading, error and empty
     * states.
     */
    EmptyView emptyView;
    private MemberManagerAdapter memberAdapter;
    private MemberSelectedAdapter selectedAdapter;
    /**
     * Current picks in tap order; handed to selectedAdapter, which is notified after each change,
     * and sent to the presenter on the option click.
     */
    private List<GroupMemberItem> selectedMembers = new ArrayList<>();
    private List<GroupMemberItem> initialSelected;
    int managementMode;
    ArrayList<Long> lockUids;
    GroupInfo groupInfo;


    /**
     * Argument keys must match those read back in onCreate.
     */
    public static GroupMemberManagerFragment newInstance(int managementMode,
                                                         ArrayList<Long> lockUids,
                                                         GroupInfo groupInfo) {
        GroupMemberManagerFragment fragment = new GroupMemberManagerFragment();
        Bundle args = new Bundle();
        args.putInt("mManagementMode", managementMode);
        args.putSerializable("mGroupInfo", groupInfo);
        args.putSerializable("mLockUids", lockUids);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Retry repeats the same load choice that bindViews makes, and shows the loading state only
     * while no rows are displayed.
     */
    private void initEmptyView() {
        emptyView = new EmptyView(getContext());
        emptyView.setErrorRetryCallback(() -> {
            if (memberAdapter.getData().size() == 0) emptyView.showLoading();
            if (managementMode == GroupManagerActivity.REMOVE) {
                if (groupInfo.isFamily() == true) {
                    presenter.loadFamilyMembers(groupInfo);
                } else {
                    presenter.loadBatchUserInfo(lockUids);
                }
            } else {
                presenter.loadFriends(lockUids);
            }
        });
    }

    private void initSelectedList() {
        mIndicatorRV.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mIndicatorRV.setHasFixedSize(true);
        selectedAdapter = new MemberSelectedAdapter(R.layout.item_selected_group_member, selectedMembers);
        selectedAdapter.bindToRecyclerView(mIndicatorRV);
    }

    /**
     * Puts the pick count into the mode's label, e.g. three picks in ADD mode give
     * group_member_add formatted with 3, and disables the button while nothing is picked.
     */
    private void updateOptionButton() {
        if (managementMode == GroupManagerActivity.ADD) {
            mBtOption.setText(getString(R.string.group_member_add, selectedMembers.size()));
        } else if (managementMode == GroupManagerActivity.REMOVE) {
            mBtOption.setText(getString(R.string.group_member_remove, selectedMembers.size()));
        } else {
            mBtOption.setText(getString(R.string.group_create_enter, selectedMembers.size()));
        }
        mBtOption.setEnabled(selectedMembers.size() != 0);
    }

    @Override
    public void onLoadError() {
        // The error state appears only when the list is empty, so a failed reload leaves earlier
        // rows visible.
        if (memberAdapter.getData().size() == 0) emptyView.showError();
    }

    @Override
    public void onCreateGroupFailed() {
        stopProgress(false);
    }

    @Override
    public void onGroupCreated(GroupInfo groupInfo) {
        stopProgress(true);
        // Opens the new group's conversation with CLEAR_TOP, then finishes the host activity.
        startActivity(IMConversationMessagesActivity.getInstanse(getContext(),groupInfo.im_group_id(),groupInfo.name(),groupInfo.icon_url(),true).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        getActivity().finish();
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        // Injecting from the GroupManagerComponent fills eventBus and resources, and the presenter
        // is taken from the same component.
        GroupManagerComponent component = getComponent(GroupManagerComponent.class);
        component.injectFragment(this);
        presenter = component.presenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_member_manager;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the fields keep their defaults: mode 0, which is CREATE, and a null
        // group and null locked ids.
        if (bundle == null) return;
        this.managementMode = bundle.getInt("mManagementMode");
        this.groupInfo = (GroupInfo) bundle.getSerializable("mGroupInfo");
        this.lockUids = (ArrayList<Long>) bundle.getSerializable("mLockUids");
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        if (managementMode == GroupManagerActivity.REMOVE) {
            mTitleBar.setToolBarTitle(R.string.im_group_remove_member_lable);
        } else {
            mTitleBar.setToolBarTitle(R.string.user_select);
        }
        // Placeholder label; updateOptionButton replaces it once data arrives.
        mBtOption.setText(R.string.group_create_enter);
        mTitleBar.setLeftButtonClickListener(v -> getActivity().finish());
        memberAdapter = new MemberManagerAdapter(R.layout.item_manage_group_member);
        memberAdapter.setOnItemClickListener((adapter, v, position) -> {
            // Ignores taps past the data, and locked members can never be toggled.
            if (position >= memberAdapter.getData().size()) return;
            GroupMemberItem item = memberAdapter.getData().get(position);
            if (item.isLocked()) return;
            // selectedItem holds the toggled state; the checks below only block turning a pick on,
            // so unpicking is always allowed.
            GroupMemberItem selectedItem = item.withSelect(!item.isSelected());
            if (managementMode == GroupManagerActivity.ADD) {
                // at most 40 members may be picked at once
                int canAddMember = 40 - selectedAdapter.getData().size();
                if (selectedItem.isSelected() && canAddMember <= 0) {
                    ToastUtils.showInfoToast(R.string.group_member_once_max);
                    return;
                }
                // Also blocks when the group's upper limit minus locked and picked members reaches
                // zero, e.g. limit 50 with 45 locked and 5 picked gives 0; a null limit skips this
                // check.
                if (selectedItem.isSelected() && groupInfo.upper_limit() != null && (groupInfo.upper_limit() - lockUids.size() - selectedAdapter.getData().size()) <= 0) {
                    ToastUtils.showInfoToast(R.string.chat_group_people_upper_limit);
                    return;
                }
            } else if (managementMode == GroupManagerActivity.CREATE && selectedItem.isSelected() &&
                    40 - selectedAdapter.getData().size() <= 0) {
                ToastUtils.showInfoToast(R.string.group_member_once_max);
                return;
            }
            // A picked row leaves the strip and an unpicked row joins it as its toggled copy; the
            // row itself is then replaced by that copy.
            if (item.isSelected()) {
                selectedMembers.remove(item);
            } else {
                selectedMembers.add(selectedItem);
            }
            memberAdapter.setData(position, selectedItem);
            selectedAdapter.notifyDataSetChanged();
            // Keeps the newest pick in view at the end of the strip.
            mIndicatorRV.scrollToPosition(selectedAdapter.getData().size() - 1);
            updateOptionButton();
        });
        mMemberRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mMemberRV.setHasFixedSize(true);
        memberAdapter.bindToRecyclerView(mMemberRV);
        initEmptyView();
        memberAdapter.setEmptyView(emptyView);
        initSelectedList();

        //请求接口
        if (managementMode == GroupManagerActivity.REMOVE) {
            // Family groups load their members and other groups load profiles for the locked ids;
            // the other modes load friends, given those ids.
            if (groupInfo.isFamily() == true) {
                presenter.loadFamilyMembers(groupInfo);
            } else {
                presenter.loadBatchUserInfo(lockUids);
            }
        } else {
            presenter.loadFriends(lockUids);
        }
    }

    @Override
    public void showFriends(List<GroupMemberItem> members, List<GroupMemberItem> initialSelected) {
        memberAdapter.replaceData(members);
        mBottomMenu.setVisibility(View.VISIBLE);
        this.initialSelected = initialSelected;
        // Only CREATE mode pre-picks the presenter's initial selection; the button is updated
        // either way.
        if (managementMode == GroupManagerActivity.CREATE && initialSelected.size() > 0) {
            selectedMembers.addAll(initialSelected);
            selectedAdapter.notifyDataSetChanged();
        }
        updateOptionButton();
        // Replacing with an empty list clears the rows, so the empty state is then shown.
        if (members.size() == 0) emptyView.showEmpty();
    }

    @Override
    public void onMembersLoaded(List<GroupMemberItem> members) {
        // An empty result shows the empty state without replacing the rows or revealing the bottom
        // menu.
        if (members.size() == 0) {
            emptyView.showEmpty();
        } else {
            memberAdapter.replaceData(members);
            mBottomMenu.setVisibility(View.VISIBLE);
            updateOptionButton();
        }
    }

    @OnClick(R.id.mBtOption)
    public void onOptionClick() {
        // ADD and REMOVE do nothing without picks, while CREATE always shows progress and calls
        // createGroup, naming the group from the group_name string with the user's own name.
        if (managementMode == GroupManagerActivity.ADD) {
            if (selectedMembers.size() > 0) {
                showProgress();
                presenter.addMembers(groupInfo, selectedMembers);
            }
        } else if (managementMode == GroupManagerActivity.REMOVE) {
            if (selectedMembers.size() > 0) {
                showProgress();
                presenter.kickMembers(groupInfo, selectedMembers);
            }
        } else {
            showProgress();
            presenter.createGroup(getString(R.string.group_name, AppLike.selfName()), selectedMembers);
        }
    }

    @Override
    public void onMembersChanged(boolean success) {
        stopProgress(success);
        // On success, posts the removal event for the group's IM id before finishing; the activity
        // check covers a result that arrives after detach.
        if (success && getActivity() != null) {
            eventBus.post(GroupMessage.createRemovalEvent(groupInfo.im_group_id()));
            getActivity().finish();
        }
    }
}
