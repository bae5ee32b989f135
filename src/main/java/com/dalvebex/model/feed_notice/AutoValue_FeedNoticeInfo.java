/*
 * Builds concrete notice records and converts them to and from JSON objects through Gson. The
 * record constructor only forwards the eighteen values to the superclass, where the non-null
 * checks live. GsonTypeAdapter looks up one child adapter per field when it is constructed. It
 * writes every field under its own key in a fixed order, and reads by starting each field at a
 * configurable default and replacing it when the matching key appears. Because read ends by
 * calling the constructor, an object lacking a required key, with no default set for it, fails
 * with NullPointerException instead of yielding a record.
 */
package com.dalvebex.model.feed_notice;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

/**
 * Cannot be subclassed further; the factories in FeedNoticeInfo and the read method below create
 * records through this constructor.
 */
final class AutoValue_FeedNoticeInfo extends $AutoValue_FeedNoticeInfo {

    AutoValue_FeedNoticeInfo(
            long id,
            long uid,
            String username,
            String avatar_url,
            String feed_first_pic_url,
            String type,
            String content,
            String uniq_id,
            Long comment_id,
            ZonedDateTime created_at,
            String feed_type,
            String voice_content,
            String voice_url,
            Integer voice_second,
            String content_v2,
            Integer group_id,
            String super_voice_url,
            Integer super_voice_second) {
        // Argument order must match the superclass parameters exactly; many neighbouring
        // parameters are Strings or Integers, so a swap still compiles but stores values in the
        // wrong fields.
        super(id, uid, username, avatar_url, feed_first_pic_url, type, content, uniq_id, comment_id, created_at, feed_type, voice_content, voice_url, voice_second, content_v2, group_id, super_voice_url, super_voice_second);
    }

    /**
     * Maps a FeedNoticeInfo to one JSON object and back. Each instance keeps its own defaults, so
     * two adapters built from the same Gson can be configured differently.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<FeedNoticeInfo> {
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<Long> uidAdapter;
        private final TypeAdapter<String> usernameAdapter;
        private final TypeAdapter<String> avatar_urlAdapter;
        private final TypeAdapter<String> feed_first_pic_urlAdapter;
        private final TypeAdapter<String> typeAdapter;
        private final TypeAdapter<String> contentAdapter;
        private final TypeAdapter<String> uniq_idAdapter;
        private final TypeAdapter<Long> comment_idAdapter;
        private final TypeAdapter<ZonedDateTime> created_atAdapter;
        private final TypeAdapter<String> feed_typeAdapter;
        private final TypeAdapter<String> voice_contentAdapter;
        private final TypeAdapter<String> voice_urlAdapter;
        private final TypeAdapter<Integer> voice_secondAdapter;
        private final TypeAdapter<String> content_v2Adapter;
        private final TypeAdapter<Integer> group_idAdapter;
        private final TypeAdapter<String> super_voice_urlAdapter;
        private final TypeAdapter<Integer> super_voice_secondAdapter;

        /**
         * Values used when a key is missing from the input. id and uid start at 0 and every
         * reference starts null, so for username, avatar_url, feed_first_pic_url and created_at a
         * missing key ends in the constructor's NullPointerException unless the matching setter
         * was called first.
         */
        private long defaultId = 0;
        private long defaultUid = 0;
        private String defaultUsername = null;
        private String defaultAvatar_url = null;
        private String defaultFeed_first_pic_url = null;
        private String defaultType = null;
        private String defaultContent = null;
        private String defaultUniq_id = null;
        private Long defaultComment_id = null;
        private ZonedDateTime defaultCreated_at = null;
        private String defaultFeed_type = null;
        private String defaultVoice_content = null;
        private String defaultVoice_url = null;
        private Integer defaultVoice_second = null;
        private String defaultContent_v2 = null;
        private Integer defaultGroup_id = null;
        private String defaultSuper_voice_url = null;
        private Integer defaultSuper_voice_second = null;

