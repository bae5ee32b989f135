package com.dalvebex.tongzhuogame.ui.vip.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.vip.VipFragment;
import com.dalvebex.tongzhuogame.ui.vip.mvp.VipPresenter;

import dagger.Component;

/**
 * Activity-scoped graph of the VIP screen; app-wide objects come from ApplicationComponent.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {VipModule.class, VipApiModule.class})
public interface VipComponent {

    void inject(VipFragment vipFragment);

    // Returns the same scoped presenter on every call.
    VipPresenter presenter();
}
