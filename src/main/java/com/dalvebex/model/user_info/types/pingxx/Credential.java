package com.dalvebex.model.user_info.types.pingxx;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * The channel credential of a charge; only the one of its channel is set.
 */
public class Credential implements Serializable {
    @Expose
    Wx wx;

    @Expose
    AliPay alipay;

    public Wx getWx() {
        return wx;
    }

    public void setWx(Wx wx) {
        this.wx = wx;
    }

    public AliPay getAlipay() {
        return alipay;
    }

    public void setAlipay(AliPay alipay) {
        this.alipay = alipay;
    }
}
