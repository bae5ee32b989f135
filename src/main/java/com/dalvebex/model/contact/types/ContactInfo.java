/*
 * Value type pairing a required phone with an optional remark; create builds an instance and
 * typeAdapter supplies the generated Gson adapter used to serialize it.
 */
package com.dalvebex.model.contact.types;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ContactInfo {

    public static ContactInfo create(String phone, String remark) {
        return new AutoValue_ContactInfo(remark, phone);
    }

    public abstract String phone();

    @Nullable
    public abstract String remark();

    public static TypeAdapter<ContactInfo> typeAdapter(Gson gson) {
        return new AutoValue_ContactInfo.GsonTypeAdapter(gson);
    }
}
