/*
 * Converts RenameInfo values to and from JSON objects for Gson. The outer abstract class only
 * passes its three values on to the superclass constructor. The nested GsonTypeAdapter does the
 * work: at construction it gets one delegate adapter per field from the Gson instance, and it also
 * holds per-field defaults. write emits the three keys in a fixed order. read accepts the keys in
 * any order and uses a default for each key that is absent.
 */
package com.dalvebex.model.user_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

abstract class $AutoValue_RenameInfo extends $$AutoValue_RenameInfo {

    $AutoValue_RenameInfo(
            boolean is_first_rename,
            int rename_cards,
            List<RenameCardInfo> card_list) {
        super(is_first_rename, rename_cards, card_list);
    }

    /**
     * The defaults are mutable instance state, so a value changed through a setter applies to
     * every later read on this same adapter instance.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<RenameInfo> {
        private final TypeAdapter<Boolean> is_first_renameAdapter;
        private final TypeAdapter<Integer> rename_cardsAdapter;
        private final TypeAdapter<List<RenameCardInfo>> card_listAdapter;
        private boolean defaultIs_first_rename = false;
        private int defaultRename_cards = 0;
        private List<RenameCardInfo> defaultCard_list = Collections.emptyList();

        public GsonTypeAdapter(Gson gson) {
            this.is_first_renameAdapter = gson.getAdapter(Boolean.class);
            this.rename_cardsAdapter = gson.getAdapter(Integer.class);
            // The anonymous TypeToken subclass keeps the element type RenameCardInfo, which a
            // plain List.class lookup would lose to erasure. Gson can then parse each list item
            // with the adapter for that element type.
            this.card_listAdapter = gson.getAdapter(new TypeToken<List<RenameCardInfo>>() {});
        }

        /**
         * Each setter returns this so calls can be chained after construction, as in new
         * GsonTypeAdapter(gson).setDefaultRename_cards(1).setDefaultIs_first_rename(true).
         */
        public GsonTypeAdapter setDefaultIs_first_rename(boolean defaultIs_first_rename) {
            this.defaultIs_first_rename = defaultIs_first_rename;
            return this;
        }

        public GsonTypeAdapter setDefaultRename_cards(int defaultRename_cards) {
            this.defaultRename_cards = defaultRename_cards;
            return this;
        }

        /**
         * The list is stored as given and not copied, so a caller that later changes it also
         * changes what read returns when card_list is missing.
         */
        public GsonTypeAdapter setDefaultCard_list(List<RenameCardInfo> defaultCard_list) {
            this.defaultCard_list = defaultCard_list;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, RenameInfo object) throws IOException {
            // A null RenameInfo is written as a JSON null rather than an empty object, which
            // matches the null branch at the top of read.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("is_first_rename");
            is_first_renameAdapter.write(jsonWriter, object.is_first_rename());
            jsonWriter.name("rename_cards");
            rename_cardsAdapter.write(jsonWriter, object.rename_cards());
            jsonWriter.name("card_list");
            card_listAdapter.write(jsonWriter, object.card_list());
            jsonWriter.endObject();
        }

        @Override
        public RenameInfo read(JsonReader jsonReader) throws IOException {
            // Peeking first lets a JSON null become a null result, and nextNull consumes that
            // token so the caller's reader moves past it.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start from the defaults, so a key missing from the input keeps its default.
            // With no setter calls, {} yields false, 0 and an empty list.
            boolean is_first_rename = defaultIs_first_rename;
            int rename_cards = defaultRename_cards;
            List<RenameCardInfo> card_list = defaultCard_list;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A key that appears twice is read twice, and the later value wins.
                switch (_name) {
                    case "is_first_rename":
                        // Gson's Boolean adapter returns null for a JSON null, and unboxing that
                        // into the primitive local throws NullPointerException. The same applies
                        // to rename_cards and its Integer adapter.
                        is_first_rename = is_first_renameAdapter.read(jsonReader);
                        break;
                    case "rename_cards":
                        rename_cards = rename_cardsAdapter.read(jsonReader);
                        break;
                    case "card_list":
                        card_list = card_listAdapter.read(jsonReader);
                        break;
                    default:
                        // Unknown keys are skipped together with their whole value, including
                        // nested objects or arrays, so extra fields do not stop parsing.
                        jsonReader.skipValue();
                }
            }
            // endObject requires the closing brace next, which leaves the reader positioned after
            // this object for the caller.
            jsonReader.endObject();
            return new AutoValue_RenameInfo(is_first_rename, rename_cards, card_list);
        }
    }

}
