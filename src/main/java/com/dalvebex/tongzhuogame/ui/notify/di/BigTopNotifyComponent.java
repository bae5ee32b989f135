/*
 * Dagger component for the notification screens. It draws shared objects from ApplicationComponent
 * and bindings from five modules, and each of its three void methods fills the injected fields of
 * one notification activity or fragment. A caller builds it and calls the matching method before
 * those fields are read.
 */
package com.dalvebex.tongzhuogame.ui.notify.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.game.GameModule;
import com.dalvebex.model.game.third_party.ThirdPartyGameModule;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.notify.BigTopNotifyActivity;
import com.dalvebex.tongzhuogame.ui.notify.BigTopNotifyFragment;
import com.dalvebex.tongzhuogame.ui.notify.TopNotifyWithIconFragment;

import dagger.Component;

@PerActivity
@Component(
        dependencies = ApplicationComponent.class,
        modules = {
                CommonApiModule.class,
                ThirdPartyGameModule.class,
                GameModule.class,
                UserInfoModule.class,
                GroupModule.class
        }
)
public interface BigTopNotifyComponent {

    // Injects the fragment's declared dependencies into the instance passed in.
    void injectBigTopNotifyFragment(BigTopNotifyFragment bigTopNotifyFragment);

    void injectBigTopNotifyActivity(BigTopNotifyActivity bigTopNotifyActivity);

    void injectTopNotifyWithIconFragment(TopNotifyWithIconFragment topNotifyWithIconFragment);

}
