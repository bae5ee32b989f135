/*
 * Converts comment objects to and from JSON objects through Gson's streaming reader and writer,
 * using one key per property with the same name. The nested adapter holds one delegate adapter per
 * property, fetched once from the Gson instance in its constructor, plus a default value per
 * property. read starts every property at its default, overwrites those whose keys appear, and
 * skips any other key. write passes all sixteen properties in a fixed order. Defaults must be set
 * through the chained setters before read is called, because read copies them into locals only
 * when it starts.
 */
package com.dalvebex.model.feed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.threeten.bp.ZonedDateTime;

/**
 * Concrete value type that read builds; its constructor forwards all sixteen values, in the same
 * order, to the superclass.
 */
final class AutoValue_FeedComment extends $AutoValue_FeedComment {

    /**
     * The argument order must match the order read passes values in. Many parameters share a type
     * (five long, three String, two CommentUser), so a swap would still compile and silently move
     * data between properties.
     */
    AutoValue_FeedComment(long feed_id, long id, long comment_id, String content, String voice_url, int voice_second, ZonedDateTime created_at, long from_uid, long to_uid, com.dalvebex.model.feed.CommentUser from_user, com.dalvebex.model.feed.CommentUser to_user, List<FeedComment> sub_comments, FeedGift gift, GifInfo gif_data, String pic_url, float pic_scale) {
        super(feed_id, id, comment_id, content, voice_url, voice_second, created_at, from_uid, to_uid, from_user, to_user, sub_comments, gift, gif_data, pic_url, pic_scale);
    }

    /**
     * Adapter for FeedComment. Each field gets its own delegate from the Gson instance, so any
     * adapter registered there for a field type (such as ZonedDateTime) is the one used.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<FeedComment> {

        /**
         * Every delegate works on a boxed type, so reading a property yields a wrapper that is
         * unboxed when read stores it in a primitive local; writing boxes the getter's value the
         * same way.
         */
        private final TypeAdapter<Long> feed_idAdapter;
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<Long> comment_idAdapter;
        private final TypeAdapter<String> contentAdapter;
        private final TypeAdapter<String> voice_urlAdapter;
        private final TypeAdapter<Integer> voice_secondAdapter;
        private final TypeAdapter<ZonedDateTime> created_atAdapter;
        private final TypeAdapter<Long> from_uidAdapter;
        private final TypeAdapter<Long> to_uidAdapter;
        private final TypeAdapter<com.dalvebex.model.feed.CommentUser> from_userAdapter;
        private final TypeAdapter<com.dalvebex.model.feed.CommentUser> to_userAdapter;
        private final TypeAdapter<List<FeedComment>> sub_commentsAdapter;
        private final TypeAdapter<FeedGift> giftAdapter;
        private final TypeAdapter<GifInfo> gif_dataAdapter;
        private final TypeAdapter<String> pic_urlAdapter;
        private final TypeAdapter<Float> pic_scaleAdapter;
        /**
         * Defaults start at Java's zero values, except the sub-comment list.
         */
        private long defaultFeed_id = 0;
        private long defaultId = 0;
        private long defaultComment_id = 0;
        private String defaultContent = null;
        private String defaultVoice_url = null;
        private int defaultVoice_second = 0;
        private ZonedDateTime defaultCreated_at = null;
        private long defaultFrom_uid = 0;
        private long defaultTo_uid = 0;
        private com.dalvebex.model.feed.CommentUser defaultFrom_user = null;
        private com.dalvebex.model.feed.CommentUser defaultTo_user = null;
        /**
         * The sub-comment list starts as an empty immutable list, so a comment whose JSON lacks
         * that key gets an empty list rather than null. The same list reference is handed to every
         * comment read without the key.
         */
        private List<FeedComment> defaultSub_comments = Collections.emptyList();
        private FeedGift defaultGift = null;
        private GifInfo defaultGif_data = null;
        private String defaultPic_url = null;
        private float defaultPic_scale = 0.0f;

