/*
 * Converts IAEvent values to and from JSON objects through Gson. The outer class only passes its
 * six constructor arguments to its superclass. The nested adapter writes each accessor's value
 * under a fixed key and reads those keys back into a new instance. Integer and String adapters are
 * fetched from the Gson passed to GsonTypeAdapter on first use and cached in fields.
 */
package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import javax.annotation.Nullable;

/**
 * Instance built by read: eventtype is a primitive int, and the other five values may be null.
 */
final class AutoValue_IAEvent extends $AutoValue_IAEvent {
  AutoValue_IAEvent(int eventtype, @Nullable String msg, @Nullable String iroom_data, @Nullable Integer msg_id, @Nullable Integer num, @Nullable Integer index) {
    super(eventtype, msg, iroom_data, msg_id, num, index);
  }

  /**
   * Maps msg_id, num and index to the JSON keys "a", "b" and "c", while eventtype, msg and
   * iroom_data keep their own names. write and read must agree on these keys for a value to
   * survive a round trip.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<IAEvent> {

    private final Gson gson;
    /**
     * Both Integer caches hold the result of gson.getAdapter(Integer.class): intAdapter serves
     * eventtype, and integerAdapter serves the three nullable numbers. Volatile makes a stored
     * adapter visible to other threads, and two threads racing on first use each look it up.
     */
    private volatile TypeAdapter<Integer> integerAdapter;
    private volatile TypeAdapter<Integer> intAdapter;
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter writer, IAEvent object) throws IOException {
      // A null event becomes a JSON null rather than an empty object, which matches the null check
      // at the top of read.
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("eventtype");
      TypeAdapter<Integer> int_adapter = this.intAdapter;
      if (int_adapter == null) {
        this.intAdapter = int_adapter = gson.getAdapter(Integer.class);
      }
      int_adapter.write(writer, object.eventtype());
      writer.name("msg");
      // Nullable fields are written as an explicit null, and whether the key then appears depends
      // on the writer's null-serialization setting. For example, eventtype 3 and msg_id 7 with the
      // rest null gives {"eventtype":3,"msg":null,"iroom_data":null,"a":7,"b":null,"c":null} when
      // nulls are kept.
      if (object.msg() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.stringAdapter;
        if (string_adapter == null) {
          this.stringAdapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(writer, object.msg());
      }
      writer.name("iroom_data");
      if (object.iroom_data() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.stringAdapter;
        if (string_adapter == null) {
          this.stringAdapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(writer, object.iroom_data());
      }
      writer.name("a");
      if (object.msg_id() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<Integer> integer_adapter = this.integerAdapter;
        if (integer_adapter == null) {
          this.integerAdapter = integer_adapter = gson.getAdapter(Integer.class);
        }
        integer_adapter.write(writer, object.msg_id());
      }
      writer.name("b");
      if (object.num() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<Integer> integer_adapter = this.integerAdapter;
        if (integer_adapter == null) {
          this.integerAdapter = integer_adapter = gson.getAdapter(Integer.class);
        }
        integer_adapter.write(writer, object.num());
      }
      writer.name("c");
      if (object.index() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<Integer> integer_adapter = this.integerAdapter;
        if (integer_adapter == null) {
          this.integerAdapter = integer_adapter = gson.getAdapter(Integer.class);
        }
        integer_adapter.write(writer, object.index());
      }
      writer.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public IAEvent read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      int eventtype = 0;
      String msg = null;
      String iroom_data = null;
      Integer msg_id = null;
      Integer num = null;
      Integer index = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A JSON null under any key is consumed and ignored, so the local keeps its default:
        // eventtype stays 0 and the others stay null. This also means the Integer read for
        // eventtype is never unboxed from null.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "eventtype":{
            TypeAdapter<Integer> integer_adapter = this.intAdapter;
            if (integer_adapter == null) {
              this.intAdapter = integer_adapter = gson.getAdapter(Integer.class);
            }
            eventtype = integer_adapter.read(reader);
            break;
          }
          case "msg":{
            TypeAdapter<String> string_adapter = this.stringAdapter;
            if (string_adapter == null) {
              this.stringAdapter = string_adapter = gson.getAdapter(String.class);
            }
            msg = string_adapter.read(reader);
            break;
          }
          case "iroom_data":{
            TypeAdapter<String> string_adapter = this.stringAdapter;
            if (string_adapter == null) {
              this.stringAdapter = string_adapter = gson.getAdapter(String.class);
            }
            iroom_data = string_adapter.read(reader);
            break;
          }
          case "a":{
            TypeAdapter<Integer> integer_adapter = this.integerAdapter;
            if (integer_adapter == null) {
              this.integerAdapter = integer_adapter = gson.getAdapter(Integer.class);
            }
            msg_id = integer_adapter.read(reader);
            break;
          }
          case "b":{
            TypeAdapter<Integer> integer_adapter = this.integerAdapter;
            if (integer_adapter == null) {
              this.integerAdapter = integer_adapter = gson.getAdapter(Integer.class);
            }
            num = integer_adapter.read(reader);
            break;
          }
          case "c":{
            TypeAdapter<Integer> integer_adapter = this.integerAdapter;
            if (integer_adapter == null) {
              this.integerAdapter = integer_adapter = gson.getAdapter(Integer.class);
            }
            index = integer_adapter.read(reader);
            break;
          }
          // Unknown keys are skipped whole, including nested objects or arrays, so extra fields do
          // not fail the parse.
          default:{
            reader.skipValue();
            break;
          }
        }
      }
      // Missing keys are not an error: an empty object {} yields eventtype 0 and five null fields.
      reader.endObject();
      return new AutoValue_IAEvent(eventtype, msg, iroom_data, msg_id, num, index);
    }

  }

}
