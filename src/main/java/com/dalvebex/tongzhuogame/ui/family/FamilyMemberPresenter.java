/*
 * Loads the members of a family group, joins each uid with its user profile and VIP data, and
 * hands the view a filtered member list. It also transfers family ownership and then sends an IM
 * contact message to the group. getFamilyMember starts one subscription whose side effect,
 * fetchMemberDetails, starts a second one that does the join. Results reach the view only while it
 * is attached, and all subscriptions go through the base class's addSubscription.
 */
package com.dalvebex.tongzhuogame.ui.family;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.model.group.GroupMembersInfo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.vip.VipRepo;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.family.contract.FamilyMemberView;
import com.dalvebex.tongzhuogame.ui.family.contract.FamilyQuitView;
import com.dalvebex.tongzhuogame.ui.group_manager.f0.GroupMemberItem;

import app.chat.call.ImConversationApi;

import game.dalvebex.im.provider.group.EaseUser;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

@PerActivity
public class FamilyMemberPresenter extends BasePresenter<FamilyQuitView> implements FamilyMemberView {

    /**
     * This is the bus handed back by getEventBus for the base presenter.
     */
    private final EventBus eventBus;
    private final GroupApi groupApi;
    private final UserRepo userRepo;
    private final VipRepo vipRepo;
    private ImConversationApi imGroupManager;

    @Inject
    FamilyMemberPresenter(EventBus eventBus,
                          GroupApi groupApi,
                          UserRepo userRepo,
                          VipRepo vipRepo,
                          ImConversationApi imGroupManager) {
        this.eventBus = eventBus;
        this.groupApi = groupApi;
        this.userRepo = userRepo;
        this.vipRepo = vipRepo;
        this.imGroupManager = imGroupManager;
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void getFamilyMember(long groupId) {
        // The outer stream does no work in its subscriber; the member lookup happens in doOnNext,
        // before the scheduler switch and the attach filter. Errors from getGroupMembers are
        // ignored, so the view then gets nothing.
        addSubscription(groupApi.getGroupMembers(groupId)
                .doOnNext(this::fetchMemberDetails)
                .compose(RxUtils.<GroupMembersInfo>rxSchedulerHelper())
                .filter(groupMembersInfo -> isViewAttached())
                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
    }

    private void fetchMemberDetails(GroupMembersInfo membersInfo) {

        final List<GroupMembersInfo.GroupMemberUid> uidList = membersInfo.uids();
        // A null or empty uid list ends here, and showQuitMembers is not called.
        if (uidList != null && uidList.size() > 0) {

            // The uid array keeps the order of uidList, so index i in both refers to the same
            // member.
            long uids[] = new long[uidList.size()];
            for (int i = 0, count = uidList.size(); i < count; i++) {
                uids[i] = uidList.get(i).uid();
            }

            // Wrapping the list lets zip hand the role data to the combiner next to the fetched
            // profiles.
            Observable<List<GroupMembersInfo.GroupMemberUid>> idObservable = Observable.just(uidList);

            // Zip combines the first value from each of the three sources. The combiner reads
            // uidModels at the profile index, so it relies on batchUserInfo returning profiles in
            // the same order as uids.
            addSubscription(Observable.zip(idObservable, userRepo.batchUserInfo(uids), vipRepo.vipInfoCheck(uids), (uidModels, userInfoModels, vipInfoMap) -> {
                // 组装成 GroupMemberItem，只保留 VIP 等级不低于 2 的其他成员
                List<GroupMemberItem> allMembers = new ArrayList<>();
                for (int i = 0; i < userInfoModels.size(); i++) {
                    UserInfoModel userInfoModel = userInfoModels.get(i);
                    // For example, with profiles for self, A (level 3), B (level 1) and C (absent
                    // from the map), only A is kept. A null map drops everyone.
                    if (!AppLike.isMyself(userInfoModel.uid()) && vipInfoMap != null && vipInfoMap.get(userInfoModel.uid()) != null && vipInfoMap.get(userInfoModel.uid()).vip_level() >= 2) {
                        // The member's role comes from the group response, not from the profile.
                        allMembers.add(GroupMemberItem.create(userInfoModel, false, false, uidModels.get(i).role()));
                    }
                }
                return allMembers;
            })
                    .compose(RxUtils.rxSchedulerHelper())
                    .filter(allMembers -> isViewAttached())
                    .subscribe(allMembers -> {
                                // The list may be empty when no member passes the filter.
                                getView().showQuitMembers(allMembers);
                            }, RxUtils.NetErrorProcessor)
            );
        }
    }

    @Override
    public void transferFamily(GroupInfo groupInfo, UserInfoModel userInfoModel) {
        // The transfer request runs first, and the IM message is only sent after the server
        // reports success.
        addSubscription(groupApi.transferFamily(groupInfo.group_id(), userInfoModel.uid())
                .flatMap(baseResponse -> {
                    // On failure the mapper returns an error observable, so the error
                    // path handles the outcome rather than success.
                    if (baseResponse.isSuccess()) {
                        // The new owner is announced to the group's IM conversation as an EaseUser
                        // built from their uid and username.
                        return imGroupManager.sendContactMessage(groupInfo.im_group_id(), EaseUser.create(userInfoModel.uid(), userInfoModel.username(), null));
                    }
                    return Observable.error(new IllegalStateException("Family transfer was not successful"));
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(baseResponse -> isViewAttached())
                .subscribe(baseResponse -> {
                    // This runs once for each value the IM send emits.
                    getView().onQuitSuccess();
                }, e -> {
                    // Every failure lands here: a network error, a non-success transfer, or a
                    // failed IM send. The error goes to the ignore processor first, then the view
                    // is told only if it is still attached.
                    RxUtils.IgnoreErrorProcessor.call(e);
                    if (isViewAttached()) {
                        getView().onQuitFailed();
                    }
                }));
    }

}
