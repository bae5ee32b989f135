/*
 * Converts VoiceData values to and from a JSON object with the keys "voice_url" and "seconds",
 * using Gson's streaming reader and writer. The nested GsonTypeAdapter gets one delegate adapter
 * per field from the Gson instance when it is constructed. It writes both keys in a fixed order.
 * On reading it starts from per-field defaults, which the chained setters can change beforehand,
 * and returns a new AutoValue_VoiceData built from the collected values.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_VoiceData extends $$AutoValue_VoiceData {

    $AutoValue_VoiceData(final String voice_url, final int seconds) {
        super(voice_url, seconds);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<VoiceData> {
        private final TypeAdapter<String> voice_urlAdapter;
        private final TypeAdapter<Integer> secondsAdapter;
        /**
         * Used when the JSON object has no "voice_url" key; stays null unless setDefaultVoice_url
         * replaces it.
         */
        private String defaultVoice_url = null;
        private int defaultSeconds = 0;

        public GsonTypeAdapter(Gson gson) {
            this.voice_urlAdapter = gson.getAdapter(String.class);
            this.secondsAdapter = gson.getAdapter(Integer.class);
        }

        /**
         * Returns this adapter so default setters can be chained; only reads started after the
         * call see the new value, because read copies the defaults into locals when it starts.
         */
        public GsonTypeAdapter setDefaultVoice_url(String defaultVoice_url) {
            this.defaultVoice_url = defaultVoice_url;
            return this;
        }

        public GsonTypeAdapter setDefaultSeconds(int defaultSeconds) {
            this.defaultSeconds = defaultSeconds;
            return this;
        }

        @Override
        public void write(JsonWriter out, VoiceData value) throws IOException {
            // A null VoiceData becomes JSON null rather than an empty object, and read turns that
            // back into null.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("voice_url");
            voice_urlAdapter.write(out, value.voice_url());
            out.name("seconds");
            secondsAdapter.write(out, value.seconds());
            out.endObject();
        }

        @Override
        public VoiceData read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Keys may come in any order or be absent; e.g. {"seconds":5} yields voice_url from
            // the default (null unless set) and seconds 5.
            String voice_url = defaultVoice_url;
            int seconds = defaultSeconds;
            while (in.hasNext()) {
                String _name = in.nextName();
                switch (_name) {
                    case "voice_url": {
                        voice_url = voice_urlAdapter.read(in);
                        break;
                    }
                    case "seconds": {
                        seconds = secondsAdapter.read(in);
                        break;
                    }
                    // Unknown keys are skipped along with their whole value, nested objects
                    // included, so extra fields don't break parsing.
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            return new AutoValue_VoiceData(voice_url, seconds);
        }
    }
}
