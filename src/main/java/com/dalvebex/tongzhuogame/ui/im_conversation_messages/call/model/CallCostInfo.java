package com.dalvebex.tongzhuogame.ui.im_conversation_messages.call.model;

/**
 * The caller's coin balance and the callee's price per minute, as last fetched for a call.
 */
public class CallCostInfo {

    private long coinAmount;

    private int perMinutePrice;

    public void setCoinAmount(long coinAmount) {
        this.coinAmount = coinAmount;
    }

    public int getPerMinutePrice() {
        return perMinutePrice;
    }

    public void setPerMinutePrice(int perMinutePrice) {
        this.perMinutePrice = perMinutePrice;
    }
}
