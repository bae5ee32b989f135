/*
 * Maps a PlayTargetSpec of 25 values to a JSON object and back through the nested GsonTypeAdapter,
 * using the accessor names themselves as the JSON keys. write emits every key in a fixed order and
 * writes JSON null for nullable members that are null. read accepts keys in any order, skips
 * unknown keys and JSON nulls, and starts each value from a default of 0, false or null. The
 * decoded values go positionally into the constructor, which forwards them unchanged to the
 * superclass, so the parameter order of the constructor, its super call and the call in read must
 * stay aligned. Adapters for String, Long, Integer, Boolean and List<String> are fetched from the
 * Gson instance on first use and cached in volatile fields.
 */
package com.ixnefen.pi_iroom.data;

import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

import javax.annotation.Nullable;

final class AutoValue_PlayTargetSpec extends $AutoValue_PlayTargetSpec {

    AutoValue_PlayTargetSpec(
            @Nullable String key,
            long rid,
            @Nullable String srid,
            @Nullable Long stream_group,
            @Nullable Integer ve_slot,
            @Nullable String from_uid,
            @Nullable String to_uid,
            int slot,
            int diffnum,
            int sid,
            int mode,
            int push_tcs_mode,
            @Nullable List<String> url,
            @Nullable List<String> pzb_data,
            @Nullable String link_extra_params,
            boolean force_start,
            int play_stream_mode,
            @Nullable String ve_name,
            @Nullable String br_name,
            int render_mode,
            @Nullable String render_mode_param,
            @Nullable String enc_pzb_data,
            @Nullable String enc_url,
            @Nullable String link_pzb_data,
            @Nullable String link_url) {
        super(key, rid, srid, stream_group, ve_slot, from_uid, to_uid, slot, diffnum, sid, mode, push_tcs_mode, url, pzb_data, link_extra_params, force_start, play_stream_mode, ve_name, br_name, render_mode, render_mode_param, enc_pzb_data, enc_url, link_pzb_data, link_url);
    }

    /**
     * Each cache field only ever changes from null to an adapter. Two threads making a first use
     * at the same time may both call gson.getAdapter, and the later assignment is the one kept.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<PlayTargetSpec> {
        private final com.google.gson.Gson gson;
        /**
         * Shared by all twelve String members, from key and srid through to link_url.
         */
        private volatile com.google.gson.TypeAdapter<String> stringAdapter;
        /**
         * Used only for the primitive rid; the nullable stream_group has its own cache in
         * longObjectAdapter, which is also filled from Long.class.
         */
        private volatile com.google.gson.TypeAdapter<Long> longAdapter;
        private volatile com.google.gson.TypeAdapter<Long> longObjectAdapter;
        /**
         * Used only for the nullable ve_slot; the seven primitive int members (slot, diffnum, sid,
         * mode, push_tcs_mode, play_stream_mode, render_mode) go through intAdapter, which is also
         * filled from Integer.class.
         */
        private volatile com.google.gson.TypeAdapter<Integer> integerAdapter;
        private volatile com.google.gson.TypeAdapter<Integer> intAdapter;
        /**
         * Serves url and pzb_data; it is built from a parameterized type token because List.class
         * alone would not carry the String element type.
         */
        private volatile com.google.gson.TypeAdapter<List<String>> listStringAdapter;
        /**
         * Serves only force_start.
         */
        private volatile com.google.gson.TypeAdapter<Boolean> booleanAdapter;

