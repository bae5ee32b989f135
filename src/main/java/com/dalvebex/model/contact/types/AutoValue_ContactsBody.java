/*
 * Provides the concrete ContactsBody class and a Gson adapter that maps it to an object with one
 * "phone_and_remarks" list of ContactInfo. An empty list is used when that key is absent.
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

@SuppressWarnings("all")
final class AutoValue_ContactsBody extends $AutoValue_ContactsBody {

  AutoValue_ContactsBody(
      final List<ContactInfo> phone_and_remarks) {
    super(phone_and_remarks);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ContactsBody> {
    private final TypeAdapter<List<ContactInfo>> phone_and_remarksAdapter;

    /**
     * Default for a missing key. Collections.emptyList() is immutable, so adding to the list of a
     * body read without this key throws UnsupportedOperationException.
     */
    private List<ContactInfo> defaultPhone_and_remarks = Collections.emptyList();

    public GsonTypeAdapter(final Gson gson) {
      // The TypeToken subclass keeps the List<ContactInfo> element type through erasure, so Gson
      // builds a collection adapter that hands each element to the ContactInfo adapter.
      this.phone_and_remarksAdapter = gson.getAdapter(new TypeToken<List<ContactInfo>>() {});
    }

    public GsonTypeAdapter setDefaultPhone_and_remarks(
        final List<ContactInfo> defaultPhone_and_remarks) {
      this.defaultPhone_and_remarks = defaultPhone_and_remarks;
      return this;
    }

    @Override
    @SuppressWarnings({"unchecked", "IfCanBeSwitch"})
    public void write(final JsonWriter jsonWriter, final ContactsBody object) throws
        IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("phone_and_remarks");
      phone_and_remarksAdapter.write(jsonWriter, object.phone_and_remarks());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings({"unchecked", "IfCanBeSwitch", "UnusedAssignment"})
    public ContactsBody read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<ContactInfo> phone_and_remarks = defaultPhone_and_remarks;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        if (_name.equals("phone_and_remarks")) {
          // An explicit null value yields a null list, while an absent key keeps the empty
          // default: {} gives an empty list, {"phone_and_remarks":null} gives null.
          phone_and_remarks = phone_and_remarksAdapter.read(jsonReader);
          continue;
        }
        else {
          jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_ContactsBody(
          phone_and_remarks);
    }
  }
}
