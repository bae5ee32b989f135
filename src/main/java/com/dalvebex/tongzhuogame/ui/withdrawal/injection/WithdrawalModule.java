/*
 * Binds each withdrawal contract type to its concrete presenter: every provides method returns the
 * presenter it receives, unchanged. Each method is marked PerActivity, so the component caches the
 * result and a contract is the same object as the presenter behind it, once per component.
 */
package com.dalvebex.tongzhuogame.ui.withdrawal.injection;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.withdrawal.PaymentRecordsPresenter;
import com.dalvebex.tongzhuogame.ui.withdrawal.PointsPresenter;
import com.dalvebex.tongzhuogame.ui.withdrawal.WithdrawalConfirmPresenter;
import com.dalvebex.tongzhuogame.ui.withdrawal.WxBindPresenter;
import com.dalvebex.tongzhuogame.ui.withdrawal.contract.InputAmountPresenter;
import com.dalvebex.tongzhuogame.ui.withdrawal.contract.PaymentDetailsPresenter;
import com.dalvebex.tongzhuogame.ui.withdrawal.contract.PointsContract;
import com.dalvebex.tongzhuogame.ui.withdrawal.contract.WithdrawalConfirmContract;

import dagger.Module;
import dagger.Provides;

@Module
class WithdrawalModule {

    @PerActivity
    @Provides
    InputAmountPresenter provideFirstPresenter(WxBindPresenter presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    PaymentDetailsPresenter provideSecondPresenter(PaymentRecordsPresenter presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    WithdrawalConfirmContract provideThirdPresenter(WithdrawalConfirmPresenter presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    PointsContract provideFourthPresenter(PointsPresenter presenter) {
        return presenter;
    }
}
