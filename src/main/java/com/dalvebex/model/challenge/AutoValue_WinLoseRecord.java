package com.dalvebex.model.challenge;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

final class AutoValue_WinLoseRecord extends $AutoValue_WinLoseRecord {

    AutoValue_WinLoseRecord(int win, int lose, int draw, String type) {
        super(win, lose, draw, type);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<WinLoseRecord> {

        private final TypeAdapter<Integer> winAdapter;
        private final TypeAdapter<Integer> loseAdapter;
        private final TypeAdapter<Integer> drawAdapter;
        private final TypeAdapter<String> typeAdapter;
        private int defaultWin = 0;
        private int defaultLose = 0;
        private int defaultDraw = 0;
        private String defaultType = null;

        public GsonTypeAdapter(Gson gson) {
            this.winAdapter = gson.getAdapter(Integer.class);
            this.loseAdapter = gson.getAdapter(Integer.class);
            this.drawAdapter = gson.getAdapter(Integer.class);
            this.typeAdapter = gson.getAdapter(String.class);
        }

        public GsonTypeAdapter setDefaultWin(int defaultWin) {
            this.defaultWin = defaultWin;
            return this;
        }

        public GsonTypeAdapter setDefaultLose(int defaultLose) {
            this.defaultLose = defaultLose;
            return this;
        }

        public GsonTypeAdapter setDefaultDraw(int defaultDraw) {
            this.defaultDraw = defaultDraw;
            return this;
        }

        public GsonTypeAdapter setDefaultType(String defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, WinLoseRecord object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("win");
            winAdapter.write(jsonWriter, object.win());
            jsonWriter.name("lose");
            loseAdapter.write(jsonWriter, object.lose());
            jsonWriter.name("draw");
            drawAdapter.write(jsonWriter, object.draw());
            jsonWriter.name("type");
            typeAdapter.write(jsonWriter, object.type());
            jsonWriter.endObject();
        }

        @Override
        public WinLoseRecord read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            int win = this.defaultWin;
            int lose = this.defaultLose;
            int draw = this.defaultDraw;
            String type = this.defaultType;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "win": {
                        win = winAdapter.read(jsonReader);
                        break;
                    }
                    case "lose": {
                        lose = loseAdapter.read(jsonReader);
                        break;
                    }
                    case "draw": {
                        draw = drawAdapter.read(jsonReader);
                        break;
                    }
                    case "type": {
                        type = typeAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_WinLoseRecord(win, lose, draw, type);
        }
    }
}
