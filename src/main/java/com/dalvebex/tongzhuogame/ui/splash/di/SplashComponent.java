/*
 * Declares the activity-scoped splash component. It depends on ApplicationComponent for shared
 * objects, lists the modules that supply the presenter and APIs, and exposes two injection points
 * plus direct presenter access.
 */
package com.dalvebex.tongzhuogame.ui.splash.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.auth.TokenApiModule;
import com.dalvebex.model.blacklists.BlacklistsApiModule;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.game.GameModule;
import com.dalvebex.model.game.third_party.ThirdPartyGameModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.splash.SplashActivity;
import com.dalvebex.tongzhuogame.ui.splash.SplashFragment;
import com.dalvebex.tongzhuogame.ui.splash.mvp.SplashPresenter;

import dagger.Component;

/**
 * PerActivity scope means scoped bindings such as the presenter are created once per component
 * instance.
 */
@PerActivity
@Component(
    dependencies = ApplicationComponent.class,
    modules = {
        SplashModule.class,
        TokenApiModule.class,
        CommonApiModule.class,
        UserInfoModule.class,
        GameModule.class,
        ThirdPartyGameModule.class,
        BlacklistsApiModule.class})
public interface SplashComponent {

    void injectSplashActivity(SplashActivity splashActivity);

    void injectSplashFragment(SplashFragment splashFragment);

    // Returns the scoped presenter, the same instance on each call for a given component.
    SplashPresenter getPresenter();
}
