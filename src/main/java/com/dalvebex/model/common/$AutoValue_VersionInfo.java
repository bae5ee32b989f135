/*
 * Converts VersionInfo values to and from JSON objects with the keys force_update, latest and
 * info, where info is a nested VersionData. The abstract class forwards its three constructor
 * arguments to its superclass, and the nested adapter handles the JSON. Reading starts each field
 * from a default that the chaining setters can change, overwrites it from matching keys, and skips
 * all other keys.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_VersionInfo extends $$AutoValue_VersionInfo {
  $AutoValue_VersionInfo(boolean force_update, String latest, VersionData info) {
    super(force_update,latest,info);
  }
  public static final class GsonTypeAdapter extends TypeAdapter<VersionInfo> {
    private final TypeAdapter<Boolean> force_updateAdapter;
    private final TypeAdapter<String> latestAdapter;
    private final TypeAdapter<VersionData> infoAdapter;
    /**
     * These defaults (false, null, null) are what read returns for any key the JSON leaves out,
     * unless a setter changes them.
     */
    private boolean defaultForce_update = false;
    private String defaultLatest = null;
    private VersionData defaultInfo = null;
    public GsonTypeAdapter(Gson gson) {
      this.force_updateAdapter = gson.getAdapter(Boolean.class);
      this.latestAdapter = gson.getAdapter(String.class);
      // The VersionData adapter is obtained from Gson rather than created here, so how the nested
      // info object is read and written follows whatever adapter that Gson instance supplies.
      this.infoAdapter = gson.getAdapter(VersionData.class);
    }
    public com.dalvebex.model.common.$AutoValue_VersionInfo.GsonTypeAdapter setDefaultForce_update(boolean defaultForce_update) {
      this.defaultForce_update = defaultForce_update;
      return this;
    }
    public com.dalvebex.model.common.$AutoValue_VersionInfo.GsonTypeAdapter setDefaultLatest(String defaultLatest) {
      this.defaultLatest = defaultLatest;
      return this;
    }
    public com.dalvebex.model.common.$AutoValue_VersionInfo.GsonTypeAdapter setDefaultInfo(VersionData defaultInfo) {
      this.defaultInfo = defaultInfo;
      return this;
    }
    @Override
    public void write(JsonWriter jsonWriter, VersionInfo object) throws IOException {
      // A null VersionInfo is written as JSON null and produces no object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("force_update");
      force_updateAdapter.write(jsonWriter, object.force_update());
      jsonWriter.name("latest");
      latestAdapter.write(jsonWriter, object.latest());
      jsonWriter.name("info");
      infoAdapter.write(jsonWriter, object.info());
      jsonWriter.endObject();
    }
    @Override
    public VersionInfo read(JsonReader jsonReader) throws IOException {
      // A JSON null at this position is consumed and read returns null instead of an object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean force_update = this.defaultForce_update;
      String latest = this.defaultLatest;
      // With no setters called, {"latest":"2.0"} gives force_update false, latest "2.0" and info
      // null.
      VersionData info = this.defaultInfo;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "force_update":
            force_update = force_updateAdapter.read(jsonReader);
            break;
          case "latest":
            latest = latestAdapter.read(jsonReader);
            break;
          // The whole nested info value is handed to the VersionData adapter, which consumes it
          // before the loop moves on to the next key.
          case "info":
            info = infoAdapter.read(jsonReader);
            break;
          // Unrecognised keys are skipped together with their full value so the loop stays aligned
          // on key names.
          default:
            jsonReader.skipValue();
            break;
        }
      }
      jsonReader.endObject();
      return new AutoValue_VersionInfo(force_update, latest, info);
    }
  }
}
