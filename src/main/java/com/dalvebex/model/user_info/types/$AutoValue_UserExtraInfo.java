/*
 * Converts UserExtraInfo to and from a JSON object with a numeric uid and a string remark.
 * Construction only forwards both values to the superclass. The nested GsonTypeAdapter takes
 * Gson's Long and String adapters and starts each read from defaults, uid 0 and remark null, which
 * its setters can change.
 */
package com.dalvebex.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_UserExtraInfo extends $$AutoValue_UserExtraInfo {

  $AutoValue_UserExtraInfo(
      final long uid,
      final String remark) {
    super(uid, remark);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UserExtraInfo> {

    private final TypeAdapter<Long> uidAdapter;
    private final TypeAdapter<String> remarkAdapter;
    /**
     * uid is a primitive long, so this default is used whenever the key is absent. A missing
     * remark stays null unless a default remark has been set.
     */
    private long defaultUid = 0L;
    private String defaultRemark = null;

    public GsonTypeAdapter(Gson gson) {
      this.uidAdapter = gson.getAdapter(Long.class);
      this.remarkAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultUid(long defaultUid) {
      this.defaultUid = defaultUid;
      return this;
    }

    public GsonTypeAdapter setDefaultRemark(String defaultRemark) {
      this.defaultRemark = defaultRemark;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, UserExtraInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("uid");
      // object.uid() is boxed to Long so the Long adapter can write it.
      uidAdapter.write(jsonWriter, object.uid());
      jsonWriter.name("remark");
      remarkAdapter.write(jsonWriter, object.remark());
      jsonWriter.endObject();
    }

    @Override
    public UserExtraInfo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long uid = defaultUid;
      String remark = defaultRemark;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "uid": {
            // The Long result is unboxed into the primitive. An explicit JSON null here makes
            // Gson's Long adapter return null, and unboxing that null throws NullPointerException.
            uid = uidAdapter.read(jsonReader);
            break;
          }
          case "remark": {
            remark = remarkAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped without being read into any field. Keys may appear in any
            // order, and for a repeated key the last value wins.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_UserExtraInfo(uid, remark);
    }
  }

}
