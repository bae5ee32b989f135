/*
 * Holds one group's record as an immutable value, and gives a mutable Builder to assemble it. The
 * Builder collects fields through chained setters, then `build()` checks that the required ones
 * are set and passes all of them, in declaration order, to the `AutoValue_GroupInfo` subclass
 * constructor. That constructor ends in the one here, which stores each value in a final field.
 * After that the object only exposes the values through accessors. `equals` and `hashCode` compare
 * and mix the same seventeen fields, so two records holding equal values are interchangeable as
 * map keys or set members.
 */
package com.dalvebex.model.group;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.threeten.bp.ZonedDateTime;

abstract class $AutoValue_GroupInfo extends GroupInfo {

    /**
     * Primitive fields (`id`, `group_id` and the four counts) always carry a value. The
     * object-typed fields other than `im_group_id` may be null, so every use of them in `equals`
     * and `hashCode` guards against null first.
     */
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
    private final int user_count;
    private final int member_count;
    private final int weekly_score;
    private final int total_score;
    private final String title_icon_url;

    /**
     * Takes arguments in the same order as the fields are declared, and `build()` relies on that
     * order. `im_group_id` is the only reference argument that is null-checked; the other
     * references are stored as given, null included.
     */
    $AutoValue_GroupInfo(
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
            int user_count,
            int member_count,
            int weekly_score,
            int total_score,
            @Nullable String title_icon_url) {
        this.id = id;
        this.group_id = group_id;
        // Rejects a null `im_group_id` at construction. This lets `equals` and `hashCode` call
        // `im_group_id.equals` and `im_group_id.hashCode` without a guard.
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
        this.user_count = user_count;
        this.member_count = member_count;
        this.weekly_score = weekly_score;
        this.total_score = total_score;
        this.title_icon_url = title_icon_url;
    }

    @Override
    public long id() {
        return id;
    }

    @Override
    public long group_id() {
        return group_id;
    }

    @NonNull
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
    public int user_count() {
        return user_count;
    }

    @Override
    public int member_count() {
        return member_count;
    }

    @Override
    public int weekly_score() {
        return weekly_score;
    }

    @Override
    public int total_score() {
        return total_score;
    }

    @Nullable
    @Override
    public String title_icon_url() {
        return title_icon_url;
    }

    @Override
    public String toString() {
        // Null fields print as the text "null" through string concatenation, so a call never fails
        // on missing optional values.
        return "GroupInfo{"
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
                + "user_count=" + user_count + ", "
                + "member_count=" + member_count + ", "
                + "weekly_score=" + weekly_score + ", "
                + "total_score=" + total_score + ", "
                + "title_icon_url=" + title_icon_url
                + "}";
    }

    /**
     * Matches any `GroupInfo`, not only this class, because the other side is read through its
     * accessor methods rather than its fields.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GroupInfo) {
            GroupInfo that = (GroupInfo) o;
            // The fields are compared in declaration order and the && chain stops at the first
            // mismatch. Primitives use ==. `im_group_id` uses equals directly because it is never
            // null. Each nullable field counts as equal only if both sides are null or `equals`
            // holds.
            return (this.id == that.id())
                    && (this.group_id == that.group_id())
                    && (this.im_group_id.equals(that.im_group_id()))
                    && (this.name == null ? that.name() == null : this.name.equals(that.name()))
                    && (this.icon_url == null ? that.icon_url() == null : this.icon_url.equals(that.icon_url()))
                    && (this.owner_uid == null ? that.owner_uid() == null : this.owner_uid.equals(that.owner_uid()))
                    && (this.creator_uid == null ? that.creator_uid() == null : this.creator_uid.equals(that.creator_uid()))
                    && (this.upper_limit == null ? that.upper_limit() == null : this.upper_limit.equals(that.upper_limit()))
                    && (this.notice == null ? that.notice() == null : this.notice.equals(that.notice()))
                    && (this.describe == null ? that.describe() == null : this.describe.equals(that.describe()))
                    && (this.updated_at == null ? that.updated_at() == null : this.updated_at.equals(that.updated_at()))
                    && (this.type == null ? that.type() == null : this.type.equals(that.type()))
                    && (this.user_count == that.user_count())
                    && (this.member_count == that.member_count())
                    && (this.weekly_score == that.weekly_score())
                    && (this.total_score == that.total_score())
                    && (this.title_icon_url == null ? that.title_icon_url() == null : this.title_icon_url.equals(that.title_icon_url()));
        }
        return false;
    }

    /**
     * Multiplies by 1000003 and then XORs in each field's hash, in the same field order as
     * `equals`. Int overflow wraps silently, which is harmless for a hash. Example: the hash
     * starts at 1, and 1 * 1000003 = 1000003. With id = 5, the fold gives 5, and 1000003 ^ 5 =
     * 1000006 before the next multiply.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Folds the 64-bit id into 32 bits by XOR-ing its high half onto its low half. Example: id
        // = 0x1_0000_0002 gives 0x1_0000_0003, which truncates to 3.
        h ^= (int) ((id >>> 32) ^ id);
        h *= 1000003;
        h ^= (int) ((group_id >>> 32) ^ group_id);
        h *= 1000003;
        h ^= im_group_id.hashCode();
        h *= 1000003;
        // A null optional field adds 0 to the hash. This keeps the hash consistent with `equals`,
        // which treats two nulls as equal.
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
        // Int fields are XOR-ed in as they are, with no extra mixing.
        h ^= user_count;
        h *= 1000003;
        h ^= member_count;
        h *= 1000003;
        h ^= weekly_score;
        h *= 1000003;
        h ^= total_score;
        h *= 1000003;
        h ^= (title_icon_url == null) ? 0 : title_icon_url.hashCode();
        return h;
    }

    /**
     * Every field is boxed or a reference, so null means "not set yet". That lets `build()` tell
     * an unset required primitive apart from one deliberately set to 0.
     */
    static final class Builder extends GroupInfo.Builder {
        private Long id;
        private Long group_id;
        private String im_group_id;
        private String name;
        private String icon_url;
        private Long owner_uid;
        private Long creator_uid;
        private Long upper_limit;
        private String notice;
        private String describe;
        private ZonedDateTime updated_at;
        private String type;
        private Integer user_count;
        private Integer member_count;
        private Integer weekly_score;
        private Integer total_score;
        private String title_icon_url;

