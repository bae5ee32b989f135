/*
 * IaEventValue is the concrete IaEvent, together with a Gson adapter that turns it into and out of
 * a JSON object with the keys eventtype and volume. Writing always emits both keys in that order,
 * and a null event or volume becomes JSON null. Reading starts from defaults held in the adapter,
 * overwrites them with any matching keys, and skips all other keys. A JSON object always yields a
 * new IaEventValue, while a JSON null yields null.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.events;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class IaEventValue extends IaEventBase {
    IaEventValue(final int eventtype, final String volume) {
        super(eventtype, volume);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<IaEvent> {
        private final TypeAdapter<Integer> intAdapter;
        private final TypeAdapter<String> stringAdapter;

        /**
         * These are the fallbacks for a JSON object that lacks a key. They start as 0 and null and
         * change only through the chained setters below, so every later read on this adapter
         * instance shares them.
         */
        private int eventType = 0;
        private String volume = null;

        public GsonTypeAdapter(Gson gson) {
            // The delegate adapters come from the given Gson, so that instance's own Integer and
            // String handling applies to both fields.
            intAdapter = gson.getAdapter(Integer.class);
            stringAdapter = gson.getAdapter(String.class);
        }

        public GsonTypeAdapter setEventType(int eventType) {
            this.eventType = eventType;
            return this;
        }

        public GsonTypeAdapter setVolume(String volume) {
            this.volume = volume;
            return this;
        }

        @Override
        public void write(JsonWriter out, IaEvent value) throws IOException {
            // A null event is written as a single JSON null, not as an object with null fields.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("eventtype");
            intAdapter.write(out, value.getEventType());
            out.name("volume");
            stringAdapter.write(out, value.getVolume());
            out.endObject();
        }

        @Override
        public IaEvent read(JsonReader in) throws IOException {
            // nextNull() consumes the null token, so the reader is left after it for the caller.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // The locals start from the adapter defaults, so a missing key keeps its default: with
            // no setters called, {"volume":"5"} reads as eventtype 0 and volume "5".
            int eventtype = this.eventType;
            String volume = this.volume;
            while (in.hasNext()) {
                switch (in.nextName()) {
                    case "eventtype": {
                        eventtype = intAdapter.read(in).intValue();
                        continue;
                    }
                    case "volume": {
                        volume = stringAdapter.read(in);
                        continue;
                    }
                    default: {
                        // An unknown key is skipped together with its whole value, nested or not.
                        // A repeated known key keeps the last value read.
                        in.skipValue();
                    }
                }
            }
            // The closing brace must be consumed here so the reader is positioned correctly for
            // whatever encloses this object.
            in.endObject();
            return new IaEventValue(eventtype, volume);
        }
    }
}
