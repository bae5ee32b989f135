/*
 * Holds an immutable set of socket URL parameters with value-based equality, plus a Builder that
 * assembles one. Each Builder setter stores its value in a boxed field, where null means not yet
 * set. build() checks that every required value was supplied, then passes all of them in
 * declaration order to the AutoValue_SocketUrlParam constructor. The constructor copies them into
 * final fields that the accessors, toString(), equals() and hashCode() read, so an instance never
 * changes once built. Builder(SocketUrlParam) seeds a builder from an existing instance, so a copy
 * with a few changed values can be built.
 */
package com.dalvebex.tongzhuogame.ws.type;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Package-private and abstract; in this file, instances come into being only through
 * Builder.build().
 */
abstract class $AutoValue_SocketUrlParam extends SocketUrlParam {

    /**
     * token is the only reference parameter that must be non-null, and it is rejected here with a
     * NullPointerException so that equals() and hashCode() can call its methods without a null
     * test. The boxed Long and String parameters may be null, and the int, long and boolean ones
     * cannot be, so none of them needs a check.
     */
    $AutoValue_SocketUrlParam(int socket_type, long uid, String token, @Nullable Long gender, @Nullable Long lat, @Nullable Long lon, @Nullable String game_id, @Nullable Long with_uid, @Nullable String with_ai_username, @Nullable String with_ai_avatar_url, int voice_chat, int target_gender, int target_age_min, int target_age_max, @Nullable String domain, @Nullable String competition_id, int score, long room_id, boolean is_publisher, @Nullable String which_door, long recommend_uid) {
        this.socket_type = socket_type;
        this.uid = uid;
        if (token == null) {
            throw new NullPointerException("Null token");
        }
        this.token = token;
        this.gender = gender;
        this.lat = lat;
        this.lon = lon;
        this.game_id = game_id;
        this.with_uid = with_uid;
        this.with_ai_username = with_ai_username;
        this.with_ai_avatar_url = with_ai_avatar_url;
        this.voice_chat = voice_chat;
        this.target_gender = target_gender;
        this.target_age_min = target_age_min;
        this.target_age_max = target_age_max;
        this.domain = domain;
        this.competition_id = competition_id;
        this.score = score;
        this.room_id = room_id;
        this.is_publisher = is_publisher;
        this.which_door = which_door;
        this.recommend_uid = recommend_uid;
    }

    private final int socket_type;
    private final long uid;
    private final String token;
    private final Long gender;
    private final Long lat;
    private final Long lon;
    private final String game_id;
    private final Long with_uid;
    private final String with_ai_username;
    private final String with_ai_avatar_url;
    private final int voice_chat;
    private final int target_gender;
    private final int target_age_min;
    private final int target_age_max;
    private final String domain;
    private final String competition_id;
    private final int score;
    private final long room_id;
    private final boolean is_publisher;
    private final String which_door;
    private final long recommend_uid;

    @NonNull
    @Override
    public int socket_type() {
        return socket_type;
    }

    @NonNull
    @Override
    public long uid() {
        return uid;
    }

    /**
     * Never returns null, because the constructor rejects a null token.
     */
    @NonNull
    @Override
    public String token() {
        return token;
    }

    @Nullable
    @Override
    public Long gender() {
        return gender;
    }

    @Nullable
    @Override
    public Long lat() {
        return lat;
    }

    @Nullable
    @Override
    public Long lon() {
        return lon;
    }

    @Nullable
    @Override
    public String game_id() {
        return game_id;
    }

    @Nullable
    @Override
    public Long with_uid() {
        return with_uid;
    }

    @Nullable
    @Override
    public String with_ai_username() {
        return with_ai_username;
    }

    @Nullable
    @Override
    public String with_ai_avatar_url() {
        return with_ai_avatar_url;
    }

    @Override
    public int voice_chat() {
        return voice_chat;
    }

    @Override
    public int target_gender() {
        return target_gender;
    }

    @Override
    public int target_age_min() {
        return target_age_min;
    }

    @Override
    public int target_age_max() {
        return target_age_max;
    }

    @Nullable
    @Override
    public String domain() {
        return domain;
    }

    @Nullable
    @Override
    public String competition_id() {
        return competition_id;
    }

    @Override
    public int score() {
        return score;
    }

    @Override
    public long room_id() {
        return room_id;
    }

