package com.dalvebex.tongzhuogame.ui.withdrawal.contract;

import com.dalvebex.model.user_info.types.UserCoin;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * Submits a withdrawal after checking the minimum points, and loads the tax and version info the
 * confirmation step shows.
 */
public interface WithdrawalConfirmContract extends MvpPresenter<WithdrawalConfirmView> {

    void withdraw(int amount, int channel, UserCoin userCoin);

    void getTaxInfo(int amount);

    void fetchLatestVersion();

    void checkPointsAndWithdraw(long userId, int amount, int channel);
}
