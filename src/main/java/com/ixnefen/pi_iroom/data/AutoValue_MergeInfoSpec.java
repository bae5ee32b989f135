package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.ArrayList;
import javax.annotation.Nullable;

final class AutoValue_MergeInfoSpec extends $AutoValue_MergeInfoSpec {

  AutoValue_MergeInfoSpec(
      String primary_sroom,
      @Nullable ArrayList<String> srooms) {
    super(primary_sroom, srooms);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MergeInfoSpec> {
    private final Gson gson;
    private volatile TypeAdapter<String> primary_sroom_adapter;
    private volatile TypeAdapter<ArrayList<String>> srooms_adapter;
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, MergeInfoSpec object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("primary_sroom");
      if (object.primary_sroom() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> primary_sroom_adapter = this.primary_sroom_adapter;
        if (primary_sroom_adapter == null) {
          this.primary_sroom_adapter = primary_sroom_adapter = gson.getAdapter(String.class);
        }
        primary_sroom_adapter.write(jsonWriter, object.primary_sroom());
      }
      jsonWriter.name("srooms");
      if (object.srooms() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ArrayList<String>> srooms_adapter = this.srooms_adapter;
        if (srooms_adapter == null) {
          this.srooms_adapter = srooms_adapter = gson.getAdapter(new TypeToken<ArrayList<String>>() {});
        }
        srooms_adapter.write(jsonWriter, object.srooms());
      }
      jsonWriter.endObject();
    }
    @Override
    @SuppressWarnings("unchecked")
    public MergeInfoSpec read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String primary_sroom = null;
      ArrayList<String> srooms = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "primary_sroom":
          {
            TypeAdapter<String> primary_sroom_adapter = this.primary_sroom_adapter;
            if (primary_sroom_adapter == null) {
              this.primary_sroom_adapter = primary_sroom_adapter = gson.getAdapter(String.class);
            }
            primary_sroom = primary_sroom_adapter.read(jsonReader);
            break;
          }
          case "srooms":
          {
            TypeAdapter<ArrayList<String>> srooms_adapter = this.srooms_adapter;
            if (srooms_adapter == null) {
              this.srooms_adapter = srooms_adapter = gson.getAdapter(new TypeToken<ArrayList<String>>() {});
            }
            srooms = srooms_adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_MergeInfoSpec(primary_sroom, srooms);
    }
  }
}
