/*
 * Converts a paged list of ApiNewFriendRecord entries between JSON and an immutable
 * PagedNewFriendRecord through Gson. The nested adapter gets one Integer adapter per count field
 * and one list adapter from the supplied Gson, and optional setters change the values used for
 * absent keys. write emits all six keys in a fixed order. read accepts keys in any order, skips
 * unknown ones and passes the collected values to the package-private constructor.
 */
package com.dalvebex.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_PagedNewFriendRecord extends $AutoValue_PagedNewFriendRecord {

  AutoValue_PagedNewFriendRecord(
      final int totalNumber,
      final int totalPage,
      final int before,
      final int current,
      final int next,
      final List<ApiNewFriendRecord> data) {
    super(totalNumber, totalPage, before, current, next, data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PagedNewFriendRecord> {

    private final TypeAdapter<Integer> total_numberAdapter;
    private final TypeAdapter<Integer> total_pageAdapter;
    private final TypeAdapter<Integer> beforeAdapter;
    private final TypeAdapter<Integer> currentAdapter;
    private final TypeAdapter<Integer> nextAdapter;
    private final TypeAdapter<List<ApiNewFriendRecord>> dataAdapter;

    /**
     * Fallbacks for keys missing from the incoming object. For example, JSON {"current":3} yields
     * total_number 0, total_page 0, before 0, current 3, next 0 and an empty data list.
     */
    private int defaultTotal_number = 0;
    private int defaultTotal_page = 0;
    private int defaultBefore = 0;
    private int defaultCurrent = 0;
    private int defaultNext = 0;
    /**
     * Every page read without a data key shares this one list instance, and
     * Collections.emptyList() rejects additions, so callers must copy it before adding records.
     */
    private List<ApiNewFriendRecord> defaultData = Collections.emptyList();

    public GsonTypeAdapter(Gson gson) {
      this.total_numberAdapter = gson.getAdapter(Integer.class);
      this.total_pageAdapter = gson.getAdapter(Integer.class);
      this.beforeAdapter = gson.getAdapter(Integer.class);
      this.currentAdapter = gson.getAdapter(Integer.class);
      this.nextAdapter = gson.getAdapter(Integer.class);
      // The TypeToken subclass keeps the element type, which a plain List.class literal would
      // lose, so each element is read and written as ApiNewFriendRecord.
      this.dataAdapter = gson.getAdapter(new TypeToken<List<ApiNewFriendRecord>>() {});
    }
    
    public GsonTypeAdapter setDefaultBefore(int defaultBefore) {
      this.defaultBefore = defaultBefore;
      return this;
    }
    
    public GsonTypeAdapter setDefaultCurrent(int defaultCurrent) {
      this.defaultCurrent = defaultCurrent;
      return this;
    }
    
    public GsonTypeAdapter setDefaultData(List<ApiNewFriendRecord> defaultData) {
      this.defaultData = defaultData;
      return this;
    }
    
    public GsonTypeAdapter setDefaultNext(int defaultNext) {
      this.defaultNext = defaultNext;
      return this;
    }
    
    public GsonTypeAdapter setDefaultTotal_number(int defaultTotal_number) {
      this.defaultTotal_number = defaultTotal_number;
      return this;
    }
    
    public GsonTypeAdapter setDefaultTotal_page(int defaultTotal_page) {
      this.defaultTotal_page = defaultTotal_page;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, PagedNewFriendRecord object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("total_number");
      // Each int accessor is boxed to Integer for the adapter, and every key is written even when
      // its value equals the default.
      total_numberAdapter.write(jsonWriter, object.total_number());
      jsonWriter.name("total_page");
      total_pageAdapter.write(jsonWriter, object.total_page());
      jsonWriter.name("before");
      beforeAdapter.write(jsonWriter, object.before());
      jsonWriter.name("current");
      currentAdapter.write(jsonWriter, object.current());
      jsonWriter.name("next");
      nextAdapter.write(jsonWriter, object.next());
      jsonWriter.name("data");
      dataAdapter.write(jsonWriter, object.data());
      jsonWriter.endObject();
    }

    @Override
    public PagedNewFriendRecord read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start at the configured defaults and are overwritten as keys arrive, which is what
      // lets keys come in any order.
      int reusedTotal_number = defaultTotal_number;
      int reusedTotal_page = defaultTotal_page;
      int reusedBefore = defaultBefore;
      int reusedCurrent = defaultCurrent;
      int reusedNext = defaultNext;
      List<ApiNewFriendRecord> reusedData = defaultData;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "total_number": {
            // The Integer result is unboxed into an int, so a JSON null under a numeric key throws
            // NullPointerException. When such a key is present, it must hold a number.
            reusedTotal_number = total_numberAdapter.read(jsonReader);
            // continue moves on to the next name. Without it, control would fall into the next
            // case and read a second value at the same position. A repeated key is read again and
            // the last value wins.
            continue;
          }
          case "total_page": {
            reusedTotal_page = total_pageAdapter.read(jsonReader);
            continue;
          }
          case "before": {
            reusedBefore = beforeAdapter.read(jsonReader);
            continue;
          }
          case "current": {
            reusedCurrent = currentAdapter.read(jsonReader);
            continue;
          }
          case "next": {
            reusedNext = nextAdapter.read(jsonReader);
            continue;
          }
          case "data": {
            reusedData = dataAdapter.read(jsonReader);
            continue;
          }
          default: {
            // Skips the entire value of an unknown key, nested objects and arrays included, so the
            // reader stays aligned on the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PagedNewFriendRecord(
          reusedTotal_number,
          reusedTotal_page,
          reusedBefore,
          reusedCurrent,
          reusedNext,
          reusedData);
    }
  }

}
