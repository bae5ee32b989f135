/*
 * Reads and writes SwapPersonalImageAnim values with Gson as a JSON object with the keys m_anim
 * and t_anim. The class only forwards its two strings to its superclass. The adapter's read starts
 * each field from a default, which is null unless a setter supplied one. A matching key then
 * replaces that default and any other key is skipped, so a missing key keeps its default.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_SwapPersonalImageAnim extends $AutoValue_SwapPersonalImageAnim {

    AutoValue_SwapPersonalImageAnim(String m_anim, String t_anim) {
        super(m_anim, t_anim);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<SwapPersonalImageAnim> {

        /**
         * Both adapters come from the same Gson for String, so a String adapter registered on that
         * Gson handles both fields.
         */
        private final TypeAdapter<String> m_animAdapter;
        private final TypeAdapter<String> t_animAdapter;
        private String defaultM_anim = null;
        private String defaultT_anim = null;

        public GsonTypeAdapter(Gson gson) {
            m_animAdapter = gson.getAdapter(String.class);
            t_animAdapter = gson.getAdapter(String.class);
        }

        /**
         * Returns this so the two setters can be chained before the adapter is used.
         */
        public GsonTypeAdapter setDefaultM_anim(String defaultM_anim) {
            this.defaultM_anim = defaultM_anim;
            return this;
        }

        public GsonTypeAdapter setDefaultT_anim(String defaultT_anim) {
            this.defaultT_anim = defaultT_anim;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, SwapPersonalImageAnim object) throws IOException {
            // A null object becomes a JSON null, which read turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Both keys are written in a fixed order, m_anim then t_anim.
            jsonWriter.beginObject();
            jsonWriter.name("m_anim");
            m_animAdapter.write(jsonWriter, object.m_anim());
            jsonWriter.name("t_anim");
            t_animAdapter.write(jsonWriter, object.t_anim());
            jsonWriter.endObject();
        }

        @Override
        public SwapPersonalImageAnim read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Example: after setDefaultM_anim("x"), reading {"t_anim":"b"} gives m_anim "x" and
            // t_anim "b".
            String m_anim = this.defaultM_anim;
            String t_anim = this.defaultT_anim;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch(_name) {
                    case "m_anim": {
                        m_anim = m_animAdapter.read(jsonReader);
                        break;
                    }
                    case "t_anim": {
                        t_anim = t_animAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // No break is needed here because this is the last case; the skipped value
                        // is consumed whole.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_SwapPersonalImageAnim(m_anim, t_anim);
        }
    }
}
