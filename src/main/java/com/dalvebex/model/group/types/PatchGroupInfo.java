/*
 * Describes a partial update of a group's name, icon, description or notice. A null property means
 * no value is given for it, and each factory sets one property and leaves the other three null.
 */
package com.dalvebex.model.group.types;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class PatchGroupInfo {

    @Nullable
    public abstract String name();

    @Nullable
    public abstract String icon_url();

    @Nullable
    public abstract String describe();

    @Nullable
    public abstract String notice();

    /**
     * Each call returns a new adapter with all of its defaults null.
     */
    public static TypeAdapter<PatchGroupInfo> typeAdapter(Gson gson) {
        return new AutoValue_PatchGroupInfo.GsonTypeAdapter(gson);
    }

    public static PatchGroupInfo patchGroupName(String name) {
        return new AutoValue_PatchGroupInfo(name, null, null, null);
    }

    public static PatchGroupInfo patchGroupIcon(String icon) {
        return new AutoValue_PatchGroupInfo(null, icon, null, null);
    }

    public static PatchGroupInfo patchGroupDesc(String desc) {
        return new AutoValue_PatchGroupInfo(null, null, desc, null);
    }

    public static PatchGroupInfo patchGroupNotice(String notice) {
        return new AutoValue_PatchGroupInfo(null, null, null, notice);
    }
}
