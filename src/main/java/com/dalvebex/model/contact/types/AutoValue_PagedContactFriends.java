/*
 * Converts PagedContactFriends to and from JSON with Gson. The nested GsonTypeAdapter looks up one
 * Gson adapter per property once, in its constructor, and keeps a mutable default per property
 * that read starts from. The setters change those defaults and return the adapter so calls can be
 * chained. read walks the object's keys, overwrites the matching local and passes the six values
 * to the constructor here, which hands them to the parent class unchanged. write emits the same
 * six keys, so output from write can be read back by read.
 */
package com.dalvebex.model.contact.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_PagedContactFriends extends $AutoValue_PagedContactFriends {

  AutoValue_PagedContactFriends(
      final int total_number,
      final int total_page,
      final int before,
      final int current,
      final int next,
      final List<ContactUser> data) {
    super(total_number, total_page, before, current, next, data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PagedContactFriends> {
    private int defaultTotal_number = 0;
    private int defaultTotal_page = 0;
    private int defaultBefore = 0;
    private int defaultCurrent = 0;
    private int defaultNext = 0;
    /**
     * Starts as the shared immutable empty list, so an object whose JSON has no data key gets an
     * empty, unmodifiable list rather than null.
     */
    private List<ContactUser> defaultData = Collections.emptyList();

    private final TypeAdapter<Integer> total_numberAdapter;
    private final TypeAdapter<Integer> total_pageAdapter;
    private final TypeAdapter<Integer> beforeAdapter;
    private final TypeAdapter<Integer> currentAdapter;
    private final TypeAdapter<Integer> nextAdapter;
    private final TypeAdapter<List<ContactUser>> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.total_numberAdapter = gson.getAdapter(Integer.class);
      this.total_pageAdapter = gson.getAdapter(Integer.class);
      this.beforeAdapter = gson.getAdapter(Integer.class);
      this.currentAdapter = gson.getAdapter(Integer.class);
      this.nextAdapter = gson.getAdapter(Integer.class);
      // The anonymous TypeToken subclass keeps the element type ContactUser, which a plain class
      // literal cannot express for a generic List.
      this.dataAdapter = gson.getAdapter(new TypeToken<List<ContactUser>>() {});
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
     * Affects only read calls made after it; the adapter is not reset between reads, so the new
     * default stays in place for later objects.
     */
    public GsonTypeAdapter setDefaultData(List<ContactUser> defaultData) {
      this.defaultData = defaultData;
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, PagedContactFriends object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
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
    @SuppressWarnings("unchecked")
    public PagedContactFriends read(JsonReader jsonReader) throws IOException {
      // A JSON null maps to a null PagedContactFriends, mirroring the null branch in write.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each local starts from its default, so a key missing from the JSON keeps that value; for
      // example {"current":2} yields total_number 0, total_page 0, before 0, current 2, next 0 and
      // the default data list.
      int total_number = defaultTotal_number;
      int total_page = defaultTotal_page;
      int before = defaultBefore;
      int current = defaultCurrent;
      int next = defaultNext;
      List<ContactUser> data = defaultData;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key that appears twice is read twice and the later value wins; unlisted keys are
        // skipped whole, including nested objects or arrays, so extra fields do not break parsing.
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
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PagedContactFriends(total_number, total_page, before, current, next, data);
    }
  }

}
