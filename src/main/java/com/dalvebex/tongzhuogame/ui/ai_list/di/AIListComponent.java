/*
 * Declares the activity-scoped injection graph for the AI list screen. It draws shared objects
 * from ApplicationComponent, injects AIListActivity and AIListFragment, and hands out the
 * AIListPresenter; under @PerActivity, getPresenter returns one instance for the life of a
 * component.
 */
package com.dalvebex.tongzhuogame.ui.ai_list.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.ai.AiApiModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.ai_list.AIListActivity;
import com.dalvebex.tongzhuogame.ui.ai_list.AIListFragment;
import com.dalvebex.tongzhuogame.ui.ai_list.mvp.AIListPresenter;

import dagger.Component;

@PerActivity
@Component(
        dependencies = ApplicationComponent.class,
        modules = {
                AiListModule.class,
                UserInfoModule.class,
                AiApiModule.class
        }
)
public interface AIListComponent {

    void inject(AIListActivity speedTestActivity);

    void inject(AIListFragment speedTestFragment);

    AIListPresenter getPresenter();
}