        /**
         * Nothing is looked up here; each adapter is requested from this Gson instance the first
         * time a member of its type is written or read.
         */
        public GsonTypeAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void write(com.google.gson.stream.JsonWriter jsonWriter, PlayTargetSpec object) throws IOException {
            // A null PlayTargetSpec becomes a bare JSON null rather than an object, and read maps
            // that null back to null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("key");
            // Nullable members are written as an explicit null instead of being left out; whether
            // the key appears in the output depends on the JsonWriter's serializeNulls setting,
            // which drops a pending name together with its null value when off.
            if (object.key() == null) {
                jsonWriter.nullValue();
            } else {
                // The volatile field is read once into a local, so the null check and the write
                // use the same adapter reference even if another thread fills the field at the
                // same time.
                com.google.gson.TypeAdapter<String> tmpStringAdapter = stringAdapter;
                if (tmpStringAdapter == null) {
                    tmpStringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                tmpStringAdapter.write(jsonWriter, object.key());
            }
            jsonWriter.name("rid");
            // rid is a primitive long with no null case, so it is always written as a number; the
            // value is boxed to Long for the adapter call.
            com.google.gson.TypeAdapter<Long> tmpLongAdapter = longAdapter;
            if (tmpLongAdapter == null) {
                tmpLongAdapter = longAdapter = gson.getAdapter(Long.class);
            }
            tmpLongAdapter.write(jsonWriter, object.rid());
            jsonWriter.name("srid");
            if (object.srid() == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<String> tmpStringAdapter = stringAdapter;
                if (tmpStringAdapter == null) {
                    tmpStringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                tmpStringAdapter.write(jsonWriter, object.srid());
            }
            jsonWriter.name("stream_group");
            if (object.stream_group() == null) {
                jsonWriter.nullValue();
            } else {
                // stream_group is a Long that may be null; it is handled like the strings but goes
                // through longObjectAdapter instead of longAdapter.
                com.google.gson.TypeAdapter<Long> tmpLongObjectAdapter = longObjectAdapter;
                if (tmpLongObjectAdapter == null) {
                    tmpLongObjectAdapter = longObjectAdapter = gson.getAdapter(Long.class);
                }
                tmpLongObjectAdapter.write(jsonWriter, object.stream_group());
            }
            // ve_slot is the only boxed Integer member; it goes through integerAdapter, and a null
            // is written as JSON null rather than as 0.
            jsonWriter.name("ve_slot");
            if (object.ve_slot() == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<Integer> tmpIntegerAdapter = integerAdapter;
                if (tmpIntegerAdapter == null) {
                    tmpIntegerAdapter = integerAdapter = gson.getAdapter(Integer.class);
                }
                tmpIntegerAdapter.write(jsonWriter, object.ve_slot());
            }
            jsonWriter.name("from_uid");
            if (object.from_uid() == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<String> tmpStringAdapter = stringAdapter;
                if (tmpStringAdapter == null) {
                    tmpStringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                tmpStringAdapter.write(jsonWriter, object.from_uid());
            }
            jsonWriter.name("to_uid");
            if (object.to_uid() == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<String> tmpStringAdapter = stringAdapter;
                if (tmpStringAdapter == null) {
                    tmpStringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                tmpStringAdapter.write(jsonWriter, object.to_uid());
            }
            jsonWriter.name("slot");
            // The int members reuse one local, which is reloaded from intAdapter before each
            // write; after the first lookup the check finds the field already set, so no further
            // lookups happen.
            com.google.gson.TypeAdapter<Integer> tmpIntAdapter = intAdapter;
            if (tmpIntAdapter == null) {
                tmpIntAdapter = intAdapter = gson.getAdapter(Integer.class);
            }
            tmpIntAdapter.write(jsonWriter, object.slot());
            jsonWriter.name("diffnum");
            tmpIntAdapter = intAdapter;
            if (tmpIntAdapter == null) {
                tmpIntAdapter = intAdapter = gson.getAdapter(Integer.class);
            }
            tmpIntAdapter.write(jsonWriter, object.diffnum());
            jsonWriter.name("sid");
            tmpIntAdapter = intAdapter;
            if (tmpIntAdapter == null) {
                tmpIntAdapter = intAdapter = gson.getAdapter(Integer.class);
            }
            tmpIntAdapter.write(jsonWriter, object.sid());
            jsonWriter.name("mode");
            tmpIntAdapter = intAdapter;
            if (tmpIntAdapter == null) {
                tmpIntAdapter = intAdapter = gson.getAdapter(Integer.class);
            }
            tmpIntAdapter.write(jsonWriter, object.mode());
            jsonWriter.name("push_tcs_mode");
            tmpIntAdapter = intAdapter;
            if (tmpIntAdapter == null) {
                tmpIntAdapter = intAdapter = gson.getAdapter(Integer.class);
            }
            tmpIntAdapter.write(jsonWriter, object.push_tcs_mode());
            // A null list is written as JSON null, while an empty list goes to the List adapter as
            // [], so null and empty stay distinct in the output, and read keeps them distinct as
            // well.
            jsonWriter.name("url");
            if (object.url() == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<List<String>> tmpListStringAdapter = listStringAdapter;
                if (tmpListStringAdapter == null) {
                    // getParameterized returns a wildcard TypeToken, so getAdapter yields
                    // TypeAdapter<?> and the cast to List<String> is unchecked; the method's
                    // @SuppressWarnings covers it.
                    tmpListStringAdapter = listStringAdapter = (com.google.gson.TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                }
                tmpListStringAdapter.write(jsonWriter, object.url());
            }
            jsonWriter.name("pzb_data");
            if (object.pzb_data() == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<List<String>> tmpListStringAdapter = listStringAdapter;
                if (tmpListStringAdapter == null) {
                    tmpListStringAdapter = listStringAdapter = (com.google.gson.TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                }
                tmpListStringAdapter.write(jsonWriter, object.pzb_data());
            }
            jsonWriter.name("link_extra_params");
            if (object.link_extra_params() == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<String> tmpStringAdapter = stringAdapter;
                if (tmpStringAdapter == null) {
                    tmpStringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                tmpStringAdapter.write(jsonWriter, object.link_extra_params());
            }
            // force_start is primitive, so false is written explicitly rather than left out.
            jsonWriter.name("force_start");
            com.google.gson.TypeAdapter<Boolean> tmpBooleanAdapter = booleanAdapter;
            if (tmpBooleanAdapter == null) {
                tmpBooleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            tmpBooleanAdapter.write(jsonWriter, object.force_start());
            // The order of keys in the output follows the order of these blocks; read matches keys
            // by name, so reordering the blocks changes the text but not what read returns.
            jsonWriter.name("play_stream_mode");
            tmpIntAdapter = intAdapter;
            if (tmpIntAdapter == null) {
                tmpIntAdapter = intAdapter = gson.getAdapter(Integer.class);
            }
            tmpIntAdapter.write(jsonWriter, object.play_stream_mode());
            jsonWriter.name("ve_name");
            if (object.ve_name() == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<String> tmpStringAdapter = stringAdapter;
                if (tmpStringAdapter == null) {
                    tmpStringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                tmpStringAdapter.write(jsonWriter, object.ve_name());
            }
            jsonWriter.name("br_name");
            if (object.br_name() == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<String> tmpStringAdapter = stringAdapter;
                if (tmpStringAdapter == null) {
                    tmpStringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                tmpStringAdapter.write(jsonWriter, object.br_name());
            }
            jsonWriter.name("render_mode");
            tmpIntAdapter = intAdapter;
            if (tmpIntAdapter == null) {
                tmpIntAdapter = intAdapter = gson.getAdapter(Integer.class);
            }
            tmpIntAdapter.write(jsonWriter, object.render_mode());
            jsonWriter.name("render_mode_param");
            if (object.render_mode_param() == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<String> tmpStringAdapter = stringAdapter;
                if (tmpStringAdapter == null) {
                    tmpStringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                tmpStringAdapter.write(jsonWriter, object.render_mode_param());
            }
            // These four strings go through the shared String adapter like the others; this
            // adapter does not alter their contents beyond JSON escaping.
            jsonWriter.name("enc_pzb_data");
            if (object.enc_pzb_data() == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<String> tmpStringAdapter = stringAdapter;
                if (tmpStringAdapter == null) {
                    tmpStringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                tmpStringAdapter.write(jsonWriter, object.enc_pzb_data());
            }
            jsonWriter.name("enc_url");
            if (object.enc_url() == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<String> tmpStringAdapter = stringAdapter;
                if (tmpStringAdapter == null) {
                    tmpStringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                tmpStringAdapter.write(jsonWriter, object.enc_url());
            }
            jsonWriter.name("link_pzb_data");
            if (object.link_pzb_data() == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<String> tmpStringAdapter = stringAdapter;
                if (tmpStringAdapter == null) {
                    tmpStringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                tmpStringAdapter.write(jsonWriter, object.link_pzb_data());
            }
            jsonWriter.name("link_url");
            if (object.link_url() == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<String> tmpStringAdapter = stringAdapter;
                if (tmpStringAdapter == null) {
                    tmpStringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                tmpStringAdapter.write(jsonWriter, object.link_url());
            }
            // All 25 keys have been written by this point, so the object always carries the full
            // key set, apart from what the writer's null handling drops.
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public PlayTargetSpec read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and returned as null, mirroring the null case in
            // write.
            if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // beginObject throws if the next token is not an object, so a bare number, string or
            // array fails here instead of producing a spec full of defaults.
            jsonReader.beginObject();
            // Defaults for any key that is absent or null: null for the nullable members, 0 for
            // rid and the ints, and false for force_start.
            String key = null;
            long rid = 0;
            String srid = null;
            Long stream_group = null;
            Integer ve_slot = null;
            String from_uid = null;
            String to_uid = null;
            int slot = 0;
            int diffnum = 0;
            int sid = 0;
            int mode = 0;
            int push_tcs_mode = 0;
            List<String> url = null;
            List<String> pzb_data = null;
            String link_extra_params = null;
            boolean force_start = false;
            int play_stream_mode = 0;
            String ve_name = null;
            String br_name = null;
            int render_mode = 0;
            String render_mode_param = null;
            String enc_pzb_data = null;
            String enc_url = null;
            String link_pzb_data = null;
            String link_url = null;
            // Keys may arrive in any order; if a key appears more than once, each non-null
            // occurrence overwrites the previous value, so the last one wins.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Nulls are consumed before the switch, so no adapter returns null into a
                // primitive local, which would throw on unboxing. As a result, a JSON null leaves
                // the member at its default, and a repeated key whose later value is null keeps
                // the earlier value.
                if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Keys are matched exactly and case-sensitively, so "Key" or "RID" fall through to
                // the default branch.
                switch (_name) {
                    case "key": {
                        com.google.gson.TypeAdapter<String> tmpStringAdapter = stringAdapter;
                        if (tmpStringAdapter == null) {
                            tmpStringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        key = tmpStringAdapter.read(jsonReader);
                        break;
                    }
                    case "rid": {
                        com.google.gson.TypeAdapter<Long> tmpLongAdapter = longAdapter;
                        if (tmpLongAdapter == null) {
                            tmpLongAdapter = longAdapter = gson.getAdapter(Long.class);
                        }
                        // The Long that is read is unboxed into rid; a non-numeric string or a
                        // number outside the long range makes the adapter throw rather than
                        // leaving a default.
                        rid = tmpLongAdapter.read(jsonReader);
                        break;
                    }
                    case "srid": {
                        com.google.gson.TypeAdapter<String> tmpStringAdapter = stringAdapter;
                        if (tmpStringAdapter == null) {
                            tmpStringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        srid = tmpStringAdapter.read(jsonReader);
                        break;
                    }
                    case "stream_group": {
                        com.google.gson.TypeAdapter<Long> tmpLongObjectAdapter = longObjectAdapter;
                        if (tmpLongObjectAdapter == null) {
                            tmpLongObjectAdapter = longObjectAdapter = gson.getAdapter(Long.class);
                        }
                        // stream_group stays null when its key is missing, so a caller can tell an
                        // absent group from a group of 0, which rid cannot express.
                        stream_group = tmpLongObjectAdapter.read(jsonReader);
                        break;
                    }
                    case "ve_slot": {
                        com.google.gson.TypeAdapter<Integer> tmpIntegerAdapter = integerAdapter;
                        if (tmpIntegerAdapter == null) {
                            tmpIntegerAdapter = integerAdapter = gson.getAdapter(Integer.class);
                        }
                        // ve_slot keeps its boxed type: a present value is stored as an Integer
                        // and an absent one stays null, unlike the primitive int members, which
                        // fall back to 0.
                        ve_slot = tmpIntegerAdapter.read(jsonReader);
                        break;
                    }
                    case "from_uid": {
                        com.google.gson.TypeAdapter<String> tmpStringAdapter = stringAdapter;
                        if (tmpStringAdapter == null) {
                            tmpStringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        from_uid = tmpStringAdapter.read(jsonReader);
                        break;
                    }
                    case "to_uid": {
                        com.google.gson.TypeAdapter<String> tmpStringAdapter = stringAdapter;
                        if (tmpStringAdapter == null) {
                            tmpStringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        to_uid = tmpStringAdapter.read(jsonReader);
                        break;
                    }
                    case "slot": {
                        com.google.gson.TypeAdapter<Integer> tmpIntAdapter = intAdapter;
                        if (tmpIntAdapter == null) {
                            tmpIntAdapter = intAdapter = gson.getAdapter(Integer.class);
                        }
                        // Example: {"slot": 3, "sid": null} sets slot to 3 while sid stays 0,
                        // because the null was skipped before reaching this switch.
                        slot = tmpIntAdapter.read(jsonReader);
                        break;
                    }
                    case "diffnum": {
                        com.google.gson.TypeAdapter<Integer> tmpIntAdapter = intAdapter;
                        if (tmpIntAdapter == null) {
                            tmpIntAdapter = intAdapter = gson.getAdapter(Integer.class);
                        }
                        diffnum = tmpIntAdapter.read(jsonReader);
                        break;
                    }
                    case "sid": {
                        com.google.gson.TypeAdapter<Integer> tmpIntAdapter = intAdapter;
                        if (tmpIntAdapter == null) {
                            tmpIntAdapter = intAdapter = gson.getAdapter(Integer.class);
                        }
                        sid = tmpIntAdapter.read(jsonReader);
                        break;
                    }
                    case "mode": {
                        com.google.gson.TypeAdapter<Integer> tmpIntAdapter = intAdapter;
                        if (tmpIntAdapter == null) {
                            tmpIntAdapter = intAdapter = gson.getAdapter(Integer.class);
                        }
                        mode = tmpIntAdapter.read(jsonReader);
                        break;
                    }
                    case "push_tcs_mode": {
                        com.google.gson.TypeAdapter<Integer> tmpIntAdapter = intAdapter;
                        if (tmpIntAdapter == null) {
                            tmpIntAdapter = intAdapter = gson.getAdapter(Integer.class);
                        }
                        push_tcs_mode = tmpIntAdapter.read(jsonReader);
                        break;
                    }
                    case "url": {
                        com.google.gson.TypeAdapter<List<String>> tmpListStringAdapter = listStringAdapter;
                        if (tmpListStringAdapter == null) {
                            tmpListStringAdapter = listStringAdapter = (com.google.gson.TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                        }
                        // A JSON array such as ["u1","u2"] becomes a two-element list, and []
                        // becomes an empty list, not null.
                        url = tmpListStringAdapter.read(jsonReader);
                        break;
                    }
                    case "pzb_data": {
                        com.google.gson.TypeAdapter<List<String>> tmpListStringAdapter = listStringAdapter;
                        if (tmpListStringAdapter == null) {
                            tmpListStringAdapter = listStringAdapter = (com.google.gson.TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                        }
                        pzb_data = tmpListStringAdapter.read(jsonReader);
                        break;
                    }
                    case "link_extra_params": {
                        com.google.gson.TypeAdapter<String> tmpStringAdapter = stringAdapter;
                        if (tmpStringAdapter == null) {
                            tmpStringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        link_extra_params = tmpStringAdapter.read(jsonReader);
                        break;
                    }
                    case "force_start": {
                        com.google.gson.TypeAdapter<Boolean> tmpBooleanAdapter = booleanAdapter;
                        if (tmpBooleanAdapter == null) {
                            tmpBooleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
                        }
                        // Unboxed into the primitive force_start; a JSON null never reaches this
                        // line, so false stands for both an absent key and a null one.
                        force_start = tmpBooleanAdapter.read(jsonReader);
                        break;
                    }
                    case "play_stream_mode": {
                        com.google.gson.TypeAdapter<Integer> tmpIntAdapter = intAdapter;
                        if (tmpIntAdapter == null) {
                            tmpIntAdapter = intAdapter = gson.getAdapter(Integer.class);
                        }
                        // Like render_mode and the other int members, play_stream_mode is read
                        // into a primitive and so ends up 0 when its key is absent.
                        play_stream_mode = tmpIntAdapter.read(jsonReader);
                        break;
                    }
                    case "ve_name": {
                        com.google.gson.TypeAdapter<String> tmpStringAdapter = stringAdapter;
                        if (tmpStringAdapter == null) {
                            tmpStringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        ve_name = tmpStringAdapter.read(jsonReader);
                        break;
                    }
                    case "br_name": {
                        com.google.gson.TypeAdapter<String> tmpStringAdapter = stringAdapter;
                        if (tmpStringAdapter == null) {
                            tmpStringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        br_name = tmpStringAdapter.read(jsonReader);
                        break;
                    }
                    case "render_mode": {
                        com.google.gson.TypeAdapter<Integer> tmpIntAdapter = intAdapter;
                        if (tmpIntAdapter == null) {
                            tmpIntAdapter = intAdapter = gson.getAdapter(Integer.class);
                        }
                        render_mode = tmpIntAdapter.read(jsonReader);
                        break;
                    }
                    case "render_mode_param": {
                        com.google.gson.TypeAdapter<String> tmpStringAdapter = stringAdapter;
                        if (tmpStringAdapter == null) {
                            tmpStringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        render_mode_param = tmpStringAdapter.read(jsonReader);
                        break;
                    }
                    case "enc_pzb_data": {
                        com.google.gson.TypeAdapter<String> tmpStringAdapter = stringAdapter;
                        if (tmpStringAdapter == null) {
                            tmpStringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        enc_pzb_data = tmpStringAdapter.read(jsonReader);
                        break;
                    }
                    case "enc_url": {
                        com.google.gson.TypeAdapter<String> tmpStringAdapter = stringAdapter;
                        if (tmpStringAdapter == null) {
                            tmpStringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        enc_url = tmpStringAdapter.read(jsonReader);
                        break;
                    }
                    case "link_pzb_data": {
                        com.google.gson.TypeAdapter<String> tmpStringAdapter = stringAdapter;
                        if (tmpStringAdapter == null) {
                            tmpStringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        link_pzb_data = tmpStringAdapter.read(jsonReader);
                        break;
                    }
                    case "link_url": {
                        com.google.gson.TypeAdapter<String> tmpStringAdapter = stringAdapter;
                        if (tmpStringAdapter == null) {
                            tmpStringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        link_url = tmpStringAdapter.read(jsonReader);
                        break;
                    }
                    // An unknown key is skipped together with its whole value, including nested
                    // objects or arrays, so extra fields in the input do not break reading.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // endObject consumes the closing brace; the loop above exits only when hasNext is
            // false, so every member has been consumed by then.
            jsonReader.endObject();
            // Values are passed positionally in the constructor's declared order; for example,
            // {"rid": 7, "url": ["u"]} yields rid 7, a one-element url, slot 0, force_start false
            // and null for every other nullable member.
            return new AutoValue_PlayTargetSpec(key, rid, srid, stream_group, ve_slot, from_uid, to_uid, slot, diffnum, sid, mode, push_tcs_mode, url, pzb_data, link_extra_params, force_start, play_stream_mode, ve_name, br_name, render_mode, render_mode_param, enc_pzb_data, enc_url, link_pzb_data, link_url);
        }
    }
}
