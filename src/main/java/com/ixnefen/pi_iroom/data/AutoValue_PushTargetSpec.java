/*
 * Converts PushTargetSpec values to and from JSON objects through Gson's streaming API, including
 * a nested push_config object. The value class holds fifteen properties and passes them all to its
 * superclass: eight Strings, a long, four ints, a boolean and a PushTargetConfigSpec. The nested
 * GsonTypeAdapter builds instances in read() and walks the accessors in write(). Adapters for
 * String, Long, Integer, Boolean and PushTargetConfigSpec are looked up lazily from the shared
 * Gson instance and cached per adapter object. As a result, the nested config is encoded by
 * whatever adapter that Gson instance resolves for PushTargetConfigSpec.
 */
package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The constructor is package-private, and read() below is the caller shown for it.
 */
final class AutoValue_PushTargetSpec extends $AutoValue_PushTargetSpec {

  /**
   * Parameter names match the JSON keys one to one. Eight Strings and four ints share types, so
   * argument order at a call site is checked only by position. Only the Strings and push_config
   * may be null; rid, the ints and force_start are primitives.
   */
  AutoValue_PushTargetSpec(
      @javax.annotation.Nullable String key,
      long rid,
      @javax.annotation.Nullable String srid,
      @javax.annotation.Nullable String from_uid,
      @javax.annotation.Nullable String to_uid,
      int slot,
      int diffnum,
      int sid,
      int mode,
      @javax.annotation.Nullable String url,
      @javax.annotation.Nullable String push_pzb_data,
      boolean force_start,
      @javax.annotation.Nullable PushTargetConfigSpec push_config,
      @javax.annotation.Nullable String ve_name,
      @javax.annotation.Nullable String br_name) {
    super(key, rid, srid, from_uid, to_uid, slot, diffnum, sid, mode, url, push_pzb_data, force_start, push_config, ve_name, br_name);
  }

