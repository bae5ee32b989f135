/*
 * Declares the teenager mode graph: it depends on ApplicationComponent for shared objects and on
 * TeenagerModeModule and UserInfoModule for the presenter and SelfInfoApi. The @PerActivity scope
 * matches the presenter and its provider method, so each component instance keeps one presenter.
 */
package com.dalvebex.tongzhuogame.ui.teenager_mode.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.teenager_mode.TeenagerModeActivity;
import com.dalvebex.tongzhuogame.ui.teenager_mode.TeenagerModePasswordFragment;
import com.dalvebex.tongzhuogame.ui.teenager_mode.mvp.TeenagerModePresenter;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {TeenagerModeModule.class, UserInfoModule.class})
public interface TeenagerModeComponent {

    void injectActivity(TeenagerModeActivity activity);

    void injectPasswordFragment(TeenagerModePasswordFragment fragment);

    TeenagerModePresenter getPresenter();
}
