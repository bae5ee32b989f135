/*
 * Loads family group data over Rx and pushes the results to a GroupQuitView. deleteGroup refreshes
 * the group info and chains into loadFamilyMembers, which fetches the rank list and the caller's
 * score. combineMemberInfo merges member uids with user, VIP and colorful-name lookups into
 * FamilyMemberItem rows. Each chain is registered with addSubscription, runs through
 * rxSchedulerHelper, and is filtered on isViewAttached before it reaches the view.
 */
package com.dalvebex.tongzhuogame.ui.group_setting;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.model.group.GroupMembersInfo;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.ColorfulName;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.model.user_info.types.NonFriend;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.vip.ColorfulNameRepo;
import com.dalvebex.model.vip.VipRepo;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.h5.FamilyMemberItem;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupQuitPresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupQuitView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

@PerActivity
public class FamilyMemberListPresenter extends BasePresenter<GroupQuitView> implements GroupQuitPresenter {

    private final EventBus eventBus;
    private final UserRepo userRepo;
    private final GroupRepo groupRepo;
    private final Context context;
    private final VipRepo vipRepo;
    private final Resources resources;
    private final GroupApi groupApi;
    private final ColorfulNameRepo colorfulNameRepo;

    @Inject
    FamilyMemberListPresenter(EventBus eventBus, UserRepo userRepo, GroupRepo groupRepo, Context context, VipRepo vipRepo, GroupApi groupApi, Resources resources, ColorfulNameRepo colorfulNameRepo) {
        this.eventBus = eventBus;
        this.userRepo = userRepo;
        this.groupRepo = groupRepo;
        this.context = context;
        this.vipRepo = vipRepo;
        this.resources = resources;
        this.groupApi = groupApi;
        this.colorfulNameRepo = colorfulNameRepo;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Fetches the family member data for groupInfo's group_id, then shows the rank list with its
     * end date, followed by the current user's score. IgnoreErrorProcessor swallows errors, so a
     * failed load leaves the view as it was.
     */
    private void loadFamilyMembers(GroupInfo groupInfo) {
        addSubscription(groupApi.getFamilyMember(groupInfo.group_id())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(familyMemberData -> isViewAttached())
                .subscribe(familyMemberData -> {
                    getView().showRankList(groupInfo, familyMemberData.list(), familyMemberData.end_date());
                    getView().showQuitResult(familyMemberData.my_score());
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Refreshes the group with groupId and passes the returned GroupInfo to loadFamilyMembers. The
     * second request starts only if the refresh emits while the view is attached; a refresh error
     * is ignored.
     */
    @Override
    public void deleteGroup(final long groupId) {
        addSubscription(groupRepo.refreshGroupInfo(groupId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(groupInfo -> isViewAttached())
                .subscribe(this::loadFamilyMembers, RxUtils.IgnoreErrorProcessor));
    }


    /**
     * Builds FamilyMemberItem rows for the members in groupMembersInfo by zipping the member list
     * with three batch lookups keyed by the same uid array.
     */
    public void combineMemberInfo(GroupMembersInfo groupMembersInfo) {
        List<GroupMembersInfo.GroupMemberUid> memberUids = groupMembersInfo.uids();
        // A null or empty uid list returns at once, so no lookup is sent with an empty id array.
        if (memberUids == null || memberUids.size() <= 0)
            return;
        // userIds keeps the order of memberUids; for uids 5 and 9 the array is {5, 9}, and the
        // same array goes to all three lookups.
        long[] userIds = new long[memberUids.size()];
        int len = memberUids.size();
        for (int i = 0; i < len; i++) {
            userIds[i] = memberUids.get(i).uid();
        }
        // zip waits for one emission from each source, so the combiner runs only after user info,
        // VIP info and colorful names have all arrived. Observable.just hands the member list to
        // the combiner so it can read active state and role.
        addSubscription(Observable.zip(Observable.just(memberUids),
                userRepo.batchUserInfo(userIds),
                vipRepo.vipInfoCheck(userIds),
                colorfulNameRepo.nameCheck(userIds),
                (memberUids1, userInfoModelList, friendVipList, colorfulNameCheckModel) -> {

                    List<FamilyMemberItem> data = new ArrayList<>();
                    // uidMap lets each returned user find its member entry by uid, whatever order
                    // the user info comes back in. If a uid appears twice, the last entry wins.
                    Map<Long, GroupMembersInfo.GroupMemberUid> uidMap = new HashMap<>(memberUids1.size());
                    for (GroupMembersInfo.GroupMemberUid item : memberUids1) {
                        uidMap.put(item.uid(), item);
                    }

                    for (UserInfoModel userInfoModel : userInfoModelList) {

                        // VIP data is applied only when the map has an entry for this uid. Friend
                        // and NonFriend each have their own setVip, and its result replaces the
                        // loop variable.
                        if (friendVipList != null && friendVipList.get(userInfoModel.uid()) != null) {
                            if (userInfoModel instanceof Friend) {
                                userInfoModel = Friend.setVip((Friend) userInfoModel, friendVipList.get(userInfoModel.uid()));
                            } else if (userInfoModel instanceof NonFriend) {
                                userInfoModel = NonFriend.setVip((NonFriend) userInfoModel, friendVipList.get(userInfoModel.uid()));
                            }
                        }

                        // Every colorful-name entry is scanned for each user. If several entries
                        // match the same uid, the last one applied wins.
                        if (colorfulNameCheckModel != null && !colorfulNameCheckModel.isEmpty()) {
                            for (ColorfulName colorfulName : colorfulNameCheckModel) {
                                if (userInfoModel.uid() == colorfulName.uid()) {
                                    if (userInfoModel instanceof Friend) {
                                        userInfoModel = Friend.setColorfulName((Friend) userInfoModel, colorfulName.username_effect());
                                    } else if (userInfoModel instanceof NonFriend) {
                                        userInfoModel = NonFriend.setColorfulName((NonFriend) userInfoModel, colorfulName.username_effect());
                                    }
                                }
                            }
                        }

                        // Active state and role come from the member entry with the same uid. One
                        // row is added per returned user, in the order of userInfoModelList.
                        data.add(FamilyMemberItem.of(userInfoModel, uidMap.get(userInfoModel.uid()).active(), uidMap.get(userInfoModel.uid()).role()));
                    }
                    return data;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(familyMemberItems -> isViewAttached())
                .subscribe(familyMemberItems -> {

                }, RxUtils.NetErrorProcessor));
    }
}