  /**
   * The JSON keys equal the property names, such as from_uid and push_pzb_data, with no renaming
   * in either direction.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<PushTargetSpec> {
    private final Gson gson;
    /**
     * Each cache field starts null and is filled on first use by whichever of read() or write()
     * needs it first. Volatile lets a value stored by one thread be seen by others.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<Integer> intAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;
    /**
     * This delegate comes from gson.getAdapter, so nested encoding follows what that Gson instance
     * resolves for PushTargetConfigSpec rather than anything in this class.
     */
    private volatile TypeAdapter<PushTargetConfigSpec> pushTargetConfigSpecAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public PushTargetSpec read(JsonReader reader) throws IOException {
      // A JSON null for the whole value returns null instead of an object with defaults.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      // These are the defaults kept when a key is missing or null: null for the Strings and
      // push_config, 0 for rid and the ints, false for force_start. Example: {"rid":7} yields rid
      // 7, slot 0, force_start false and key null.
      String key = null;
      long rid = 0L;
      String srid = null;
      String from_uid = null;
      String to_uid = null;
      int slot = 0;
      int diffnum = 0;
      int sid = 0;
      int mode = 0;
      String url = null;
      String push_pzb_data = null;
      boolean force_start = false;
      PushTargetConfigSpec push_config = null;
      String ve_name = null;
      String br_name = null;
      // Keys may come in any order. A repeated key overwrites the earlier value.
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // Skipping explicit nulls keeps the defaults in place. For rid, the ints and force_start,
        // it also keeps a null wrapper from being unboxed into a primitive and throwing.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "key": {
            TypeAdapter<String> stringAdapter_ = this.stringAdapter;
            if (stringAdapter_ == null) {
              this.stringAdapter = stringAdapter_ = gson.getAdapter(String.class);
            }
            key = stringAdapter_.read(reader);
            break;
          }
          case "rid": {
            TypeAdapter<Long> longAdapter_ = this.longAdapter;
            if (longAdapter_ == null) {
              this.longAdapter = longAdapter_ = gson.getAdapter(Long.class);
            }
            // The Long adapter is used here instead of Integer, so an rid above Integer.MAX_VALUE,
            // such as 3000000000, keeps its full value.
            rid = longAdapter_.read(reader);
            break;
          }
          case "srid": {
            TypeAdapter<String> stringAdapter_ = this.stringAdapter;
            if (stringAdapter_ == null) {
              this.stringAdapter = stringAdapter_ = gson.getAdapter(String.class);
            }
            srid = stringAdapter_.read(reader);
            break;
          }
          case "from_uid": {
            TypeAdapter<String> stringAdapter_ = this.stringAdapter;
            if (stringAdapter_ == null) {
              this.stringAdapter = stringAdapter_ = gson.getAdapter(String.class);
            }
            from_uid = stringAdapter_.read(reader);
            break;
          }
          case "to_uid": {
            TypeAdapter<String> stringAdapter_ = this.stringAdapter;
            if (stringAdapter_ == null) {
              this.stringAdapter = stringAdapter_ = gson.getAdapter(String.class);
            }
            to_uid = stringAdapter_.read(reader);
            break;
          }
          case "slot": {
            TypeAdapter<Integer> intAdapter_ = this.intAdapter;
            if (intAdapter_ == null) {
              this.intAdapter = intAdapter_ = gson.getAdapter(Integer.class);
            }
            slot = intAdapter_.read(reader);
            break;
          }
          case "diffnum": {
            TypeAdapter<Integer> intAdapter_ = this.intAdapter;
            if (intAdapter_ == null) {
              this.intAdapter = intAdapter_ = gson.getAdapter(Integer.class);
            }
            diffnum = intAdapter_.read(reader);
            break;
          }
          case "sid": {
            TypeAdapter<Integer> intAdapter_ = this.intAdapter;
            if (intAdapter_ == null) {
              this.intAdapter = intAdapter_ = gson.getAdapter(Integer.class);
            }
            sid = intAdapter_.read(reader);
            break;
          }
          case "mode": {
            TypeAdapter<Integer> intAdapter_ = this.intAdapter;
            if (intAdapter_ == null) {
              this.intAdapter = intAdapter_ = gson.getAdapter(Integer.class);
            }
            mode = intAdapter_.read(reader);
            break;
          }
          case "url": {
            TypeAdapter<String> stringAdapter_ = this.stringAdapter;
            if (stringAdapter_ == null) {
              this.stringAdapter = stringAdapter_ = gson.getAdapter(String.class);
            }
            url = stringAdapter_.read(reader);
            break;
          }
          case "push_pzb_data": {
            TypeAdapter<String> stringAdapter_ = this.stringAdapter;
            if (stringAdapter_ == null) {
              this.stringAdapter = stringAdapter_ = gson.getAdapter(String.class);
            }
            push_pzb_data = stringAdapter_.read(reader);
            break;
          }
          case "force_start": {
            TypeAdapter<Boolean> booleanAdapter_ = this.booleanAdapter;
            if (booleanAdapter_ == null) {
              this.booleanAdapter = booleanAdapter_ = gson.getAdapter(Boolean.class);
            }
            // The Boolean is unboxed here, so force_start can become true only through a present,
            // non-null value.
            force_start = booleanAdapter_.read(reader);
            break;
          }
          case "push_config": {
            TypeAdapter<PushTargetConfigSpec> pushTargetConfigSpecAdapter_ = this.pushTargetConfigSpecAdapter;
            if (pushTargetConfigSpecAdapter_ == null) {
              this.pushTargetConfigSpecAdapter = pushTargetConfigSpecAdapter_ = gson.getAdapter(PushTargetConfigSpec.class);
            }
            // The nested object is parsed by the delegate, and its own rules for nulls, defaults
            // and unknown keys apply inside push_config.
            push_config = pushTargetConfigSpecAdapter_.read(reader);
            break;
          }
          case "ve_name": {
            TypeAdapter<String> stringAdapter_ = this.stringAdapter;
            if (stringAdapter_ == null) {
              this.stringAdapter = stringAdapter_ = gson.getAdapter(String.class);
            }
            ve_name = stringAdapter_.read(reader);
            break;
          }
          case "br_name": {
            TypeAdapter<String> stringAdapter_ = this.stringAdapter;
            if (stringAdapter_ == null) {
              this.stringAdapter = stringAdapter_ = gson.getAdapter(String.class);
            }
            br_name = stringAdapter_.read(reader);
            break;
          }
          default: {
            // Unknown keys are consumed with their whole value, nested structures included, so
            // parsing stays aligned on the next key.
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      // The object is created only after endObject succeeds, so truncated or malformed input
      // throws without producing a partial value.
      return new AutoValue_PushTargetSpec(key, rid, srid, from_uid, to_uid, slot, diffnum, sid, mode, url, push_pzb_data, force_start, push_config, ve_name, br_name);
    }

