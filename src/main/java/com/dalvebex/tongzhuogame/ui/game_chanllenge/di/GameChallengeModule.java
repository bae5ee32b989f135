/*
 * Binds the three concrete challenge presenters to the view interfaces the screens use. Each
 * method returns its argument unchanged, so an interface and its presenter are one object.
 */
package com.dalvebex.tongzhuogame.ui.game_chanllenge.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.GameChallengePresenter;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.GameChallengeResultPresenter;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.GameChallengeStartPresenter;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.view.ChallengeInviteView;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.view.ChallengeScorePresenter;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.view.ChallengeResultPresenter;

import dagger.Module;
import dagger.Provides;

@Module
class GameChallengeModule {

    /**
     * Scoped, so the component wraps this binding's factory in DoubleCheck and reuses one result
     * per instance.
     */
    @PerActivity
    @Provides
    ChallengeInviteView provideGameChallengeHelper(GameChallengePresenter presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    ChallengeResultPresenter provideGameChallengeView(GameChallengeResultPresenter presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    ChallengeScorePresenter provideGameChallengeHost(GameChallengeStartPresenter presenter) {
        return presenter;
    }
}
