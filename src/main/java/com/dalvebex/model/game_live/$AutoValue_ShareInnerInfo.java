/*
 * Converts ShareInnerInfo values to and from JSON objects through Gson's streaming API. The
 * abstract class only forwards its thirteen constructor arguments to its superclass. The nested
 * GsonTypeAdapter does the JSON work. Its constructor fetches one delegate adapter per property
 * from the supplied Gson, and optional setters replace the values used for absent keys. write
 * emits every property under a fixed key, and read rebuilds an AutoValue_ShareInnerInfo from
 * whatever keys appear. Defaults are instance state that every later read on the same adapter
 * sees, so set them before the adapter is used.
 */
package com.dalvebex.model.game_live;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ShareInnerInfo
        extends $$AutoValue_ShareInnerInfo {

    /**
     * Adds no state of its own and passes the arguments to the superclass in the order they
     * arrive. Adding or moving a property means editing both parameter lists together, and several
     * adjacent Strings would still compile if swapped.
     */
    $AutoValue_ShareInnerInfo(
            String title,
            String icon_url,
            long room_id,
            String type,
            String url,
            String name,
            long uid,
            int memeber_count,
            String item_id,
            String innerPath,
            String qrPath,
            long theater_id,
            String gameId) {
        super(title, icon_url, room_id, type, url, name, uid, memeber_count, item_id, innerPath, qrPath, theater_id, gameId);
    }

    /**
     * Maps ShareInnerInfo to a flat JSON object whose keys equal the property names exactly.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<ShareInnerInfo> {
        /**
         * Each property has its own delegate, all resolved once in the constructor. The long and
         * int properties go through boxed Long and Integer adapters, so they are boxed on write
         * and unboxed on read.
         */
        private final TypeAdapter<String> titleAdapter;
        private final TypeAdapter<String> icon_urlAdapter;
        private final TypeAdapter<Long> room_idAdapter;
        private final TypeAdapter<String> typeAdapter;
        private final TypeAdapter<String> urlAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<Long> uidAdapter;
        private final TypeAdapter<Integer> memeber_countAdapter;
        private final TypeAdapter<String> item_idAdapter;
        private final TypeAdapter<String> innerPathAdapter;
        private final TypeAdapter<String> qrPathAdapter;
        private final TypeAdapter<Long> theater_idAdapter;
        private final TypeAdapter<String> gameIdAdapter;
        /**
         * These are fallback values that read copies into its locals before parsing, so a key
         * missing from the JSON keeps its fallback. Reference properties start as null and numeric
         * ones as 0 until a setter changes them.
         */
        private String defaultTitle = null;
        private String defaultIcon_url = null;
        private long defaultRoom_id = 0;
        private String defaultType = null;
        private String defaultUrl = null;
        private String defaultName = null;
        private long defaultUid = 0;
        private int defaultMemeber_count = 0;
        private String defaultItem_id = null;
        private String defaultInnerPath = null;
        private String defaultQrPath = null;
        private long defaultTheater_id = 0;
        private String defaultGameId = null;

        /**
         * Each delegate is looked up from the given Gson, so any adapter registered there for
         * String, Long or Integer is the one used here.
         */
        public GsonTypeAdapter(Gson gson) {
            this.titleAdapter = gson.getAdapter(String.class);
            this.icon_urlAdapter = gson.getAdapter(String.class);
            this.room_idAdapter = gson.getAdapter(Long.class);
            this.typeAdapter = gson.getAdapter(String.class);
            this.urlAdapter = gson.getAdapter(String.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.uidAdapter = gson.getAdapter(Long.class);
            this.memeber_countAdapter = gson.getAdapter(Integer.class);
            this.item_idAdapter = gson.getAdapter(String.class);
            this.innerPathAdapter = gson.getAdapter(String.class);
            this.qrPathAdapter = gson.getAdapter(String.class);
            this.theater_idAdapter = gson.getAdapter(Long.class);
            this.gameIdAdapter = gson.getAdapter(String.class);
        }

        /**
         * Every setDefault setter mutates this adapter and returns it, so calls can be chained,
         * e.g. new GsonTypeAdapter(gson).setDefaultTitle("x").setDefaultUid(7). A new value only
         * affects reads that start afterwards, because read copies the defaults at its beginning.
         */
        public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }

        public GsonTypeAdapter setDefaultIcon_url(String defaultIcon_url) {
            this.defaultIcon_url = defaultIcon_url;
            return this;
        }

        public GsonTypeAdapter setDefaultRoom_id(long defaultRoom_id) {
            this.defaultRoom_id = defaultRoom_id;
            return this;
        }

        public GsonTypeAdapter setDefaultType(String defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        public GsonTypeAdapter setDefaultUrl(String defaultUrl) {
            this.defaultUrl = defaultUrl;
            return this;
        }

        public GsonTypeAdapter setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public GsonTypeAdapter setDefaultUid(long defaultUid) {
            this.defaultUid = defaultUid;
            return this;
        }

        public GsonTypeAdapter setDefaultMemeber_count(int defaultMemeber_count) {
            this.defaultMemeber_count = defaultMemeber_count;
            return this;
        }

        public GsonTypeAdapter setDefaultItem_id(String defaultItem_id) {
            this.defaultItem_id = defaultItem_id;
            return this;
        }

        public GsonTypeAdapter setDefaultInnerPath(String defaultInnerPath) {
            this.defaultInnerPath = defaultInnerPath;
            return this;
        }

        public GsonTypeAdapter setDefaultQrPath(String defaultQrPath) {
            this.defaultQrPath = defaultQrPath;
            return this;
        }

        public GsonTypeAdapter setDefaultTheater_id(long defaultTheater_id) {
            this.defaultTheater_id = defaultTheater_id;
            return this;
        }

        public GsonTypeAdapter setDefaultGameId(String defaultGameId) {
            this.defaultGameId = defaultGameId;
            return this;
        }

        /**
         * A null object becomes a JSON null rather than an object. Otherwise all thirteen keys are
         * written in this fixed order, and null Strings are handed to their delegate as they are.
         * Numeric properties are boxed from primitives, so they are never written as null.
         */
        @Override
        public void write(JsonWriter jsonWriter, ShareInnerInfo object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("title");
            titleAdapter.write(jsonWriter, object.title());
            jsonWriter.name("icon_url");
            icon_urlAdapter.write(jsonWriter, object.icon_url());
            jsonWriter.name("room_id");
            room_idAdapter.write(jsonWriter, object.room_id());
            jsonWriter.name("type");
            typeAdapter.write(jsonWriter, object.type());
            jsonWriter.name("url");
            urlAdapter.write(jsonWriter, object.url());
            jsonWriter.name("name");
            nameAdapter.write(jsonWriter, object.name());
            jsonWriter.name("uid");
            uidAdapter.write(jsonWriter, object.uid());
            jsonWriter.name("memeber_count");
            memeber_countAdapter.write(jsonWriter, object.memeber_count());
            jsonWriter.name("item_id");
            item_idAdapter.write(jsonWriter, object.item_id());
            jsonWriter.name("innerPath");
            innerPathAdapter.write(jsonWriter, object.innerPath());
            jsonWriter.name("qrPath");
            qrPathAdapter.write(jsonWriter, object.qrPath());
            jsonWriter.name("theater_id");
            theater_idAdapter.write(jsonWriter, object.theater_id());
            jsonWriter.name("gameId");
            gameIdAdapter.write(jsonWriter, object.gameId());
            jsonWriter.endObject();
        }

        /**
         * Accepts the keys in any order and any subset of them. A top-level JSON null is consumed
         * and yields null; any other token must start an object, or beginObject throws.
         */
        @Override
        public ShareInnerInfo read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Seeds every local with its default so that absent keys keep it. For example, after
            // setDefaultUid(7), the input {"title":"a"} yields title "a", uid 7, room_id 0 and
            // null for the other strings.
            String title = defaultTitle;
            String icon_url = defaultIcon_url;
            long room_id = defaultRoom_id;
            String type = defaultType;
            String url = defaultUrl;
            String name = defaultName;
            long uid = defaultUid;
            int memeber_count = defaultMemeber_count;
            String item_id = defaultItem_id;
            String innerPath = defaultInnerPath;
            String qrPath = defaultQrPath;
            long theater_id = defaultTheater_id;
            String gameId = defaultGameId;
            // Walks every name/value pair; if a key appears twice, the later value overwrites the
            // earlier one.
            while (jsonReader.hasNext()) {
                switch (jsonReader.nextName()) {
                    case "title":
                        title = titleAdapter.read(jsonReader);
                        break;
                    case "icon_url":
                        icon_url = icon_urlAdapter.read(jsonReader);
                        break;
                    case "room_id":
                        // The Long from the delegate is unboxed into a primitive local. If the
                        // delegate returns null for a JSON null, this unboxing throws
                        // NullPointerException; the same holds for uid, memeber_count and
                        // theater_id.
                        room_id = room_idAdapter.read(jsonReader);
                        break;
                    case "type":
                        type = typeAdapter.read(jsonReader);
                        break;
                    case "url":
                        url = urlAdapter.read(jsonReader);
                        break;
                    case "name":
                        name = nameAdapter.read(jsonReader);
                        break;
                    case "uid":
                        uid = uidAdapter.read(jsonReader);
                        break;
                    case "memeber_count":
                        memeber_count = memeber_countAdapter.read(jsonReader);
                        break;
                    case "item_id":
                        item_id = item_idAdapter.read(jsonReader);
                        break;
                    case "innerPath":
                        innerPath = innerPathAdapter.read(jsonReader);
                        break;
                    case "qrPath":
                        qrPath = qrPathAdapter.read(jsonReader);
                        break;
                    case "theater_id":
                        theater_id = theater_idAdapter.read(jsonReader);
                        break;
                    case "gameId":
                        gameId = gameIdAdapter.read(jsonReader);
                        break;
                    // Skips the whole value of an unknown key, nested objects and arrays included,
                    // so the reader sits on the next name. Without this step, nextName would meet
                    // an unread value.
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // Passes the locals positionally in the constructor's parameter order, which must be
            // kept exact because many parameters share the type String.
            return new AutoValue_ShareInnerInfo(
                    title,
                    icon_url,
                    room_id,
                    type,
                    url,
                    name,
                    uid,
                    memeber_count,
                    item_id,
                    innerPath,
                    qrPath,
                    theater_id,
                    gameId);
        }
    }
}
