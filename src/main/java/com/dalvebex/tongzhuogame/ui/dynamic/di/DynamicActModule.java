/*
 * Binds the DynamicActContract interface to DynamicActPresenter, so anything asking for the
 * contract receives the presenter, and @PerActivity keeps one per component.
 */
package com.dalvebex.tongzhuogame.ui.dynamic.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActPresenter;
import com.dalvebex.tongzhuogame.ui.dynamic.pay.DynamicActContract;

import dagger.Module;
import dagger.Provides;

@Module
public class DynamicActModule {

    @PerActivity
    @Provides
    DynamicActContract provideDynamicActContract(DynamicActPresenter presenter) {
        return presenter;
    }

}
