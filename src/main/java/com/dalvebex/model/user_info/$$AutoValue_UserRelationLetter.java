/*
 * Holds an immutable letter definition: an id, a name, an icon_url string and a days count. The
 * three strings are required. Equality and hashing use all four fields in declaration order.
 */
package com.dalvebex.model.user_info;

abstract class $$AutoValue_UserRelationLetter extends UserRelationLetter {
    private final String id;
    private final String name;
    private final String icon_url;
    private final int days;

    $$AutoValue_UserRelationLetter(String id, String name, String icon_url, int days) {
        // The checks run id, name, icon_url in that order. icon_url is only null-checked, never
        // parsed, and days accepts any int.
        if (id == null) {
            throw new NullPointerException("Null id");
        } else {
            this.id = id;
            if (name == null) {
                throw new NullPointerException("Null name");
            } else {
                this.name = name;
                if (icon_url == null) {
                    throw new NullPointerException("Null icon_url");
                } else {
                    this.icon_url = icon_url;
                    this.days = days;
                }
            }
        }
    }

    @Override
    public String id() {
        return id;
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
    public int days() {
        return days;
    }

    public String toString() {
        return "UserRelationLetter{id=" + id + ", name=" + name + ", icon_url=" + icon_url + ", days=" + days + "}";
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof UserRelationLetter) {
            UserRelationLetter that = (UserRelationLetter) o;
            // The strings compare with String.equals, which is case-sensitive, and days compares
            // as an int.
            return (this.id.equals(that.id())) && (this.name.equals(that.name())) && (this.icon_url.equals(that.icon_url())) && (this.days == that.days());
        } else {
            return false;
        }
    }

    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= this.icon_url.hashCode();
        h *= 1000003;
        // days is XOR-ed in directly. For example, days 0 leaves h as it was after the preceding
        // multiply.
        h ^= this.days;
        return h;
    }

}
