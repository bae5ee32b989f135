/*
 * Wraps one boolean unlock and maps it to and from JSON with a Gson TypeAdapter. Read begins with
 * the configured default, replaces it only if an "unlock" key is present, skips every other key,
 * then builds the result. Write always emits "unlock". A JSON null reads as a null result, and a
 * null object writes as JSON null.
 */
package com.dalvebex.model.game;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_GameLockResult extends $AutoValue_GameLockResult {

  AutoValue_GameLockResult(
      final boolean unlock) {
    super(unlock);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GameLockResult> {
    private final TypeAdapter<Boolean> unlockAdapter;
    /**
     * Applies to objects that lack an "unlock" key. It stays false unless setDefaultUnlock is
     * called before reading, and the setter returns the adapter so calls can chain.
     */
    private boolean defaultUnlock = false;
    public GsonTypeAdapter(Gson gson) {
      this.unlockAdapter = gson.getAdapter(Boolean.class);
    }

    public GsonTypeAdapter setDefaultUnlock(boolean defaultUnlock) {
      this.defaultUnlock = defaultUnlock;
      return this;
    }

    @Override
    public GameLockResult read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean unlock = defaultUnlock;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "unlock": {
            unlock = unlockAdapter.read(jsonReader);
            break;
          }
          default: {
            // Skipping consumes the whole value of an unknown key, nested content included, so the
            // loop's next nextName call lands on a name.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_GameLockResult(unlock);
    }

    @Override
    public void write(JsonWriter jsonWriter, GameLockResult object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("unlock");
      unlockAdapter.write(jsonWriter, object.unlock());
      jsonWriter.endObject();
    }

  }
}
