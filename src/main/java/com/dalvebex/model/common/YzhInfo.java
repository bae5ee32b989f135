/*
 * Immutable, Parcelable AutoValue model of verification state: two flags, a required contract and
 * an optional ID card record. yzhVerify builds a copy with yzh_verified set to true.
 */
package com.dalvebex.model.common;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class YzhInfo implements Parcelable {

    public abstract boolean id_card_verified();

    public abstract boolean yzh_verified();

    public abstract YzhContractInfo contract_info();

    @Nullable
    public abstract YzhIdcardInfo id_card_info();

    /**
     * Copies id_card_verified, contract_info and id_card_info unchanged. The given instance is not
     * modified, and a null argument throws NullPointerException on the first accessor call.
     */
    public static YzhInfo yzhVerify(YzhInfo yzhInfo) {
        return new AutoValue_YzhInfo(
                yzhInfo.id_card_verified(),
                true, // 状态替换为认证通过状态
                yzhInfo.contract_info(),
                yzhInfo.id_card_info()
        );
    }

    public static TypeAdapter<YzhInfo> typeAdapter(Gson gson) {
        return new $AutoValue_YzhInfo.GsonTypeAdapter(gson);
    }

}
