/*
 * Binds the CallPresenter interface to the injected CallIncomingPresenter, with one instance per
 * component under @PerActivity.
 */
package com.dalvebex.tongzhuogame.ui.call_incoming.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.call_incoming.CallIncomingPresenter;
import com.dalvebex.tongzhuogame.ui.call_incoming.mvp.CallPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class CallIncomingModule {

    @Provides
    @PerActivity
    CallPresenter providePresenter(CallIncomingPresenter presenter) {
        return presenter;
    }

}
