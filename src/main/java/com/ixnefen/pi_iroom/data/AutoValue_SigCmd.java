/*
 * Converts SigCmd values to and from JSON objects through Gson, using a streaming TypeAdapter and
 * a package-private concrete subclass built on read. A command carries a nullable PIiRoomMessage
 * under "cmsg", a nullable list of SigDst under "dst", and two ints, "retry" and "retry_interval",
 * which are always written. The nested message and the list elements are handled by whatever
 * adapters the supplied Gson returns for those types. Those adapters are fetched once and cached
 * in volatile fields shared by write and read.
 */
package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.ixnefen.pi_iroom.core.PIiRoomMessage;

import java.io.IOException;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Holds no logic; the constructor forwards its four arguments in order to the superclass.
 */
final class AutoValue_SigCmd extends $AutoValue_SigCmd {

  AutoValue_SigCmd(
      @Nullable PIiRoomMessage cmsg, 
      @Nullable List<SigDst> dst, 
      int retry, 
      int retry_interval) {
    super(cmsg, dst, retry, retry_interval);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SigCmd> {

    private final Gson gson;
    private volatile TypeAdapter<PIiRoomMessage> pIiRoomMessageAdapter;
    /**
     * Keyed by the full parameterized type List<SigDst>, so Gson encodes each element with its
     * SigDst adapter rather than as a raw object.
     */
    private volatile TypeAdapter<List<SigDst>> listSigDstAdapter;
    private volatile TypeAdapter<Integer> intAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void write(JsonWriter jsonWriter, SigCmd object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("cmsg");
      if (object.cmsg() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<PIiRoomMessage> tmpAdapter = pIiRoomMessageAdapter;
        if (tmpAdapter == null) {
          pIiRoomMessageAdapter = tmpAdapter = gson.getAdapter(PIiRoomMessage.class);
        }
        tmpAdapter.write(jsonWriter, object.cmsg());
      }
      jsonWriter.name("dst");
      if (object.dst() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<SigDst>> tmpAdapter = listSigDstAdapter;
        if (tmpAdapter == null) {
          // TypeToken.getParameterized returns a wildcard-typed token, so the adapter needs this
          // unchecked cast, which the suppressed warnings cover.
          listSigDstAdapter = tmpAdapter = (TypeAdapter<List<SigDst>>) gson.getAdapter(TypeToken.getParameterized(List.class, SigDst.class));
        }
        tmpAdapter.write(jsonWriter, object.dst());
      }
      jsonWriter.name("retry");
      // The ints are boxed to Integer for the shared delegate. There is no null branch, so both
      // counters always appear, zero included.
      TypeAdapter<Integer> intTypeAdapter = intAdapter;
      if (intTypeAdapter == null) {
        intAdapter = intTypeAdapter = gson.getAdapter(Integer.class);
      }
      intTypeAdapter.write(jsonWriter, object.retry());
      jsonWriter.name("retry_interval");
      TypeAdapter<Integer> intTypeAdapter1 = intAdapter;
      if (intTypeAdapter1 == null) {
        intAdapter = intTypeAdapter1 = gson.getAdapter(Integer.class);
      }
      intTypeAdapter1.write(jsonWriter, object.retry_interval());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public SigCmd read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      PIiRoomMessage cmsg = null;
      List<SigDst> dst = null;
      // Absent or null retry fields read back as 0, and absent or null cmsg or dst as null, so an
      // omitted value cannot be told apart from an explicit zero or null.
      int retry = 0;
      int retry_interval = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping nulls here keeps a null number from being unboxed into the int locals.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "cmsg": {
            TypeAdapter<PIiRoomMessage> tmpAdapter = pIiRoomMessageAdapter;
            if (tmpAdapter == null) {
              pIiRoomMessageAdapter = tmpAdapter = gson.getAdapter(PIiRoomMessage.class);
            }
            cmsg = tmpAdapter.read(jsonReader);
            break;
          }
          case "dst": {
            TypeAdapter<List<SigDst>> tmpAdapter = listSigDstAdapter;
            if (tmpAdapter == null) {
              listSigDstAdapter = tmpAdapter = (TypeAdapter<List<SigDst>>) gson.getAdapter(TypeToken.getParameterized(List.class, SigDst.class));
            }
            // Gson's collection adapter turns the JSON array into a List; an empty array gives an
            // empty list, not null.
            dst = tmpAdapter.read(jsonReader);
            break;
          }
          case "retry": {
            TypeAdapter<Integer> tmpAdapter = intAdapter;
            if (tmpAdapter == null) {
              intAdapter = tmpAdapter = gson.getAdapter(Integer.class);
            }
            // Gson's Integer adapter throws on a number that does not fit an int rather than
            // truncating it.
            retry  = tmpAdapter.read(jsonReader);
            break;
          }
          case "retry_interval": {
            TypeAdapter<Integer> tmpAdapter = intAdapter;
            if (tmpAdapter == null) {
              intAdapter = tmpAdapter = gson.getAdapter(Integer.class);
            }
            retry_interval  = tmpAdapter.read(jsonReader);
            break;
          }
          // Unrecognised members are skipped along with any nested values.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Example: {"dst":[],"retry":3} yields cmsg null, an empty dst list, retry 3 and
      // retry_interval 0.
      return new AutoValue_SigCmd(
          cmsg, 
          dst, 
          retry, 
          retry_interval);
    }
  }

}