    @Override
    public boolean is_publisher() {
        return is_publisher;
    }

    @Nullable
    @Override
    public String which_door() {
        return which_door;
    }

    @Override
    public long recommend_uid() {
        return recommend_uid;
    }

    /**
     * Lists every field in declaration order, token included, and null fields print as the text
     * "null", so an instance built without a gender shows "gender=null".
     */
    @Override
    public String toString() {
        return "SocketUrlParam{"
                + "socket_type=" + socket_type + ", "
                + "uid=" + uid + ", "
                + "token=" + token + ", "
                + "gender=" + gender + ", "
                + "lat=" + lat + ", "
                + "lon=" + lon + ", "
                + "game_id=" + game_id + ", "
                + "with_uid=" + with_uid + ", "
                + "with_ai_username=" + with_ai_username + ", "
                + "with_ai_avatar_url=" + with_ai_avatar_url + ", "
                + "voice_chat=" + voice_chat + ", "
                + "target_gender=" + target_gender + ", "
                + "target_age_min=" + target_age_min + ", "
                + "target_age_max=" + target_age_max + ", "
                + "domain=" + domain + ", "
                + "competition_id=" + competition_id + ", "
                + "score=" + score + ", "
                + "room_id=" + room_id + ", "
                + "is_publisher=" + is_publisher + ", "
                + "which_door=" + which_door + ", "
                + "recommend_uid=" + recommend_uid
                + "}";
    }

    /**
     * Accepts any SocketUrlParam, not only this class, and reads the other side through its
     * accessors, so equal values compare equal whatever class carries them. Primitive fields are
     * compared with ==, and nullable fields match when both are null or equals() holds. token
     * skips the null test because this side's token is known to be non-null, and a null on the
     * other side simply makes equals() false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SocketUrlParam) {
            SocketUrlParam that = (SocketUrlParam) o;
            return (this.socket_type == that.socket_type())
                    && (this.uid == that.uid())
                    && (this.token.equals(that.token()))
                    && ((this.gender == null) ? (that.gender() == null) : this.gender.equals(that.gender()))
                    && ((this.lat == null) ? (that.lat() == null) : this.lat.equals(that.lat()))
                    && ((this.lon == null) ? (that.lon() == null) : this.lon.equals(that.lon()))
                    && ((this.game_id == null) ? (that.game_id() == null) : this.game_id.equals(that.game_id()))
                    && ((this.with_uid == null) ? (that.with_uid() == null) : this.with_uid.equals(that.with_uid()))
                    && ((this.with_ai_username == null) ? (that.with_ai_username() == null) : this.with_ai_username.equals(that.with_ai_username()))
                    && ((this.with_ai_avatar_url == null) ? (that.with_ai_avatar_url() == null) : this.with_ai_avatar_url.equals(that.with_ai_avatar_url()))
                    && (this.voice_chat == that.voice_chat())
                    && (this.target_gender == that.target_gender())
                    && (this.target_age_min == that.target_age_min())
                    && (this.target_age_max == that.target_age_max())
                    && ((this.domain == null) ? (that.domain() == null) : this.domain.equals(that.domain()))
                    && ((this.competition_id == null) ? (that.competition_id() == null) : this.competition_id.equals(that.competition_id()))
                    && (this.score == that.score())
                    && (this.room_id == that.room_id())
                    && (this.is_publisher == that.is_publisher())
                    && ((this.which_door == null) ? (that.which_door() == null) : this.which_door.equals(that.which_door()))
                    && (this.recommend_uid == that.recommend_uid());
        }
        return false;
    }

    /**
     * Folds the fields into an int in the same order as equals(). Before each field the running
     * value is multiplied by 1000003 and then XORed with that field's hash, so equal instances get
     * equal hashes and a field's position changes its effect. A null field contributes 0, but the
     * multiply for its slot still happens.
     */
    @Override
    public int hashCode() {
        int h = 1;
        // After the first multiply h is 1000003, so a socket_type of 2 leaves h at 1000001
        // (1000003 ^ 2) before the next multiply.
        h *= 1000003;
        h ^= this.socket_type;
        h *= 1000003;
        // A long is folded into 32 bits by XORing its high half onto its low half, and the
        // compound ^= narrows the result to int. For uid 4294967301 (high half 1, low half 5) the
        // fold is 1 ^ 4294967301, whose low 32 bits are 4, so 4 is XORed into h.
        h ^= (this.uid >>> 32) ^ this.uid;
        h *= 1000003;
        h ^= this.token.hashCode();
        h *= 1000003;
        // Long.hashCode applies the same high-half/low-half fold as the primitive long fields use,
        // and a null gives 0.
        h ^= (this.gender == null) ? 0 : this.gender.hashCode();
        h *= 1000003;
        h ^= (this.lat == null) ? 0 : this.lat.hashCode();
        h *= 1000003;
        h ^= (this.lon == null) ? 0 : this.lon.hashCode();
        h *= 1000003;
        h ^= (this.game_id == null) ? 0 : this.game_id.hashCode();
        h *= 1000003;
        h ^= (this.with_uid == null) ? 0 : this.with_uid.hashCode();
        h *= 1000003;
        h ^= (this.with_ai_username == null) ? 0 : this.with_ai_username.hashCode();
        h *= 1000003;
        h ^= (this.with_ai_avatar_url == null) ? 0 : this.with_ai_avatar_url.hashCode();
        h *= 1000003;
        h ^= this.voice_chat;
        h *= 1000003;
        h ^= this.target_gender;
        h *= 1000003;
        h ^= this.target_age_min;
        h *= 1000003;
        h ^= this.target_age_max;
        h *= 1000003;
        h ^= (this.domain == null) ? 0 : this.domain.hashCode();
        h *= 1000003;
        h ^= (this.competition_id == null) ? 0 : this.competition_id.hashCode();
        h *= 1000003;
        h ^= this.score;
        h *= 1000003;
        h ^= (this.room_id >>> 32) ^ this.room_id;
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so this
        // boolean hashes as a boxed Boolean would.
        h ^= is_publisher ? 1231 : 1237;
        h *= 1000003;
        h ^= (this.which_door == null) ? 0 : this.which_door.hashCode();
        h *= 1000003;
        h ^= (this.recommend_uid >>> 32) ^ this.recommend_uid;
        return h;
    }

