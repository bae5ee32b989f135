/*
 * Binds the RecommendLiveView type to the RecommendLivePresenterImpl instance, so requesting the
 * view yields the presenter itself.
 */
package com.dalvebex.tongzhuogame.ui.recommend_live.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.recommend_live.RecommendLivePresenterImpl;
import com.dalvebex.tongzhuogame.ui.recommend_live.view.RecommendLiveView;

import dagger.Module;
import dagger.Provides;

@Module
class RecommendLiveModule {

    /**
     * Scoped per component. No new object is made here; the argument is returned as is.
     */
    @PerActivity
    @Provides
    RecommendLiveView provideRecommendLiveView(RecommendLivePresenterImpl recommendLivePresenter) {
        return recommendLivePresenter;
    }

}
