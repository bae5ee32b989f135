/*
 * Converts PersonalImageInfo to and from JSON with Gson. write emits all six fields under fixed
 * keys in a fixed order, and a null object becomes JSON null. read accepts the keys in any order
 * and skips unknown ones. A key that is absent keeps a per-adapter default, which the chained
 * setters can change before use. JSON null at the top level reads back as null.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("unused")
final class AutoValue_PersonalImageInfo extends $AutoValue_PersonalImageInfo {

  AutoValue_PersonalImageInfo(
      final String id,
      final String name,
      final int gender,
      final String thumb_url,
      final String zip_url,
      final boolean for_vip) {
    super(id, name, gender, thumb_url, zip_url, for_vip);
  }

  @SuppressWarnings("all")
  public static final class GsonTypeAdapter extends TypeAdapter<PersonalImageInfo> {

    /**
     * The int and boolean fields go through boxed Integer and Boolean adapters and are unboxed
     * when read.
     */
    private final TypeAdapter<Integer> genderAdapter;
    private final TypeAdapter<Boolean> for_vipAdapter;
    
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> thumb_urlAdapter;
    private final TypeAdapter<String> zip_urlAdapter;
    
    /**
     * Defaults are mutable per adapter instance, so one configured adapter shapes every object it
     * later reads.
     */
    private String defaultId = null;
    private String defaultName = null;
    private int defaultGender = 0;
    private String defaultThumb_url = null;
    private String defaultZip_url = null;
    private boolean defaultFor_vip = false;

    public GsonTypeAdapter(final Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.genderAdapter = gson.getAdapter(Integer.class);
      this.thumb_urlAdapter = gson.getAdapter(String.class);
      this.zip_urlAdapter = gson.getAdapter(String.class);
      this.for_vipAdapter = gson.getAdapter(Boolean.class);
      
    }

    /**
     * Each setter returns this, so defaults can be chained right after construction, e.g. new
     * GsonTypeAdapter(gson).setDefaultGender(1).
     */
    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultGender(int defaultGender) {
      this.defaultGender = defaultGender;
      return this;
    }

    public GsonTypeAdapter setDefaultThumb_url(String defaultThumb_url) {
      this.defaultThumb_url = defaultThumb_url;
      return this;
    }

    public GsonTypeAdapter setDefaultZip_url(String defaultZip_url) {
      this.defaultZip_url = defaultZip_url;
      return this;
    }

    public GsonTypeAdapter setDefaultFor_vip(boolean defaultFor_vip) {
      this.defaultFor_vip = defaultFor_vip;
      return this;
    }

    @Override
    public void write(final JsonWriter writer, final PersonalImageInfo object) throws IOException {
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("id");
      // The String adapters write a null value as JSON null, so the key is still emitted.
      idAdapter.write(writer, object.id());
      writer.name("name");
      nameAdapter.write(writer, object.name());
      writer.name("gender");
      genderAdapter.write(writer, object.gender());
      writer.name("thumb_url");
      thumb_urlAdapter.write(writer, object.thumb_url());
      writer.name("zip_url");
      zip_urlAdapter.write(writer, object.zip_url());
      writer.name("for_vip");
      for_vipAdapter.write(writer, object.for_vip());
      writer.endObject();
    }

    @Override
    public PersonalImageInfo read(final JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      // Locals start at the defaults, so with default settings the input {"name":"a"} yields id
      // null, gender 0 and for_vip false.
      String id = defaultId;
      String name = defaultName;
      int gender = defaultGender;
      String thumb_url = defaultThumb_url;
      String zip_url = defaultZip_url;
      boolean for_vip = defaultFor_vip;
      
      // A repeated key is read again and the last value wins.
      while (reader.hasNext()) {
        final String _name = reader.nextName();
        if ("id".equals(_name)) {
          id = idAdapter.read(reader);
          continue;
        }
        if ("name".equals(_name)) {
          name = nameAdapter.read(reader);
          continue;
        }
        if ("gender".equals(_name)) {
          // A JSON null here gives a null Integer, and unboxing it into the int throws
          // NullPointerException; the same holds for for_vip.
          gender = genderAdapter.read(reader);
          continue;
        }
        if ("thumb_url".equals(_name)) {
          thumb_url = thumb_urlAdapter.read(reader);
          continue;
        }
        if ("zip_url".equals(_name)) {
          zip_url = zip_urlAdapter.read(reader);
          continue;
        }
        if ("for_vip".equals(_name)) {
          for_vip = for_vipAdapter.read(reader);
          continue;
        }
        // Unknown keys have their whole value skipped, nested objects included, so
        // {"name":"a","extra":{"x":1}} still reads only name.
        reader.skipValue();
      }
      reader.endObject();
      // No field is checked, so an object with null id, name or URLs can be built.
      return new AutoValue_PersonalImageInfo(id, name, gender, thumb_url, zip_url, for_vip);
    }
  }
}
