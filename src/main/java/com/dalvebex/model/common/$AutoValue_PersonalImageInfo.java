package com.dalvebex.model.common;


abstract class $AutoValue_PersonalImageInfo extends PersonalImageInfo {

    private final String id;
    private final String name;
    private final int gender;
    private final String thumb_url;
    private final String zip_url;
    private final boolean for_vip;

    $AutoValue_PersonalImageInfo(
            String id,
            String name,
            int gender,
            String thumb_url,
            String zip_url,
            boolean for_vip) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        this.gender = gender;
        if (thumb_url == null) {
            throw new NullPointerException("Null thumb_url");
        }
        this.thumb_url = thumb_url;
        if (zip_url == null) {
            throw new NullPointerException("Null zip_url");
        }
        this.zip_url = zip_url;
        this.for_vip = for_vip;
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
    public int gender() {
        return gender;
    }

    @Override
    public String thumb_url() {
        return thumb_url;
    }

    @Override
    public String zip_url() {
        return zip_url;
    }

    @Override
    public boolean for_vip() {
        return for_vip;
    }

    @Override
    public String toString() {
        return "PersonalImageInfo{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "gender=" + gender + ", "
                + "thumb_url=" + thumb_url + ", "
                + "zip_url=" + zip_url + ", "
                + "for_vip=" + for_vip
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PersonalImageInfo) {
            PersonalImageInfo that = (PersonalImageInfo) o;
            return (this.id.equals(that.id()))
                    && (this.name.equals(that.name()))
                    && (this.gender == that.gender())
                    && (this.thumb_url.equals(that.thumb_url()))
                    && (this.zip_url.equals(that.zip_url()))
                    && (this.for_vip == that.for_vip());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= gender;
        h *= 1000003;
        h ^= thumb_url.hashCode();
        h *= 1000003;
        h ^= zip_url.hashCode();
        h *= 1000003;
        h ^= for_vip ? 1231 : 1237;
        return h;
    }

}
