/*
 * Final value class for a String invitation code, plus its Gson TypeAdapter. write emits
 * {"invitation_code": ...}, or JSON null for a null object. read walks the object's names, keeps
 * invitation_code, skips the rest and builds a new value. Because the constructor rejects null, an
 * object without invitation_code fails unless a non-null default was set first.
 */
package com.dalvebex.model.invite;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_InviteInfoNew extends $AutoValue_InviteInfoNew {

  AutoValue_InviteInfoNew(
      String invitation_code) {
    super(invitation_code);
  }


  public static final class GsonTypeAdapter extends TypeAdapter<InviteInfoNew> {

    private final TypeAdapter<String> invitation_codeAdapter;
    /**
     * Starts null, so the default only prevents that failure if it is set through
     * setDefaultInvitation_code before read is called.
     */
    private String defaultInvitation_code = null;

    public GsonTypeAdapter(Gson gson) {
      this.invitation_codeAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultInvitation_code(String defaultInvitation_code) {
      this.defaultInvitation_code = defaultInvitation_code;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, InviteInfoNew object) throws IOException {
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
    public InviteInfoNew read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String invitation_code = this.defaultInvitation_code;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // The hash switch is only a fast filter and equals does the real check. Any name that does
        // not match, including one that merely shares the hash, becomes a discard marker.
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
            // Gson reads an explicit JSON null here as a null String, which the constructor then
            // rejects with a NullPointerException.
            invitation_code = invitation_codeAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_InviteInfoNew(
          invitation_code);
    }
  }

}