        /**
         * The delegates are fetched eagerly, so constructing the adapter already resolves adapters
         * for every property type through the given Gson instance, including the nested user, gift
         * and GIF types.
         */
        public GsonTypeAdapter(Gson gson) {
            feed_idAdapter = gson.getAdapter(Long.class);
            idAdapter = gson.getAdapter(Long.class);
            comment_idAdapter = gson.getAdapter(Long.class);
            contentAdapter = gson.getAdapter(String.class);
            voice_urlAdapter = gson.getAdapter(String.class);
            voice_secondAdapter = gson.getAdapter(Integer.class);
            created_atAdapter = gson.getAdapter(ZonedDateTime.class);
            from_uidAdapter = gson.getAdapter(Long.class);
            to_uidAdapter = gson.getAdapter(Long.class);
            from_userAdapter = gson.getAdapter(com.dalvebex.model.feed.CommentUser.class);
            to_userAdapter = gson.getAdapter(com.dalvebex.model.feed.CommentUser.class);
            // The anonymous TypeToken subclass keeps the element type, which List.class would lose
            // to erasure. Gson therefore picks an adapter that reads each element as a
            // FeedComment, and those nested comments go through whatever adapter this Gson
            // instance has for FeedComment.
            sub_commentsAdapter = gson.getAdapter(new TypeToken<List<FeedComment>>() {
            });
            giftAdapter = gson.getAdapter(FeedGift.class);
            gif_dataAdapter = gson.getAdapter(GifInfo.class);
            pic_urlAdapter = gson.getAdapter(String.class);
            pic_scaleAdapter = gson.getAdapter(Float.class);
        }

        /**
         * Each setter stores its default and returns this so that calls chain, e.g. new
         * GsonTypeAdapter(gson).setDefaultId(-1).setDefaultVoice_second(-1). A changed default
         * affects only read calls made afterwards, and every object those calls build.
         */
        public GsonTypeAdapter setDefaultFeed_id(long defaultFeed_id) {
            this.defaultFeed_id = defaultFeed_id;
            return this;
        }

