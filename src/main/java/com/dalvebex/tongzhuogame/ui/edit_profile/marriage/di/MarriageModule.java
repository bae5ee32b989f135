/*
 * Binds the MarriagePresenter interface to the injected EditMarriagePresenter, scoped per
 * activity.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.marriage.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.edit_profile.marriage.EditMarriagePresenter;
import com.dalvebex.tongzhuogame.ui.edit_profile.marriage.mvp.MarriagePresenter;

import dagger.Module;
import dagger.Provides;

@Module
class MarriageModule {
    @PerActivity
    @Provides
    MarriagePresenter provideMarriagePresenter(EditMarriagePresenter editMarriagePresenter) {
        // Returns the argument unchanged, so both types resolve to one object.
        return editMarriagePresenter;
    }
}
