package com.dalvebex.model.group.types;

import android.support.annotation.Nullable;

abstract class $AutoValue_PatchGroupInfo extends PatchGroupInfo {

    private final String name;
    private final String icon_url;
    private final String describe;
    private final String notice;

    $AutoValue_PatchGroupInfo(
            @Nullable String name,
            @Nullable String icon_url,
            @Nullable String describe,
            @Nullable String notice) {
        this.name = name;
        this.icon_url = icon_url;
        this.describe = describe;
        this.notice = notice;
    }

    @Nullable
    @Override
    public String name() {
        return name;
    }

    @Nullable
    @Override
    public String icon_url() {
        return icon_url;
    }

    @Nullable
    @Override
    public String describe() {
        return describe;
    }

    @Nullable
    @Override
    public String notice() {
        return notice;
    }

    @Override
    public String toString() {
        return "PatchGroupInfo{"
                + "name=" + name + ", "
                + "icon_url=" + icon_url + ", "
                + "describe=" + describe + ", "
                + "notice=" + notice
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PatchGroupInfo) {
            PatchGroupInfo that = (PatchGroupInfo) o;
            return ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
                    && ((this.icon_url == null) ? (that.icon_url() == null) : this.icon_url.equals(that.icon_url()))
                    && ((this.describe == null) ? (that.describe() == null) : this.describe.equals(that.describe()))
                    && ((this.notice == null) ? (that.notice() == null) : this.notice.equals(that.notice()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (icon_url == null) ? 0 : icon_url.hashCode();
        h *= 1000003;
        h ^= (describe == null) ? 0 : describe.hashCode();
        h *= 1000003;
        h ^= (notice == null) ? 0 : notice.hashCode();
        return h;
    }

}
