package com.dalvebex.tongzhuogame.ui.withdrawal.contract;

import android.support.annotation.StringRes;

import com.dalvebex.model.common.VersionInfo;
import com.dalvebex.model.legacy_user.money.WithdrawRecord;
import com.dalvebex.model.user_info.TaxInfo;
import com.dalvebex.model.user_info.types.UserCoin;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * The confirmation step: tax breakdown, the outcome of the withdrawal and the upgrade offer.
 */
public interface WithdrawalConfirmView extends MvpView {

    void showMinAmountError(int minAmount);

    void showUpgradeOrVipTips(int errorCode);

    void showError(@StringRes int resId);

    void showMessage(String message);

    void showErrorMessage(UserCoin userCoin);

    void showWithdrawSuccess(WithdrawRecord record);

    void showTaxInfo(TaxInfo info);

    void showUpgradeDialog(VersionInfo info);
}
