/*
 * A Dagger component scoped with PerActivity that injects a MyBagActivity from UserInfoModule and
 * CommonApiModule bindings plus what ApplicationComponent exposes.
 */
package com.dalvebex.tongzhuogame.ui.my_info.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.my_info.MyBagActivity;

import dagger.Component;

@PerActivity
@Component(
    dependencies = {ApplicationComponent.class},
    modules = {UserInfoModule.class, CommonApiModule.class}
)
public interface MyBagComponent {

    void injectMembers(MyBagActivity activity);
}
