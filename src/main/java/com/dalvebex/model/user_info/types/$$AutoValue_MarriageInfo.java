/*
 * Immutable MarriageInfo holding an int id and a non-null description string, with accessors and a
 * toString.
 */
package com.dalvebex.model.user_info.types;

abstract class $$AutoValue_MarriageInfo extends MarriageInfo {

    private final int id;
    private final String desc;

    $$AutoValue_MarriageInfo(
            int id,
            String desc)
    {
        // Only desc is checked, and a null desc throws NullPointerException with its name.
        this.id = id;
        if (desc == null) {
            throw new NullPointerException("Null desc");
        }
        this.desc = desc;
    }

    @Override
    public int id() {
        return id;
    }

    @Override
    public String desc() {
        return desc;
    }

    @Override
    public String toString() {
        return "MarriageInfo{"
                + "id=" + id
                + ", desc=" + desc
                + "}";
    }

}
