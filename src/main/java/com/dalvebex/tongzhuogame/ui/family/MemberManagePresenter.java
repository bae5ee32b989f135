/*
 * Drives a family member-management screen: it lists the family's non-leader members as
 * GroupMemberItem rows and assigns a member a position. Assigning a position takes two dependent
 * steps, a GroupApi call and then an IM contact message to the family's IM group, and the view
 * hears of success only after both finish.
 */
package com.dalvebex.tongzhuogame.ui.family;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.group.FamilyRankUserInfo;
import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.family.contract.MemberManageContract;
import com.dalvebex.tongzhuogame.ui.family.contract.MemberManageView;
import com.dalvebex.tongzhuogame.ui.group_manager.f0.GroupMemberItem;

import app.chat.call.ImConversationApi;

import game.dalvebex.im.provider.group.EaseUser;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

@PerActivity
public class MemberManagePresenter extends BasePresenter<MemberManageView> implements MemberManageContract {

    private final EventBus eventBus;
    private final GroupApi groupApi;
    private final ImConversationApi imGroupManager;

    @Inject
    MemberManagePresenter(EventBus eventBus, GroupApi groupApi, ImConversationApi imGroupManager) {
        this.eventBus = eventBus;
        this.groupApi = groupApi;
        this.imGroupManager = imGroupManager;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }


    /**
     * Errors go to RxUtils.NetErrorProcessor alone, so the view is not told that the load failed.
     */
    @Override
    public void getFamilyMember(long familyId) {
        addSubscription(groupApi.getFamilyMember(familyId)
                .map(familyMemberData -> {
                    List<GroupMemberItem> memberItems = new ArrayList<>();
                    // Leaders are skipped and every other member becomes one row, in the order
                    // received; for example a list of a leader, a normal member and a non-normal
                    // member yields two rows, the second with its third create argument true
                    // because that argument is !isNormal().
                    for (FamilyRankUserInfo userInfo : familyMemberData.list()) {
                        if (userInfo.isLeader()) {
                            continue;
                        }
                        GroupMemberItem groupMemberItem = GroupMemberItem.create(userInfo.user(), false, !userInfo.isNormal(), userInfo.role());
                        memberItems.add(groupMemberItem);
                    }
                    return memberItems;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(userInfos -> isViewAttached())
                .subscribe(userInfos -> {
                    getView().showMembers(userInfos);
                }, RxUtils.NetErrorProcessor));
    }

    /**
     * Reports onMemberPositionFailed when the server reports no success or the IM message fails;
     * success is shown only after the IM message observable emits.
     */
    @Override
    public void setMemberPosition(GroupInfo groupInfo, UserInfoModel userInfoModel, String role_name) {
        addSubscription(groupApi.setMemberPosition(groupInfo.group_id(), userInfoModel.uid(), role_name)
                .flatMap(booleanResult -> {
                    if (booleanResult.isSuccess()) {
                        // Calling equals on the constant makes a null role_name safe, and it takes
                        // the second label; only the exact string vice_leader gets the first.
                        String pos_name = "vice_leader".equals(role_name) ? "副族长" : "长老";
                        return imGroupManager.sendContactMessage(groupInfo.im_group_id(), EaseUser.create(userInfoModel.uid(), userInfoModel.username(), null), pos_name);
                    }
                    // Turning an unsuccessful result into an error routes it to the same failure
                    // callback as a network error.
                    return Observable.error(new IllegalStateException("Setting the member position was not successful"));
                })
                .compose(RxUtils.<Integer>rxSchedulerHelper())
                .filter(integer -> isViewAttached())
                .subscribe(integer -> {
                    getView().onMemberPositionSet();
                }, throwable -> {
                    RxUtils.IgnoreErrorProcessor.call(throwable);
                    // Checked here because the filter above does not apply to errors.
                    if (isViewAttached()) {
                        getView().onMemberPositionFailed();
                    }
                }));
    }
}
