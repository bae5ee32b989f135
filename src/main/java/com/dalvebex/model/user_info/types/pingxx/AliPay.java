/*
 * Serializable holder for one order info string, marked with @Expose so Gson keeps it when
 * excluding unannotated fields.
 */
package com.dalvebex.model.user_info.types.pingxx;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class AliPay implements Serializable{
    @Expose
    String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
