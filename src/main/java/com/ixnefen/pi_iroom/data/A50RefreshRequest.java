/*
 * Immutable request holding client_sdk_version, device, group_id, uid, an optional ve_name and an
 * optional us_caps list, which the generated Gson adapter writes under those same names.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

import javax.annotation.Nullable;

@AutoValue
public abstract class A50RefreshRequest {
    /**
     * The tag argument fills client_sdk_version, and the other arguments map by position, so their
     * order must follow the property order.
     */
    public static A50RefreshRequest create(String tag, String device, String groupId,
                                         String uid,
                                         String veName,
                                           List<UsCapSpec> usCaps) {
        return new AutoValue_A50RefreshRequest(tag, device, groupId, uid,veName,usCaps);
    }

    public static TypeAdapter<A50RefreshRequest> typeAdapter(Gson gson) {
        return new AutoValue_A50RefreshRequest.GsonTypeAdapter(gson);
    }

    public abstract String client_sdk_version();

    public abstract String device();


    public abstract String group_id();

    public abstract String uid();

    @Nullable
    public abstract String ve_name();

    @Nullable
    public abstract List<UsCapSpec> us_caps();


}
