/*
 * Converts UsingMuyuSkin values to and from JSON with Gson. The nested adapter writes one object
 * with a using_skin key and hands the inner value to Gson's adapter for MuyuSkinInfo. On reading,
 * it builds an AutoValue_UsingMuyuSkin, which is the Parcelable subclass. The abstract class
 * itself only forwards the skin to its superclass.
 */
package com.dalvebex.model.home_meet;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_UsingMuyuSkin extends $$AutoValue_UsingMuyuSkin {

    $AutoValue_UsingMuyuSkin(
            @Nullable final MuyuSkinInfo using_skin) {
        super(using_skin);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<UsingMuyuSkin> {
        private final TypeAdapter<MuyuSkinInfo> using_skinAdapter;
        /**
         * read uses this when the JSON object has no using_skin key, so set it with
         * setDefaultUsing_skin before reading. It never affects write.
         */
        private MuyuSkinInfo defaultUsing_skin = null;

        public GsonTypeAdapter(Gson gson) {
            this.using_skinAdapter = gson.getAdapter(MuyuSkinInfo.class);
        }

        public GsonTypeAdapter setDefaultUsing_skin(MuyuSkinInfo defaultUsing_skin) {
            this.defaultUsing_skin = defaultUsing_skin;
            return this;
        }

        @Override
        public void write(JsonWriter out, UsingMuyuSkin value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("using_skin");
            using_skinAdapter.write(out, value.using_skin());
            out.endObject();
        }

        @Override
        public UsingMuyuSkin read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // The local starts from the default, so {} yields the default skin, which is null
            // unless a setter changed it. If using_skin appears twice, the later value overwrites
            // the earlier one.
            MuyuSkinInfo usingSkin = defaultUsing_skin;
            while (in.hasNext()) {
                String _name = in.nextName();
                switch (_name) {
                    case "using_skin": {
                        usingSkin = using_skinAdapter.read(in);
                        break;
                    }
                    default: {
                        // Unknown keys are consumed and ignored, so {"using_skin":{...},"extra":1}
                        // reads the same as it would without extra.
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            return new AutoValue_UsingMuyuSkin(
                    usingSkin);
        }
    }
}
