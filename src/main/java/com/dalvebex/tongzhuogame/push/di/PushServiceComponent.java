package com.dalvebex.tongzhuogame.push.di;

import com.dalvebex.model.game.GameModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.push.PushReceiver;

import dagger.Component;

/**
 * Injects the push receiver, which the system creates itself, from the application component.
 */
@Component(
    dependencies = ApplicationComponent.class,
    modules = {
      GameModule.class,
      UserInfoModule.class
    }
)
public interface PushServiceComponent {

    void inject(PushReceiver receiver);
}
