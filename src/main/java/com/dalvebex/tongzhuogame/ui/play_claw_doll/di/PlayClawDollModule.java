/*
 * Binds the concrete presenter to the PlayClawDollContract interface, scoped so that one component
 * yields one contract object.
 */
package com.dalvebex.tongzhuogame.ui.play_claw_doll.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.play_claw_doll.PlayClawDollPresenter;
import com.dalvebex.tongzhuogame.ui.play_claw_doll.view.PlayClawDollContract;

import dagger.Module;
import dagger.Provides;

@Module
class PlayClawDollModule {

    @PerActivity
    @Provides
    PlayClawDollContract providePresenter(PlayClawDollPresenter presenter) {
        return presenter;
    }

}
