/*
 * Declares the activity-scoped component for the top-up screen. It exposes the presenter and
 * injects the top-up activity, the top-up fragment and the auth dialog fragment. It draws
 * application-wide objects from ApplicationComponent and lists seven modules, and
 * DaggerGreetConversationComponent implements it.
 */
package com.dalvebex.tongzhuogame.ui.top_up.component;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.game.GameModule;
import com.dalvebex.model.game.third_party.ThirdPartyGameModule;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.auth_verification.AuthDialogFragment;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpActivity;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpFragment;
import com.dalvebex.tongzhuogame.ui.top_up.pay.TopUpPresenter;

import dagger.Component;

@PerActivity
@Component(
        modules = {
                TopUpModule.class,
                CommonApiModule.class,
                UserInfoModule.class,
                ThirdPartyGameModule.class,
                GameModule.class,
                VipApiModule.class,
                GroupModule.class
        },
        dependencies = {ApplicationComponent.class}
)
public interface TopUpComponent {

    TopUpPresenter presenter();

    void inject(AuthDialogFragment authDialogFragment);

    void inject(TopUpActivity topUpActivity);

    void inject(TopUpFragment topUpFragment);
}
