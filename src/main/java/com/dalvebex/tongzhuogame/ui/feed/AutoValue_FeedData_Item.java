package com.dalvebex.tongzhuogame.ui.feed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_FeedData_Item extends FeedData.Item {

  AutoValue_FeedData_Item() {
  }

  @Override
  public String toString() {
    return "Item{}";
  }

  @Override
  public boolean equals(Object o) {
    return o == this || o instanceof FeedData.Item;
  }

  @Override
  public int hashCode() {
    return 1;
  }

  public static final class GsonTypeAdapter extends TypeAdapter<FeedData.Item> {

    public GsonTypeAdapter(Gson gson) {
    }

    @Override
    public void write(JsonWriter jsonWriter, FeedData.Item object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.endObject();
    }

    @Override
    public FeedData.Item read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        jsonReader.nextName();
        jsonReader.skipValue();
      }
      jsonReader.endObject();
      return new AutoValue_FeedData_Item();
    }
  }
}