    /**
     * Fields are boxed so that null marks a value never set, which build() uses to find missing
     * required values. The nullable properties share this representation, so for them an unset
     * value and an explicit null are the same thing.
     */
    static final class Builder extends SocketUrlParam.Builder {
        private Integer socket_type;
        private Long uid;
        private String token;
        private Long gender;
        private Long lat;
        private Long lon;
        private String game_id;
        private Long with_uid;
        private String with_ai_username;
        private String with_ai_avatar_url;
        private Integer voice_chat;
        private Integer target_gender;
        private Integer target_age_min;
        private Integer target_age_max;
        private String domain;
        private String competition_id;
        private Integer score;
        private Long room_id;
        private Boolean is_publisher;
        private String which_door;
        private Long recommend_uid;

        /**
         * Starts with every property unset, so build() fails until all the required ones are
         * given.
         */
        Builder() {
        }

        /**
         * Copies every property from an existing instance, autoboxing the primitive ones, so all
         * required values are present. build() then succeeds unless a setter later passes a null
         * token.
         */
        Builder(SocketUrlParam source) {
            this.socket_type = source.socket_type();
            this.uid = source.uid();
            this.token = source.token();
            this.gender = source.gender();
            this.lat = source.lat();
            this.lon = source.lon();
            this.game_id = source.game_id();
            this.with_uid = source.with_uid();
            this.with_ai_username = source.with_ai_username();
            this.with_ai_avatar_url = source.with_ai_avatar_url();
            this.voice_chat = source.voice_chat();
            this.target_gender = source.target_gender();
            this.target_age_min = source.target_age_min();
            this.target_age_max = source.target_age_max();
            this.domain = source.domain();
            this.competition_id = source.competition_id();
            this.score = source.score();
            this.room_id = source.room_id();
            this.is_publisher = source.is_publisher();
            this.which_door = source.which_door();
            this.recommend_uid = source.recommend_uid();
        }

        @Override
        public SocketUrlParam.Builder socket_type(int socket_type) {
            this.socket_type = socket_type;
            return this;
        }

        @Override
        public SocketUrlParam.Builder uid(long uid) {
            this.uid = uid;
            return this;
        }

        /**
         * Accepts null here without complaint; build() then reports the token as a missing
         * property.
         */
        @Override
        public SocketUrlParam.Builder token(String token) {
            this.token = token;
            return this;
        }

