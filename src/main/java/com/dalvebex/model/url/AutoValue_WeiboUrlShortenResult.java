/*
 * Supplies the concrete result type and its Gson adapter. The adapter writes a result as an object
 * with a single ae_url member, and when reading it takes that member back and skips any others.
 */
package com.dalvebex.model.url;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("all")
final class AutoValue_WeiboUrlShortenResult extends $AutoValue_WeiboUrlShortenResult {

  AutoValue_WeiboUrlShortenResult(
      final String ae_url) {
    super(ae_url);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<WeiboUrlShortenResult> {

    private final TypeAdapter<String> ae_urlAdapter;
    /**
     * Starting value for ae_url when the JSON lacks that member; while it stays null, such input
     * makes the constructor throw a NullPointerException.
     */
    private String defaultAe_url = null;

    public GsonTypeAdapter(Gson gson) {
      this.ae_urlAdapter = gson.getAdapter(String.class);
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public GsonTypeAdapter setDefaultAe_url(String defaultAe_url) {
      this.defaultAe_url = defaultAe_url;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, WeiboUrlShortenResult object) throws IOException {
      // A null result is written as JSON null instead of an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("ae_url");
      ae_urlAdapter.write(jsonWriter, object.ae_url());
      jsonWriter.endObject();
    }

    @Override
    public WeiboUrlShortenResult read(JsonReader jsonReader) throws IOException {
      // A JSON null reads back as a null result rather than throwing.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String ae_url = this.defaultAe_url;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name.hashCode()) {
          case -1421717804:
            // A match on the hash case alone is not trusted, so the name is checked again; on a
            // mismatch control falls through to default and the value is skipped.
            if (_name.equals("ae_url")) {
              ae_url = ae_urlAdapter.read(jsonReader);
              continue;
            }
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_WeiboUrlShortenResult(
          ae_url);
    }
  }

}
