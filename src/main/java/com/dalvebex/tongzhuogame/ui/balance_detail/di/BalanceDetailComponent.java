/*
 * Declares the Dagger graph for the balance detail screen. It builds on ApplicationComponent,
 * combines BalanceDetailModule and UserInfoModule, fills fields in the activity and the fragment,
 * and hands out the presenter. The @PerActivity scope keeps the presenter to one instance per
 * component.
 */
package com.dalvebex.tongzhuogame.ui.balance_detail.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.balance_detail.BalanceDetailActivity;
import com.dalvebex.tongzhuogame.ui.balance_detail.BalanceDetailFragment;
import com.dalvebex.tongzhuogame.ui.balance_detail.mvp.BalanceDetailPresenter;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {BalanceDetailModule.class, UserInfoModule.class})
public interface BalanceDetailComponent {

    void inject(BalanceDetailActivity balanceDetailActivity);

    void inject(BalanceDetailFragment balanceDetailFragment);

    // Returns the same presenter on every call for one component instance, because the
    // implementing class wraps its provider in DoubleCheck.
    BalanceDetailPresenter getPresenter();

}
