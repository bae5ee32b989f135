package com.dalvebex.model.common;

import android.support.annotation.Nullable;
import com.dalvebex.model.user_info.types.BasicUser;

abstract class $AutoValue_BannerInfo extends BannerInfo {

    private final String id;
    private final String name;
    private final String to_url;
    private final String to_url2;
    private final String banner_url;
    private final BasicUser top_one_user;
    private final boolean send_params;
    private final String template_banner;

    $AutoValue_BannerInfo(
            String id,
            String name,
            String to_url,
            @Nullable String to_url2,
            String banner_url,
            @Nullable BasicUser top_one_user,
            boolean send_params,
            @Nullable String template_banner) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (to_url == null) {
            throw new NullPointerException("Null to_url");
        }
        this.to_url = to_url;
        this.to_url2 = to_url2;
        if (banner_url == null) {
            throw new NullPointerException("Null banner_url");
        }
        this.banner_url = banner_url;
        this.top_one_user = top_one_user;
        this.send_params = send_params;
        this.template_banner = template_banner;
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
    public String to_url() {
        return to_url;
    }

    @Nullable
    @Override
    public String to_url2() {
        return to_url2;
    }

    @Override
    public String banner_url() {
        return banner_url;
    }

    @Nullable
    @Override
    public BasicUser top_one_user() {
        return top_one_user;
    }

    @Override
    public boolean send_params() {
        return send_params;
    }

    @Nullable
    @Override
    public String template_banner() {
        return template_banner;
    }

    @Override
    public String toString() {
        return "BannerInfo{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "to_url=" + to_url + ", "
                + "to_url2=" + to_url2 + ", "
                + "banner_url=" + banner_url + ", "
                + "top_one_user=" + top_one_user + ", "
                + "send_params=" + send_params + ", "
                + "template_banner=" + template_banner
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BannerInfo) {
            BannerInfo that = (BannerInfo) o;
            return (this.id.equals(that.id()))
                    && (this.name.equals(that.name()))
                    && (this.to_url.equals(that.to_url()))
                    && ((this.to_url2 == null) ? (that.to_url2() == null) : this.to_url2.equals(that.to_url2()))
                    && (this.banner_url.equals(that.banner_url()))
                    && ((this.top_one_user == null) ? (that.top_one_user() == null) : this.top_one_user.equals(that.top_one_user()))
                    && (this.send_params == that.send_params())
                    && ((this.template_banner == null) ? (that.template_banner() == null) : this.template_banner.equals(that.template_banner()));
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
        h ^= to_url.hashCode();
        h *= 1000003;
        h ^= (to_url2 == null) ? 0 : to_url2.hashCode();
        h *= 1000003;
        h ^= banner_url.hashCode();
        h *= 1000003;
        h ^= (top_one_user == null) ? 0 : top_one_user.hashCode();
        h *= 1000003;
        h ^= send_params ? 1231 : 1237;
        h *= 1000003;
        h ^= (template_banner == null) ? 0 : template_banner.hashCode();
        return h;
    }

}
