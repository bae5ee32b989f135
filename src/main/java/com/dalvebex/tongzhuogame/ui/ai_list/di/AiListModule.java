/*
 * Binds AIListPresenterImpl as the AIListPresenter, scoped so that each component keeps a single
 * presenter instance.
 */
package com.dalvebex.tongzhuogame.ui.ai_list.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.ai_list.AIListPresenterImpl;
import com.dalvebex.tongzhuogame.ui.ai_list.mvp.AIListPresenter;

import dagger.Module;
import dagger.Provides;

@Module
class AiListModule {

    @PerActivity
    @Provides
    AIListPresenter providePresenter(AIListPresenterImpl presenter) {
        return presenter;
    }

}
