/*
 * Converts UserAxMode values to and from a JSON object with the keys "uid", "ve_name" and
 * "ax_mode" by means of a Gson TypeAdapter. read walks the object's keys one at a time and keeps
 * the last value it sees for each key. It drops keys whose value is null and skips keys it does
 * not know, then builds the value through the package-private constructor. write emits all three
 * keys in a fixed order. Both directions share lazily fetched String and Integer delegate
 * adapters, cached in volatile fields so a thread sees an adapter another thread stored.
 */
package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import javax.annotation.Nullable;

final class AutoValue_UserAxMode extends $AutoValue_UserAxMode {
  AutoValue_UserAxMode(final String uid, @Nullable final String veName, final int axMode) {
    super(uid, veName, axMode);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UserAxMode> {

    /**
     * Null until the first "uid" or "ve_name" field is handled in either direction. If two threads
     * race, each may fetch the adapter from Gson, and the later store wins.
     */
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<Integer> int__adapter;

    private final Gson gson;
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public UserAxMode read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String uid = null;
      String veName = null;
      // Stays 0 when "ax_mode" is absent or null, so {"uid":"u"} reads as axMode 0.
      int axMode = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and left out, so the matching local keeps its default;
        // {"ve_name":null} leaves veName null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "uid": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null)
              this.string_adapter = string_adapter = gson.getAdapter(String.class);
            uid = string_adapter.read(jsonReader);
            break;
          }
          case "ve_name": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null)
              this.string_adapter = string_adapter = gson.getAdapter(String.class);
            veName = string_adapter.read(jsonReader);
            break;
          }
          case "ax_mode": {
            TypeAdapter<Integer> int__adapter = this.int__adapter;
            if (int__adapter == null)
              this.int__adapter = int__adapter = gson.getAdapter(Integer.class);
            // Unboxes into the int local; the null check above means the token here is not a JSON
            // null.
            axMode = int__adapter.read(jsonReader);
            break;
          }
          default: {
            // Consumes an unknown key's whole value, nested objects included, so the next nextName
            // call lands on a key.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_UserAxMode(uid, veName, axMode);
    }

    @Override
    public void write(JsonWriter jsonWriter, UserAxMode object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("uid");
      // Null strings are written as JSON null rather than left out, so the output always has all
      // three keys.
      if (object.uid() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null)
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        string_adapter.write(jsonWriter, object.uid());
      }
      jsonWriter.name("ve_name");
      if (object.veName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null)
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        string_adapter.write(jsonWriter, object.veName());
      }
      // Written without a null check because axMode() is a primitive int.
      jsonWriter.name("ax_mode");
      TypeAdapter<Integer> int__adapter = this.int__adapter;
      if (int__adapter == null)
        this.int__adapter = int__adapter = gson.getAdapter(Integer.class);
      int__adapter.write(jsonWriter, object.axMode());
      jsonWriter.endObject();
    }

  }

}
