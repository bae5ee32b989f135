/*
 * Declares the per-activity graph for the recommend-live screen: six modules plus
 * ApplicationComponent as a dependency, which supplies the app-wide objects. @PerActivity lets the
 * scoped RecommendLiveView binding be cached once per component instance.
 */
package com.dalvebex.tongzhuogame.ui.recommend_live.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.feed.FeedApiModule;
import com.dalvebex.model.game.GameModule;
import com.dalvebex.model.game.third_party.ThirdPartyGameModule;
import com.dalvebex.model.game_live.ScreenLiveModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.recommend_live.RecommendLiveActivity;
import com.dalvebex.tongzhuogame.ui.recommend_live.RecommendLiveFragment;
import com.dalvebex.tongzhuogame.ui.recommend_live.view.RecommendLiveView;

import dagger.Component;

@PerActivity
@Component(
    modules = {
      RecommendLiveModule.class,
      FeedApiModule.class,
      ThirdPartyGameModule.class,
      GameModule.class,
      UserInfoModule.class,
      ScreenLiveModule.class
    },
    dependencies = ApplicationComponent.class
)
public interface RecommendLiveComponent {

    // Returns the scoped instance, so repeated calls on one component give the same object.
    RecommendLiveView getRecommendLiveView();

    // Fills the activity's injectable members from app-wide objects.
    void inject(RecommendLiveActivity activity);

    void inject(RecommendLiveFragment fragment);
}
