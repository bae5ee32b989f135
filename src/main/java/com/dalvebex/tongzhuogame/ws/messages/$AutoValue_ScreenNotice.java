package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Value holder for ScreenNotice and its Gson adapter for the single key "screen_txt".
 */
abstract class $AutoValue_ScreenNotice extends ScreenNotice {

    private final String screen_txt;

    $AutoValue_ScreenNotice(String screen_txt) {
        if (screen_txt == null) {
            throw new NullPointerException("Null screen_txt");
        }
        this.screen_txt = screen_txt;
    }

    @Override
    public String screen_txt() {
        return screen_txt;
    }

    @Override
    public String toString() {
        return "ScreenNotice{"
                + "screen_txt=" + screen_txt
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ScreenNotice) {
            ScreenNotice that = (ScreenNotice) o;
            return (this.screen_txt.equals(that.screen_txt()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.screen_txt.hashCode();
        return h;
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ScreenNotice> {

        private final TypeAdapter<String> screen_txtAdapter;
        private String defaultScreen_txt = null;

        public GsonTypeAdapter(Gson gson) {
            screen_txtAdapter = gson.getAdapter(String.class);
        }

        public GsonTypeAdapter setDefaultScreen_txt(String defaultScreen_txt) {
            this.defaultScreen_txt = defaultScreen_txt;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, ScreenNotice object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("screen_txt");
            screen_txtAdapter.write(jsonWriter, object.screen_txt());
            jsonWriter.endObject();
        }

        @Override
        public ScreenNotice read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String screen_txt = defaultScreen_txt;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "screen_txt": {
                        screen_txt = screen_txtAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_ScreenNotice(screen_txt);
        }
    }
}
