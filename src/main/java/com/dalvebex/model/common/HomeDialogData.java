/*
 * Describes the dialog that getHomeDialog returns: an image, its scale and a link. Every field is
 * optional except the primitive pic_scale, and the class is Parcelable.
 */
package com.dalvebex.model.common;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class HomeDialogData implements Parcelable {

    public static TypeAdapter<HomeDialogData> typeAdapter(Gson gson) {
        return new $AutoValue_HomeDialogData.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract String id();

    @Nullable
    public abstract String background_url();

    public abstract float pic_scale();

    @Nullable
    public abstract String to_url();

    /**
     * Only a non-null, non-empty background_url counts as valid: null or "" gives false, while " "
     * gives true, because TextUtils.isEmpty checks length only.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(background_url());
    }


}
