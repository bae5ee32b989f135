/*
 * Immutable holder for one nullable ImSkinInfo, with toString, equals and hashCode all based on
 * that single field.
 */
package com.dalvebex.model.user_info;

import android.support.annotation.Nullable;

abstract class $AutoValue_UsingSkinInfo extends UsingSkinInfo {

    private final ImSkinInfo using_skin;

    $AutoValue_UsingSkinInfo(
            @Nullable ImSkinInfo using_skin) {
        this.using_skin = using_skin;
    }

    @Nullable
    @Override
    public ImSkinInfo using_skin() {
        return using_skin;
    }

    @Override
    public String toString() {
        return "UsingSkinInfo{"
                + "using_skin=" + using_skin
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UsingSkinInfo) {
            UsingSkinInfo that = (UsingSkinInfo) o;
            // Null matches only null; otherwise equality is delegated to ImSkinInfo.equals against
            // that.using_skin().
            return (this.using_skin == null ? that.using_skin() == null : this.using_skin.equals(that.using_skin()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With using_skin null the hash is 1 * 1000003 ^ 0, which is 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (using_skin == null) ? 0 : this.using_skin.hashCode();
        return h;
    }

}
