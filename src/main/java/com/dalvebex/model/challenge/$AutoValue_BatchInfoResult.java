package com.dalvebex.model.challenge;


abstract class $AutoValue_BatchInfoResult extends BatchInfoResult {

    private final long id;
    private final long uid;
    private final String username;
    private final String avatar_url;
    private final int gender;
    private final String signature;
    private final String birthday;
    private final String country;
    private final String province;
    private final String city;

    $AutoValue_BatchInfoResult(
            long id,
            long uid,
            String username,
            String avatar_url,
            int gender,
            String signature,
            String birthday,
            String country,
            String province,
            String city) {
        this.id = id;
        this.uid = uid;
        if (username == null) {
            throw new NullPointerException("Null username");
        }
        this.username = username;
        if (avatar_url == null) {
            throw new NullPointerException("Null avatar_url");
        }
        this.avatar_url = avatar_url;
        this.gender = gender;
        if (signature == null) {
            throw new NullPointerException("Null signature");
        }
        this.signature = signature;
        if (birthday == null) {
            throw new NullPointerException("Null birthday");
        }
        this.birthday = birthday;
        if (country == null) {
            throw new NullPointerException("Null country");
        }
        this.country = country;
        if (province == null) {
            throw new NullPointerException("Null province");
        }
        this.province = province;
        if (city == null) {
            throw new NullPointerException("Null city");
        }
        this.city = city;
    }

    @Override
    public long id() {
        return id;
    }

    @Override
    public long uid() {
        return uid;
    }

    @Override
    public String username() {
        return username;
    }

    @Override
    public String avatar_url() {
        return avatar_url;
    }

    @Override
    public int gender() {
        return gender;
    }

    @Override
    public String signature() {
        return signature;
    }

    @Override
    public String birthday() {
        return birthday;
    }

    @Override
    public String country() {
        return country;
    }

    @Override
    public String province() {
        return province;
    }

    @Override
    public String city() {
        return city;
    }

    @Override
    public String toString() {
        return "BatchInfoResult{"
                + "id=" + id + ", "
                + "uid=" + uid + ", "
                + "username=" + username + ", "
                + "avatar_url=" + avatar_url + ", "
                + "gender=" + gender + ", "
                + "signature=" + signature + ", "
                + "birthday=" + birthday + ", "
                + "country=" + country + ", "
                + "province=" + province + ", "
                + "city=" + city
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BatchInfoResult) {
            BatchInfoResult that = (BatchInfoResult) o;
            return (this.id == that.id())
                    && (this.uid == that.uid())
                    && (this.username.equals(that.username()))
                    && (this.avatar_url.equals(that.avatar_url()))
                    && (this.gender == that.gender())
                    && (this.signature.equals(that.signature()))
                    && (this.birthday.equals(that.birthday()))
                    && (this.country.equals(that.country()))
                    && (this.province.equals(that.province()))
                    && (this.city.equals(that.city()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (int) ((id >>> 32) ^ id);
        h *= 1000003;
        h ^= (int) ((uid >>> 32) ^ uid);
        h *= 1000003;
        h ^= username.hashCode();
        h *= 1000003;
        h ^= avatar_url.hashCode();
        h *= 1000003;
        h ^= gender;
        h *= 1000003;
        h ^= signature.hashCode();
        h *= 1000003;
        h ^= birthday.hashCode();
        h *= 1000003;
        h ^= country.hashCode();
        h *= 1000003;
        h ^= province.hashCode();
        h *= 1000003;
        h ^= city.hashCode();
        return h;
    }

}
