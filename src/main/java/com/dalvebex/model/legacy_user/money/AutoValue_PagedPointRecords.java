/*
 * Adds Gson reading and writing to the paged point records value. In its constructor,
 * GsonTypeAdapter looks up one delegate per field: an Integer adapter for each counter and a list
 * adapter for the records. write emits one JSON object with six named members. read walks an
 * object's members and replaces per-field defaults with whatever names it recognises. The
 * setDefault methods change those defaults and return the adapter for chaining; they affect only
 * reads made afterwards.
 */
package com.dalvebex.model.legacy_user.money;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_PagedPointRecords extends $AutoValue_PagedPointRecords {

  /**
   * The parent holds the fields and does the null check on data; this constructor only forwards to
   * it.
   */
  AutoValue_PagedPointRecords(
      int total_number,
      int total_page,
      int before,
      int current,
      int next,
      List<PointRecord> data) {
    super(total_number, total_page, before, current, next, data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PagedPointRecords> {
    private final TypeAdapter<Integer> total_numberAdapter;
    private final TypeAdapter<Integer> total_pageAdapter;
    private final TypeAdapter<Integer> beforeAdapter;
    private final TypeAdapter<Integer> currentAdapter;
    private final TypeAdapter<Integer> nextAdapter;
    private final TypeAdapter<List<PointRecord>> dataAdapter;
    /**
     * These are the starting values for read: any member absent from the JSON keeps them, so an
     * empty object {} yields zero counters and an empty list.
     */
    private int defaultTotal_number = 0;
    private int defaultTotal_page = 0;
    private int defaultBefore = 0;
    private int defaultCurrent = 0;
    private int defaultNext = 0;
    private List<PointRecord> defaultData = Collections.emptyList();

    public GsonTypeAdapter(Gson gson) {
      this.total_numberAdapter = gson.getAdapter(Integer.class);
      this.total_pageAdapter = gson.getAdapter(Integer.class);
      this.beforeAdapter = gson.getAdapter(Integer.class);
      this.currentAdapter = gson.getAdapter(Integer.class);
      this.nextAdapter = gson.getAdapter(Integer.class);
      // The anonymous TypeToken subclass keeps the generic element type, so the list adapter that
      // Gson returns decodes each element as a PointRecord.
      this.dataAdapter = gson.getAdapter(new TypeToken<List<PointRecord>>() {});
    }

    public GsonTypeAdapter setDefaultTotal_number(int defaultTotal_number) {
      this.defaultTotal_number = defaultTotal_number;
      return this;
    }

    public GsonTypeAdapter setDefaultTotal_page(int defaultTotal_page) {
      this.defaultTotal_page = defaultTotal_page;
      return this;
    }

    public GsonTypeAdapter setDefaultBefore(int defaultBefore) {
      this.defaultBefore = defaultBefore;
      return this;
    }

    public GsonTypeAdapter setDefaultCurrent(int defaultCurrent) {
      this.defaultCurrent = defaultCurrent;
      return this;
    }

    public GsonTypeAdapter setDefaultNext(int defaultNext) {
      this.defaultNext = defaultNext;
      return this;
    }

    /**
     * Passing null here makes any later read of an object without a data member fail in the
     * constructor's null check.
     */
    public GsonTypeAdapter setDefaultData(List<PointRecord> defaultData) {
      this.defaultData = defaultData;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, PagedPointRecords object) throws IOException {
      // A null page is written as JSON null, and read turns that back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every member is always written, counters included even when zero, in field order.
      jsonWriter.beginObject();
      jsonWriter.name("total_number");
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
    public PagedPointRecords read(JsonReader jsonReader) throws IOException {
      // A JSON null token is consumed and yields null instead of a page.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int total_number = defaultTotal_number;
      int total_page = defaultTotal_page;
      int before = defaultBefore;
      int current = defaultCurrent;
      int next = defaultNext;
      List<PointRecord> data = defaultData;
      // Members may come in any order, and a repeated name keeps the last value read; for
      // {"current":2,"current":3}, current ends as 3.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "total_number": {
            total_number = total_numberAdapter.read(jsonReader);
            break;
          }
          case "total_page": {
            total_page = total_pageAdapter.read(jsonReader);
            break;
          }
          case "before": {
            before = beforeAdapter.read(jsonReader);
            break;
          }
          case "current": {
            current = currentAdapter.read(jsonReader);
            break;
          }
          case "next": {
            next = nextAdapter.read(jsonReader);
            break;
          }
          case "data": {
            data = dataAdapter.read(jsonReader);
            break;
          }
          default: {
            // An unknown member is skipped whole, including nested objects or arrays, so extra
            // members do not stop parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The data value, whether read or taken from the default, passes through the parent's null
      // check here.
      return new AutoValue_PagedPointRecords(total_number, total_page, before, current, next, data);
    }
  }
}
