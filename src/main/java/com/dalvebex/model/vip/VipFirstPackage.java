/*
 * Abstract value type for the first-recharge package returned by VipApi.getFirstVipPackage.
 * AutoValue_VipFirstPackage implements it.
 */
package com.dalvebex.model.vip;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class VipFirstPackage implements Parcelable {

    /**
     * 是否一充套餐
     */
    public abstract boolean has_first_recharge_package();

    /**
     * 套餐金额
     */
    public abstract String price();

    /**
     * 套餐会员天数
     */
    public abstract int days();

    /**
     * Lets Gson handle this type through the nested adapter, which is built around the given Gson.
     */
    public static TypeAdapter<VipFirstPackage> typeAdapter(Gson gson) {
        return new $AutoValue_VipFirstPackage.GsonTypeAdapter(gson);
    }
}
