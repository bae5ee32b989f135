/*
 * Holds a single MovieInfo and converts MoviePreData to and from JSON objects shaped like
 * {"movie_info": {...}}. The nested object is read and written by whatever adapter the supplied
 * Gson returns for MovieInfo, so nested parsing follows that adapter. This type has no Parcel
 * support, only the JSON adapter.
 */
package com.dalvebex.model.video;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MoviePreData extends $AutoValue_MoviePreData {

  AutoValue_MoviePreData(
      final MovieInfo movie_info) {
    super(movie_info);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MoviePreData> {
    private final TypeAdapter<MovieInfo> movie_infoAdapter;
    /**
     * Fallback used when the key is absent; it is null unless setDefaultMovie_info is called
     * first.
     */
    private MovieInfo defaultMovie_info = null;

    public GsonTypeAdapter(Gson gson) {
      movie_infoAdapter = gson.getAdapter(MovieInfo.class);
    }

    public GsonTypeAdapter setDefaultMovie_info(MovieInfo defaultMovie_info) {
      this.defaultMovie_info = defaultMovie_info;
      return this;
    }

    @Override
    public MoviePreData read(JsonReader jsonReader) throws IOException {
      // A JSON null maps to a null MoviePreData.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Starting from the default lets an object with no movie_info still build an instance; a
      // repeated key keeps its last value, and other keys are skipped.
      MovieInfo movie_info = defaultMovie_info;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "movie_info": {
            movie_info = movie_infoAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_MoviePreData(movie_info);
    }

    @Override
    public void write(JsonWriter jsonWriter, MoviePreData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The key is always emitted, and the same MovieInfo adapter used for reading writes the
      // value.
      jsonWriter.name("movie_info");
      movie_infoAdapter.write(jsonWriter, object.movie_info());
      jsonWriter.endObject();
    }
  }
}