        @Override
        public SocketUrlParam.Builder gender(@Nullable Long gender) {
            this.gender = gender;
            return this;
        }

        @Override
        public SocketUrlParam.Builder lat(@Nullable Long lat) {
            this.lat = lat;
            return this;
        }

        @Override
        public SocketUrlParam.Builder lon(@Nullable Long lon) {
            this.lon = lon;
            return this;
        }

        @Override
        public SocketUrlParam.Builder game_id(@Nullable String game_id) {
            this.game_id = game_id;
            return this;
        }

        @Override
        public SocketUrlParam.Builder with_uid(@Nullable Long with_uid) {
            this.with_uid = with_uid;
            return this;
        }

        @Override
        public SocketUrlParam.Builder with_ai_username(@Nullable String with_ai_username) {
            this.with_ai_username = with_ai_username;
            return this;
        }

        @Override
        public SocketUrlParam.Builder with_ai_avatar_url(@Nullable String with_ai_avatar_url) {
            this.with_ai_avatar_url = with_ai_avatar_url;
            return this;
        }

        @Override
        public SocketUrlParam.Builder voice_chat(int voice_chat) {
            this.voice_chat = voice_chat;
            return this;
        }

        @Override
        public SocketUrlParam.Builder target_gender(int target_gender) {
            this.target_gender = target_gender;
            return this;
        }

        @Override
        public SocketUrlParam.Builder target_age_min(int target_age_min) {
            this.target_age_min = target_age_min;
            return this;
        }

        @Override
        public SocketUrlParam.Builder target_age_max(int target_age_max) {
            this.target_age_max = target_age_max;
            return this;
        }

        @Override
        public SocketUrlParam.Builder domain(@Nullable String domain) {
            this.domain = domain;
            return this;
        }

        @Override
        public SocketUrlParam.Builder competition_id(@Nullable String competition_id) {
            this.competition_id = competition_id;
            return this;
        }

        @Override
        public SocketUrlParam.Builder score(int score) {
            this.score = score;
            return this;
        }

        @Override
        public SocketUrlParam.Builder room_id(long room_id) {
            this.room_id = room_id;
            return this;
        }

        @Override
        public SocketUrlParam.Builder is_publisher(boolean is_publisher) {
            this.is_publisher = is_publisher;
            return this;
        }

        @Override
        public SocketUrlParam.Builder which_door(@Nullable String which_door) {
            this.which_door = which_door;
            return this;
        }

        @Override
        public SocketUrlParam.Builder recommend_uid(long recommend_uid) {
            this.recommend_uid = recommend_uid;
            return this;
        }

        /**
         * Collects the name of each unset required property rather than stopping at the first, so
         * a single exception names them all. A builder given only uid and token throws "Missing
         * required properties: socket_type voice_chat target_gender target_age_min target_age_max
         * score room_id is_publisher recommend_uid". Nullable properties are never checked.
         */
        @Override
        public SocketUrlParam build() {
            String missing = "";
            if (this.socket_type == null) {
                missing += " socket_type";
            }
            if (this.uid == null) {
                missing += " uid";
            }
            if (this.token == null) {
                missing += " token";
            }
            if (this.voice_chat == null) {
                missing += " voice_chat";
            }
            if (this.target_gender == null) {
                missing += " target_gender";
            }
            if (this.target_age_min == null) {
                missing += " target_age_min";
            }
            if (this.target_age_max == null) {
                missing += " target_age_max";
            }
            if (this.score == null) {
                missing += " score";
            }
            if (this.room_id == null) {
                missing += " room_id";
            }
            if (this.is_publisher == null) {
                missing += " is_publisher";
            }
            if (this.recommend_uid == null) {
                missing += " recommend_uid";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Every boxed required field is non-null at this point, so unboxing them into the int,
            // long and boolean constructor parameters cannot throw.
            return new AutoValue_SocketUrlParam(
                    this.socket_type,
                    this.uid,
                    this.token,
                    this.gender,
                    this.lat,
                    this.lon,
                    this.game_id,
                    this.with_uid,
                    this.with_ai_username,
                    this.with_ai_avatar_url,
                    this.voice_chat,
                    this.target_gender,
                    this.target_age_min,
                    this.target_age_max,
                    this.domain,
                    this.competition_id,
                    this.score,
                    this.room_id,
                    this.is_publisher,
                    this.which_door,
                    this.recommend_uid);
        }
    }

}
