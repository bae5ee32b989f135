/*
 * Fetches a user's points balance through SelfInfoApi and shows the amount on an attached
 * PointsView. loadPoints registers its request through addSubscription from the base presenter,
 * and getEventBus supplies the injected bus to that base class.
 */
package com.dalvebex.tongzhuogame.ui.withdrawal;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.withdrawal.contract.PointsContract;
import com.dalvebex.tongzhuogame.ui.withdrawal.contract.PointsView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class PointsPresenter extends BasePresenter<PointsView> implements PointsContract {

    private final EventBus eventBus;
    private final SelfInfoApi selfInfoApi;

    @Inject
    PointsPresenter(EventBus eventBus, SelfInfoApi selfInfoApi) {
        this.eventBus = eventBus;
        this.selfInfoApi = selfInfoApi;
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void loadPoints(long uid) {
        // The filter drops the result when no view is attached, so getView() is called only while
        // a view is present. Errors bypass the filter and go to the shared network error
        // processor.
        addSubscription(selfInfoApi.points(uid)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(userCoin -> isViewAttached())
                .subscribe(
                        userCoin -> getView().showIncome(userCoin.amount()),
                        RxUtils.NetErrorProcessor
                )
        );
    }
}
