/*
 * Declares the per-activity graph for the group list screen: it depends on ApplicationComponent
 * for shared objects and draws the rest from the listed modules, with PerActivity marking objects
 * that live once per component instance.
 */
package com.dalvebex.tongzhuogame.ui.group_list.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.game.GameModule;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.group_list.GroupListActivity;
import com.dalvebex.tongzhuogame.ui.group_list.GroupListFragment;
import com.dalvebex.tongzhuogame.ui.group_list.mvp.GroupListPresenter;

import dagger.Component;

@PerActivity
@Component(
  dependencies = ApplicationComponent.class,
  modules = {
          GroupListModule.class,
          GroupModule.class,
          CommonApiModule.class,
          GameModule.class,
          UserInfoModule.class
  }
)
public interface GroupListComponent {

    void inject(GroupListActivity activity);

    void inject(GroupListFragment fragment);

    // Returns the PerActivity presenter, so repeated calls on one component give the same object.
    GroupListPresenter presenter();
}
