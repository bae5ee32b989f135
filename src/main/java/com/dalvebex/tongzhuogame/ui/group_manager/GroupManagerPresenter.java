/*
 * Drives the group member screen: it loads friends, user details or family members into
 * GroupMemberItem lists for the view, and creates groups, invites members and removes them through
 * the group repository. Each request is an Rx chain registered with addSubscription, mapped to
 * items, moved by RxUtils.rxSchedulerHelper, dropped when no view is attached, then delivered to
 * the view. Invites and removals write IM notices through imManager in doOnNext, ahead of the
 * attached-view filter, so those notices go out even after the view detaches. Group creation
 * chains into the private invite path with isCreateMember set.
 */
package com.dalvebex.tongzhuogame.ui.group_manager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.group.FamilyRankUserInfo;
import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.group_list.event.RefreshGroupListEvent;
import com.dalvebex.tongzhuogame.ui.group_manager.f0.GroupMemberItem;

import app.chat.call.ImConversationApi;

import game.dalvebex.im.provider.group.EaseUser;
import game.dalvebex.im.provider.group.GroupSnapshotWithOwner;
import game.dalvebex.im.provider.group.GroupSnapshot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class GroupManagerPresenter extends BasePresenter<GroupManagerContract.View> implements GroupManagerContract.Presenter {

    private final FriendRepo friendRepo;
    private final EventBus eventBus;
    private final UserRepo userRepo;
    private final GroupRepo groupRepo;
    private final ImConversationApi imManager;
    private final Context context;
    private final GroupApi groupApi;

    @Inject
    GroupManagerPresenter(EventBus eventBus, FriendRepo friendRepo, UserRepo userRepo, GroupRepo groupRepo, ImConversationApi imManager, Context context,
                          GroupApi groupApi) {
        this.eventBus = eventBus;
        this.friendRepo = friendRepo;
        this.userRepo = userRepo;
        this.groupRepo = groupRepo;
        this.imManager = imManager;
        this.context = context;
        this.groupApi = groupApi;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void loadFriends(List<Long> friendsAdded) {
        // Every friend except the one excluded uid becomes an item; those whose uid is in
        // friendsAdded get both flags set and the same object is also put in the second list, so
        // the view receives all items plus the preselected subset. A null friendsAdded leaves
        // every flag false.
        addSubscription(friendRepo.getFriends(true)
                .map(friends -> {
                    List<GroupMemberItem> memberItems = new ArrayList<>();
                    List<GroupMemberItem> addedFriendItems = new ArrayList<>();
                    for (Friend friend : friends) {
                        // 该 uid 的账号不显示在列表中
                        if (TextUtils.equals(String.valueOf(friend.uid()), "7750016114")) {
                            continue;
                        }

                        if (friendsAdded != null && friendsAdded.contains(friend.uid())) {
                            GroupMemberItem groupMember = GroupMemberItem.create(friend, true, true);
                            memberItems.add(groupMember);
                            addedFriendItems.add(groupMember);
                        } else {
                            memberItems.add(GroupMemberItem.create(friend, false, false));
                        }
                    }
                    return Pair.create(memberItems, addedFriendItems);
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(pair -> isViewAttached())
                .subscribe(pair -> getView().showFriends(pair.first, pair.second), throwable -> {
                    RxUtils.NetErrorProcessor.call(throwable);
                    getView().onLoadError();
                }));

    }

    @Override
    public void loadBatchUserInfo(List<Long> uids) {
        // Changes the caller's list in place, removing the current user's uid before the request
        // array is sized from it.
        uids.remove(AppLike.selfUid());

        // Unboxes the remaining uids, in list order, into the long[] that batchUserInfo takes; an
        // empty list yields an empty array.
        long[] tempArray = new long[uids.size()];
        for (int i = 0, length = uids.size(); i < length; i++) {
            tempArray[i] = uids.get(i);
        }

        addSubscription(userRepo.batchUserInfo(tempArray)
                .map(batchInfo -> {
                    List<GroupMemberItem> groupMembers = new ArrayList<>();
                    for (UserInfoModel userInfoModel : batchInfo) {
                        groupMembers.add(GroupMemberItem.create(userInfoModel, false, false));
                    }

                    return groupMembers;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(list -> isViewAttached())
                .subscribe(list -> getView().onMembersLoaded(list), throwable -> {
                    RxUtils.NetErrorProcessor.call(throwable);
                    getView().onLoadError();
                }));
    }

    /**
     * Joins each user's remark, or the username when the remark is empty, with "、 " and trims the
     * final separator; for users A and B this gives "A、 B、 " of length 6, cut to "A、 B". Each
     * remark lookup blocks the calling thread until userRepo answers.
     */
    private StringBuilder buildMemberNames(List<EaseUser> users) {
        StringBuilder inviteNoticeBuilder = new StringBuilder();
        List<EaseUser> tempList = new ArrayList<>();
        boolean isRemarksExist = false;
        for (EaseUser easeUser : users) {
            String remark = userRepo.userRemark(easeUser.uid()).toBlocking().first();
            if (!TextUtils.isEmpty(remark)) {
                inviteNoticeBuilder.append(remark);
                tempList.add(easeUser.withUsername(remark));
                isRemarksExist = true;
            } else {
                inviteNoticeBuilder.append(easeUser.username());
                tempList.add(easeUser);
            }
            inviteNoticeBuilder.append("、 ");
        }
        // Skips trimming when nothing was appended, so an empty list returns an empty builder.
        if (inviteNoticeBuilder.length() > 2) {
            inviteNoticeBuilder.delete(inviteNoticeBuilder.length() - 2, inviteNoticeBuilder.length());
        }
        // 有备注时用带备注名的用户替换原列表
        if (isRemarksExist) {
            // Because users may be a subList view, clearing and refilling it rewrites those
            // entries of the backing list, so the caller's list then holds the remark-named users.
            users.clear();
            users.addAll(tempList);
        }
        return inviteNoticeBuilder;
    }

    /**
     * Builds a uid array and an EaseUser list in the same order as memberItems, so index i of both
     * refers to the same member.
     */
    private Pair<long[], List<EaseUser>> toUidsAndEaseUsers(List<GroupMemberItem> memberItems) {

        long[] uids = new long[memberItems.size()];
        List<EaseUser> easeUsers = new ArrayList<>();
        int i = 0;
        for (GroupMemberItem item : memberItems) {
            UserInfoModel userInfoModel = item.getMember();
            uids[i] = userInfoModel.uid();
            easeUsers.add(EaseUser.create(userInfoModel.uid(), userInfoModel.username(), userInfoModel.avatar_url()));
            i++;
        }
        return Pair.create(uids, easeUsers);
    }

    /**
     * Stores a group card holding at most the first four members, e.g. six selected members give a
     * card with items 0 to 3, under the group's IM id.
     */
    private void sendGroupInfoMessage(GroupInfo groupInfo, List<GroupMemberItem> items) {
        List<EaseUser> easeUsers = new ArrayList<>();
        int i = 0;
        // 最多取前 4 位成员
        for (GroupMemberItem item : items) {
            if (i >= 4) {
                break;
            }
            easeUsers.add(EaseUser.create(item.getMember().uid(), item.getMember().username(), item.getMember().avatar_url()));
            i++;
        }

        GroupSnapshot snapshot = GroupSnapshot.create("", easeUsers, groupInfo);
        imManager.saveGroupCardMessage(groupInfo.im_group_id(), snapshot);
    }

    @Override
    public void kickMembers(GroupInfo groupInfo, List<GroupMemberItem> items) {
        long[] uids = toUidsAndEaseUsers(items).first;

        // The event is tracked before the request, so it is recorded even if the removal fails.
        AppLike.getTrackManager().trackEvent("kick_group_member", StatisticJsonBuilder.idUidReferJson(groupInfo.group_id(), Arrays.toString(uids), null));

        addSubscription(groupRepo.leaveGroup(groupInfo.group_id(), uids)
                .doOnNext(booleanResult -> {
                    if (booleanResult.isSuccess()) {
                        List<EaseUser> members = new ArrayList<>(items.size());
                        for (GroupMemberItem groupMemberItem : items) {
                            members.add(EaseUser.create(groupMemberItem.getMember().uid(), groupMemberItem.getMember().username(), null));
                        }

                        imManager.notifyGroupRemovedMembers(groupInfo.im_group_id(), "owner_removed", members);
                    }
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(booleanResult -> isViewAttached())
                .subscribe(booleanResult -> getView().onMembersChanged(booleanResult.isSuccess()),
                        RxUtils.NetErrorProcessor));
    }

    @Override
    public void loadFamilyMembers(GroupInfo groupInfo) {
        addSubscription(groupApi.getFamilyMember(groupInfo.group_id())
                .map(familyMemberData -> {
                    List<GroupMemberItem> groupMemberItems = new ArrayList<>();
                    // True when the current user is not the group owner; in that case vice leaders
                    // are left out as well, while leaders are always left out. Each kept member
                    // carries its role into the item.
                    boolean isLeader = !AppLike.isMyself(groupInfo.owner_uid());
                    for (FamilyRankUserInfo familyRankUserInfo : familyMemberData.list()) {
                        if (familyRankUserInfo.isLeader() || (isLeader && familyRankUserInfo.isViceLeader())) {
                            continue;
                        }

                        groupMemberItems.add(GroupMemberItem.create(familyRankUserInfo.user(), false, false, familyRankUserInfo.role()));
                    }
                    return groupMemberItems;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(list -> isViewAttached())
                .subscribe(list -> getView().onMembersLoaded(list),
                        RxUtils.NetErrorProcessor));
    }

    @Override
    public void addMembers(GroupInfo groupInfo, List<GroupMemberItem> items) {
        inviteMembers(groupInfo, items, false);
    }

    /**
     * Sends the add request with all selected uids; on success it posts RefreshGroupListEvent,
     * writes the invite notice and, when creating, the group card. The view hears onGroupCreated
     * for a new group, whatever the result flag, or onMembersChanged with the flag otherwise.
     */
    private void inviteMembers(GroupInfo groupInfo, List<GroupMemberItem> items, boolean isCreateMember) {
        Pair<long[], List<EaseUser>> uidsPair = toUidsAndEaseUsers(items);
        addSubscription(groupRepo.addGroupMembers(groupInfo.group_id(), "invite", uidsPair.first)
                .doOnNext(booleanResult -> {
                    if (booleanResult.isSuccess()) {
                        eventBus.post(new RefreshGroupListEvent());
                        sendInviteNotice(groupInfo.im_group_id(), uidsPair.second, groupInfo);
                        if (isCreateMember) {
                            sendGroupInfoMessage(groupInfo, items);
                        }
                    }
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(booleanResult -> isViewAttached())
                .subscribe(booleanResult -> {
                    if (isCreateMember) {
                        getView().onGroupCreated(groupInfo);
                    } else {
                        getView().onMembersChanged(booleanResult.isSuccess());
                    }

                }, throwable -> {
                    // Three server error codes map to their own toasts and all others go to
                    // NetErrorProcessor; each failure then reports onMembersChanged(false),
                    // including during group creation.
                    int code = RetrofitUtils.getErrorCode(throwable);
                    if (code == 22601) {
                        ToastUtils.show(R.string.group_join_inexistence_toast);

                    } else if (code == 22608) {
                        ToastUtils.show(R.string.chat_group_create_limit);
                    } else if (code == 22611) {
                        ToastUtils.show(R.string.chat_group_create_verify_open);
                    } else {
                        RxUtils.NetErrorProcessor.call(throwable);
                    }
                    getView().onMembersChanged(false);
                }));
    }

    /**
     * Notifies the IM group of the new members first, then saves an invite message whose text
     * names them. Past 40 users only the first 40 are named and " ..." is appended, so 45 invitees
     * give 40 names and the ellipsis, while the snapshot still carries all 45 users.
     */
    private void sendInviteNotice(String groupId, List<EaseUser> users, GroupInfo groupInfo) {
        imManager.notifyGroupNewMembers(groupId, "invite", users, groupInfo);

        StringBuilder inviteNoticeBuilder;

        // 通知中最多列出 40 人
        if (users.size() <= 40) {
            inviteNoticeBuilder = buildMemberNames(users);
        } else {
            inviteNoticeBuilder = buildMemberNames(users.subList(0, 40));
            inviteNoticeBuilder.append(" ...");
        }

        // users is read after buildMemberNames, so any entries replaced with remark names appear
        // in the snapshot.
        GroupSnapshotWithOwner snapshot = GroupSnapshotWithOwner.create(context.getString(R.string.im_group_invite_notice,
                inviteNoticeBuilder.toString()), users, null);
        imManager.saveGroupInviteMessage(groupId, snapshot, false);
    }

    @Override
    public void createGroup(String name, List<GroupMemberItem> items) {
        // Creates the group, then invites the chosen members into it; if the view has detached by
        // the time the group returns, the filter stops both the invites and the tracking call. A
        // creation error reports onCreateGroupFailed.
        addSubscription(groupRepo.createGroup(name)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(groupInfo -> isViewAttached())
                .subscribe(groupInfo -> {
                    inviteMembers(groupInfo, items, true);
                    AppLike.getTrackManager().trackEvent("create_group", StatisticJsonBuilder.idJson(groupInfo.id()));
                }, throwable -> {
                    RxUtils.NetErrorProcessor.call(throwable);
                    getView().onCreateGroupFailed();
                }));
    }
}
