/*
 * Converts CpUserInfo values to and from JSON objects with five keys through Gson streaming. The
 * constructor looks up one delegate adapter per field from the supplied Gson instance, so nested
 * user, ring and home values take whatever JSON form that instance registers for their types. The
 * setDefault methods fill per-adapter fallbacks that read starts from, and read then overwrites
 * each one whose key appears. write emits every field in a fixed order. The outer class only
 * forwards its constructor values to its superclass.
 */
package com.dalvebex.model.user_info;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.gift.RingGift;
import com.dalvebex.model.user_info.types.BasicUser;

import java.io.IOException;

abstract class $AutoValue_CpUserInfo extends $$AutoValue_CpUserInfo {

    $AutoValue_CpUserInfo(
            final BasicUser cp_user,
            final RingGift ring_info,
            final int cp_days,
            final int love_level,
            final CpHomeInfo cp_home_decoration) {
        super(cp_user, ring_info, cp_days, love_level, cp_home_decoration);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<CpUserInfo> {

        private final TypeAdapter<BasicUser> cp_userAdapter;
        private final TypeAdapter<RingGift> ring_infoAdapter;
        private final TypeAdapter<Integer> cp_daysAdapter;
        private final TypeAdapter<Integer> love_levelAdapter;
        private final TypeAdapter<CpHomeInfo> cp_home_decorationAdapter;
        /**
         * Fallbacks for keys absent from the input. They stay null or zero unless a setDefault
         * method is called, and every later read on this adapter instance shares them.
         */
        private BasicUser defaultCp_user = null;
        private RingGift defaultRing_info = null;
        private int defaultCp_days = 0;
        private int defaultLove_level = 0;
        private CpHomeInfo defaultCp_home_decoration = null;

        public GsonTypeAdapter(Gson gson) {
            this.cp_userAdapter = gson.getAdapter(BasicUser.class);
            this.ring_infoAdapter = gson.getAdapter(RingGift.class);
            this.cp_daysAdapter = gson.getAdapter(Integer.class);
            this.love_levelAdapter = gson.getAdapter(Integer.class);
            this.cp_home_decorationAdapter = gson.getAdapter(CpHomeInfo.class);
        }

        /**
         * Each setter returns this so defaults can be chained right after construction; a value
         * set here affects only reads that begin afterwards.
         */
        public GsonTypeAdapter setDefaultCp_user(BasicUser defaultCp_user) {
            this.defaultCp_user = defaultCp_user;
            return this;
        }

        public GsonTypeAdapter setDefaultRing_info(RingGift defaultRing_info) {
            this.defaultRing_info = defaultRing_info;
            return this;
        }

        public GsonTypeAdapter setDefaultCp_days(int defaultCp_days) {
            this.defaultCp_days = defaultCp_days;
            return this;
        }

        public GsonTypeAdapter setDefaultLove_level(int defaultLove_level) {
            this.defaultLove_level = defaultLove_level;
            return this;
        }

        public GsonTypeAdapter setDefaultCp_home_decoration(CpHomeInfo defaultCp_home_decoration) {
            this.defaultCp_home_decoration = defaultCp_home_decoration;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, CpUserInfo object) throws IOException {
            // A null value becomes a JSON null literal instead of an empty object, matching the
            // null check at the start of read.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("cp_user");
            cp_userAdapter.write(jsonWriter, object.cp_user());
            jsonWriter.name("ring_info");
            ring_infoAdapter.write(jsonWriter, object.ring_info());
            jsonWriter.name("cp_days");
            // cp_days and love_level are boxed into Integer here and go through the Integer
            // adapter, so they are written as JSON numbers.
            cp_daysAdapter.write(jsonWriter, object.cp_days());
            jsonWriter.name("love_level");
            love_levelAdapter.write(jsonWriter, object.love_level());
            jsonWriter.name("cp_home_decoration");
            cp_home_decorationAdapter.write(jsonWriter, object.cp_home_decoration());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public CpUserInfo read(JsonReader jsonReader) throws IOException {
            // Peeking lets a JSON null stand for a missing object: the token is consumed with
            // nextNull so the reader advances, and read returns null.
            JsonToken _peek = jsonReader.peek();
            if (_peek == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start from the configured defaults, so for input {"cp_days":3} the result has
            // cp_days 3, love_level 0 and null user, ring and home values when no defaults were
            // set.
            BasicUser cp_user = this.defaultCp_user;
            RingGift ring_info = this.defaultRing_info;
            int cp_days = this.defaultCp_days;
            int love_level = this.defaultLove_level;
            CpHomeInfo cp_home_decoration = this.defaultCp_home_decoration;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Keys may come in any order; a repeated key overwrites the earlier value, so the
                // last occurrence wins.
                switch (_name) {
                    case "love_level": {
                        love_level = love_levelAdapter.read(jsonReader);
                        continue;
                    }
                    case "ring_info": {
                        ring_info = ring_infoAdapter.read(jsonReader);
                        continue;
                    }
                    case "cp_home_decoration": {
                        cp_home_decoration = cp_home_decorationAdapter.read(jsonReader);
                        continue;
                    }
                    case "cp_days": {
                        cp_days = cp_daysAdapter.read(jsonReader);
                        continue;
                    }
                    case "cp_user": {
                        cp_user = cp_userAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        // An unknown key has its whole value skipped, nested objects included, so
                        // extra fields in the input do not stop parsing.
                        jsonReader.skipValue();
                        continue;
                    }

                }
            }
            // Consuming the closing brace leaves the reader positioned after this object for
            // whatever the caller reads next.
            jsonReader.endObject();
            return new AutoValue_CpUserInfo(
                    cp_user,
                    ring_info,
                    cp_days,
                    love_level,
                    cp_home_decoration);
        }

    }

}
