/*
 * Shows a group's online members in a horizontal list inside a full-width dialog pinned to the
 * top-left. newInstance stores the member info and group data; initView then builds the header and
 * adapter before starting the member load. The load fetches user info and VIP info for the active
 * members in parallel and merges the VIP data into each user model. It then appends extra entries
 * depending on ownership, capacity and group type. A second request to the group-setting API may
 * insert one more entry later.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.online;

import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.group.GroupMembersInfo;
import com.dalvebex.model.group.types.GroupData;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.model.user_info.types.NonFriend;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.vip.ColorfulNameRepo;
import com.dalvebex.model.vip.VipRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.group_manager.GroupManagerActivity;
import com.dalvebex.tongzhuogame.ui.group_setting.GroupSettingActivity;
import com.dalvebex.tongzhuogame.ui.group_setting.adapter.GroupMemberAdapter;
import com.dalvebex.tongzhuogame.ui.group_setting.h5.FamilyMemberItem;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.di.ConversationComponent;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action0;

public class OnLineMembersDialog extends BaseDialogFragment {


    @BindView(R.id.mOnlineTv)
    TextView mOnlineTv;
    @BindView(R.id.mOnlineRv)
    RecyclerView mOnlineRv;

    @Inject
    UserRepo mUserRepo;
    @Inject
    VipRepo mVipRepo;
    @Inject
    ColorfulNameRepo mColorfulNameRepo;
    @Inject
    GroupApi mGroupApi;


    /**
     * Both are set only through setData from newInstance, not from fragment arguments; if the
     * member info is null when the view is built, setupViews dismisses the dialog.
     */
    private GroupMembersInfo mGroupMembersInfo;
    private GroupData mGroupData;
    private GroupMemberAdapter mGroupMemberAdapter;
    /**
     * Optional hook run after each dismissal; stays null unless setOnDismissCallback is called.
     */
    private Action0 mOnDismissCallback;
    /**
     * Receives every uid in the member info, online or not, and is passed whole to
     * GroupManagerActivity when the all-members entry is clicked.
     */
    private ArrayList<Long> memberUids = new ArrayList<>();

    @Override
    protected int getGravity() {
        return Gravity.TOP | Gravity.LEFT;
    }

    @Override
    protected int getDialogHeight() {
        return DisplayUtils.dpToPx(155);
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected float getDimAmount() {
        // Zero dim amount, so the screen behind the dialog is not darkened.
        return 0.0f;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_online_members;
    }

    @Override
    protected void initializeInjector() {
        getComponent(ConversationComponent.class).inject(this);
    }

    @Override
    protected void releaseResources() {

    }

    /**
     * The background view mBg acts as a tap-outside area that closes the dialog.
     */
    @OnClick(R.id.mBg)
    public void onBgClick() {
        dismissDialog();
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // The superclass dismissal runs first, then the optional callback; the null check lets
        // callers skip registering one.
        super.onDismiss(dialog);
        if (mOnDismissCallback != null) {
            mOnDismissCallback.call();
        }
    }

    public static OnLineMembersDialog newInstance(GroupMembersInfo onlineMembers, GroupData mapInfo) {
        OnLineMembersDialog onLineMembersDialog = new OnLineMembersDialog();
        onLineMembersDialog.setData(onlineMembers, mapInfo);
        return onLineMembersDialog;
    }

    private void setData(GroupMembersInfo onlineMembers, GroupData mapInfo) {
        mGroupMembersInfo = onlineMembers;
        mGroupData = mapInfo;
    }

    /**
     * setupViews must run first because it creates mGroupMemberAdapter, which the subscription in
     * loadMembers later fills; with null member info both steps return early.
     */
    @Override
    protected void initView(View view) {
        setupViews();
        loadMembers();
    }

    /**
     * Splits the uids into online ones to fetch and a full uid list, then zips the user and VIP
     * requests into list items and hands them to the adapter.
     */
    private void loadMembers() {
        if (mGroupMembersInfo == null) {
            return;
        }
        List<GroupMembersInfo.GroupMemberUid> uids = mGroupMembersInfo.uids();
        List<GroupMembersInfo.GroupMemberUid> onlines = new ArrayList<>();
        // With uids A (active), B (inactive) and C (active), onlines becomes [A, C] and memberUids
        // gains A, B and C.
        for (GroupMembersInfo.GroupMemberUid uid : uids) {
            if (uid.active()) { // Online
                onlines.add(uid);
            }
            memberUids.add(uid.uid());
        }
        long[] ids = new long[onlines.size()];
        for (int i = 0; i < onlines.size(); i++) {
            ids[i] = onlines.get(i).uid();
        }
        // The zip combiner reads userInfoModels by index and looks VIP data up by each model's
        // uid, so the VIP map's order does not matter.
        Observable<List<FamilyMemberItem>> map = Observable.zip(mUserRepo.batchUserInfo(ids), mVipRepo.vipInfoCheck(ids), (userInfoModels, vipMap) -> {
            List<FamilyMemberItem> items = new ArrayList<>();
            int size = userInfoModels.size();
            for (int i = 0; i < size; i++) {
                UserInfoModel userInfoModel = userInfoModels.get(i);
                // A null or empty VIP map leaves every model unchanged; only Friend and NonFriend
                // models get VIP data applied, and other types pass through as they are.
                if (vipMap != null && !vipMap.isEmpty()) {
                    if (vipMap.get(userInfoModel.uid()) != null) {
                        if (userInfoModel instanceof Friend) {
                            userInfoModel = Friend.setVip((Friend) userInfoModel, vipMap.get(userInfoModel.uid()));
                        } else if (userInfoModel instanceof NonFriend) {
                            userInfoModel = NonFriend.setVip((NonFriend) userInfoModel, vipMap.get(userInfoModel.uid()));
                        }
                    }
                }
                items.add(FamilyMemberItem.of(userInfoModel, true, null));
            }
            return items;
        });

        // Errors from either request go to RxUtils.IgnoreErrorProcessor, so the adapter keeps
        // whatever data it already had.
        addSubscription(map.compose(RxUtils.rxSchedulerHelper())
                .subscribe(items -> {
                    // A null upper_limit never counts as full; with upper_limit 10 and 10 fetched
                    // members, 10 - 10 = 0 counts as full.
                    boolean full = mGroupData.upper_limit() != null && mGroupData.upper_limit() - items.size() <= 0;
                    // The elder item is added directly only for the owner of a non-family group
                    // with room left; any other non-family case defers to loadGroupSetting.
                    if (!full && AppLike.isMyself(mGroupData.owner_uid())
                        && !mGroupData.isFamily()) {
                        items.add(FamilyMemberItem.createElder());
                    } else {
                        if (!mGroupData.isFamily()) {
                            loadGroupSetting(mGroupData.group_id());
                        }
                    }
                    // The vice-leader item is always appended last, which loadGroupSetting relies
                    // on when it inserts before the final entry.
                    items.add(FamilyMemberItem.createViceLeader());
                    mGroupMemberAdapter.replaceData(items);
                }, RxUtils.IgnoreErrorProcessor));
    }


    private void setupViews() {
        // Dismisses with state loss allowed, since there is nothing to show without member info.
        if (mGroupMembersInfo == null) {
            dismissAllowingStateLoss();
            return;
        }

        // The header uses online_user_count from the info rather than the number of active uids
        // counted in loadMembers.
        int onlineCount = mGroupMembersInfo.online_user_count();
        mOnlineTv.setText(getString(R.string.im_group_dialog_online_count_formatter, onlineCount));
        mGroupMemberAdapter = new GroupMemberAdapter(R.layout.item_im_group_member, true);
        mOnlineRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mGroupMemberAdapter.bindToRecyclerView(mOnlineRv);
        mGroupMemberAdapter.setListener(new GroupMemberAdapter.NoOpMemberActionListener() {
            @Override
            public void onMemberClick(long uid) {
                startActivity(ProfileActivity.getInstanse(getContext(), uid, "group", "group"));
            }

            @Override
            public void onAllMemberClick() {
                // All members
                startActivity(GroupManagerActivity.getInstanse(getContext(), 1, memberUids, mGroupData.mapInfo()));
            }

            public void onMembersSettingClick() {
                // Group settings, members page
                startActivity(GroupSettingActivity.getInstanse(getContext(), "GroupMembersFragment", mGroupData != null ? mGroupData.mapInfo() : null));
            }
        });

    }

    /**
     * Inserts the elder item only when the current user is not the owner and need_apply() is 0; a
     * list [m1, m2, vice] of size 3 becomes [m1, m2, elder, vice] by inserting at index 2.
     */
    private void loadGroupSetting(long group_id) {
        addSubscription(mGroupApi.getGroupSetting(group_id)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(data -> {
                    if (!AppLike.isMyself(mGroupData.owner_uid())
                            && data.need_apply() == 0) {
                        mGroupMemberAdapter.getData().add(mGroupMemberAdapter.getData().size() - 1, FamilyMemberItem.createElder());
                        // A full notifyDataSetChanged refreshes the list after editing the
                        // adapter's data list in place.
                        mGroupMemberAdapter.notifyDataSetChanged();
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Replaces any earlier callback; passing null turns the hook off.
     */
    public void setOnDismissCallback(Action0 onDismissCallback) {
        mOnDismissCallback = onDismissCallback;
    }
}
