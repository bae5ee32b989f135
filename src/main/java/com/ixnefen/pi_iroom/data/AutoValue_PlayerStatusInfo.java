/*
 * Converts PlayerStatusInfo values to and from JSON objects with the keys uid, ve_name, pzvt_delay
 * and pusher_delay, and holds the constructor that read calls once it has parsed an object. Write
 * emits every key on each call and puts JSON null for a null string. Read accepts missing, null
 * and unknown keys, either keeping a default or skipping the value. The String and Integer
 * adapters are fetched from gson on first use and cached in volatile fields that write and read
 * share, so one GsonTypeAdapter can be reused across calls.
 */
package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import javax.annotation.Nullable;

final class AutoValue_PlayerStatusInfo extends $AutoValue_PlayerStatusInfo {

  /**
   * Passes the four values to the superclass constructor; read below supplies null or 0 for any
   * key the input lacked.
   */
  AutoValue_PlayerStatusInfo(
      String uid,
      @Nullable String ve_name,
      int pzvt_delay,
      int pusher_delay) {
    super(uid, ve_name, pzvt_delay, pusher_delay);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PlayerStatusInfo> {
    private final Gson gson;
    /**
     * Cached lazily: each use copies the field to a local, fetches from gson only while it is
     * still null, then stores it, so the volatile field is read once per use and later calls skip
     * the lookup.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Integer> intAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, PlayerStatusInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("uid");
      // The key is already written, so a null uid still produces "uid": null rather than dropping
      // the key.
      if (object.uid() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.uid());
      }
      jsonWriter.name("ve_name");
      if (object.ve_name() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.ve_name());
      }
      jsonWriter.name("pzvt_delay");
      TypeAdapter<Integer> intAdapter = this.intAdapter;
      if (intAdapter == null) {
        this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
      }
      intAdapter.write(jsonWriter, object.pzvt_delay());
      jsonWriter.name("pusher_delay");
      // A second local for the same cached field, so the Integer adapter fetched for pzvt_delay is
      // normally reused here.
      TypeAdapter<Integer> intAdapter1 = this.intAdapter;
      if (intAdapter1 == null) {
        this.intAdapter = intAdapter1 = gson.getAdapter(Integer.class);
      }
      intAdapter1.write(jsonWriter, object.pusher_delay());
      jsonWriter.endObject();
    }

    @Override
    public PlayerStatusInfo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String defaultUid = null;
      String defaultVe_name = null;
      // Missing keys keep these defaults; for example, {"uid":"a"} yields a null ve_name and 0 for
      // both delays.
      int defaultPzvt_delay = 0;
      int defaultPusher_delay = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and skipped, leaving the default; this also keeps the Integer
        // results below from being null when they are unboxed into int.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "uid": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultUid = stringAdapter.read(jsonReader);
            break;
          }
          case "ve_name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultVe_name = stringAdapter.read(jsonReader);
            break;
          }
          case "pzvt_delay": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
            }
            defaultPzvt_delay = intAdapter.read(jsonReader);
            break;
          }
          case "pusher_delay": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
            }
            defaultPusher_delay = intAdapter.read(jsonReader);
            break;
          }
          // The whole value of an unrecognised key, nested or not, is discarded so the reader
          // stays aligned on the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PlayerStatusInfo(
          defaultUid,
          defaultVe_name,
          defaultPzvt_delay,
          defaultPusher_delay);
    }
  }
}
