/*
 * Holds an immutable impression entry: required id, content and color strings, plus an optional
 * effect, BasicUser and creation time. The constructor enforces the three required fields in
 * order. equals compares all six fields, testing the optional ones null-safely, and hashCode folds
 * the same six in the same order so the two stay consistent.
 */
package com.dalvebex.model.user_info;

import android.support.annotation.Nullable;

import com.dalvebex.model.user_info.types.BasicUser;

import org.threeten.bp.ZonedDateTime;

abstract class $$AutoValue_UserImpressionInfo extends UserImpressionInfo {
    private final String id;
    private final String content;
    private final String color;
    private final String effect;
    private final BasicUser user;
    private final ZonedDateTime created_at;

    $$AutoValue_UserImpressionInfo(String id, String content, String color, @Nullable String effect, @Nullable BasicUser user, @Nullable ZonedDateTime created_at) {
        // The checks run id, content, color; the first null among them is the one reported and
        // construction stops there.
        if (id == null) {
            throw new NullPointerException("Null id");
        } else {
            this.id = id;
            if (content == null) {
                throw new NullPointerException("Null content");
            } else {
                this.content = content;
                if (color == null) {
                    throw new NullPointerException("Null color");
                } else {
                    this.color = color;
                    // effect, user and created_at are stored even when null.
                    this.effect = effect;
                    this.user = user;
                    this.created_at = created_at;
                }
            }
        }
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String content() {
        return content;
    }

    @Override
    public String color() {
        return color;
    }

    @Nullable
    @Override
    public String effect() {
        return effect;
    }

    @Nullable
    @Override
    public BasicUser user() {
        return user;
    }

    @Nullable
    @Override
    public ZonedDateTime created_at() {
        return created_at;
    }

    /**
     * Null optional fields print as the text null.
     */
    public String toString() {
        return "UserImpressionInfo{id=" + id + ", content=" + content + ", color=" + color + ", effect=" + effect + ", user=" + user + ", created_at=" + created_at + "}";
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof UserImpressionInfo) {
            UserImpressionInfo that = (UserImpressionInfo) o;
            // Required fields call equals directly because the constructor guarantees they are
            // non-null. Optional fields match when both are null or when equals holds. created_at
            // uses ZonedDateTime.equals, which also compares the zone, so the same instant in two
            // zones is unequal.
            return (this.id.equals(that.id())) && (this.content.equals(that.content())) && (this.color.equals(that.color())) && (this.effect == null ? that.effect() == null : this.effect.equals(that.effect())) && (this.user == null ? that.user() == null : this.user.equals(that.user())) && (this.created_at == null ? that.created_at() == null : this.created_at.equals(that.created_at()));
        } else {
            return false;
        }
    }

    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.content.hashCode();
        h *= 1000003;
        h ^= this.color.hashCode();
        h *= 1000003;
        // Null optional fields add 0, which matches equals treating two nulls as equal.
        h ^= this.effect == null ? 0 : this.effect.hashCode();
        h *= 1000003;
        h ^= this.user == null ? 0 : this.user.hashCode();
        h *= 1000003;
        h ^= this.created_at == null ? 0 : this.created_at.hashCode();
        return h;
    }

}
