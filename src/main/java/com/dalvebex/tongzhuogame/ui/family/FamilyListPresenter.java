/*
 * Loads the family list through GroupApi and hands it to the view, falling back to an empty-list
 * state when the request fails.
 */
package com.dalvebex.tongzhuogame.ui.family;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.group.GroupApi;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.family.contract.FamilyListContract;
import com.dalvebex.tongzhuogame.ui.family.contract.FamilyListView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class FamilyListPresenter extends BasePresenter<FamilyListView> implements FamilyListContract {

    private final EventBus eventBus;
    private final GroupApi groupApi;

    @Inject
    FamilyListPresenter(EventBus eventBus, GroupApi groupApi) {
        this.eventBus = eventBus;
        this.groupApi = groupApi;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }


    /**
     * Each call starts a new request; a result is dropped if the view has detached by the time it
     * arrives.
     */
    @Override
    public void loadFamilies() {
        addSubscription(groupApi.getFamilies()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(dataList -> isViewAttached())
                .subscribe(dataList -> {
                    getView().showFamilyList(dataList);
                }, throwable -> {
                    // The error path checks attachment itself because the filter above screens
                    // only emitted items, not errors; the error goes to IgnoreErrorProcessor
                    // before the view shows the empty state.
                    RxUtils.IgnoreErrorProcessor.call(throwable);
                    if (isViewAttached()) {
                        getView().showFamilyListEmpty();
                    }
                }));
    }
}
