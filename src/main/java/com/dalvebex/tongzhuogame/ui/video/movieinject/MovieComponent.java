/*
 * Declares the per-activity Dagger graph for the movie screens. It lists the modules that supply
 * network APIs and repositories, and it needs an ApplicationComponent for shared app-level
 * objects. Callers pass each activity, fragment or dialog to the matching inject method to fill
 * its fields, and they can also pull the presenter and data source directly. The component is
 * @PerActivity, so the scoped bindings from MovieBindingModule resolve to one instance per
 * component object. Screens injected by the same component therefore share that presenter and data
 * source.
 */
package com.dalvebex.tongzhuogame.ui.video.movieinject;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.blacklists.BlacklistsApiModule;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.game.GameModule;
import com.dalvebex.model.game.third_party.ThirdPartyGameModule;
import com.dalvebex.model.game_live.ScreenLiveModule;
import com.dalvebex.model.statistic.StatisticApiModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.video.MovieModule;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.video.MovieHeadMoreDialog;
import com.dalvebex.tongzhuogame.ui.video.MovieListActivity;
import com.dalvebex.tongzhuogame.ui.video.MoviePlayActivity;
import com.dalvebex.tongzhuogame.ui.video.MoviePlayFragment;
import com.dalvebex.tongzhuogame.ui.video.contract.MovieDataSource;
import com.dalvebex.tongzhuogame.ui.video.contract.MoviePresenter;
import com.dalvebex.tongzhuogame.ui.video.gift.MovieGiftDialog;
import com.dalvebex.tongzhuogame.utils.widget.FirstCoinDialog;
import com.dalvebex.tongzhuogame.utils.widget.UserInfoCarFragment;

import dagger.Component;

@PerActivity
@Component(
    modules = {
        MovieBindingModule.class,
        CommonApiModule.class,
        UserInfoModule.class,
        MovieModule.class,
        VipApiModule.class,
        ThirdPartyGameModule.class,
        GameModule.class,
        ScreenLiveModule.class,
        CommonApiModule.class,
        StatisticApiModule.class,
        BlacklistsApiModule.class
    },
    dependencies = {ApplicationComponent.class}
)
public interface MovieComponent {

  void injectMoviePlayActivity(MoviePlayActivity activity);

  void injectMovieListActivity(MovieListActivity activity);

  void injectMoviePlayFragment(MoviePlayFragment fragment);

  void injectUserInfoCarFragment(UserInfoCarFragment fragment);

  void injectMovieGiftDialog(MovieGiftDialog fragment);

  void injectFirstCoinDialog(FirstCoinDialog fragment);

  void injectMovieHeadMoreDialog(MovieHeadMoreDialog fragment);

  // On one component instance, every call returns the same presenter because the binding is
  // @PerActivity; a new component yields a new presenter.
  MoviePresenter getPresenter();

  MovieDataSource getDataSource();
}
