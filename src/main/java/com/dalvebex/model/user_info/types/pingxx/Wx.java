package com.dalvebex.model.user_info.types.pingxx;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * The WeChat Pay request fields of a charge.
 */
public class Wx implements Serializable {
    @Expose
    String appId;

    @Expose
    String partnerId;

    @Expose
    String prepayId;

    @Expose
    String nonceStr;

    @Expose
    long timeStamp;

    @Expose
    String packageValue;

    @Expose
    String sign;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
