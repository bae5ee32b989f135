/*
 * Binds the presenter contract types used by the game-detail screens to concrete presenters. Every
 * provider method returns its argument unchanged, so a contract type and its backing type refer to
 * one object. Each method carries @PerActivity, so within one component instance each binding is
 * built once and then reused. The matching factory classes in this package call these methods with
 * the argument their provider resolves.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.component;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.game_detail.DouDiZhuMatchPresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailPresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailPresenterImpl;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailPresenterImpl2;
import com.dalvebex.tongzhuogame.ui.game_detail.GameInvitePresenterImpl;
import com.dalvebex.tongzhuogame.ui.game_detail.SelectCPPresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.SelectFriendPresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.CollaborationPresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.DouDiZhuPresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.FightPresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.ChallengePresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.GameInfoPresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.UserListPresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailContract;

import dagger.Module;
import dagger.Provides;

@Module
class GameDetailModule {

    /**
     * Exposes the GameInvitePresenterImpl itself as GameDetailContract.GameDetailViewHolder. Code
     * holding the view holder is calling that presenter's methods.
     */
    @Provides
    @PerActivity
    GameDetailContract.GameDetailViewHolder provideViewHolder(GameInvitePresenterImpl presenter) {
        return presenter;
    }

    /**
     * The name says adapter, but the binding is SelectCPPresenter exposed as CollaborationPresenter.
     */
    @Provides
    @PerActivity
    CollaborationPresenter provideAdapter(SelectCPPresenter presenter) {
        return presenter;
    }

    /**
     * The argument is the concrete DouDiZhuMatchPresenter, so the router binding and that
     * presenter are the same object.
     */
    @Provides
    @PerActivity
    DouDiZhuPresenter provideRouter(DouDiZhuMatchPresenter douDiZhuPresenter) {
        return douDiZhuPresenter;
    }

    /**
     * Backed by GameDetailPresenterImpl, while provideTimer below takes GameDetailPresenterImpl2.
     * The two contract types are therefore bound from different classes.
     */
    @Provides
    @PerActivity
    ChallengePresenter providePresenter(GameDetailPresenterImpl presenter) {
        return presenter;
    }

    /**
     * The parameter is the GameDetailPresenter type, not a concrete class. Whatever the graph
     * binds to that type becomes the FightPresenter.
     */
    @Provides
    @PerActivity
    FightPresenter provideDialogHelper(GameDetailPresenter presenter) {
        return presenter;
    }

    /**
     * Returns the GameDetailPresenterImpl2 it receives, typed as GameInfoPresenter.
     */
    @Provides
    @PerActivity
    GameInfoPresenter provideTimer(GameDetailPresenterImpl2 presenter) {
        return presenter;
    }


    /**
     * The name says recorder, but SelectFriendPresenter is exposed as UserListPresenter; whoever
     * injects the recorder talks to that presenter.
     */
    @Provides
    @PerActivity
    UserListPresenter provideRecorder(SelectFriendPresenter presenter) {
        return presenter;
    }
}
