/*
 * Declares the activity-scoped graph for the greet-conversation screen. It takes shared objects
 * from ApplicationComponent, adds four modules, injects the activity and fragment, and exposes the
 * presenter.
 */
package com.dalvebex.tongzhuogame.ui.greet_conversation.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.challenge.ChallengeApiModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.greet_conversation.GreetConversationActivity;
import com.dalvebex.tongzhuogame.ui.greet_conversation.GreetConversationFragment;
import com.dalvebex.tongzhuogame.ui.greet_conversation.mvp.GreetConversationPresenter;

import dagger.Component;

@PerActivity
@Component(
    dependencies = ApplicationComponent.class,
    modules = {
        GreetConversationModule.class,
        UserInfoModule.class,
        ChallengeApiModule.class,
        VipApiModule.class
    }
)
public interface GreetConversationComponent {

    void inject(GreetConversationActivity activity);

    void inject(GreetConversationFragment fragment);

    GreetConversationPresenter presenter();
}
