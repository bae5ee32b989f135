/*
 * Builds ContactInfo values and maps them to and from a JSON object with the keys "remark" and
 * "phone" through Gson. The nested adapter takes its String adapters from the given Gson when
 * constructed, and its optional setters fix the values used for keys missing from the input. read
 * starts from those defaults, overwrites each key it finds and skips any other key, then passes
 * both strings to the constructor. write emits both keys in a fixed order.
 */
package com.dalvebex.model.contact.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ContactInfo extends $AutoValue_ContactInfo {

  AutoValue_ContactInfo(
      String remark,
      String phone) {
    super(remark, phone);
  }

  /**
   * The setDefault methods affect only read calls made after them, and each returns the adapter so
   * calls can be chained.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<ContactInfo> {
    private final TypeAdapter<String> remarkAdapter;
    private final TypeAdapter<String> phoneAdapter;
    /**
     * Used when the key is missing from the input; stays null unless a setter changes it.
     */
    private String defaultRemark = null;
    private String defaultPhone = null;

    public GsonTypeAdapter(Gson gson) {
      this.remarkAdapter = gson.getAdapter(String.class);
      this.phoneAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultRemark(String defaultRemark) {
      this.defaultRemark = defaultRemark;
      return this;
    }

    public GsonTypeAdapter setDefaultPhone(String defaultPhone) {
      this.defaultPhone = defaultPhone;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, ContactInfo object) throws IOException {
      // A null object is written as JSON null rather than as an object with null fields.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Both keys are written every time, and a null remark or phone is handed to the String
      // adapter as is.
      jsonWriter.name("remark");
      remarkAdapter.write(jsonWriter, object.remark());
      jsonWriter.name("phone");
      phoneAdapter.write(jsonWriter, object.phone());
      jsonWriter.endObject();
    }

    @Override
    public ContactInfo read(JsonReader jsonReader) throws IOException {
      // A JSON null reads back as a null ContactInfo, not as an object with null fields.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String remark = defaultRemark;
      String phone = defaultPhone;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // If a key appears twice, the later value wins. A key given an explicit JSON null sets the
        // field to null and overrides the default.
        switch (_name) {
          case "remark": {
            remark = remarkAdapter.read(jsonReader);
            break;
          }
          case "phone": {
            phone = phoneAdapter.read(jsonReader);
            break;
          }
          default: {
            // Keys other than remark and phone are skipped, so extra fields in the input do not
            // stop the parse.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ContactInfo(
          remark,
          phone);
    }
  }

}
