/*
 * Abstract value type for one user's VIP status, as returned by VipApi.getVipInfo and
 * vipInfoCheck. It is Parcelable through AutoValue_VipInfo, and Gson handles it through
 * typeAdapter. The nullable accessors match the marker-guarded fields in the parcel form.
 */
package com.dalvebex.model.vip;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class VipInfo implements Parcelable {

    @Nullable
    public abstract String expire_at();

    /**
     * 剩余会员时间
     */
    @Nullable
    public abstract String time_remaining();

    /**
     * 会员图标地址
     */
    @Nullable
    public abstract String vip_icon_url();

    /**
     * vip等级
     */
    public abstract int vip_level();

    /**
     * 用户id
     */
    public abstract long uid();

    /**
     * 冷色调状态
     */
    public abstract boolean username_cool();

    /**
     * 金色调状态
     */
    public abstract boolean username_gold();

    /**
     * 名字特效
     */
    @Nullable
    public abstract List<String> username_effect();

    /**
     * 是否是会员
     */
    public abstract boolean is_vip();

    public abstract float vip_icon_scale();

    /**
     * Parceled as a plain int right after vip_icon_scale.
     */
    public abstract int vip_score();

    @Nullable
    public abstract VipLevelInfo vip_level_info();

    /**
     * Lets Gson handle this type through the nested adapter in $AutoValue_VipInfo, built around
     * the given Gson.
     */
    public static TypeAdapter<VipInfo> typeAdapter(Gson gson) {
        return new $AutoValue_VipInfo.GsonTypeAdapter(gson);
    }
}
