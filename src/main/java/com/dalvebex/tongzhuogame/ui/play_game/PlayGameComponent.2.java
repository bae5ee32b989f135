package com.dalvebex.tongzhuogame.ui.play_game;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.play_game.launch.GameLauncher;

import dagger.Component;

/**
 * Activity-scoped component. It depends on ApplicationComponent for its shared bindings.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class)
public interface PlayGameComponent {

    /**
     * Fills the injected members of a GameLaunchBuilder.
     */
    void inject(GameLauncher.GameLaunchBuilder builder);

}
