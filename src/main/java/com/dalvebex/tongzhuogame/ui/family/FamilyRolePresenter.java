/*
 * Loads the holders of a family's roles and changes a member's role through GroupApi, pushing each
 * result to the view only while it is attached.
 */
package com.dalvebex.tongzhuogame.ui.family;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.BooleanResult;
import com.dalvebex.model.group.GroupApi;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.family.contract.FamilyRoleContract;
import com.dalvebex.tongzhuogame.ui.family.contract.FamilyRoleView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class FamilyRolePresenter extends BasePresenter<FamilyRoleView> implements FamilyRoleContract {

    private final EventBus eventBus;
    private final GroupApi groupApi;

    @Inject
    FamilyRolePresenter(EventBus eventBus, GroupApi groupApi) {
        this.eventBus = eventBus;
        this.groupApi = groupApi;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Failures are passed to IgnoreErrorProcessor only, so the view gets no callback and keeps
     * whatever it showed before.
     */
    @Override
    public void loadRoles(long groupId) {
        addSubscription(groupApi.getFamilyRoles(groupId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(roles -> isViewAttached())
                .subscribe(roles -> {
                    getView().showRoleUsers(roles);
                }, throwable -> {
                    RxUtils.IgnoreErrorProcessor.call(throwable);
                }));
    }

    /**
     * Calls deleteMemberPosition for the group and user and reports onRoleChanged for any emitted
     * result without reading it; the roles parameter here is that BooleanResult.
     */
    @Override
    public void changeMemberRole(long group_id, long user_id) {
        addSubscription(groupApi.deleteMemberPosition(group_id, user_id)
                .compose(RxUtils.<BooleanResult>rxSchedulerHelper())
                .filter(roles -> isViewAttached())
                .subscribe(roles -> {
                    getView().onRoleChanged();
                }, throwable -> {
                    // As in loadRoles, a failed request produces no view callback.
                    RxUtils.IgnoreErrorProcessor.call(throwable);
                }));
    }
}