    @Override
    public void write(JsonWriter writer, PushTargetSpec object) throws IOException {
      // Null is written as JSON null, which read() maps back to null.
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("key");
      // Each nullable String is checked first, and null goes out as nullValue. JsonWriter omits
      // that name/value pair when serializeNulls is off, and read() maps both outcomes back to
      // null.
      String key = object.key();
      if (key == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter_ = this.stringAdapter;
        if (stringAdapter_ == null) {
          this.stringAdapter = stringAdapter_ = gson.getAdapter(String.class);
        }
        stringAdapter_.write(writer, object.key());
      }
      writer.name("rid");
      // rid is always written, even when 0, because a primitive cannot signal absence.
      TypeAdapter<Long> longAdapter_ = this.longAdapter;
      if (longAdapter_ == null) {
        this.longAdapter = longAdapter_ = gson.getAdapter(Long.class);
      }
      longAdapter_.write(writer, object.rid());
      writer.name("srid");
      String srid = object.srid();
      if (srid == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter_ = this.stringAdapter;
        if (stringAdapter_ == null) {
          this.stringAdapter = stringAdapter_ = gson.getAdapter(String.class);
        }
        stringAdapter_.write(writer, object.srid());
      }
      writer.name("from_uid");
      String from_uid = object.from_uid();
      if (from_uid == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter_ = this.stringAdapter;
        if (stringAdapter_ == null) {
          this.stringAdapter = stringAdapter_ = gson.getAdapter(String.class);
        }
        stringAdapter_.write(writer, object.from_uid());
      }
      writer.name("to_uid");
      String to_uid = object.to_uid();
      if (to_uid == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter_ = this.stringAdapter;
        if (stringAdapter_ == null) {
          this.stringAdapter = stringAdapter_ = gson.getAdapter(String.class);
        }
        stringAdapter_.write(writer, object.to_uid());
      }
      writer.name("slot");
      // One local serves all four int fields and is reloaded from the cache before each. Every int
      // is written unconditionally, so 0 values appear explicitly.
      TypeAdapter<Integer> intAdapter_ = this.intAdapter;
      if (intAdapter_ == null) {
        this.intAdapter = intAdapter_ = gson.getAdapter(Integer.class);
      }
      intAdapter_.write(writer, object.slot());
      writer.name("diffnum");
      intAdapter_ = this.intAdapter;
      if (intAdapter_ == null) {
        this.intAdapter = intAdapter_ = gson.getAdapter(Integer.class);
      }
      intAdapter_.write(writer, object.diffnum());
      writer.name("sid");
      intAdapter_ = this.intAdapter;
      if (intAdapter_ == null) {
        this.intAdapter = intAdapter_ = gson.getAdapter(Integer.class);
      }
      intAdapter_.write(writer, object.sid());
      writer.name("mode");
      intAdapter_ = this.intAdapter;
      if (intAdapter_ == null) {
        this.intAdapter = intAdapter_ = gson.getAdapter(Integer.class);
      }
      intAdapter_.write(writer, object.mode());
      writer.name("url");
      String url = object.url();
      if (url == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter_ = this.stringAdapter;
        if (stringAdapter_ == null) {
          this.stringAdapter = stringAdapter_ = gson.getAdapter(String.class);
        }
        stringAdapter_.write(writer, object.url());
      }
      writer.name("push_pzb_data");
      String push_pzb_data = object.push_pzb_data();
      if (push_pzb_data == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter_ = this.stringAdapter;
        if (stringAdapter_ == null) {
          this.stringAdapter = stringAdapter_ = gson.getAdapter(String.class);
        }
        stringAdapter_.write(writer, object.push_pzb_data());
      }
      writer.name("force_start");
      // force_start is always written, so false is emitted explicitly rather than left out.
      TypeAdapter<Boolean> booleanAdapter_ = this.booleanAdapter;
      if (booleanAdapter_ == null) {
        this.booleanAdapter = booleanAdapter_ = gson.getAdapter(Boolean.class);
      }
      booleanAdapter_.write(writer, object.force_start());
      writer.name("push_config");
      // A null config is written as nullValue. Otherwise the delegate writes a full nested object
      // with its own keys, and null lists inside it are handled by that adapter.
      PushTargetConfigSpec push_config = object.push_config();
      if (push_config == null) {
        writer.nullValue();
      } else {
        TypeAdapter<PushTargetConfigSpec> pushTargetConfigSpecAdapter_ = this.pushTargetConfigSpecAdapter;
        if (pushTargetConfigSpecAdapter_ == null) {
          this.pushTargetConfigSpecAdapter = pushTargetConfigSpecAdapter_ = gson.getAdapter(PushTargetConfigSpec.class);
        }
        pushTargetConfigSpecAdapter_.write(writer, object.push_config());
      }
      writer.name("ve_name");
      String ve_name = object.ve_name();
      if (ve_name == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter_ = this.stringAdapter;
        if (stringAdapter_ == null) {
          this.stringAdapter = stringAdapter_ = gson.getAdapter(String.class);
        }
        stringAdapter_.write(writer, object.ve_name());
      }
      writer.name("br_name");
      String br_name = object.br_name();
      if (br_name == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter_ = this.stringAdapter;
        if (stringAdapter_ == null) {
          this.stringAdapter = stringAdapter_ = gson.getAdapter(String.class);
        }
        stringAdapter_.write(writer, object.br_name());
      }
      // The object is closed after br_name, the last of the fifteen keys written; read() accepts
      // them in any order.
      writer.endObject();
    }
  }
}
