/*
 * Immutable wrapper around a non-null ArrayList of tag strings, with an accessor, toString and
 * equality based on the list's contents.
 */
package com.dalvebex.model.user_info.types;

import java.util.ArrayList;

abstract class $$AutoValue_UserTags extends UserTags {

    private final ArrayList<String> tags;

    $$AutoValue_UserTags(
            ArrayList<String> tags)
    {
        // The list is kept by reference. Null throws NullPointerException, while an empty list is
        // allowed.
        if (tags == null) {
            throw new NullPointerException("Null tags");
        }
        this.tags = tags;
    }

    @Override
    public ArrayList<String> tags() {
        return tags;
    }

    @Override
    public String toString() {
        return "UserTags{"
                + "tags=" + tags
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UserTags) {
            UserTags that = (UserTags) o;
            // Equality depends only on the tags lists being equal in order and content.
            return (this.tags.equals(that.tags()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.tags.hashCode();
        return h;
    }

}