        /**
         * Child adapters are looked up once here rather than on every read or write. Any adapter
         * Gson has registered for these types, including the one for ZonedDateTime, is picked up.
         */
        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Long.class);
            this.uidAdapter = gson.getAdapter(Long.class);
            this.usernameAdapter = gson.getAdapter(String.class);
            this.avatar_urlAdapter = gson.getAdapter(String.class);
            this.feed_first_pic_urlAdapter = gson.getAdapter(String.class);
            this.typeAdapter = gson.getAdapter(String.class);
            this.contentAdapter = gson.getAdapter(String.class);
            this.uniq_idAdapter = gson.getAdapter(String.class);
            this.comment_idAdapter = gson.getAdapter(Long.class);
            this.created_atAdapter = gson.getAdapter(ZonedDateTime.class);
            this.feed_typeAdapter = gson.getAdapter(String.class);
            this.voice_contentAdapter = gson.getAdapter(String.class);
            this.voice_urlAdapter = gson.getAdapter(String.class);
            this.voice_secondAdapter = gson.getAdapter(Integer.class);
            this.content_v2Adapter = gson.getAdapter(String.class);
            this.group_idAdapter = gson.getAdapter(Integer.class);
            this.super_voice_urlAdapter = gson.getAdapter(String.class);
            this.super_voice_secondAdapter = gson.getAdapter(Integer.class);
        }

        /**
         * Each setter changes the default for every later read by this adapter and returns this
         * for chaining, e.g. typeAdapter(gson).setDefaultUsername("").setDefaultAvatar_url("").
         * The defaults are plain fields without synchronization, so configure them before the
         * adapter is used from several threads.
         */
        public GsonTypeAdapter setDefaultId(long defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonTypeAdapter setDefaultUid(long defaultUid) {
            this.defaultUid = defaultUid;
            return this;
        }

        /**
         * A non-null default only covers a missing "username" key; an explicit JSON null still
         * replaces it in read.
         */
        public GsonTypeAdapter setDefaultUsername(String defaultUsername) {
            this.defaultUsername = defaultUsername;
            return this;
        }

        public GsonTypeAdapter setDefaultAvatar_url(String defaultAvatar_url) {
            this.defaultAvatar_url = defaultAvatar_url;
            return this;
        }

        public GsonTypeAdapter setDefaultFeed_first_pic_url(String defaultFeed_first_pic_url) {
            this.defaultFeed_first_pic_url = defaultFeed_first_pic_url;
            return this;
        }

        public GsonTypeAdapter setDefaultType(String defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        public GsonTypeAdapter setDefaultContent(String defaultContent) {
            this.defaultContent = defaultContent;
            return this;
        }

        public GsonTypeAdapter setDefaultUniq_id(String defaultUniq_id) {
            this.defaultUniq_id = defaultUniq_id;
            return this;
        }

        /**
         * Boxed, so null is a valid default and is what read keeps when "comment_id" is absent.
         */
        public GsonTypeAdapter setDefaultComment_id(Long defaultComment_id) {
            this.defaultComment_id = defaultComment_id;
            return this;
        }

        /**
         * The given value is stored in every record read without "created_at"; ZonedDateTime is
         * immutable, so records sharing it cannot affect each other.
         */
        public GsonTypeAdapter setDefaultCreated_at(ZonedDateTime defaultCreated_at) {
            this.defaultCreated_at = defaultCreated_at;
            return this;
        }

        public GsonTypeAdapter setDefaultFeed_type(String defaultFeed_type) {
            this.defaultFeed_type = defaultFeed_type;
            return this;
        }

        public GsonTypeAdapter setDefaultVoice_content(String defaultVoice_content) {
            this.defaultVoice_content = defaultVoice_content;
            return this;
        }

        public GsonTypeAdapter setDefaultVoice_url(String defaultVoice_url) {
            this.defaultVoice_url = defaultVoice_url;
            return this;
        }

        public GsonTypeAdapter setDefaultVoice_second(Integer defaultVoice_second) {
            this.defaultVoice_second = defaultVoice_second;
            return this;
        }

        public GsonTypeAdapter setDefaultContent_v2(String defaultContent_v2) {
            this.defaultContent_v2 = defaultContent_v2;
            return this;
        }

        public GsonTypeAdapter setDefaultGroup_id(Integer defaultGroup_id) {
            this.defaultGroup_id = defaultGroup_id;
            return this;
        }

        public GsonTypeAdapter setDefaultSuper_voice_url(String defaultSuper_voice_url) {
            this.defaultSuper_voice_url = defaultSuper_voice_url;
            return this;
        }

        public GsonTypeAdapter setDefaultSuper_voice_second(Integer defaultSuper_voice_second) {
            this.defaultSuper_voice_second = defaultSuper_voice_second;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, FeedNoticeInfo object) throws IOException {
            // A null record is written as JSON null rather than an empty object, matching the null
            // check at the start of read.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Keys are written in declaration order; read does not rely on key order, so this
            // output can be read back by read.
            jsonWriter.beginObject();
            jsonWriter.name("id");
            // id() returns a primitive long, which is boxed to Long for the child adapter.
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("uid");
            uidAdapter.write(jsonWriter, object.uid());
            jsonWriter.name("username");
            usernameAdapter.write(jsonWriter, object.username());
            jsonWriter.name("avatar_url");
            avatar_urlAdapter.write(jsonWriter, object.avatar_url());
            jsonWriter.name("feed_first_pic_url");
            feed_first_pic_urlAdapter.write(jsonWriter, object.feed_first_pic_url());
            jsonWriter.name("type");
            // Nullable values go to their adapters unchanged; Gson's String adapter writes null as
            // a JSON null, and the writer's serializeNulls setting then decides whether the key
            // appears at all.
            typeAdapter.write(jsonWriter, object.type());
            jsonWriter.name("content");
            contentAdapter.write(jsonWriter, object.content());
            jsonWriter.name("uniq_id");
            uniq_idAdapter.write(jsonWriter, object.uniq_id());
            jsonWriter.name("comment_id");
            comment_idAdapter.write(jsonWriter, object.comment_id());
            jsonWriter.name("created_at");
            // The text or structure written here comes from whatever adapter Gson has for
            // ZonedDateTime; read must use a Gson with the same adapter to parse it back.
            created_atAdapter.write(jsonWriter, object.created_at());
            jsonWriter.name("feed_type");
            feed_typeAdapter.write(jsonWriter, object.feed_type());
            jsonWriter.name("voice_content");
            voice_contentAdapter.write(jsonWriter, object.voice_content());
            jsonWriter.name("voice_url");
            voice_urlAdapter.write(jsonWriter, object.voice_url());
            jsonWriter.name("voice_second");
            voice_secondAdapter.write(jsonWriter, object.voice_second());
            jsonWriter.name("content_v2");
            content_v2Adapter.write(jsonWriter, object.content_v2());
            jsonWriter.name("group_id");
            group_idAdapter.write(jsonWriter, object.group_id());
            jsonWriter.name("super_voice_url");
            super_voice_urlAdapter.write(jsonWriter, object.super_voice_url());
            jsonWriter.name("super_voice_second");
            super_voice_secondAdapter.write(jsonWriter, object.super_voice_second());
            jsonWriter.endObject();
        }

        @Override
        public FeedNoticeInfo read(JsonReader jsonReader) throws IOException {
            // JSON null yields a null record; nextNull consumes the token so the reader is
            // positioned after it.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Throws IllegalStateException if the next token is neither null nor the start of an
            // object.
            jsonReader.beginObject();
            // Each local starts at its default, so any key absent from the object keeps that
            // value.
            long id = defaultId;
            long uid = defaultUid;
            String username = defaultUsername;
            String avatar_url = defaultAvatar_url;
            String feed_first_pic_url = defaultFeed_first_pic_url;
            String type = defaultType;
            String content = defaultContent;
            String uniq_id = defaultUniq_id;
            Long comment_id = defaultComment_id;
            ZonedDateTime created_at = defaultCreated_at;
            String feed_type = defaultFeed_type;
            String voice_content = defaultVoice_content;
            String voice_url = defaultVoice_url;
            Integer voice_second = defaultVoice_second;
            String content_v2 = defaultContent_v2;
            Integer group_id = defaultGroup_id;
            String super_voice_url = defaultSuper_voice_url;
            Integer super_voice_second = defaultSuper_voice_second;
            // Keys may arrive in any order; if one repeats, the later value overwrites the
            // earlier, e.g. {"uid":1,"uid":2} gives uid 2.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "id": {
                        // The Long result is unboxed into the primitive local; a JSON null here
                        // makes the adapter return null, and the unboxing throws
                        // NullPointerException.
                        id = idAdapter.read(jsonReader);
                        break;
                    }
                    case "uid": {
                        uid = uidAdapter.read(jsonReader);
                        break;
                    }
                    case "username": {
                        // A JSON null sets username to null even when a default was configured,
                        // and the constructor then rejects it; the same holds for the other three
                        // required keys.
                        username = usernameAdapter.read(jsonReader);
                        break;
                    }
                    case "avatar_url": {
                        avatar_url = avatar_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "feed_first_pic_url": {
                        feed_first_pic_url = feed_first_pic_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "type": {
                        type = typeAdapter.read(jsonReader);
                        break;
                    }
                    case "content": {
                        content = contentAdapter.read(jsonReader);
                        break;
                    }
                    case "uniq_id": {
                        uniq_id = uniq_idAdapter.read(jsonReader);
                        break;
                    }
                    case "comment_id": {
                        // Kept boxed, so a JSON null simply stores null.
                        comment_id = comment_idAdapter.read(jsonReader);
                        break;
                    }
                    case "created_at": {
                        created_at = created_atAdapter.read(jsonReader);
                        break;
                    }
                    case "feed_type": {
                        feed_type = feed_typeAdapter.read(jsonReader);
                        break;
                    }
                    case "voice_content": {
                        voice_content = voice_contentAdapter.read(jsonReader);
                        break;
                    }
                    case "voice_url": {
                        voice_url = voice_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "voice_second": {
                        // Gson's Integer adapter accepts JSON numbers and numeric strings; a value
                        // outside the int range throws JsonSyntaxException.
                        voice_second = voice_secondAdapter.read(jsonReader);
                        break;
                    }
                    case "content_v2": {
                        content_v2 = content_v2Adapter.read(jsonReader);
                        break;
                    }
                    case "group_id": {
                        group_id = group_idAdapter.read(jsonReader);
                        break;
                    }
                    case "super_voice_url": {
                        super_voice_url = super_voice_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "super_voice_second": {
                        super_voice_second = super_voice_secondAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped together with their whole value, nested objects and
                    // arrays included, so extra fields in the input do not stop parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace so the caller's reader is positioned after this object.
            jsonReader.endObject();
            // The required-field checks run only here, after the whole object has been consumed.
            return new AutoValue_FeedNoticeInfo(
                    id,
                    uid,
                    username,
                    avatar_url,
                    feed_first_pic_url,
                    type,
                    content,
                    uniq_id,
                    comment_id,
                    created_at,
                    feed_type,
                    voice_content,
                    voice_url,
                    voice_second,
                    content_v2,
                    group_id,
                    super_voice_url,
                    super_voice_second);
        }

    }

}
