/*
 * Holds one game's catalogue entry as an immutable value. The constructor rejects a null id or
 * name, stores every other property exactly as passed, and the accessors return the stored fields
 * unchanged. The nested Builder collects properties through chained setters, starting either empty
 * or from an existing GameInfo. Its build() checks that the four required properties are set, then
 * passes everything to the AutoValue_GameInfo constructor in the same order as this class's
 * constructor. Each build() call creates a new instance from the builder's current state, so a
 * builder can be changed and built again.
 */
package com.dalvebex.model.game;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

abstract class $$AutoValue_GameInfo extends GameInfo {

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
    /**
     * Boxed Boolean fields have three states: true, false, and null for a value that was never
     * supplied. Callers must test for null before unboxing them, or an `if (info.is_new())` throws
     * NullPointerException.
     */
    private final Boolean support_voice_chat;
    private final Boolean voice_chat_auto_on;
    private final Boolean is_new;
    private final String zip_url;
    private final String jsb_url;
    private final String jsb_res_url;
    private final String bgm_url;
    /**
     * update_timestamp is a boxed Long, so it can be null just like the Boolean fields.
     */
    private final Long update_timestamp;
    private final Boolean open_directly;
    private final Boolean is_recommend;
    private final String extra;
    /**
     * position and send_params are primitives, so a built instance always holds a concrete value
     * for them. The Builder makes sure these values were set explicitly rather than silently
     * becoming 0 or false.
     */
    private final int position;
    private final boolean send_params;
    private final String desc;

    /**
     * The parameter order must match the argument order in Builder.build(). Many adjacent
     * parameters are Strings, so swapping two still compiles but silently stores values in the
     * wrong fields.
     */
    $$AutoValue_GameInfo(
        String id,
        String name,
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
        @Nullable String extra,
        int position,
        boolean send_params,
        @Nullable String desc) {
        // id is checked before name, so when both are null the exception message is "Null id". The
        // message names the first null property in that order.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        // The remaining properties are stored unchecked, with nulls kept as null rather than
        // replaced by defaults.
        this.icon_url = icon_url;
        this.icon_big_url = icon_big_url;
        this.icon_title_url = icon_title_url;
        this.icon_background_url = icon_background_url;
        this.screen_orientation = screen_orientation;
        this.html_url = html_url;
        this.play_type = play_type;
        this.type = type;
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
        this.extra = extra;
        this.position = position;
        this.send_params = send_params;
        this.desc = desc;
    }

    /**
     * Each accessor returns the stored reference directly, with no defaulting or copying in
     * between.
     */
    @Override
    @NonNull
    public String id() {
        return id;
    }

    @Override
    @NonNull
    public String name() {
        return name;
    }

    @Override
    @Nullable
    public String icon_url() {
        return icon_url;
    }

    @Override
    @Nullable
    public String icon_big_url() {
        return icon_big_url;
    }

    @Override
    @Nullable
    public String icon_title_url() {
        return icon_title_url;
    }

    @Override
    @Nullable
    public String icon_background_url() {
        return icon_background_url;
    }

    @Override
    @Nullable
    public String screen_orientation() {
        return screen_orientation;
    }

    @Override
    @Nullable
    public String html_url() {
        return html_url;
    }

    @Override
    @Nullable
    public String play_type() {
        return play_type;
    }

    @Override
    @Nullable
    public String type() {
        return type;
    }

    @Override
    @Nullable
    public Boolean support_voice_chat() {
        return support_voice_chat;
    }

    @Override
    @Nullable
    public Boolean voice_chat_auto_on() {
        return voice_chat_auto_on;
    }

    @Override
    @Nullable
    public Boolean is_new() {
        return is_new;
    }

    @Override
    @Nullable
    public String zip_url() {
        return zip_url;
    }

    @Override
    @Nullable
    public String jsb_url() {
        return jsb_url;
    }

    @Override
    @Nullable
    public String jsb_res_url() {
        return jsb_res_url;
    }

    @Override
    @Nullable
    public String bgm_url() {
        return bgm_url;
    }

    @Override
    @Nullable
    public Long update_timestamp() {
        return update_timestamp;
    }

    @Override
    @Nullable
    public Boolean open_directly() {
        return open_directly;
    }

    @Override
    @Nullable
    public Boolean is_recommend() {
        return is_recommend;
    }

    @Override
    @Nullable
    public String extra() {
        return extra;
    }

    @Override
    public int position() {
        return position;
    }

    @Override
    public boolean send_params() {
        return send_params;
    }

    @Override
    @Nullable
    public String desc() {
        return desc;
    }

    /**
     * Lists every property in declaration order; null fields print as the text "null". For
     * example, an entry with id "g1", name "Chess" and no icon gives "GameInfo{id=g1, name=Chess,
     * icon_url=null, ...".
     */
    @Override
    public String toString() {
        return "GameInfo{"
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
            + "extra=" + extra + ", "
            + "position=" + position + ", "
            + "send_params=" + send_params + ", "
            + "desc=" + desc
            + "}";
    }

    /**
     * The builder is mutable, and every field is boxed so that null means "not set yet". This
     * includes position and send_params, whose counterparts in the value class are primitives.
     */
    static final class Builder extends GameInfo.Builder {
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
        private String extra;
        /**
         * Using an Integer rather than an int lets build() tell "never set" (null) apart from an
         * explicit position of 0.
         */
        private Integer position;
        private Boolean send_params;
        private String desc;

        /**
         * Starts with every property unset, so build() throws until id, name, position and
         * send_params have all been given.
         */
        Builder() {
        }

