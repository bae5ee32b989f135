/*
 * Records one rename event as an immutable value: an id, a username, a continue_days count and a
 * creation time held as a ThreeTen backport ZonedDateTime. Every object field must be non-null;
 * the int is stored as given.
 */
package com.dalvebex.model.user_info;

import org.threeten.bp.ZonedDateTime;

abstract class $$AutoValue_RenameRecord extends RenameRecord {
    private final String id;
    private final String username;
    private final int continue_days;
    private final ZonedDateTime created_at;

    $$AutoValue_RenameRecord(String id, String username, int continue_days, ZonedDateTime created_at) {
        // The nested checks run id, then username, then created_at, so the exception names the
        // first null among them. continue_days is stored between these checks without any range
        // test.
        if (id == null) {
            throw new NullPointerException("Null id");
        } else {
            this.id = id;
            if (username == null) {
                throw new NullPointerException("Null username");
            } else {
                this.username = username;
                this.continue_days = continue_days;
                if (created_at == null) {
                    throw new NullPointerException("Null created_at");
                } else {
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
    public String username() {
        return username;
    }

    @Override
    public int continue_days() {
        return continue_days;
    }

    @Override
    public ZonedDateTime created_at() {
        return created_at;
    }

    /**
     * created_at is rendered by ZonedDateTime's own toString, which includes the offset and zone.
     */
    public String toString() {
        return "RenameRecord{id=" + id + ", username=" + username + ", continue_days=" + continue_days + ", created_at=" + created_at + "}";
    }

}
