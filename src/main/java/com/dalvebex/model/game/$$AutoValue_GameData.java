/*
 * Holds an immutable record of one game's settings: identifiers, asset and page URLs, display and
 * voice-chat flags, counters and text fields. The constructor requires id and name, while every
 * other reference field may be null, and play_times and position are plain ints. The nested
 * Builder keeps the same properties in mutable fields and can start empty or from an existing
 * GameData. Its build checks the four required properties before creating an AutoValue_GameData.
 * Accessors return the stored references unchanged, and toString prints every field.
 */
package com.dalvebex.model.game;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

abstract class $$AutoValue_GameData extends GameData {

    /**
     * Every field is final and set once in the constructor, so an instance never changes after
     * construction.
     */
    private final String id;
    private final String name;
    private final String icon_url;
    private final String icon_big_url;
    private final String icon_title_url;
    private final String icon_background_url;
    private final String screen_orientation;
    private final String html_url;
    private final String play_type;
    private final String type;
    private final Boolean support_voice_chat;
    private final Boolean voice_chat_auto_on;
    private final Boolean is_new;
    private final String zip_url;
    private final String jsb_url;
    private final String jsb_res_url;
    private final String bgm_url;
    private final Long update_timestamp;
    private final Boolean open_directly;
    private final Boolean is_recommend;
    /**
     * play_times and position are primitive ints, unlike the boxed rank, so they can never be
     * null; an unset value is caught in the builder's build step.
     */
    private final int play_times;
    private final Integer rank;
    private final Boolean frequently;
    private final int position;
    private final Boolean send_params;
    private final String exp;
    private final String clc;
    private final String desc;

    /**
     * Parameters arrive in field order; many neighbours share a type, so a caller that swaps two
     * String URLs or two Boolean flags still compiles but stores the values in the wrong fields.
     */
    $$AutoValue_GameData(
            @NonNull String id,
            @NonNull String name,
            @Nullable String icon_url,
            @Nullable String icon_big_url,
            @Nullable String icon_title_url,
            @Nullable String icon_background_url,
            @Nullable String screen_orientation,
            @Nullable String html_url,
            @Nullable String play_type,
            @Nullable String type,
            @Nullable Boolean support_voice_chat,
            @Nullable Boolean voice_chat_auto_on,
            @Nullable Boolean is_new,
            @Nullable String zip_url,
            @Nullable String jsb_url,
            @Nullable String jsb_res_url,
            @Nullable String bgm_url,
            @Nullable Long update_timestamp,
            @Nullable Boolean open_directly,
            @Nullable Boolean is_recommend,
            int play_times,
            @Nullable Integer rank,
            @Nullable Boolean frequently,
            int position,
            @Nullable Boolean send_params,
            @Nullable String exp,
            @Nullable String clc,
            @Nullable String desc) {
        // id is checked before name, so when both are null the exception names only id; the
        // nullable fields are stored without any check.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        // Nullable values are stored as given; a null means absent and is not replaced by a
        // default such as false or 0.
        this.icon_url = icon_url;
        this.icon_big_url = icon_big_url;
        this.icon_title_url = icon_title_url;
        this.icon_background_url = icon_background_url;
        this.screen_orientation = screen_orientation;
        this.html_url = html_url;
        this.play_type = play_type;
        this.type = type;
        // Boolean flags are boxed, so each has three states: true, false and null.
        this.support_voice_chat = support_voice_chat;
        this.voice_chat_auto_on = voice_chat_auto_on;
        this.is_new = is_new;
        this.zip_url = zip_url;
        this.jsb_url = jsb_url;
        this.jsb_res_url = jsb_res_url;
        this.bgm_url = bgm_url;
        this.update_timestamp = update_timestamp;
        this.open_directly = open_directly;
        this.is_recommend = is_recommend;
        this.play_times = play_times;
        this.rank = rank;
        this.frequently = frequently;
        this.position = position;
        this.send_params = send_params;
        this.exp = exp;
        this.clc = clc;
        this.desc = desc;
    }

    /**
     * Because of the constructor checks, id and name never return null; the other reference
     * accessors may.
     */
    @NonNull
    @Override
    public String id() {
        return id;
    }

