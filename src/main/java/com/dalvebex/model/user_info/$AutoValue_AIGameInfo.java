/*
 * Converts AIGameInfo values to and from JSON objects with six keys: id, name, icon_url, game_url,
 * type and accept_end_time. The enclosing abstract class only forwards the constructor arguments
 * to its superclass. The nested Gson TypeAdapter gets a delegate adapter per field from the
 * supplied Gson, keeps per-adapter defaults that chained setters change, and builds an
 * AutoValue_AIGameInfo from whatever keys the input holds. Any field may be null, because every
 * default starts as null and the delegates may return null.
 */
package com.dalvebex.model.user_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.ZonedDateTime;

abstract class $AutoValue_AIGameInfo extends $$AutoValue_AIGameInfo {

    $AutoValue_AIGameInfo(String id, String name, String icon_url, String game_url, String type, ZonedDateTime acceptEndTime) {
        super(id, name, icon_url, game_url, type, acceptEndTime);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<AIGameInfo> {
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> icon_urlAdapter;
        private final TypeAdapter<String> game_urlAdapter;
        private final TypeAdapter<String> typeAdapter;
        /**
         * The textual form of accept_end_time in JSON is decided entirely by the ZonedDateTime
         * adapter that the supplied Gson resolves. This class adds no date parsing or formatting
         * of its own.
         */
        private final TypeAdapter<ZonedDateTime> accept_end_timeAdapter;
        private String defaultId = null;
        private String defaultName = null;
        private String defaultIcon_url = null;
        private String defaultGame_url = null;
        private String defaultType = null;
        private ZonedDateTime defaultAccept_end_time = null;

        /**
         * Each of the five String fields gets its own reference from the same lookup. This keeps
         * the per-field structure even though the lookups are identical.
         */
        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(String.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.icon_urlAdapter = gson.getAdapter(String.class);
            this.game_urlAdapter = gson.getAdapter(String.class);
            this.typeAdapter = gson.getAdapter(String.class);
            this.accept_end_timeAdapter = gson.getAdapter(ZonedDateTime.class);
        }

        /**
         * Like the other setters, this returns this for chaining. The new default applies only to
         * reads that start afterwards.
         */
        public GsonTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonTypeAdapter setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public GsonTypeAdapter setDefaultIcon_url(String defaultIcon_url) {
            this.defaultIcon_url = defaultIcon_url;
            return this;
        }

        public GsonTypeAdapter setDefaultGame_url(String defaultGame_url) {
            this.defaultGame_url = defaultGame_url;
            return this;
        }

        public GsonTypeAdapter setDefaultType(String defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        public GsonTypeAdapter setDefaultAccept_end_time(ZonedDateTime defaultAccept_end_time) {
            this.defaultAccept_end_time = defaultAccept_end_time;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, AIGameInfo object) throws IOException {
            // A null object becomes a JSON null. Otherwise all six keys are written, even when
            // their values are null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            this.idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("name");
            this.nameAdapter.write(jsonWriter, object.name());
            jsonWriter.name("icon_url");
            this.icon_urlAdapter.write(jsonWriter, object.icon_url());
            jsonWriter.name("game_url");
            this.game_urlAdapter.write(jsonWriter, object.game_url());
            jsonWriter.name("type");
            this.typeAdapter.write(jsonWriter, object.type());
            jsonWriter.name("accept_end_time");
            this.accept_end_timeAdapter.write(jsonWriter, object.accept_end_time());
            jsonWriter.endObject();
        }

        @Override
        public AIGameInfo read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // The locals begin at the adapter's defaults. A key the input lacks keeps its default,
            // and a repeated key keeps the value read last.
            jsonReader.beginObject();
            String default_id = this.defaultId;
            String default_name = this.defaultName;
            String default_icon_url = this.defaultIcon_url;
            String default_game_url = this.defaultGame_url;
            String default_type = this.defaultType;
            ZonedDateTime default_accept_end_time = this.defaultAccept_end_time;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();

                // A switch on a String matches exact text, so keys are case-sensitive: for
                // example, "ID" or "Icon_url" fall through to skipValue and leave their defaults
                // in place.
                switch (_name) {
                    case "id":
                        default_id = idAdapter.read(jsonReader);
                        continue;
                    case "name":
                        default_name = nameAdapter.read(jsonReader);
                        continue;
                    case "game_url":
                        default_game_url = game_urlAdapter.read(jsonReader);
                        continue;
                    case "type":
                        default_type = typeAdapter.read(jsonReader);
                        continue;
                    case "accept_end_time":
                        default_accept_end_time = accept_end_timeAdapter.read(jsonReader);
                        continue;
                    case "icon_url":
                        default_icon_url = icon_urlAdapter.read(jsonReader);
                        continue;
                }
                // Any key not listed above has its entire value consumed, so the loop stays
                // aligned with the next name.
                jsonReader.skipValue();
            }
            jsonReader.endObject();
            // The constructor takes its arguments by position in this order, which differs from
            // the order of the switch cases. A new field must be placed here by position, not by
            // case order.
            return new AutoValue_AIGameInfo(default_id, default_name, default_icon_url, default_game_url, default_type, default_accept_end_time);
        }
    }
}
