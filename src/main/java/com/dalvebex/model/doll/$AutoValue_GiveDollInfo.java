package com.dalvebex.model.doll;


abstract class $AutoValue_GiveDollInfo extends GiveDollInfo {

    private final String doll_name;
    private final String doll_icon_url;

    $AutoValue_GiveDollInfo(
            String doll_name,
            String doll_icon_url) {
        if (doll_name == null) {
            throw new NullPointerException("Null doll_name");
        }
        this.doll_name = doll_name;
        if (doll_icon_url == null) {
            throw new NullPointerException("Null doll_icon_url");
        }
        this.doll_icon_url = doll_icon_url;
    }

    @Override
    public String doll_name() {
        return doll_name;
    }

    @Override
    public String doll_icon_url() {
        return doll_icon_url;
    }

    @Override
    public String toString() {
        return "GiveDollInfo{"
                + "doll_name=" + doll_name + ", "
                + "doll_icon_url=" + doll_icon_url
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GiveDollInfo) {
            GiveDollInfo that = (GiveDollInfo) o;
            return (this.doll_name.equals(that.doll_name()))
                    && (this.doll_icon_url.equals(that.doll_icon_url()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= doll_name.hashCode();
        h *= 1000003;
        h ^= doll_icon_url.hashCode();
        return h;
    }

}
