/*
 * Pairs a WebPkPreData with a list of strings, and either may be null. Equality delegates to
 * WebPkPreData.equals and List.equals, so the lists must hold equal elements in the same order;
 * hashCode mixes the same two values.
 */
package com.dalvebex.model.game_live;

import android.support.annotation.Nullable;

import java.util.List;

abstract class $$AutoValue_WebPkInfo extends WebPkInfo {

    private final WebPkPreData rank_info;
    private final List<String> top_user;

    $$AutoValue_WebPkInfo(
            @Nullable WebPkPreData rank_info,
            @Nullable List<String> top_user) {
        // Keeps the list reference as passed, so later changes made through that list show up in
        // top_user(), equals and hashCode.
        this.rank_info = rank_info;
        this.top_user = top_user;
    }

    @Nullable
    @Override
    public WebPkPreData rank_info() {
        return rank_info;
    }

    @Nullable
    @Override
    public List<String> top_user() {
        return top_user;
    }

    @Override
    public String toString() {
        return "WebPkInfo{"
            + "rank_info=" + rank_info
            + ", top_user=" + top_user
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof WebPkInfo) {
            WebPkInfo that = (WebPkInfo) o;
            // Each side treats null as equal only to null before calling equals on the held
            // object.
            return ((this.rank_info == null) ? (that.rank_info() == null) : this.rank_info.equals(that.rank_info()))
                && ((this.top_user == null) ? (that.top_user() == null) : this.top_user.equals(that.top_user()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Each null part contributes 0; a non-null list adds List.hashCode, which depends on
        // element order.
        h ^= (rank_info == null) ? 0 : this.rank_info.hashCode();
        h *= 1000003;
        h ^= (top_user == null) ? 0 : this.top_user.hashCode();
        return h;
    }
}
