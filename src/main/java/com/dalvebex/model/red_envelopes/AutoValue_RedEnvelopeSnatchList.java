/*
 * Holds a snatch listing and converts it to and from JSON through the nested Gson adapter. The
 * listing is made of a RedEnvelopesSnatchResult record, a SnatchInfo summary and a list of
 * SnatchUser entries. The adapter gets one delegate per field from Gson; the list delegate comes
 * through a TypeToken so its element type is kept. Those delegates decide how each nested object
 * is written and parsed. Reads start from the adapter's defaults, replace fields whose keys appear
 * and build a new instance, and setters change those defaults for later reads.
 */
package com.dalvebex.model.red_envelopes;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * The constructor adds no checks of its own and passes the record, the summary and the list to
 * $AutoValue_RedEnvelopeSnatchList unchanged.
 */
final class AutoValue_RedEnvelopeSnatchList extends $AutoValue_RedEnvelopeSnatchList {
    AutoValue_RedEnvelopeSnatchList(
            final RedEnvelopesSnatchResult snatch_user_record,
            final RedEnvelopeSnatchList.SnatchInfo snatch_info,
            final List<RedEnvelopeSnatchList.SnatchUser> snatch_list
    ) {
        super(
                snatch_user_record,
                snatch_info,
                snatch_list
        );
    }

    public static final class GsonTypeAdapter extends TypeAdapter<RedEnvelopeSnatchList> {
        private final TypeAdapter<RedEnvelopesSnatchResult> snatch_user_recordAdapter;
        private final TypeAdapter<RedEnvelopeSnatchList.SnatchInfo> snatch_infoAdapter;
        /**
         * Declared with the full List<SnatchUser> type, so the delegate parses each element as a
         * SnatchUser.
         */
        private final TypeAdapter<List<RedEnvelopeSnatchList.SnatchUser>> snatch_listAdapter;
        private RedEnvelopesSnatchResult defaultSnatch_user_record = null;
        private RedEnvelopeSnatchList.SnatchInfo defaultSnatch_info = null;
        /**
         * A missing snatch_list yields Collections.emptyList() rather than null. That list is
         * immutable, and the same instance comes back from every read that lacks the key, so
         * callers cannot add to it.
         */
        private List<RedEnvelopeSnatchList.SnatchUser> defaultSnatch_list = Collections.emptyList();

        public GsonTypeAdapter(Gson gson) {
            this.snatch_user_recordAdapter = gson.getAdapter(RedEnvelopesSnatchResult.class);
            this.snatch_infoAdapter = gson.getAdapter(RedEnvelopeSnatchList.SnatchInfo.class);
            // The anonymous TypeToken subclass keeps the generic argument available at run time.
            // Passing List.class instead would drop the element type.
            this.snatch_listAdapter = gson.getAdapter(new TypeToken<List<RedEnvelopeSnatchList.SnatchUser>>() {
            });
        }

        public GsonTypeAdapter setDefaultSnatch_info(RedEnvelopeSnatchList.SnatchInfo defaultSnatch_info) {
            this.defaultSnatch_info = defaultSnatch_info;
            return this;
        }

        /**
         * The list is stored as given. Passing null here makes a missing snatch_list read as null.
         */
        public GsonTypeAdapter setDefaultSnatch_list(List<RedEnvelopeSnatchList.SnatchUser> defaultSnatch_list) {
            this.defaultSnatch_list = defaultSnatch_list;
            return this;
        }

        public GsonTypeAdapter setDefaultSnatch_user_record(RedEnvelopesSnatchResult defaultSnatch_user_record) {
            this.defaultSnatch_user_record = defaultSnatch_user_record;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, RedEnvelopeSnatchList object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Writes all three keys in this order. The nested values are rendered by their own
            // delegates, so their JSON layout is defined in those adapters.
            jsonWriter.beginObject();
            jsonWriter.name("snatch_user_record");
            snatch_user_recordAdapter.write(jsonWriter, object.snatch_user_record());
            jsonWriter.name("snatch_info");
            snatch_infoAdapter.write(jsonWriter, object.snatch_info());
            jsonWriter.name("snatch_list");
            snatch_listAdapter.write(jsonWriter, object.snatch_list());
            jsonWriter.endObject();
        }

        @Override
        public RedEnvelopeSnatchList read(JsonReader jsonReader) throws IOException {
            // A JSON null token is consumed and yields a null listing.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // For example, {"snatch_list":[]} yields a null record, a null summary and the empty
            // list parsed by the delegate.
            RedEnvelopesSnatchResult snatch_user_record0 = defaultSnatch_user_record;
            RedEnvelopeSnatchList.SnatchInfo snatch_info1 = defaultSnatch_info;
            List<RedEnvelopeSnatchList.SnatchUser> snatch_list2 = defaultSnatch_list;
            // Keys may come in any order. A repeated key is parsed again, and its last value wins.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                int index = -1;
                // The hash narrows the name to one candidate, and equals confirms it, so only the
                // exact three keys reach indexes 0 to 2.
                switch (_name.hashCode()) {
                    case 1177441466: {
                        if (_name.equals("snatch_info")) { index = 1; }
                        break;
                    }
                    case 866311609: {
                        if (_name.equals("snatch_user_record")) { index = 0; }
                        break;
                    }
                    case 1177526442: {
                        if (_name.equals("snatch_list")) { index = 2; }
                        break;
                    }
                }
                switch (index) {
                    case 0: {
                        snatch_user_record0 = snatch_user_recordAdapter.read(jsonReader);
                        break;
                    }
                    case 1: {
                        snatch_info1 = snatch_infoAdapter.read(jsonReader);
                        break;
                    }
                    case 2: {
                        // A JSON null here gives a null list and replaces the empty default.
                        snatch_list2 = snatch_listAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys have their whole value skipped, so extra fields do not stop
                    // parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace so an enclosing reader continues after this object.
            jsonReader.endObject();
            return new AutoValue_RedEnvelopeSnatchList(
                    snatch_user_record0,
                    snatch_info1,
                    snatch_list2
            );
        }
    }
}
