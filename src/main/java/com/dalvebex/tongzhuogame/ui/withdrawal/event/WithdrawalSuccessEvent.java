package com.dalvebex.tongzhuogame.ui.withdrawal.event;

/**
 * Posted when a withdrawal went through; subscribers reload the points balance.
 */
public class WithdrawalSuccessEvent {
}
