/*
 * Binds PartyGameService to the injected PartyGamePresenter. The @PerActivity scope keeps one
 * PartyGameService per component instance.
 */
package com.dalvebex.tongzhuogame.ui.party_game.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.party_game.PartyGamePresenter;
import com.dalvebex.tongzhuogame.ui.party_game.mvp.PartyGameService;

import dagger.Module;
import dagger.Provides;

@Module
class ImModule {

    @PerActivity
    @Provides
    PartyGameService providePresenter(PartyGamePresenter partyGamePresenter) {
        return partyGamePresenter;
    }
}
