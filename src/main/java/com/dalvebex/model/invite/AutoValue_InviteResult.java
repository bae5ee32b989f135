/*
 * Final value class for the success flag, plus a Gson TypeAdapter that maps it to and from
 * {"success": true|false}. read starts from a settable default, replaces it when a success field
 * is seen and skips any other field. A JSON null returns null. If success appears twice, the later
 * value overwrites the earlier one.
 */
package com.dalvebex.model.invite;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_InviteResult extends $AutoValue_InviteResult {

  AutoValue_InviteResult(
      boolean success) {
    super(success);
  }


  public static final class GsonTypeAdapter extends TypeAdapter<InviteResult> {

    private final TypeAdapter<Boolean> successAdapter;
    /**
     * A response without a success field reads as false unless setDefaultSuccess changes this
     * before reading.
     */
    private boolean defaultSuccess = false;

    public GsonTypeAdapter(Gson gson) {
      this.successAdapter = gson.getAdapter(Boolean.class);
    }

    public GsonTypeAdapter setDefaultSuccess(boolean defaultSuccess) {
      this.defaultSuccess = defaultSuccess;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, InviteResult object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("success");
      successAdapter.write(jsonWriter, object.success());
      jsonWriter.endObject();
    }

    @Override
    public InviteResult read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean success = this.defaultSuccess;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // The hash case only narrows the choice and equals decides it. Every other name is routed
        // to skipValue.
        switch (_name.hashCode()) {
          case -1867169789:
            if (_name.equals("success")) {
              _name = "success";
              break;
            }
          default:
            _name = "success_discard_unknown_";
        }
        switch (_name) {
          case "success":
            success = successAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      // Consumes the closing brace so the caller's reader is left just after this object.
      jsonReader.endObject();
      return new AutoValue_InviteResult(
          success);
    }
  }

}
