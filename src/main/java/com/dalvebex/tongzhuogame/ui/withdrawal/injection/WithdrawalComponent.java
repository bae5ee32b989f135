/*
 * Declares the per-activity injection graph for the withdrawal screens. The five inject methods
 * fill fields of one activity and four fragments, and four getter methods hand out presenter
 * contracts. Shared objects come from ApplicationComponent, and bindings come from
 * WithdrawalModule, UserInfoModule and CommonApiModule. WithdrawalComponentImpl implements it.
 */
package com.dalvebex.tongzhuogame.ui.withdrawal.injection;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.withdrawal.InputAmountFragment;
import com.dalvebex.tongzhuogame.ui.withdrawal.PaymentDetailsFragment;
import com.dalvebex.tongzhuogame.ui.withdrawal.WithdrawalActivity;
import com.dalvebex.tongzhuogame.ui.withdrawal.WithdrawalConfirmFragment;
import com.dalvebex.tongzhuogame.ui.withdrawal.WithdrawalFragment;
import com.dalvebex.tongzhuogame.ui.withdrawal.contract.InputAmountPresenter;
import com.dalvebex.tongzhuogame.ui.withdrawal.contract.PaymentDetailsPresenter;
import com.dalvebex.tongzhuogame.ui.withdrawal.contract.PointsContract;
import com.dalvebex.tongzhuogame.ui.withdrawal.contract.WithdrawalConfirmContract;

import dagger.Component;

/**
 * Bindings marked PerActivity are kept as one instance for the life of each component object.
 */
@PerActivity
@Component(
        dependencies = ApplicationComponent.class,
        modules = {WithdrawalModule.class, UserInfoModule.class, CommonApiModule.class})
public interface WithdrawalComponent {

    void injectWithdrawalActivity(WithdrawalActivity activity);

    void injectWithdrawalFragment(WithdrawalFragment fragment);

    void injectPaymentDetailsFragment(PaymentDetailsFragment fragment);

    void injectInputAmountFragment(InputAmountFragment fragment);

    void injectWithdrawalConfirmFragment(WithdrawalConfirmFragment fragment);

    // Returns the cached PaymentDetailsPresenter, which is the PaymentRecordsPresenter instance
    // itself.
    PaymentDetailsPresenter getPresenterFour();

    // Returns the cached PointsContract, which is the PointsPresenter instance.
    PointsContract getPresenterTwo();

    // Returns the cached InputAmountPresenter, which is the WxBindPresenter instance.
    InputAmountPresenter getPresenterSix();

    // Returns the cached WithdrawalConfirmContract, which is the WithdrawalConfirmPresenter
    // instance.
    WithdrawalConfirmContract getPresenterEight();
}
