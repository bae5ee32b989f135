/*
 * Presenter for a group's member screen that loads the group setting and the member list and hands
 * the results to a GroupSettingView. loadMembers fetches member uids with their roles.
 * loadMemberInfo then requests user info, VIP state and colorful names for those uids together and
 * zips them into FamilyMemberItem rows. Every request is registered through addSubscription.
 * Member-path failures show the empty state and go to the network error handler, while setting
 * failures are ignored.
 */
package com.dalvebex.tongzhuogame.ui.group_setting;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.group.GroupMembersInfo;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.group.GroupSettingInfo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.ColorfulName;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.model.user_info.types.NonFriend;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.vip.ColorfulNameRepo;
import com.dalvebex.model.vip.VipRepo;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.h5.FamilyMemberItem;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupSettingPresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupSettingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class GroupMembersPresenter extends BasePresenter<GroupSettingView> implements GroupSettingPresenter {

    private final EventBus eventBus;

    private final UserRepo userRepo;

    private final VipRepo vipRepo;

    private final GroupRepo groupRepo;

    private final GroupApi groupApi;

    private final ColorfulNameRepo colorfulNameRepo;

    @Inject
    GroupMembersPresenter(EventBus eventBus, UserRepo userRepo, VipRepo vipRepo, GroupRepo groupRepo,
            GroupApi groupApi, ColorfulNameRepo colorfulNameRepo) {
        this.eventBus = eventBus;
        this.userRepo = userRepo;
        this.vipRepo = vipRepo;
        this.groupRepo = groupRepo;
        this.groupApi = groupApi;
        this.colorfulNameRepo = colorfulNameRepo;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return this.eventBus;
    }

    @Override
    public void loadSetting(long groupId) {
        // The filter drops results that arrive after the view detaches, and IgnoreErrorProcessor
        // swallows errors, so a failed load leaves the screen unchanged.
        addSubscription(groupApi.getGroupSetting(groupId)
                .compose(RxUtils.<GroupSettingInfo>rxSchedulerHelper())
                .filter(groupSettingInfo -> isViewAttached())
                .subscribe(groupSettingInfo -> {
                    getView().showSetting(groupSettingInfo);
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loadMembers(long groupId) {
        addSubscription(groupRepo.getGroupMembers(groupId)
                .compose(RxUtils.<GroupMembersInfo>rxSchedulerHelper())
                .filter(groupMembersInfo -> isViewAttached())
                .subscribe(groupMembersInfo -> {
                    // A null or empty uid list skips the three lookups and shows an empty list
                    // rather than the empty-state view, which is reserved for errors.
                    if (groupMembersInfo.uids() != null && groupMembersInfo.uids().size() != 0) {
                        loadMemberInfo(groupMembersInfo);
                    } else {
                        getView().showMemberList(new ArrayList<FamilyMemberItem>());
                    }
                }, throwable -> {
                    getView().showEmpty();
                    RxUtils.NetErrorProcessor.call(throwable);
                }));
    }

    private void loadMemberInfo(GroupMembersInfo info) {
        List<GroupMembersInfo.GroupMemberUid> uids = info.uids();
        // Repeats the caller's check, so a direct call with no uids requests nothing and leaves
        // the view as it is.
        if (uids != null && uids.size() > 0) {
            final List<Long> members = new ArrayList<>(uids.size());
            // The same uids are kept twice: a primitive array for the repository calls and a boxed
            // list for showSelectedIds. For uids [7, 9], both hold 7 then 9.
            long[] uid = new long[uids.size()];
            for (int i = 0, size = uids.size(); i < size; i++) {
                uid[i] = uids.get(i).uid();
                members.add(uids.get(i).uid());
            }
            if (getView() != null) {
                getView().showSelectedIds(members);
            }

            // Merges each member's role with its user info, VIP state and colorful name.
            addSubscription(rx.Observable.zip(rx.Observable.just(uids), userRepo.batchUserInfo(uid), vipRepo.vipInfoCheck(uid),
                    colorfulNameRepo.nameCheck(uid),
                    (groupMemberUids, userInfoModels, moifierMap, colorfulNames) -> {

                        List<FamilyMemberItem> items = new ArrayList<>();
                        // Indexes members by uid so each user model can find its active flag and
                        // role; rows follow the order of userInfoModels, not the uid list.
                        Map<Long, GroupMembersInfo.GroupMemberUid> temp = new HashMap<>(
                                groupMemberUids.size());

                        for (GroupMembersInfo.GroupMemberUid groupMemberUid : groupMemberUids) {
                            temp.put(groupMemberUid.uid(), groupMemberUid);
                        }
                        for (UserInfoModel model : userInfoModels) {
                            // A uid missing from the VIP map leaves the model untouched. setVip
                            // returns a new model, hence the reassignment; models that are neither
                            // Friend nor NonFriend are never changed.
                            if (moifierMap != null && moifierMap.get(model.uid()) != null) {
                                if (model instanceof Friend) {
                                    model = Friend.setVip((Friend) model, moifierMap.get(model.uid()));
                                } else if (model instanceof NonFriend) {
                                    model = NonFriend.setVip((NonFriend) model, moifierMap.get(model.uid()));
                                }
                            }
                            if (colorfulNames != null && !colorfulNames.isEmpty()) {
                                // Scans every colorful name for each user, so n users and m names
                                // cost n times m comparisons; a later match for the same uid is
                                // applied on top of an earlier one.
                                for (ColorfulName colorfulName : colorfulNames) {
                                    if (model.uid() == colorfulName.uid()) {
                                        if (model instanceof Friend) {
                                            model = Friend.setColorfulName((Friend) model,
                                                    colorfulName.username_effect());
                                        } else if (model instanceof NonFriend) {
                                            model = NonFriend.setColorfulName((NonFriend) model,
                                                    colorfulName.username_effect());
                                        }
                                    }
                                }
                            }
                            // temp.get expects every returned model uid to be one of the group's
                            // member uids, because active and role are read from the result
                            // directly.
                            items.add(FamilyMemberItem.of(model,
                                    temp.get(model.uid()).active(), temp.get(model.uid()).role()));
                        }

                        return items;
                    })
                    .compose(RxUtils.<List<FamilyMemberItem>>rxSchedulerHelper())
                    .subscribe(items -> {
                        getView().showMemberList(items);
                    }, throwable -> {
                        getView().showEmpty();
                        RxUtils.NetErrorProcessor.call(throwable);
                    }));
        }
    }
}
