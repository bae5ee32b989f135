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

final class AutoValue_SplitInfoSpec extends $AutoValue_SplitInfoSpec {

  AutoValue_SplitInfoSpec(
      String old_primary_sroom,
      ArrayList<MergeInfoSpec> split) {
    super(old_primary_sroom, split);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SplitInfoSpec> {
    private final Gson gson;
    private volatile TypeAdapter<String> old_primary_sroom_adapter;
    private volatile TypeAdapter<ArrayList<MergeInfoSpec>> split_adapter;
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, SplitInfoSpec object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("old_primary_sroom");
      if (object.old_primary_sroom() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> old_primary_sroom_adapter = this.old_primary_sroom_adapter;
        if (old_primary_sroom_adapter == null) {
          this.old_primary_sroom_adapter = old_primary_sroom_adapter = gson.getAdapter(String.class);
        }
        old_primary_sroom_adapter.write(jsonWriter, object.old_primary_sroom());
      }
      jsonWriter.name("split");
      if (object.split() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ArrayList<MergeInfoSpec>> split_adapter = this.split_adapter;
        if (split_adapter == null) {
          this.split_adapter = split_adapter = gson.getAdapter(new TypeToken<ArrayList<MergeInfoSpec>>() {});
        }
        split_adapter.write(jsonWriter, object.split());
      }
      jsonWriter.endObject();
    }
    @Override
    @SuppressWarnings("unchecked")
    public SplitInfoSpec read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String old_primary_sroom = null;
      ArrayList<MergeInfoSpec> split = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "old_primary_sroom":
          {
            TypeAdapter<String> old_primary_sroom_adapter = this.old_primary_sroom_adapter;
            if (old_primary_sroom_adapter == null) {
              this.old_primary_sroom_adapter = old_primary_sroom_adapter = gson.getAdapter(String.class);
            }
            old_primary_sroom = old_primary_sroom_adapter.read(jsonReader);
            break;
          }
          case "split":
          {
            TypeAdapter<ArrayList<MergeInfoSpec>> split_adapter = this.split_adapter;
            if (split_adapter == null) {
              this.split_adapter = split_adapter = gson.getAdapter(new TypeToken<ArrayList<MergeInfoSpec>>() {});
            }
            split = split_adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_SplitInfoSpec(old_primary_sroom, split);
    }
  }
}
