/*
 * Binds each bind-phone presenter interface to its concrete class within the activity scope. Each
 * method returns its injected argument unchanged, so Dagger builds the concrete presenter through
 * its own constructor and the scope keeps one presenter per component.
 */
package com.dalvebex.tongzhuogame.ui.bind_phone.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.bind_phone.BindIdCardPresenter;
import com.dalvebex.tongzhuogame.ui.bind_phone.BindPhonePresenterImpl;
import com.dalvebex.tongzhuogame.ui.bind_phone.ConfirmBindPresenterImpl;
import com.dalvebex.tongzhuogame.ui.bind_phone.contract.BindPhonePresenter;
import com.dalvebex.tongzhuogame.ui.bind_phone.contract.ConfirmBindPresenter;
import com.dalvebex.tongzhuogame.ui.bind_phone.contract.IdCardPresenter;

import dagger.Module;
import dagger.Provides;

@Module
class BindPhoneModule {

    @PerActivity
    @Provides
    IdCardPresenter provideBindIdCardPresenter(BindIdCardPresenter presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    ConfirmBindPresenter provideSecondPresenter(ConfirmBindPresenterImpl presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    BindPhonePresenter provideThirdPresenter(BindPhonePresenterImpl presenter) {
        return presenter;
    }
}
