/*
 * Loads the current personal ranking for a PersonalRankView with one DollApi request that passes
 * the fixed argument "current". The request is registered through addSubscription, and getEventBus
 * hands the injected bus back to BasePresenter.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game.doll.DollApi;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.PersonalRankPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.PersonalRankView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class CurrentRankPresenter extends BasePresenter<PersonalRankView> implements PersonalRankPresenter {

    private final EventBus eventBus;
    private final DollApi dollApi;

    @Inject
    CurrentRankPresenter(EventBus eventBus, DollApi dollApi) {
        this.eventBus = eventBus;
        this.dollApi = dollApi;
    }

    @Override
    public void loadPersonalRank() {
        // The filter drops a result that arrives after the view has detached, so showTalentRank is
        // only reached with a view present. Errors go to RxUtils.NetErrorProcessor and the view is
        // not told.
        addSubscription(dollApi.talentRank("current")
                .compose(RxUtils.rxSchedulerHelper())
                .filter(r -> isViewAttached())
                .subscribe(data -> getView().showTalentRank(data), RxUtils.NetErrorProcessor));
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }
}
