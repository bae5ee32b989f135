/*
 * Adds a Gson TypeAdapter that turns InviteInfo values into JSON objects with one invitation_code
 * field, and reads them back. Reading starts from a settable default, replaces it when the field
 * appears and skips every other field. It then builds the Parcelable AutoValue_InviteInfo. A JSON
 * null becomes a Java null, and a null object is written as JSON null.
 */
package com.dalvebex.model.invite;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_InviteInfo extends $$AutoValue_InviteInfo {

  $AutoValue_InviteInfo(
      final long invitation_code) {
    super(invitation_code);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<InviteInfo> {

    private final TypeAdapter<Long> invitation_codeAdapter;
    /**
     * Used when the JSON object has no invitation_code. It stays 0 unless
     * setDefaultInvitation_code is called before reading.
     */
    private long defaultInvitation_code = 0L;

    public GsonTypeAdapter(Gson gson) {
      this.invitation_codeAdapter = gson.getAdapter(Long.class);
    }

    public GsonTypeAdapter setDefaultInvitation_code(long defaultInvitation_code) {
      this.defaultInvitation_code = defaultInvitation_code;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, InviteInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("invitation_code");
      invitation_codeAdapter.write(jsonWriter, object.invitation_code());
      jsonWriter.endObject();
    }

    @Override
    public InviteInfo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long invitation_code = this.defaultInvitation_code;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // The case value is checked against the name's hashCode, then equals confirms the match. A
        // hash match with a different name falls through to default and is discarded like any
        // unknown key.
        switch (_name.hashCode()) {
          case -2091792685:
            if (_name.equals("invitation_code")) {
              _name = "invitation_code";
              break;
            }
          default:
            _name = "invitation_code_discard_unknown_";
        }
        switch (_name) {
          case "invitation_code":
            invitation_code = invitation_codeAdapter.read(jsonReader);
            break;
          default:
            // Consumes the whole unknown value, nested objects included, so the next nextName call
            // lands on the following key.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_InviteInfo(
          invitation_code);
    }
  }

}
