/*
 * Maps LatestNotice to and from a JSON object with "latest_feed" and "latest_game". The body of
 * each member goes to the adapter Gson supplies for FeedInfo or LatestNotice.LatestGame, so their
 * formats are decided outside this class. Keys missing from the input fall back to the defaults
 * held on the adapter, which start as null.
 */
package com.dalvebex.model.user_info.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.feed.FeedInfo;

import java.io.IOException;

final class AutoValue_LatestNotice extends $AutoValue_LatestNotice {
  AutoValue_LatestNotice(
      FeedInfo latest_feed,
      LatestNotice.LatestGame latest_game) {
    super(
        latest_feed,
        latest_game);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LatestNotice> {
    private final TypeAdapter<FeedInfo> latest_feedAdapter;
    private final TypeAdapter<LatestNotice.LatestGame> latest_gameAdapter;
    private FeedInfo defaultLatest_feed = null;
    private LatestNotice.LatestGame defaultLatest_game = null;

    public GsonTypeAdapter(Gson gson) {
      // Both delegate adapters are looked up once here and reused for every later read and write,
      // rather than fetched per call.
      this.latest_feedAdapter = gson.getAdapter(FeedInfo.class);
      this.latest_gameAdapter = gson.getAdapter(LatestNotice.LatestGame.class);
    }

    public GsonTypeAdapter setDefaultLatest_feed(FeedInfo defaultLatest_feed) {
      this.defaultLatest_feed = defaultLatest_feed;
      return this;
    }

    public GsonTypeAdapter setDefaultLatest_game(LatestNotice.LatestGame defaultLatest_game) {
      this.defaultLatest_game = defaultLatest_game;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, LatestNotice object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("latest_feed");
      latest_feedAdapter.write(jsonWriter, object.latest_feed());
      jsonWriter.name("latest_game");
      latest_gameAdapter.write(jsonWriter, object.latest_game());
      jsonWriter.endObject();
    }

    @Override
    public LatestNotice read(JsonReader jsonReader) throws IOException {
      // A JSON null for the whole notice gives a null LatestNotice rather than one with two null
      // parts; nextNull consumes the token so the reader moves past it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // With no setter called, an empty object {} yields a LatestNotice whose latest_feed and
      // latest_game are both null.
      FeedInfo latest_feed = defaultLatest_feed;
      LatestNotice.LatestGame latest_game = defaultLatest_game;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "latest_feed": {
            latest_feed = latest_feedAdapter.read(jsonReader);
            break;
          }
          case "latest_game": {
            // Each branch consumes one full value; if a key appears twice, the later value wins.
            latest_game = latest_gameAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_LatestNotice(
          latest_feed,
          latest_game);
    }
  }
}
