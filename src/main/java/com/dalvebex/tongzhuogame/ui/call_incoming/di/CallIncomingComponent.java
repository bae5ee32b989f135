/*
 * Declares the per-activity graph for the incoming-call screen, built on ApplicationComponent with
 * the call, paid-call and user-info modules. It returns the CallPresenter and fills the injected
 * fields of CallIncomingActivity and CallIncomingFragment.
 */
package com.dalvebex.tongzhuogame.ui.call_incoming.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.call.PayCallModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.call_incoming.CallIncomingActivity;
import com.dalvebex.tongzhuogame.ui.call_incoming.CallIncomingFragment;
import com.dalvebex.tongzhuogame.ui.call_incoming.mvp.CallPresenter;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {CallIncomingModule.class, PayCallModule.class, UserInfoModule.class})
public interface CallIncomingComponent {

    CallPresenter getPresenter();

    void injectActivity(CallIncomingActivity activity);

    void injectFragment(CallIncomingFragment fragment);
}
