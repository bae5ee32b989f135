package com.dalvebex.tongzhuogame.ui.game_rank.cp_game_rank;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game.GameApi;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.CollaborationPersonalView;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.TalentRankDetailPresenter;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * One instance per activity-scoped component; it loads the personal CP rank for a given game.
 */
@PerActivity
public class CPRankPresenter extends BasePresenter<CollaborationPersonalView> implements TalentRankDetailPresenter {

    private GameApi gameApi;

    private final EventBus eventBus;

    @Inject
    CPRankPresenter(EventBus eventBus, GameApi gameApi) {
        this.eventBus = eventBus;
        this.gameApi = gameApi;
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * The game id goes to the API unchanged; no check is made on it here.
     */
    @Override
    public void loadCpPersonalRank(String gameId) {
        // Shows the personal CP rank, or the empty state when the request fails
        addSubscription(
                gameApi.getCollaborationPersonalRank(gameId)
                        .compose(RxUtils.rxSchedulerHelper())
                        .filter(collaborationPersonalItemInfo -> isViewAttached())
                        .subscribe(collaborationPersonalItemInfo -> getView().showPersonalItem(collaborationPersonalItemInfo),
                                throwable -> {
                                    // The error path does not check isViewAttached, so
                                    // getView() may be called after detachment.
                                    RxUtils.NetErrorProcessor.call(throwable);
                                    getView().showPersonalEmpty();
                                }
                        )
        );
    }

}
