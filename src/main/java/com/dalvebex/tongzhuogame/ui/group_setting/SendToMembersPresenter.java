/*
 * Loads a group's members in two steps and reports them to a GroupShortcutView. loadShortcuts
 * fetches the member uid list with roles. loadMemberInfos then fetches the user profiles for those
 * uids in one batch and pairs each profile with its role. The current user is left out of the
 * result. Both requests are added as subscriptions on the base presenter and run through the
 * shared scheduler helper. A failure in either step shows the empty state and passes the error to
 * the network error processor.
 */
package com.dalvebex.tongzhuogame.ui.group_setting;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.group.GroupMembersInfo;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.h5.FamilyMemberItem;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupShortcutPresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupShortcutView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class SendToMembersPresenter extends BasePresenter<GroupShortcutView> implements GroupShortcutPresenter {
    private final UserRepo userRepo;
    private final GroupRepo groupRepo;
    private final EventBus eventBus;

    @Inject
    SendToMembersPresenter(EventBus eventBus, UserRepo userRepo, GroupRepo groupRepo) {
        this.eventBus = eventBus;
        this.userRepo = userRepo;
        this.groupRepo = groupRepo;
    }

    /**
     * Copies the uids into a long array for the batch request, then maps the reply back to roles
     * by uid. If a uid appears twice, the last entry wins in the map. For example, uids 7 with
     * role A and 9 with role B, where 7 is the current user, yield a single item for 9 with role
     * B.
     */
    private void loadMemberInfos(GroupMembersInfo groupMembersInfo) {
        List<GroupMembersInfo.GroupMemberUid> uids = groupMembersInfo.uids();
        if (uids != null && uids.size() > 0) {
            long[] array = new long[uids.size()];
            for (int idx = 0, size = uids.size(); idx < size; idx++) {
                array[idx] = uids.get(idx).uid();
            }
            addSubscription(userRepo.batchUserInfo(array)
                    .map(userInfoModels -> {
                        Map<Long, GroupMembersInfo.GroupMemberUid> roles = new HashMap<>(uids.size());
                        for (GroupMembersInfo.GroupMemberUid u : uids) {
                            roles.put(u.uid(), u);
                        }
                        List<FamilyMemberItem> members = new ArrayList<>();
                        for (UserInfoModel user : userInfoModels) {
                            if (!AppLike.isMyself(user.uid())) {
                                members.add(FamilyMemberItem.of(user, false, roles.get(user.uid()).role()));
                            }
                        }
                        return members;
                    })
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(result -> {
                        getView().showShortcuts(result);
                    }, throwable -> {
                        getView().showEmptyShortcuts();
                        RxUtils.NetErrorProcessor.call(throwable);
                    })
            );
        }
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void loadShortcuts(long groupId) {
        addSubscription(groupRepo.getGroupMembers(groupId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(u -> {
                    return isViewAttached();
                })
                .subscribe(groupMembersInfo -> {
                    if (groupMembersInfo.uids() != null && !groupMembersInfo.uids().isEmpty()) {
                        loadMemberInfos(groupMembersInfo);
                    } else {
                        getView().showShortcuts(new ArrayList<>());
                    }
                }, throwable -> {
                    getView().showEmptyShortcuts();
                    RxUtils.NetErrorProcessor.call(throwable);
                })
        );
    }
}