        public GsonTypeAdapter setDefaultId(long defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonTypeAdapter setDefaultComment_id(long defaultComment_id) {
            this.defaultComment_id = defaultComment_id;
            return this;
        }

        public GsonTypeAdapter setDefaultContent(String defaultContent) {
            this.defaultContent = defaultContent;
            return this;
        }

        public GsonTypeAdapter setDefaultVoice_url(String defaultVoice_url) {
            this.defaultVoice_url = defaultVoice_url;
            return this;
        }

        public GsonTypeAdapter setDefaultVoice_second(int defaultVoice_second) {
            this.defaultVoice_second = defaultVoice_second;
            return this;
        }

        public GsonTypeAdapter setDefaultCreated_at(ZonedDateTime defaultCreated_at) {
            this.defaultCreated_at = defaultCreated_at;
            return this;
        }

        public GsonTypeAdapter setDefaultFrom_uid(long defaultFrom_uid) {
            this.defaultFrom_uid = defaultFrom_uid;
            return this;
        }

        public GsonTypeAdapter setDefaultTo_uid(long defaultTo_uid) {
            this.defaultTo_uid = defaultTo_uid;
            return this;
        }

        public GsonTypeAdapter setDefaultFrom_user(com.dalvebex.model.feed.CommentUser defaultFrom_user) {
            this.defaultFrom_user = defaultFrom_user;
            return this;
        }

        public GsonTypeAdapter setDefaultTo_user(com.dalvebex.model.feed.CommentUser defaultTo_user) {
            this.defaultTo_user = defaultTo_user;
            return this;
        }

        /**
         * The given reference is stored as is; passing null makes a comment without the key carry
         * a null list instead of an empty one.
         */
        public GsonTypeAdapter setDefaultSub_comments(List<FeedComment> defaultSub_comments) {
            this.defaultSub_comments = defaultSub_comments;
            return this;
        }

        public GsonTypeAdapter setDefaultGift(FeedGift defaultGift) {
            this.defaultGift = defaultGift;
            return this;
        }

        public GsonTypeAdapter setDefaultGif_data(GifInfo defaultGif_data) {
            this.defaultGif_data = defaultGif_data;
            return this;
        }

        public GsonTypeAdapter setDefaultPic_url(String defaultPic_url) {
            this.defaultPic_url = defaultPic_url;
            return this;
        }

        public GsonTypeAdapter setDefaultPic_scale(float defaultPic_scale) {
            this.defaultPic_scale = defaultPic_scale;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, FeedComment object) throws IOException {
            // A null comment becomes a JSON null rather than an object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Whether a property holding null still shows up as a key depends on the writer:
            // JsonWriter drops the pending name when it writes a null value and serializeNulls is
            // off.
            jsonWriter.beginObject();
            jsonWriter.name("feed_id");
            feed_idAdapter.write(jsonWriter, object.feed_id());
            jsonWriter.name("id");
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("comment_id");
            comment_idAdapter.write(jsonWriter, object.comment_id());
            jsonWriter.name("content");
            contentAdapter.write(jsonWriter, object.content());
            jsonWriter.name("voice_url");
            voice_urlAdapter.write(jsonWriter, object.voice_url());
            jsonWriter.name("voice_second");
            voice_secondAdapter.write(jsonWriter, object.voice_second());
            jsonWriter.name("created_at");
            created_atAdapter.write(jsonWriter, object.created_at());
            jsonWriter.name("from_uid");
            from_uidAdapter.write(jsonWriter, object.from_uid());
            jsonWriter.name("to_uid");
            to_uidAdapter.write(jsonWriter, object.to_uid());
            jsonWriter.name("from_user");
            from_userAdapter.write(jsonWriter, object.from_user());
            jsonWriter.name("to_user");
            to_userAdapter.write(jsonWriter, object.to_user());
            jsonWriter.name("sub_comments");
            sub_commentsAdapter.write(jsonWriter, object.sub_comments());
            jsonWriter.name("gift");
            giftAdapter.write(jsonWriter, object.gift());
            jsonWriter.name("gif_data");
            gif_dataAdapter.write(jsonWriter, object.gif_data());
            jsonWriter.name("pic_url");
            pic_urlAdapter.write(jsonWriter, object.pic_url());
            jsonWriter.name("pic_scale");
            pic_scaleAdapter.write(jsonWriter, object.pic_scale());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("all")
        public FeedComment read(JsonReader jsonReader) throws IOException {
            // A JSON null is consumed with nextNull so the reader moves past it, and read returns
            // a null comment.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start at the defaults, so absent keys keep them. For example, reading
            // {"id":5,"x":[1,2]} with no setters called gives id 5, feed_id 0, content null and an
            // empty sub-comment list, and "x" is skipped.
            long feed_id = defaultFeed_id;
            long id = defaultId;
            long comment_id = defaultComment_id;
            String content = defaultContent;
            String voice_url = defaultVoice_url;
            int voice_second = defaultVoice_second;
            ZonedDateTime created_at = defaultCreated_at;
            long from_uid = defaultFrom_uid;
            long to_uid = defaultTo_uid;
            com.dalvebex.model.feed.CommentUser from_user = defaultFrom_user;
            com.dalvebex.model.feed.CommentUser to_user = defaultTo_user;
            List<FeedComment> sub_comments = defaultSub_comments;
            FeedGift gift = defaultGift;
            GifInfo gif_data = defaultGif_data;
            String pic_url = defaultPic_url;
            float pic_scale = defaultPic_scale;
            // Keys may arrive in any order. If a key repeats, the later value overwrites the
            // earlier one.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "feed_id": {
                        // A JSON null under a number key makes the delegate return null, and
                        // unboxing that into the primitive local throws NullPointerException
                        // instead of keeping the default. The same holds for every long, int and
                        // float key below.
                        feed_id = feed_idAdapter.read(jsonReader);
                        break;
                    }
                    case "id": {
                        id = idAdapter.read(jsonReader);
                        break;
                    }
                    case "comment_id": {
                        comment_id = comment_idAdapter.read(jsonReader);
                        break;
                    }
                    case "content": {
                        content = contentAdapter.read(jsonReader);
                        break;
                    }
                    case "voice_url": {
                        voice_url = voice_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "voice_second": {
                        voice_second = voice_secondAdapter.read(jsonReader);
                        break;
                    }
                    case "created_at": {
                        created_at = created_atAdapter.read(jsonReader);
                        break;
                    }
                    case "from_uid": {
                        from_uid = from_uidAdapter.read(jsonReader);
                        break;
                    }
                    case "to_uid": {
                        to_uid = to_uidAdapter.read(jsonReader);
                        break;
                    }
                    case "from_user": {
                        from_user = from_userAdapter.read(jsonReader);
                        break;
                    }
                    case "to_user": {
                        to_user = to_userAdapter.read(jsonReader);
                        break;
                    }
                    case "sub_comments": {
                        // Unlike the number keys, an explicit null here replaces the empty default
                        // list with null.
                        sub_comments = sub_commentsAdapter.read(jsonReader);
                        break;
                    }
                    case "gift": {
                        gift = giftAdapter.read(jsonReader);
                        break;
                    }
                    case "gif_data": {
                        gif_data = gif_dataAdapter.read(jsonReader);
                        break;
                    }
                    case "pic_url": {
                        pic_url = pic_urlAdapter.read(jsonReader);
                        break;
                    }
                    case "pic_scale": {
                        pic_scale = pic_scaleAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // skipValue consumes the whole value under an unknown key, including
                        // nested arrays and objects, so the loop lands on the next name.
                        jsonReader.skipValue();
                    }
                }
            }
            // endObject requires the closing brace to come next, and leaves the reader just past
            // this object for an enclosing list or object.
            jsonReader.endObject();
            return new AutoValue_FeedComment(feed_id, id, comment_id, content, voice_url, voice_second, created_at, from_uid, to_uid, from_user, to_user, sub_comments, gift, gif_data, pic_url, pic_scale);
        }
    }
}
