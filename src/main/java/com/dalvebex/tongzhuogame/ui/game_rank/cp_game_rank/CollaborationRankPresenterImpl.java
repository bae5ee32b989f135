package com.dalvebex.tongzhuogame.ui.game_rank.cp_game_rank;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game.GameApi;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.CollaborationRankPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.CollaborationRankView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class CollaborationRankPresenterImpl
        extends BasePresenter<CollaborationRankView>
        implements CollaborationRankPresenter {

    private final EventBus eventBus;
    private GameApi gameApi;
    /**
     * Starts at 0 and becomes 1 on the first load that does not append.
     */
    private int page;

    @Inject
    CollaborationRankPresenterImpl(EventBus eventBus, GameApi gameApi) {
        this.eventBus = eventBus;
        this.gameApi = gameApi;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void loadCollaborationRank(String gameId, boolean isAppend) {
        // Appending moves to the next page before the request, so after page 1, load-more asks for
        // page 2.
        if (isAppend) {
            page += 1;
        } else {
            page = 1;
        }

        // the first page replaces the list, later pages are appended
        addSubscription(gameApi.getCollaborationDaysRank(gameId, page)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(info -> isViewAttached())
                .subscribe(info -> {
                    // The page number in the response replaces the local counter. The response
                    // therefore decides whether the list is replaced or appended.
                    page = info.page();
                    if (page == 1) {
                        getView().showPersonalRank(info);
                    } else {
                        getView().showTotalRank(info);
                    }
                }, e -> {
                    // Errors go through the network error handler first. A failed load-more steps
                    // the page back, so its retry asks for the same page. The page then shows its
                    // retry view.
                    RxUtils.NetErrorProcessor.call(e);
                    if (isAppend) {
                        page -= 1;
                    }
                    getView().showEmpty();
                }));
    }
}
