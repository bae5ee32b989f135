/*
 * Immutable AutoValue value type for a tool entry: an id, a name, an int resource, a tips flag and
 * a vip level, plus a Gson TypeAdapter for JSON. The create overloads fill any omitted field with
 * a default, tips false and vip_level 0.
 */
package com.dalvebex.model.prop;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ToolInfo {

    public abstract String name();

    public abstract int res();

    public abstract boolean tips();

    public abstract int vip_level();

    public abstract int id();

    public static ToolInfo create(int id, String name, int res) {
        // The constructor takes name, res, tips, vip_level and then id, an order unlike these
        // factory parameters, so id is passed last.
        return new AutoValue_ToolInfo(name, res, false, 0, id);
    }

    public static TypeAdapter<ToolInfo> typeAdapter(Gson gson) {
        return new AutoValue_ToolInfo.GsonTypeAdapter(gson);
    }

    public static ToolInfo create(int id, String name, int res, boolean tips) {
        return new AutoValue_ToolInfo(name, res, tips, 0, id);
    }

    public static ToolInfo create(int id, String name, int res, int vip_level) {
        return new AutoValue_ToolInfo(name, res, false, vip_level, id);
    }

    public static ToolInfo create(int id, String name, int res, boolean tips, int vip_level) {
        return new AutoValue_ToolInfo(name, res, tips, vip_level, id);
    }

}
