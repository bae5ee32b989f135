/*
 * Converts GameRecordBody values to and from JSON objects with the keys enter_with_uid, exit_from
 * and result. The nested Gson TypeAdapter does the work. Its read starts each field from a
 * per-adapter default, replaces it when the matching key appears, skips unknown keys and builds an
 * AutoValue_GameRecordBody. Its write emits the three keys in a fixed order, each through a
 * delegate adapter fetched from the Gson instance given to the constructor.
 */
package com.dalvebex.model.statistic.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_GameRecordBody extends $AutoValue_GameRecordBody {

    AutoValue_GameRecordBody(
            final Long enter_with_uid,
            final String exit_from,
            final String result) {
        super(enter_with_uid, exit_from, result);
    }

    /**
     * The default fields below are mutable state on this instance. A setter call changes what
     * every later read on the same instance falls back to. Setters return this, so they can be
     * chained right after construction.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<GameRecordBody> {
        private final TypeAdapter<Long> enter_with_uidAdapter;
        private final TypeAdapter<String> exit_fromAdapter;
        private final TypeAdapter<String> resultAdapter;
        private Long defaultEnter_with_uid = null;
        private String defaultExit_from = null;
        private String defaultResult = null;

        public GsonTypeAdapter(Gson gson) {
            this.enter_with_uidAdapter = gson.getAdapter(Long.class);
            this.exit_fromAdapter = gson.getAdapter(String.class);
            this.resultAdapter = gson.getAdapter(String.class);
        }

        public GsonTypeAdapter setDefaultEnter_with_uid(Long defaultEnter_with_uid) {
            this.defaultEnter_with_uid = defaultEnter_with_uid;
            return this;
        }

        public GsonTypeAdapter setDefaultExit_from(String defaultExit_from) {
            this.defaultExit_from = defaultExit_from;
            return this;
        }

        public GsonTypeAdapter setDefaultResult(String defaultResult) {
            this.defaultResult = defaultResult;
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public GameRecordBody read(JsonReader jsonReader) throws IOException {
            // A JSON null is consumed so the reader moves past it, and it yields a null record
            // rather than an object with default fields.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }

            jsonReader.beginObject();
            Long enter_with_uid = this.defaultEnter_with_uid;
            String exit_from = this.defaultExit_from;
            String result = this.defaultResult;
            // Keys may arrive in any order, and a repeated key keeps the last value read. For
            // example, {"result":"x","other":1} leaves enter_with_uid and exit_from at their
            // defaults, sets result to "x" and skips "other".
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "enter_with_uid": {
                        enter_with_uid = this.enter_with_uidAdapter.read(jsonReader);
                        continue;
                    }
                    case "exit_from": {
                        exit_from = this.exit_fromAdapter.read(jsonReader);
                        continue;
                    }
                    case "result": {
                        result = this.resultAdapter.read(jsonReader);
                        continue;
                    }
                    // An unrecognised key has its whole value skipped, nested objects and arrays
                    // included, so the loop stays aligned on the next name.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_GameRecordBody(enter_with_uid, exit_from, result);
        }

        @Override
        public void write(JsonWriter jsonWriter, GameRecordBody object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Each of the three keys is written even when its value is null. A null value goes
            // through the JsonWriter's null handling, which drops the name and the null together
            // when serializeNulls is off.
            jsonWriter.beginObject();
            jsonWriter.name("enter_with_uid");
            this.enter_with_uidAdapter.write(jsonWriter, object.enter_with_uid());
            jsonWriter.name("exit_from");
            this.exit_fromAdapter.write(jsonWriter, object.exit_from());
            jsonWriter.name("result");
            this.resultAdapter.write(jsonWriter, object.result());
            jsonWriter.endObject();
        }
    }
}
