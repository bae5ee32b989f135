/*
 * Holds immutable display data of a custom-icon flag, optional icon, title and level strings, and
 * an optional boxed icon scale, with value-based equals, hashCode and toString. The constructor
 * fixes every field. equals and hashCode walk the same five fields in the same order, so equal
 * objects always share a hash.
 */
package com.dalvebex.model.user_info.types;

import android.support.annotation.Nullable;

abstract class $$AutoValue_FamilyData extends FamilyData {

    private final boolean is_custom_icon;
    private final String icon;
    private final String title;
    private final String level;
    /**
     * Boxed so that an absent scale can be null, unlike a primitive float.
     */
    private final Float icon_scale;

    /**
     * No argument is validated; null strings and a null scale are stored as given.
     */
    $$AutoValue_FamilyData(
            boolean is_custom_icon,
            @Nullable String icon,
            @Nullable String title,
            @Nullable String level,
            @Nullable Float icon_scale) {
        this.is_custom_icon = is_custom_icon;
        this.icon = icon;
        this.title = title;
        this.level = level;
        this.icon_scale = icon_scale;
    }

    @Override
    public boolean is_custom_icon() {
        return is_custom_icon;
    }

    @Nullable
    @Override
    public String icon() {
        return icon;
    }

    @Nullable
    @Override
    public String title() {
        return title;
    }

    @Nullable
    @Override
    public String level() {
        return level;
    }

    @Nullable
    @Override
    public Float icon_scale() {
        return icon_scale;
    }

    @Override
    public String toString() {
        return "FamilyData{"
                + "is_custom_icon=" + is_custom_icon + ", "
                + "icon=" + icon + ", "
                + "title=" + title + ", "
                + "level=" + level + ", "
                + "icon_scale=" + icon_scale
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FamilyData) {
            FamilyData that = (FamilyData) o;
            // Any FamilyData matches through its accessors. Nullable fields match only when both
            // are null or equals agrees. Float.equals compares bit patterns, so NaN scales are
            // equal and 0.0f differs from -0.0f.
            return (this.is_custom_icon == that.is_custom_icon())
                    && ((this.icon == null) ? (that.icon() == null) : this.icon.equals(that.icon()))
                    && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
                    && ((this.level == null) ? (that.level() == null) : this.level.equals(that.level()))
                    && ((this.icon_scale == null) ? (that.icon_scale() == null) : this.icon_scale.equals(that.icon_scale()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // 1231 for true and 1237 for false are the values Boolean.hashCode uses.
        h ^= this.is_custom_icon ? 1231 : 1237;
        h *= 1000003;
        h ^= (this.icon == null) ? 0 : this.icon.hashCode();
        h *= 1000003;
        h ^= (this.title == null) ? 0 : this.title.hashCode();
        h *= 1000003;
        h ^= (this.level == null) ? 0 : this.level.hashCode();
        h *= 1000003;
        // A null scale adds 0; otherwise Float.hashCode supplies its bit pattern, which matches
        // the Float.equals test above.
        h ^= (this.icon_scale == null) ? 0 : this.icon_scale.hashCode();
        return h;
    }

}
