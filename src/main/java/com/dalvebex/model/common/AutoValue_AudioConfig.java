package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

final class AutoValue_AudioConfig extends $AutoValue_AudioConfig {

    AutoValue_AudioConfig(int targetDuration, int maxDuration, int audioSampleRate, int audioEncodeBitRate) {
        super(targetDuration, maxDuration, audioSampleRate, audioEncodeBitRate);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<AudioConfig> {

        private final TypeAdapter<Integer> targetDurationAdapter;
        private final TypeAdapter<Integer> maxDurationAdapter;
        private final TypeAdapter<Integer> audioSampleRateAdapter;
        private final TypeAdapter<Integer> audioEncodeBitRateAdapter;
        private int defaultTargetDuration = 0;
        private int defaultMaxDuration = 0;
        private int defaultAudioSampleRate = 0;
        private int defaultAudioEncodeBitRate = 0;

        public GsonTypeAdapter(Gson gson) {
            this.targetDurationAdapter = gson.getAdapter(Integer.class);
            this.maxDurationAdapter = gson.getAdapter(Integer.class);
            this.audioSampleRateAdapter = gson.getAdapter(Integer.class);
            this.audioEncodeBitRateAdapter = gson.getAdapter(Integer.class);
        }

        public GsonTypeAdapter setDefaultTargetDuration(int defaultTargetDuration) {
            this.defaultTargetDuration = defaultTargetDuration;
            return this;
        }

        public GsonTypeAdapter setDefaultMaxDuration(int defaultMaxDuration) {
            this.defaultMaxDuration = defaultMaxDuration;
            return this;
        }

        public GsonTypeAdapter setDefaultAudioSampleRate(int defaultAudioSampleRate) {
            this.defaultAudioSampleRate = defaultAudioSampleRate;
            return this;
        }

        public GsonTypeAdapter setDefaultAudioEncodeBitRate(int defaultAudioEncodeBitRate) {
            this.defaultAudioEncodeBitRate = defaultAudioEncodeBitRate;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, AudioConfig object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("targetDuration");
            targetDurationAdapter.write(jsonWriter, object.targetDuration());
            jsonWriter.name("maxDuration");
            maxDurationAdapter.write(jsonWriter, object.maxDuration());
            jsonWriter.name("audioSampleRate");
            audioSampleRateAdapter.write(jsonWriter, object.audioSampleRate());
            jsonWriter.name("audioEncodeBitRate");
            audioEncodeBitRateAdapter.write(jsonWriter, object.audioEncodeBitRate());
            jsonWriter.endObject();
        }

        @Override
        public AudioConfig read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            int targetDuration = this.defaultTargetDuration;
            int maxDuration = this.defaultMaxDuration;
            int audioSampleRate = this.defaultAudioSampleRate;
            int audioEncodeBitRate = this.defaultAudioEncodeBitRate;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "targetDuration": {
                        targetDuration = targetDurationAdapter.read(jsonReader);
                        break;
                    }
                    case "maxDuration": {
                        maxDuration = maxDurationAdapter.read(jsonReader);
                        break;
                    }
                    case "audioSampleRate": {
                        audioSampleRate = audioSampleRateAdapter.read(jsonReader);
                        break;
                    }
                    case "audioEncodeBitRate": {
                        audioEncodeBitRate = audioEncodeBitRateAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_AudioConfig(targetDuration, maxDuration, audioSampleRate, audioEncodeBitRate);
        }
    }
}