        Builder() {
        }

        /**
         * Copies every property from an existing `GroupInfo`, so calling `build()` right away
         * gives an equal object. Typical use is to change a few fields through the setters first.
         * Primitives from `source` are autoboxed into the wrapper fields.
         */
        Builder(GroupInfo source) {
            this.id = source.id();
            this.group_id = source.group_id();
            this.im_group_id = source.im_group_id();
            this.name = source.name();
            this.icon_url = source.icon_url();
            this.owner_uid = source.owner_uid();
            this.creator_uid = source.creator_uid();
            this.upper_limit = source.upper_limit();
            this.notice = source.notice();
            this.describe = source.describe();
            this.updated_at = source.updated_at();
            this.type = source.type();
            this.user_count = source.user_count();
            this.member_count = source.member_count();
            this.weekly_score = source.weekly_score();
            this.total_score = source.total_score();
            this.title_icon_url = source.title_icon_url();
        }

        /**
         * Each setter overwrites the previous value and returns the same builder, so calls can be
         * chained and the last call for a field wins.
         */
        @Override
        public GroupInfo.Builder id(long id) {
            this.id = id;
            return this;
        }

        @Override
        public GroupInfo.Builder group_id(long group_id) {
            this.group_id = group_id;
            return this;
        }

        /**
         * Accepts null here. A null `im_group_id` is only reported later, by `build()`.
         */
        @Override
        public GroupInfo.Builder im_group_id(String im_group_id) {
            this.im_group_id = im_group_id;
            return this;
        }

        @Override
        public GroupInfo.Builder name(@Nullable String name) {
            this.name = name;
            return this;
        }

        @Override
        public GroupInfo.Builder icon_url(@Nullable String icon_url) {
            this.icon_url = icon_url;
            return this;
        }

        @Override
        public GroupInfo.Builder owner_uid(@Nullable Long owner_uid) {
            this.owner_uid = owner_uid;
            return this;
        }

        @Override
        public GroupInfo.Builder creator_uid(@Nullable Long creator_uid) {
            this.creator_uid = creator_uid;
            return this;
        }

        @Override
        public GroupInfo.Builder upper_limit(@Nullable Long upper_limit) {
            this.upper_limit = upper_limit;
            return this;
        }

        @Override
        public GroupInfo.Builder notice(@Nullable String notice) {
            this.notice = notice;
            return this;
        }

        @Override
        public GroupInfo.Builder describe(@Nullable String describe) {
            this.describe = describe;
            return this;
        }

        @Override
        public GroupInfo.Builder updated_at(@Nullable ZonedDateTime updated_at) {
            this.updated_at = updated_at;
            return this;
        }

        @Override
        public GroupInfo.Builder type(@Nullable String type) {
            this.type = type;
            return this;
        }

        /**
         * The int argument is autoboxed, so once this is called `build()` no longer lists
         * `user_count` as missing, even when the value is 0.
         */
        @Override
        public GroupInfo.Builder user_count(int user_count) {
            this.user_count = user_count;
            return this;
        }

        @Override
        public GroupInfo.Builder member_count(int member_count) {
            this.member_count = member_count;
            return this;
        }

        @Override
        public GroupInfo.Builder weekly_score(int weekly_score) {
            this.weekly_score = weekly_score;
            return this;
        }

        @Override
        public GroupInfo.Builder total_score(int total_score) {
            this.total_score = total_score;
            return this;
        }

        @Override
        public GroupInfo.Builder title_icon_url(@Nullable String title_icon_url) {
            this.title_icon_url = title_icon_url;
            return this;
        }

        /**
         * Checks every required property before constructing. It reports all missing ones in a
         * single exception rather than stopping at the first.
         */
        @Override
        public GroupInfo build() {
            // Each missing name is appended with a leading space. Example: with `id` and
            // `total_score` unset, the message becomes "Missing required properties: id
            // total_score".
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.group_id == null) {
                missing += " group_id";
            }
            if (this.im_group_id == null) {
                missing += " im_group_id";
            }
            if (this.user_count == null) {
                missing += " user_count";
            }
            if (this.member_count == null) {
                missing += " member_count";
            }
            if (this.weekly_score == null) {
                missing += " weekly_score";
            }
            if (this.total_score == null) {
                missing += " total_score";
            }
            // Reaching past this check guarantees that every wrapper passed below is non-null.
            // This makes their unboxing into the constructor's primitive parameters safe.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Optional fields go through unchecked and may be null. The builder keeps its state,
            // so it can be changed and built again.
            return new AutoValue_GroupInfo(
                    this.id,
                    this.group_id,
                    this.im_group_id,
                    this.name,
                    this.icon_url,
                    this.owner_uid,
                    this.creator_uid,
                    this.upper_limit,
                    this.notice,
                    this.describe,
                    this.updated_at,
                    this.type,
                    this.user_count,
                    this.member_count,
                    this.weekly_score,
                    this.total_score,
                    this.title_icon_url);
        }
    }

}
