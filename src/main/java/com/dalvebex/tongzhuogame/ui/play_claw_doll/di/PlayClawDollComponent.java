/*
 * Declares the claw-doll screen's Dagger component, which DaggerPlayClawDollComponent implements.
 * It depends on ApplicationComponent for app-wide objects and combines the bindings of the six
 * modules listed.
 */
package com.dalvebex.tongzhuogame.ui.play_claw_doll.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.game.GameModule;
import com.dalvebex.model.game.doll.DollModule;
import com.dalvebex.model.game.third_party.ThirdPartyGameModule;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.play_claw_doll.PlayClawDollActivity;
import com.dalvebex.tongzhuogame.ui.play_claw_doll.PlayClawDollFragment;
import com.dalvebex.tongzhuogame.ui.play_claw_doll.view.PlayClawDollContract;

import dagger.Component;

/**
 * The PerActivity scope lets this component hold the PerActivity presenter binding from
 * PlayClawDollModule.
 */
@PerActivity
@Component(
    dependencies = ApplicationComponent.class,
    modules = {
      PlayClawDollModule.class,
      DollModule.class,
      GameModule.class,
      ThirdPartyGameModule.class,
      GroupModule.class,
      UserInfoModule.class
    }
)
public interface PlayClawDollComponent {

    void inject(PlayClawDollActivity playClawDollActivity);

    void inject(PlayClawDollFragment playClawDollFragment);

    // Returns the scoped presenter through its contract type.
    PlayClawDollContract presenter();

}
