/*
 * Binds EditRemarkPresenterContract to the EditRemarkPresenter that Dagger supplies by returning
 * the argument unchanged, with one instance per @PerActivity component.
 */
package com.dalvebex.tongzhuogame.ui.profile_setting.q0;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.profile_setting.EditRemarkPresenter;
import com.dalvebex.tongzhuogame.ui.profile_setting.contract.EditRemarkPresenterContract;

import dagger.Module;
import dagger.Provides;

@Module
class EditRemarkModule {
    @PerActivity
    @Provides
    EditRemarkPresenterContract provideRemarkPresenter(EditRemarkPresenter presenter) {
        return presenter;
    }
}
