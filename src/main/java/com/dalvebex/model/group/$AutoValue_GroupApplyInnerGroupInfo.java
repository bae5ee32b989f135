package com.dalvebex.model.group;


abstract class $AutoValue_GroupApplyInnerGroupInfo extends GroupApplyInnerGroupInfo {

    private final String name;
    private final String icon_url;
    private final String type;

    $AutoValue_GroupApplyInnerGroupInfo(
            String name,
            String icon_url,
            String type) {
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (icon_url == null) {
            throw new NullPointerException("Null icon_url");
        }
        this.icon_url = icon_url;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String icon_url() {
        return icon_url;
    }

    @Override
    public String type() {
        return type;
    }

    @Override
    public String toString() {
        return "GroupApplyInnerGroupInfo{"
                + "name=" + name + ", "
                + "icon_url=" + icon_url + ", "
                + "type=" + type
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GroupApplyInnerGroupInfo) {
            GroupApplyInnerGroupInfo that = (GroupApplyInnerGroupInfo) o;
            return (this.name.equals(that.name()))
                    && (this.icon_url.equals(that.icon_url()))
                    && (this.type.equals(that.type()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= icon_url.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        return h;
    }

}