    @NonNull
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
    public String icon_big_url() {
        return icon_big_url;
    }

    @Nullable
    @Override
    public String icon_title_url() {
        return icon_title_url;
    }

    @Nullable
    @Override
    public String icon_background_url() {
        return icon_background_url;
    }

    @Nullable
    @Override
    public String screen_orientation() {
        return screen_orientation;
    }

    @Nullable
    @Override
    public String html_url() {
        return html_url;
    }

    @Nullable
    @Override
    public String play_type() {
        return play_type;
    }

    @Nullable
    @Override
    public String type() {
        return type;
    }

    @Nullable
    @Override
    public Boolean support_voice_chat() {
        return support_voice_chat;
    }

    @Nullable
    @Override
    public Boolean voice_chat_auto_on() {
        return voice_chat_auto_on;
    }

    @Nullable
    @Override
    public Boolean is_new() {
        return is_new;
    }

    @Nullable
    @Override
    public String zip_url() {
        return zip_url;
    }

    @Nullable
    @Override
    public String jsb_url() {
        return jsb_url;
    }

    @Nullable
    @Override
    public String jsb_res_url() {
        return jsb_res_url;
    }

    @Nullable
    @Override
    public String bgm_url() {
        return bgm_url;
    }

    /**
     * update_timestamp stays a boxed Long, so a caller must handle null before unboxing it.
     */
    @Nullable
    @Override
    public Long update_timestamp() {
        return update_timestamp;
    }

    @Nullable
    @Override
    public Boolean open_directly() {
        return open_directly;
    }

    @Nullable
    @Override
    public Boolean is_recommend() {
        return is_recommend;
    }

    /**
     * Returns the primitive directly, so there is no null case to handle, unlike rank just below.
     */
    @Override
    public int play_times() {
        return play_times;
    }

    @Nullable
    @Override
    public Integer rank() {
        return rank;
    }

    @Nullable
    @Override
    public Boolean frequently() {
        return frequently;
    }

    @Override
    public int position() {
        return position;
    }

    @Nullable
    @Override
    public Boolean send_params() {
        return send_params;
    }

    @Nullable
    @Override
    public String exp() {
        return exp;
    }

    @Nullable
    @Override
    public String clc() {
        return clc;
    }

    @Nullable
    @Override
    public String desc() {
        return desc;
    }

    /**
     * Lists every field in declaration order; null references print as the word null, so the
     * output cannot tell a null from the string "null".
     */
    @Override
    public String toString() {
        return "GameData{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "icon_url=" + icon_url + ", "
                + "icon_big_url=" + icon_big_url + ", "
                + "icon_title_url=" + icon_title_url + ", "
                + "icon_background_url=" + icon_background_url + ", "
                + "screen_orientation=" + screen_orientation + ", "
                + "html_url=" + html_url + ", "
                + "play_type=" + play_type + ", "
                + "type=" + type + ", "
                + "support_voice_chat=" + support_voice_chat + ", "
                + "voice_chat_auto_on=" + voice_chat_auto_on + ", "
                + "is_new=" + is_new + ", "
                + "zip_url=" + zip_url + ", "
                + "jsb_url=" + jsb_url + ", "
                + "jsb_res_url=" + jsb_res_url + ", "
                + "bgm_url=" + bgm_url + ", "
                + "update_timestamp=" + update_timestamp + ", "
                + "open_directly=" + open_directly + ", "
                + "is_recommend=" + is_recommend + ", "
                + "play_times=" + play_times + ", "
                + "rank=" + rank + ", "
                + "frequently=" + frequently + ", "
                + "position=" + position + ", "
                + "send_params=" + send_params + ", "
                + "exp=" + exp + ", "
                + "clc=" + clc + ", "
                + "desc=" + desc
                + "}";
    }

