/*
 * Activity-scoped Dagger component that injects the phone and ID binding screens and exposes their
 * three presenters. Presenter bindings come from BindPhoneModule, other objects from three more
 * modules, and app-wide objects from ApplicationComponent, which must therefore be supplied when
 * the component is built.
 */
package com.dalvebex.tongzhuogame.ui.bind_phone.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.auth.TokenApiModule;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.bind_phone.BindIdCardFragment;
import com.dalvebex.tongzhuogame.ui.bind_phone.BindPhoneActivity;
import com.dalvebex.tongzhuogame.ui.bind_phone.BindPhoneAndIdCardFragment;
import com.dalvebex.tongzhuogame.ui.bind_phone.BindPhoneFragment;
import com.dalvebex.tongzhuogame.ui.bind_phone.ConfirmBindFragment;
import com.dalvebex.tongzhuogame.ui.bind_phone.contract.BindPhonePresenter;
import com.dalvebex.tongzhuogame.ui.bind_phone.contract.ConfirmBindPresenter;
import com.dalvebex.tongzhuogame.ui.bind_phone.contract.IdCardPresenter;

import dagger.Component;

@PerActivity
@Component(
    modules = {BindPhoneModule.class, UserInfoModule.class, CommonApiModule.class, TokenApiModule.class},
    dependencies = ApplicationComponent.class
)
public interface BindPhoneComponent {
    void inject(BindPhoneFragment fragment);

    void inject(BindPhoneActivity bindPhoneActivity);

    void inject(ConfirmBindFragment confirmBindFragment);

    void inject(BindPhoneAndIdCardFragment fragment);

    void inject(BindIdCardFragment bindIdCardFragment);

    // These provision methods return the interface types bound in BindPhoneModule, so each call
    // gets the one @PerActivity instance held by this component.
    IdCardPresenter bindIdCardPresenter();

    BindPhonePresenter bindPhoneSecondPresenter();

    ConfirmBindPresenter bindPhoneThirdPresenter();
}
