/*
 * Converts UserPushProfile values to and from a JSON object with the keys "uid", "ve_name" and
 * "push_profile" by means of a Gson TypeAdapter. read goes through the object's keys, drops those
 * whose value is null, skips keys it does not know and builds the value from the three strings.
 * write always emits all three keys, writing JSON null for absent fields. One String adapter is
 * fetched from Gson on first use and cached in a volatile field that read and write share.
 */
package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import javax.annotation.Nullable;

final class AutoValue_UserPushProfile extends $AutoValue_UserPushProfile {
  AutoValue_UserPushProfile(final String uid, @Nullable final String veName, @Nullable final String pushProfile) {
    super(uid, veName, pushProfile);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UserPushProfile> {

    /**
     * A single cached adapter is enough because all three fields are strings.
     */
    private volatile TypeAdapter<String> string_adapter;

    private final Gson gson;
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public UserPushProfile read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null reads as a null UserPushProfile rather than an object with every
      // field null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String uid = null;
      String veName = null;
      // All three locals start null, so a missing key and a null value give the same result.
      String pushProfile = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // The null token must be consumed here; leaving it would make the next nextName call fail.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys may arrive in any order; a repeated key overwrites the earlier value, so
        // {"uid":"a","uid":"b"} gives uid "b".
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
          case "push_profile": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null)
              this.string_adapter = string_adapter = gson.getAdapter(String.class);
            pushProfile = string_adapter.read(jsonReader);
            break;
          }
          default: {
            // Skips the whole value of an unknown key, so extra server fields do not break
            // parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_UserPushProfile(uid, veName, pushProfile);
    }

    @Override
    public void write(JsonWriter jsonWriter, UserPushProfile object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("uid");
      // Each null field is written as JSON null so the key still appears in the output.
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
      jsonWriter.name("push_profile");
      if (object.pushProfile() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null)
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        string_adapter.write(jsonWriter, object.pushProfile());
      }
      jsonWriter.endObject();
    }

  }

}