    /**
     * Mutable counterpart of the value: setters store their arguments without checks and return
     * the builder for chaining, and nothing is validated until build.
     */
    static final class Builder extends GameData.Builder {
        /**
         * The fields mirror the value's properties, all as references, so any of them can be
         * unset.
         */
        private String id;
        private String name;
        private String icon_url;
        private String icon_big_url;
        private String icon_title_url;
        private String icon_background_url;
        private String screen_orientation;
        private String html_url;
        private String play_type;
        private String type;
        private Boolean support_voice_chat;
        private Boolean voice_chat_auto_on;
        private Boolean is_new;
        private String zip_url;
        private String jsb_url;
        private String jsb_res_url;
        private String bgm_url;
        private Long update_timestamp;
        private Boolean open_directly;
        private Boolean is_recommend;
        /**
         * play_times is held as a boxed Integer so that build can tell an unset value (null) from
         * a set 0; the int setter boxes its argument.
         */
        private Integer play_times;
        private Integer rank;
        private Boolean frequently;
        /**
         * position uses the same boxed-Integer approach as play_times, for the same reason.
         */
        private Integer position;
        private Boolean send_params;
        private String exp;
        private String clc;
        private String desc;

        /**
         * Starts with every field null, so build fails until id, name, play_times and position are
         * all set.
         */
        Builder() {
        }

        /**
         * Copies each property from an existing value, which lets a caller change a few fields and
         * build a new instance while the source stays untouched.
         */
        Builder(GameData source) {
            id = source.id();
            name = source.name();
            icon_url = source.icon_url();
            icon_big_url = source.icon_big_url();
            icon_title_url = source.icon_title_url();
            icon_background_url = source.icon_background_url();
            screen_orientation = source.screen_orientation();
            html_url = source.html_url();
            play_type = source.play_type();
            type = source.type();
            support_voice_chat = source.support_voice_chat();
            voice_chat_auto_on = source.voice_chat_auto_on();
            is_new = source.is_new();
            zip_url = source.zip_url();
            jsb_url = source.jsb_url();
            jsb_res_url = source.jsb_res_url();
            bgm_url = source.bgm_url();
            update_timestamp = source.update_timestamp();
            open_directly = source.open_directly();
            is_recommend = source.is_recommend();
            // The source's int values are boxed here, so a builder made from a GameData always has
            // play_times and position set.
            play_times = source.play_times();
            rank = source.rank();
            frequently = source.frequently();
            position = source.position();
            send_params = source.send_params();
            exp = source.exp();
            clc = source.clc();
            desc = source.desc();
        }

        /**
         * Accepts null without complaint; a null id is reported only when build runs.
         */
        @Override
        public GameData.Builder id(String id) {
            this.id = id;
            return this;
        }

        /**
         * As with id, a null name is caught only at build time, where it is listed together with
         * any other absent required property.
         */
        @Override
        public GameData.Builder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * Optional properties may be set to null to clear a value copied from a source GameData.
         */
        @Override
        public GameData.Builder icon_url(@Nullable String icon_url) {
            this.icon_url = icon_url;
            return this;
        }

        @Override
        public GameData.Builder icon_big_url(@Nullable String icon_big_url) {
            this.icon_big_url = icon_big_url;
            return this;
        }

        @Override
        public GameData.Builder icon_title_url(@Nullable String icon_title_url) {
            this.icon_title_url = icon_title_url;
            return this;
        }

        @Override
        public GameData.Builder icon_background_url(@Nullable String icon_background_url) {
            this.icon_background_url = icon_background_url;
            return this;
        }

        @Override
        public GameData.Builder screen_orientation(@Nullable String screen_orientation) {
            this.screen_orientation = screen_orientation;
            return this;
        }

        @Override
        public GameData.Builder html_url(@Nullable String html_url) {
            this.html_url = html_url;
            return this;
        }

        @Override
        public GameData.Builder play_type(@Nullable String play_type) {
            this.play_type = play_type;
            return this;
        }

        @Override
        public GameData.Builder type(@Nullable String type) {
            this.type = type;
            return this;
        }

        @Override
        public GameData.Builder support_voice_chat(@Nullable Boolean support_voice_chat) {
            this.support_voice_chat = support_voice_chat;
            return this;
        }

        @Override
        public GameData.Builder voice_chat_auto_on(@Nullable Boolean voice_chat_auto_on) {
            this.voice_chat_auto_on = voice_chat_auto_on;
            return this;
        }

        @Override
        public GameData.Builder is_new(@Nullable Boolean is_new) {
            this.is_new = is_new;
            return this;
        }

