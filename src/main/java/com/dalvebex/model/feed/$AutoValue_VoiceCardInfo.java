/*
 * Converts VoiceCardInfo values to and from JSON objects with nine keys, from id through
 * song_card_voice_text, via the nested Gson TypeAdapter. Its constructor resolves one delegate
 * adapter per field from the supplied Gson instance. Write walks the fields in declaration order,
 * and read fills locals that start at configurable defaults. Only keys that appear in the input
 * replace a default, unknown keys are skipped, and the locals are finally passed positionally into
 * AutoValue_VoiceCardInfo. Because the defaults live on the adapter, one configured adapter
 * applies the same fallbacks to every object it reads.
 */
package com.dalvebex.model.feed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_VoiceCardInfo extends $$AutoValue_VoiceCardInfo {

    /**
     * Takes the nine values in the same order as the superclass constructor and forwards them
     * unchanged; that order must match both the super call and the construction in read.
     */
    $AutoValue_VoiceCardInfo(
            final long id,
            final String tag,
            final int content_type,
            final String content,
            final String name,
            final String singer,
            final int status,
            final String content_type_text,
            final String song_card_voice_text) {
        super(id, tag, content_type, content, name, singer, status, content_type_text,
                song_card_voice_text);
    }

    /**
     * The delegates for the two int fields are Integer adapters, so those values are boxed on
     * write and unboxed on read.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<VoiceCardInfo> {
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<String> tagAdapter;
        private final TypeAdapter<Integer> content_typeAdapter;
        private final TypeAdapter<String> contentAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> singerAdapter;
        private final TypeAdapter<Integer> statusAdapter;
        private final TypeAdapter<String> content_type_textAdapter;
        private final TypeAdapter<String> song_card_voice_textAdapter;
        /**
         * Defaults mirror Java's zero values: 0 for id, content_type and status, and null for the
         * six strings.
         */
        private long defaultId = 0L;
        private String defaultTag = null;
        private int defaultContent_type = 0;
        private String defaultContent = null;
        private String defaultName = null;
        private String defaultSinger = null;
        private int defaultStatus = 0;
        private String defaultContent_type_text = null;
        private String defaultSong_card_voice_text = null;

        /**
         * Gson caches adapters per type, so the repeated lookups for String.class and
         * Integer.class are cheap.
         */
        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Long.class);
            this.tagAdapter = gson.getAdapter(String.class);
            this.content_typeAdapter = gson.getAdapter(Integer.class);
            this.contentAdapter = gson.getAdapter(String.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.singerAdapter = gson.getAdapter(String.class);
            this.statusAdapter = gson.getAdapter(Integer.class);
            this.content_type_textAdapter = gson.getAdapter(String.class);
            this.song_card_voice_textAdapter = gson.getAdapter(String.class);
        }

        /**
         * Chainable setters; each replaces one fallback for every later read on this adapter and
         * has no effect on write.
         */
        public GsonTypeAdapter setDefaultId(long defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonTypeAdapter setDefaultTag(String defaultTag) {
            this.defaultTag = defaultTag;
            return this;
        }

        public GsonTypeAdapter setDefaultContent_type(int defaultContent_type) {
            this.defaultContent_type = defaultContent_type;
            return this;
        }

        public GsonTypeAdapter setDefaultContent(String defaultContent) {
            this.defaultContent = defaultContent;
            return this;
        }

        public GsonTypeAdapter setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public GsonTypeAdapter setDefaultSinger(String defaultSinger) {
            this.defaultSinger = defaultSinger;
            return this;
        }

        public GsonTypeAdapter setDefaultStatus(int defaultStatus) {
            this.defaultStatus = defaultStatus;
            return this;
        }

        public GsonTypeAdapter setDefaultContent_type_text(String defaultContent_type_text) {
            this.defaultContent_type_text = defaultContent_type_text;
            return this;
        }

        public GsonTypeAdapter setDefaultSong_card_voice_text(String defaultSong_card_voice_text) {
            this.defaultSong_card_voice_text = defaultSong_card_voice_text;
            return this;
        }

        @Override
        public void write(JsonWriter writer, VoiceCardInfo object) throws IOException {
            // A null VoiceCardInfo is written as a JSON null rather than as an empty object.
            if (object == null) {
                writer.nullValue();
                return;
            }
            // Every key is written even when its value is null; whether a null string appears as
            // "key": null or is dropped is decided by the JsonWriter's serializeNulls setting.
            writer.beginObject();
            writer.name("id");
            idAdapter.write(writer, object.id());
            writer.name("tag");
            tagAdapter.write(writer, object.tag());
            writer.name("content_type");
            content_typeAdapter.write(writer, object.content_type());
            writer.name("content");
            contentAdapter.write(writer, object.content());
            writer.name("name");
            nameAdapter.write(writer, object.name());
            writer.name("singer");
            singerAdapter.write(writer, object.singer());
            writer.name("status");
            statusAdapter.write(writer, object.status());
            writer.name("content_type_text");
            content_type_textAdapter.write(writer, object.content_type_text());
            writer.name("song_card_voice_text");
            song_card_voice_textAdapter.write(writer, object.song_card_voice_text());
            writer.endObject();
        }

        @Override
        public VoiceCardInfo read(JsonReader reader) throws IOException {
            // Consuming the null token leaves the reader positioned after it, so an enclosing
            // array or object can continue.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Example: {"id":7,"name":"a","status":2,"extra":[1,2]} yields id 7, name "a", status
            // 2, content_type 0 and the other strings null, with extra skipped in the default
            // branch.
            long id = defaultId;
            String tag = defaultTag;
            int content_type = defaultContent_type;
            String content = defaultContent;
            String name = defaultName;
            String singer = defaultSinger;
            int status = defaultStatus;
            String content_type_text = defaultContent_type_text;
            String song_card_voice_text = defaultSong_card_voice_text;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                switch (_name) {
                    case "id": {
                        id = idAdapter.read(reader);
                        break;
                    }
                    case "tag": {
                        tag = tagAdapter.read(reader);
                        break;
                    }
                    case "content_type": {
                        // A JSON null for content_type or status comes back from the Integer
                        // adapter as null and throws a NullPointerException when unboxed into the
                        // int local; the string keys accept null.
                        content_type = content_typeAdapter.read(reader);
                        break;
                    }
                    case "content": {
                        content = contentAdapter.read(reader);
                        break;
                    }
                    case "name": {
                        name = nameAdapter.read(reader);
                        break;
                    }
                    case "singer": {
                        singer = singerAdapter.read(reader);
                        break;
                    }
                    case "status": {
                        status = statusAdapter.read(reader);
                        break;
                    }
                    case "content_type_text": {
                        content_type_text = content_type_textAdapter.read(reader);
                        break;
                    }
                    case "song_card_voice_text": {
                        song_card_voice_text = song_card_voice_textAdapter.read(reader);
                        break;
                    }
                    // Skipping the value of an unrecognised key keeps the reader aligned on the
                    // next name.
                    default: {
                        reader.skipValue();
                        break;
                    }
                }
            }
            // endObject consumes the closing brace, which is next because hasNext has just
            // returned false.
            reader.endObject();
            // Arguments are positional, so they must stay in the constructor's order; swapping two
            // String locals would still compile but silently swap fields.
            return new AutoValue_VoiceCardInfo(id, tag, content_type, content, name, singer, status,
                    content_type_text, song_card_voice_text);
        }
    }

}
