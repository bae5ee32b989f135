/*
 * Declares navigation steps between the withdrawal, amount-entry, confirmation and payment-details
 * screens.
 */
package com.dalvebex.tongzhuogame.ui.withdrawal;

public interface WithdrawalNavigator {

    void goPaymentDetails();

    void goInputAmount(int balance);

    void goWithdrawal();

    void goWithdrawalConfirm(int amount);

    void popBackStack();

}