        /**
         * Copies every property from source, which must be non-null. Because source.id() and
         * source.name() are non-null and the two primitives autobox, a builder made this way
         * already passes all four required checks. Later setter calls change only the builder,
         * never source.
         */
        Builder(GameInfo source) {
            this.id = source.id();
            this.name = source.name();
            this.icon_url = source.icon_url();
            this.icon_big_url = source.icon_big_url();
            this.icon_title_url = source.icon_title_url();
            this.icon_background_url = source.icon_background_url();
            this.screen_orientation = source.screen_orientation();
            this.html_url = source.html_url();
            this.play_type = source.play_type();
            this.type = source.type();
            this.support_voice_chat = source.support_voice_chat();
            this.voice_chat_auto_on = source.voice_chat_auto_on();
            this.is_new = source.is_new();
            this.zip_url = source.zip_url();
            this.jsb_url = source.jsb_url();
            this.jsb_res_url = source.jsb_res_url();
            this.bgm_url = source.bgm_url();
            this.update_timestamp = source.update_timestamp();
            this.open_directly = source.open_directly();
            this.is_recommend = source.is_recommend();
            this.extra = source.extra();
            this.position = source.position();
            this.send_params = source.send_params();
            this.desc = source.desc();
        }

        /**
         * Setters store whatever they receive, including null for id or name. A null there is
         * reported only when build() runs, not here. Each setter returns this so calls can be
         * chained.
         */
        @Override
        public GameInfo.Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public GameInfo.Builder name(String name) {
            this.name = name;
            return this;
        }

        @Override
        public GameInfo.Builder icon_url(@Nullable String icon_url) {
            this.icon_url = icon_url;
            return this;
        }

        @Override
        public GameInfo.Builder icon_big_url(@Nullable String icon_big_url) {
            this.icon_big_url = icon_big_url;
            return this;
        }

        @Override
        public GameInfo.Builder icon_title_url(@Nullable String icon_title_url) {
            this.icon_title_url = icon_title_url;
            return this;
        }

        @Override
        public GameInfo.Builder icon_background_url(@Nullable String icon_background_url) {
            this.icon_background_url = icon_background_url;
            return this;
        }

        @Override
        public GameInfo.Builder screen_orientation(@Nullable String screen_orientation) {
            this.screen_orientation = screen_orientation;
            return this;
        }

        @Override
        public GameInfo.Builder html_url(@Nullable String html_url) {
            this.html_url = html_url;
            return this;
        }

        @Override
        public GameInfo.Builder play_type(@Nullable String play_type) {
            this.play_type = play_type;
            return this;
        }

        @Override
        public GameInfo.Builder type(@Nullable String type) {
            this.type = type;
            return this;
        }

        @Override
        public GameInfo.Builder support_voice_chat(@Nullable Boolean support_voice_chat) {
            this.support_voice_chat = support_voice_chat;
            return this;
        }

        @Override
        public GameInfo.Builder voice_chat_auto_on(@Nullable Boolean voice_chat_auto_on) {
            this.voice_chat_auto_on = voice_chat_auto_on;
            return this;
        }

        @Override
        public GameInfo.Builder is_new(@Nullable Boolean is_new) {
            this.is_new = is_new;
            return this;
        }

        @Override
        public GameInfo.Builder zip_url(@Nullable String zip_url) {
            this.zip_url = zip_url;
            return this;
        }

        @Override
        public GameInfo.Builder jsb_url(@Nullable String jsb_url) {
            this.jsb_url = jsb_url;
            return this;
        }

        @Override
        public GameInfo.Builder jsb_res_url(@Nullable String jsb_res_url) {
            this.jsb_res_url = jsb_res_url;
            return this;
        }

        @Override
        public GameInfo.Builder bgm_url(@Nullable String bgm_url) {
            this.bgm_url = bgm_url;
            return this;
        }

        @Override
        public GameInfo.Builder update_timestamp(@Nullable Long update_timestamp) {
            this.update_timestamp = update_timestamp;
            return this;
        }

        @Override
        public GameInfo.Builder open_directly(@Nullable Boolean open_directly) {
            this.open_directly = open_directly;
            return this;
        }

        @Override
        public GameInfo.Builder is_recommend(@Nullable Boolean is_recommend) {
            this.is_recommend = is_recommend;
            return this;
        }

        @Override
        public GameInfo.Builder extra(@Nullable String extra) {
            this.extra = extra;
            return this;
        }

        /**
         * The int is autoboxed, which marks position as set. Passing 0 also counts as set.
         */
        @Override
        public GameInfo.Builder position(int position) {
            this.position = position;
            return this;
        }

        /**
         * As with position, calling this with false still marks send_params as set.
         */
        @Override
        public GameInfo.Builder send_params(boolean send_params) {
            this.send_params = send_params;
            return this;
        }

        @Override
        public GameInfo.Builder desc(@Nullable String desc) {
            this.desc = desc;
            return this;
        }

        /**
         * Gathers the name of every missing required property before throwing, so one exception
         * reports all of them at once. For example, if only name and send_params were set, missing
         * becomes " id position" and the message reads "Missing required properties: id position".
         */
        @Override
        public GameInfo build() {
            // Each appended name starts with a space, which separates the names and also the first
            // name from the colon in the message.
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.name == null) {
                missing += " name";
            }
            if (this.position == null) {
                missing += " position";
            }
            if (this.send_params == null) {
                missing += " send_params";
            }
            // Throwing here, before position and send_params are auto-unboxed in the constructor
            // call below, prevents a NullPointerException from unboxing. It also means the value
            // constructor's own null checks for id and name are never reached through this path.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The arguments follow the constructor's parameter order, with position and
            // send_params unboxed from the checked Integer and Boolean.
            return new AutoValue_GameInfo(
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
                this.extra,
                this.position,
                this.send_params,
                this.desc);
        }
    }

}
