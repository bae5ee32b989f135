package com.dalvebex.model.group.types;

import android.support.annotation.Nullable;
import java.util.List;
import org.threeten.bp.ZonedDateTime;

abstract class $AutoValue_GroupData extends GroupData {

    private final long id;
    private final long group_id;
    private final String im_group_id;
    private final String name;
    private final String icon_url;
    private final Long owner_uid;
    private final Long creator_uid;
    private final Long upper_limit;
    private final String notice;
    private final String describe;
    private final ZonedDateTime updated_at;
    private final String type;
    private final int member_count;
    private final List<String> members;

    $AutoValue_GroupData(
            long id,
            long group_id,
            String im_group_id,
            @Nullable String name,
            @Nullable String icon_url,
            @Nullable Long owner_uid,
            @Nullable Long creator_uid,
            @Nullable Long upper_limit,
            @Nullable String notice,
            @Nullable String describe,
            @Nullable ZonedDateTime updated_at,
            @Nullable String type,
            int member_count,
            @Nullable List<String> members) {
        this.id = id;
        this.group_id = group_id;
        if (im_group_id == null) {
            throw new NullPointerException("Null im_group_id");
        }
        this.im_group_id = im_group_id;
        this.name = name;
        this.icon_url = icon_url;
        this.owner_uid = owner_uid;
        this.creator_uid = creator_uid;
        this.upper_limit = upper_limit;
        this.notice = notice;
        this.describe = describe;
        this.updated_at = updated_at;
        this.type = type;
        this.member_count = member_count;
        this.members = members;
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
    public String im_group_id() {
        return im_group_id;
    }

    @Nullable
    @Override
    public String name() {
        return name;
    }

    @Nullable
    @Override
    public String icon_url() {
        return icon_url;
    }

    @Nullable
    @Override
    public Long owner_uid() {
        return owner_uid;
    }

    @Nullable
    @Override
    public Long creator_uid() {
        return creator_uid;
    }

    @Nullable
    @Override
    public Long upper_limit() {
        return upper_limit;
    }

    @Nullable
    @Override
    public String notice() {
        return notice;
    }

    @Nullable
    @Override
    public String describe() {
        return describe;
    }

    @Nullable
    @Override
    public ZonedDateTime updated_at() {
        return updated_at;
    }

    @Nullable
    @Override
    public String type() {
        return type;
    }

    @Override
    public int member_count() {
        return member_count;
    }

    @Nullable
    @Override
    public List<String> members() {
        return members;
    }

    @Override
    public String toString() {
        return "GroupData{"
                + "id=" + id + ", "
                + "group_id=" + group_id + ", "
                + "im_group_id=" + im_group_id + ", "
                + "name=" + name + ", "
                + "icon_url=" + icon_url + ", "
                + "owner_uid=" + owner_uid + ", "
                + "creator_uid=" + creator_uid + ", "
                + "upper_limit=" + upper_limit + ", "
                + "notice=" + notice + ", "
                + "describe=" + describe + ", "
                + "updated_at=" + updated_at + ", "
                + "type=" + type + ", "
                + "member_count=" + member_count + ", "
                + "members=" + members
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GroupData) {
            GroupData that = (GroupData) o;
            return (this.id == that.id())
                    && (this.group_id == that.group_id())
                    && (this.im_group_id.equals(that.im_group_id()))
                    && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
                    && ((this.icon_url == null) ? (that.icon_url() == null) : this.icon_url.equals(that.icon_url()))
                    && ((this.owner_uid == null) ? (that.owner_uid() == null) : this.owner_uid.equals(that.owner_uid()))
                    && ((this.creator_uid == null) ? (that.creator_uid() == null) : this.creator_uid.equals(that.creator_uid()))
                    && ((this.upper_limit == null) ? (that.upper_limit() == null) : this.upper_limit.equals(that.upper_limit()))
                    && ((this.notice == null) ? (that.notice() == null) : this.notice.equals(that.notice()))
                    && ((this.describe == null) ? (that.describe() == null) : this.describe.equals(that.describe()))
                    && ((this.updated_at == null) ? (that.updated_at() == null) : this.updated_at.equals(that.updated_at()))
                    && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()))
                    && (this.member_count == that.member_count())
                    && ((this.members == null) ? (that.members() == null) : this.members.equals(that.members()));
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
        h ^= im_group_id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (icon_url == null) ? 0 : icon_url.hashCode();
        h *= 1000003;
        h ^= (owner_uid == null) ? 0 : owner_uid.hashCode();
        h *= 1000003;
        h ^= (creator_uid == null) ? 0 : creator_uid.hashCode();
        h *= 1000003;
        h ^= (upper_limit == null) ? 0 : upper_limit.hashCode();
        h *= 1000003;
        h ^= (notice == null) ? 0 : notice.hashCode();
        h *= 1000003;
        h ^= (describe == null) ? 0 : describe.hashCode();
        h *= 1000003;
        h ^= (updated_at == null) ? 0 : updated_at.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= member_count;
        h *= 1000003;
        h ^= (members == null) ? 0 : members.hashCode();
        return h;
    }

}