        @Override
        public GameData.Builder zip_url(@Nullable String zip_url) {
            this.zip_url = zip_url;
            return this;
        }

        @Override
        public GameData.Builder jsb_url(@Nullable String jsb_url) {
            this.jsb_url = jsb_url;
            return this;
        }

        @Override
        public GameData.Builder jsb_res_url(@Nullable String jsb_res_url) {
            this.jsb_res_url = jsb_res_url;
            return this;
        }

        @Override
        public GameData.Builder bgm_url(@Nullable String bgm_url) {
            this.bgm_url = bgm_url;
            return this;
        }

        /**
         * A null timestamp is stored as is; build does not require it.
         */
        @Override
        public GameData.Builder update_timestamp(@Nullable Long update_timestamp) {
            this.update_timestamp = update_timestamp;
            return this;
        }

        @Override
        public GameData.Builder open_directly(@Nullable Boolean open_directly) {
            this.open_directly = open_directly;
            return this;
        }

        @Override
        public GameData.Builder is_recommend(@Nullable Boolean is_recommend) {
            this.is_recommend = is_recommend;
            return this;
        }

        /**
         * Takes a primitive, so once this is called play_times can no longer be null in this
         * builder.
         */
        @Override
        public GameData.Builder play_times(int play_times) {
            this.play_times = play_times;
            return this;
        }

        @Override
        public GameData.Builder rank(@Nullable Integer rank) {
            this.rank = rank;
            return this;
        }

        @Override
        public GameData.Builder frequently(@Nullable Boolean frequently) {
            this.frequently = frequently;
            return this;
        }

        /**
         * Like play_times, position cannot be reset to null once set, because only an int setter
         * exists.
         */
        @Override
        public GameData.Builder position(int position) {
            this.position = position;
            return this;
        }

        @Override
        public GameData.Builder send_params(@Nullable Boolean send_params) {
            this.send_params = send_params;
            return this;
        }

        @Override
        public GameData.Builder exp(@Nullable String exp) {
            this.exp = exp;
            return this;
        }

        @Override
        public GameData.Builder clc(@Nullable String clc) {
            this.clc = clc;
            return this;
        }

        /**
         * Like the other optional setters, this returns the builder, so calls can chain in any
         * order before build.
         */
        @Override
        public GameData.Builder desc(@Nullable String desc) {
            this.desc = desc;
            return this;
        }

        /**
         * Validates the four required properties together and reports every absent one in a single
         * exception, then passes all stored values to the AutoValue_GameData constructor. The
         * builder is not cleared, so build can be called again, possibly after more setter calls,
         * to make further instances.
         */
        @Override
        public GameData build() {
            // Each absent name is appended with a leading space; for a builder where only id and
            // name were set, missing becomes " play_times position" and the message reads "Missing
            // required properties: play_times position".
            String missing = "";
            if (id == null) {
                missing += " id";
            }
            // name is checked right after id, so the message lists absent names in the order id,
            // name, play_times, position.
            if (name == null) {
                missing += " name";
            }
            if (play_times == null) {
                missing += " play_times";
            }
            if (position == null) {
                missing += " position";
            }
            // An empty string here means all four checks passed.
            if (!missing.isEmpty()) {
                // IllegalStateException reports an incomplete builder, while the constructor's own
                // checks throw NullPointerException.
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The checks above make play_times and position non-null, so unboxing them into this
            // call cannot throw; keep the argument order in step with the constructor, since a
            // swap between same-typed values still compiles.
            return new AutoValue_GameData(
                    this.id,
                    this.name,
                    this.icon_url,
                    this.icon_big_url,
                    this.icon_title_url,
                    this.icon_background_url,
                    this.screen_orientation,
                    this.html_url,
                    this.play_type,
                    this.type,
                    this.support_voice_chat,
                    this.voice_chat_auto_on,
                    this.is_new,
                    this.zip_url,
                    this.jsb_url,
                    this.jsb_res_url,
                    this.bgm_url,
                    this.update_timestamp,
                    this.open_directly,
                    this.is_recommend,
                    this.play_times,
                    this.rank,
                    this.frequently,
                    this.position,
                    this.send_params,
                    this.exp,
                    this.clc,
                    this.desc);
        }
    }

}
