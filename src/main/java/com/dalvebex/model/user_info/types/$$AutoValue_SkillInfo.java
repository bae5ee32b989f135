/*
 * Immutable pair of a title and a description string, both required non-null, with accessors,
 * toString and value-based equals and hashCode.
 */
package com.dalvebex.model.user_info.types;

abstract class $$AutoValue_SkillInfo extends SkillInfo {

    private final String title;
    private final String desc;

    $$AutoValue_SkillInfo(
            String title,
            String desc)
    {
        // Title is checked before desc, so when both are null the exception names title.
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (desc == null) {
            throw new NullPointerException("Null desc");
        }
        this.desc = desc;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public String desc() {
        return desc;
    }

    @Override
    public String toString() {
        return "SkillInfo{"
                + "title=" + title
                + ", desc=" + desc
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equal when both strings match exactly, case-sensitively, compared through the accessors
        // of any SkillInfo.
        if (o instanceof SkillInfo) {
            SkillInfo that = (SkillInfo) o;
            return (this.title.equals(that.title()))
                    && (this.desc.equals(that.desc()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Title's hash is mixed in before desc's, so swapping the two strings normally gives a
        // different hash.
        int h = 1;
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= this.desc.hashCode();
        return h;
    }

}
