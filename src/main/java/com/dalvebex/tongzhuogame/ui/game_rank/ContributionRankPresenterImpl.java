/*
 * Loads the "previous" talent ranking through DollApi and passes it to the attached view, or
 * switches the view to its empty state when the request fails. The request goes through RxUtils'
 * scheduler transformer and is registered with addSubscription, so the base presenter holds the
 * subscription. A result that arrives after the view has detached is dropped. The injected
 * EventBus reaches the base presenter through getEventBus.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game.doll.DollApi;
import com.dalvebex.model.game.types.TalentRankInfo;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.ContributionRankPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.ContributionRankView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

@PerActivity
public class ContributionRankPresenterImpl extends BasePresenter<ContributionRankView> implements ContributionRankPresenter {

    private final EventBus eventBus;
    private final DollApi dollApi;


    @Inject
    ContributionRankPresenterImpl(EventBus eventBus, DollApi dollApi) {
        this.eventBus = eventBus;
        this.dollApi = dollApi;
    }

    @Override
    public void loadContributionRank() {
        // "previous" is the only ranking key this presenter asks for; the isViewAttached filter
        // guards only the success path, so errors still reach the second callback.
        addSubscription(dollApi.talentRank("previous")
                .compose(RxUtils.<TalentRankInfo>rxSchedulerHelper())
                .filter(talentRankInfo -> isViewAttached())
                .subscribe(new Action1<TalentRankInfo>() {
                    @Override
                    public void call(TalentRankInfo talentRankInfo) {

                        getView().showContributionRank(talentRankInfo);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                        // On any error the view falls back to its empty state first, and only then
                        // is the throwable handed to the shared RxUtils.NetErrorProcessor.
                        getView().showContributionEmpty();
                        RxUtils.NetErrorProcessor.call(throwable);

                    }
                }));

    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }
}
