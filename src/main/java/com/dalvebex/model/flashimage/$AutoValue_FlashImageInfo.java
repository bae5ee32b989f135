/*
 * Stores a FlashImageInfo's image URL and expiry flag and gives it value semantics: the
 * constructor rejects a null URL, and equals, hashCode and toString all read both fields.
 */
package com.dalvebex.model.flashimage;

import android.support.annotation.Nullable;

abstract class $AutoValue_FlashImageInfo extends FlashImageInfo {

    private final String image_url;
    private final Boolean hasExpired;

    $AutoValue_FlashImageInfo(
            String image_url,
            @Nullable Boolean hasExpired) {
        // hasExpired is not checked, so null, true and false are three distinct states.
        if (image_url == null) {
            throw new NullPointerException("Null image_url");
        }
        this.image_url = image_url;
        this.hasExpired = hasExpired;
    }

    @Override
    public String image_url() {
        return image_url;
    }

    @Nullable
    @Override
    public Boolean hasExpired() {
        return hasExpired;
    }

    @Override
    public String toString() {
        return "FlashImageInfo{"
                + "image_url=" + image_url + ", "
                + "hasExpired=" + hasExpired
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any FlashImageInfo through its accessors, treating two null hasExpired
        // values as equal.
        if (o instanceof FlashImageInfo) {
            FlashImageInfo that = (FlashImageInfo)o;
            return (this.image_url.equals(that.image_url()))
                    && ((this.hasExpired == null) ? (that.hasExpired() == null) : this.hasExpired.equals(that.hasExpired()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each field in by multiplying the running value by 1000003 and xoring in that
        // field's hash; a null hasExpired adds 0.
        int h = 1;
        h *= 1000003;
        h ^= image_url.hashCode();
        h *= 1000003;
        h ^= (hasExpired == null) ? 0 : hasExpired.hashCode();
        return h;
    }

}
