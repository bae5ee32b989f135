package com.dalvebex.tongzhuogame.ui.game_detail.component;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.game_detail.DouDiZhuMatchPresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailDialogHelperImpl;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailPresenterImpl;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailPresenterImpl2;
import com.dalvebex.tongzhuogame.ui.game_detail.GameInvitePresenterImpl;
import com.dalvebex.tongzhuogame.ui.game_detail.SelectCPPresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.SelectFriendPresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.CPSelectView;
import com.dalvebex.tongzhuogame.ui.game_detail.DouDiZhuMatchView;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailDialogHelper;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailPresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailPresenter2;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailRecorder;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailViewHolder;

import dagger.Module;
import dagger.Provides;

/**
 * Binds each game-detail interface to one concrete class. Changing an argument type here changes
 * the implementation everywhere the interface is injected in this component.
 */
@Module
class GameDetailModule {

    @Provides
    @PerActivity
    GameDetailViewHolder provideViewHolder(GameInvitePresenterImpl presenter) {
        return presenter;
    }

    /**
     * The name says adapter, but the binding is SelectCPPresenter exposed as CPSelectView.
     */
    @Provides
    @PerActivity
    CPSelectView provideAdapter(SelectCPPresenter presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    DouDiZhuMatchView provideRouter(DouDiZhuMatchPresenter douDiZhuPresenter) {
        return douDiZhuPresenter;
    }

    @Provides
    @PerActivity
    GameDetailPresenter providePresenter(GameDetailPresenterImpl presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    GameDetailDialogHelper provideDialogHelper(GameDetailDialogHelperImpl presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    GameDetailPresenter2 provideTimer(GameDetailPresenterImpl2 presenter) {
        return presenter;
    }


    /**
     * The name says recorder, but SelectFriendPresenter is exposed as GameDetailRecorder; whoever
     * injects the recorder talks to that presenter.
     */
    @Provides
    @PerActivity
    GameDetailRecorder provideRecorder(SelectFriendPresenter presenter) {
        return presenter;
    }
}
