package com.dalvebex.model.group;

import org.threeten.bp.ZonedDateTime;

abstract class $AutoValue_GroupApplicationInfo extends GroupApplicationInfo {

    private final long id;
    private final long group_id;
    private final long uid;
    private final String introduce;
    private final int is_agree;
    private final ZonedDateTime updated_at;

    $AutoValue_GroupApplicationInfo(
            long id,
            long group_id,
            long uid,
            String introduce,
            int is_agree,
            ZonedDateTime updated_at) {
        this.id = id;
        this.group_id = group_id;
        this.uid = uid;
        if (introduce == null) {
            throw new NullPointerException("Null introduce");
        }
        this.introduce = introduce;
        this.is_agree = is_agree;
        if (updated_at == null) {
            throw new NullPointerException("Null updated_at");
        }
        this.updated_at = updated_at;
    }

    @Override
    public long id() {
        return id;
    }

    @Override
    public long group_id() {
        return group_id;
    }

    @Override
    public long uid() {
        return uid;
    }

    @Override
    public String introduce() {
        return introduce;
    }

    @Override
    public int is_agree() {
        return is_agree;
    }

    @Override
    public ZonedDateTime updated_at() {
        return updated_at;
    }

    @Override
    public String toString() {
        return "GroupApplicationInfo{"
                + "id=" + id + ", "
                + "group_id=" + group_id + ", "
                + "uid=" + uid + ", "
                + "introduce=" + introduce + ", "
                + "is_agree=" + is_agree + ", "
                + "updated_at=" + updated_at
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GroupApplicationInfo) {
            GroupApplicationInfo that = (GroupApplicationInfo) o;
            return (this.id == that.id())
                    && (this.group_id == that.group_id())
                    && (this.uid == that.uid())
                    && (this.introduce.equals(that.introduce()))
                    && (this.is_agree == that.is_agree())
                    && (this.updated_at.equals(that.updated_at()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (int) ((id >>> 32) ^ id);
        h *= 1000003;
        h ^= (int) ((group_id >>> 32) ^ group_id);
        h *= 1000003;
        h ^= (int) ((uid >>> 32) ^ uid);
        h *= 1000003;
        h ^= introduce.hashCode();
        h *= 1000003;
        h ^= is_agree;
        h *= 1000003;
        h ^= updated_at.hashCode();
        return h;
    }

}
