/*
 * Supplies a Gson TypeAdapter that turns a gift audio record into a two-field JSON object and
 * back. The constructor gets its String adapters once from the given Gson. write emits gift_id and
 * then audio_url. read walks the object's names and fills locals that start from the adapter's
 * settable defaults, then builds the concrete instance. Holding the values is left to the
 * superclass.
 */
package com.dalvebex.model.gift;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_GiftAudioInfo extends $$AutoValue_GiftAudioInfo {

    /**
     * Passes both values unchanged to the superclass; no null checks are made here.
     */
    $AutoValue_GiftAudioInfo(
            String gift_id,
            String audio_url) {
        super(gift_id, audio_url);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<GiftAudioInfo> {

        private final TypeAdapter<String> gift_idAdapter;

        private final TypeAdapter<String> audio_urlAdapter;
        /**
         * These defaults are adapter state, so every later read that lacks the matching key uses
         * them. A key that is present with a JSON null replaces the default with null.
         */
        private String defaultGift_id = null;
        private String defaultAudio_url = null;

        public GsonTypeAdapter(Gson gson) {
            
            this.gift_idAdapter = gson.getAdapter(String.class);
            
            this.audio_urlAdapter = gson.getAdapter(String.class);
        }

        /**
         * Returns this so calls can be chained. It must be called before read, because read copies
         * the defaults into locals when it starts.
         */
        public GsonTypeAdapter setDefaultAudio_url(String defaultAudio_url) {
            this.defaultAudio_url = defaultAudio_url;
            return this;
        }

        public GsonTypeAdapter setDefaultGift_id(String defaultGift_id) {
            this.defaultGift_id = defaultGift_id;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, GiftAudioInfo object) throws IOException {
            // A null record is written as JSON null, not as an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            
            jsonWriter.name("gift_id");
            
            this.gift_idAdapter.write(jsonWriter, object.gift_id());
            
            jsonWriter.name("audio_url");
            
            this.audio_urlAdapter.write(jsonWriter, object.audio_url());
            jsonWriter.endObject();
        }

        @Override
        public GiftAudioInfo read(JsonReader jsonReader) throws IOException {
            JsonToken jsonToken = jsonReader.peek();
            if (jsonToken == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String read_gift_id = defaultGift_id;
            String read_audio_url = defaultAudio_url;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Dispatches on the name's hash and then confirms the match with equals. A match
                // uses continue to bypass the skipValue below. An unmatched name, or one whose
                // hash matches but whose text differs, breaks out of the switch and reaches
                // skipValue.
                switch (_name.hashCode()) {
                    
                    case 27409034: {
                      if (_name.equals("gift_id")) {
                          read_gift_id = this.gift_idAdapter.read(jsonReader);
                          continue;
                      }
                      break;
                    }
                    
                    case 188528006: {
                      if (_name.equals("audio_url")) {
                          read_audio_url = this.audio_urlAdapter.read(jsonReader);
                          continue;
                      }
                      break;
                    }
                    
                
                }
                // Discards the value of an unknown key so the reader stays positioned at the next
                // name.
                jsonReader.skipValue();
            }
            jsonReader.endObject();
            return new AutoValue_GiftAudioInfo(read_gift_id,read_audio_url);
        }
    }
}
