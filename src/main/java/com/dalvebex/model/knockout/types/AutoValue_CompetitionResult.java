/*
 * Provides the concrete CompetitionResult together with a Gson TypeAdapter that maps avg_prize and
 * win_users to and from a JSON object. Reading starts from per-adapter defaults, 0.0f and an empty
 * list, and replaces them with any matching key. Unknown keys are skipped. The result is then
 * built through the constructor, whose superclass rejects a null list.
 */
package com.dalvebex.model.knockout.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.user_info.types.ApiUser;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_CompetitionResult extends $AutoValue_CompetitionResult {

  AutoValue_CompetitionResult(
      float avg_prize,
      List<ApiUser> win_users) {
    super(avg_prize, win_users);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CompetitionResult> {

    private final TypeAdapter<Float> avg_prizeAdapter;
    private final TypeAdapter<List<ApiUser>> win_usersAdapter;
    private float defaultAvg_prize = 0.0f;
    /**
     * Collections.emptyList() is immutable and shared. A result read from JSON that lacks
     * win_users holds this list, and adding to it throws UnsupportedOperationException.
     */
    private List<ApiUser> defaultWin_users = Collections.emptyList();

    public GsonTypeAdapter(Gson gson) {
      this.avg_prizeAdapter = gson.getAdapter(Float.class);
      // The anonymous TypeToken subclass keeps the generic List<ApiUser> type, so Gson picks an
      // adapter that builds ApiUser elements.
      this.win_usersAdapter = gson.getAdapter(new TypeToken<List<ApiUser>>() {});
    }

    public GsonTypeAdapter setDefaultAvg_prize(float defaultAvg_prize) {
      this.defaultAvg_prize = defaultAvg_prize;
      return this;
    }

    /**
     * If this default is set to null, any JSON object without win_users fails in the constructor
     * with NullPointerException "Null win_users".
     */
    public GsonTypeAdapter setDefaultWin_users(List<ApiUser> defaultWin_users) {
      this.defaultWin_users = defaultWin_users;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, CompetitionResult object) throws IOException {
      // A null result is written as JSON null, which read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("avg_prize");
      avg_prizeAdapter.write(jsonWriter, object.avg_prize());
      jsonWriter.name("win_users");
      win_usersAdapter.write(jsonWriter, object.win_users());
      jsonWriter.endObject();
    }

    @Override
    public CompetitionResult read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      float avg_prize = defaultAvg_prize;
      List<ApiUser> win_users = defaultWin_users;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        int _char = -1;
        switch (_name) {
          case "avg_prize":
            _char = 0;
            break;
          case "win_users":
            _char = 1;
            break;
          default: 
            _char = -1;
          }
        switch (_char) {
          case 0:
            // The Float result is unboxed into a float. An explicit "avg_prize": null comes back
            // as a null Float and throws NullPointerException on unboxing.
            avg_prize = avg_prizeAdapter.read(jsonReader);
            break;
          case 1:
            // An explicit "win_users": null reads as a null list, so the constructor throws
            // NullPointerException. A missing key keeps the default instead.
            win_users = win_usersAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // For example, {"avg_prize":2.5} read with the default settings gives avg_prize 2.5 and an
      // empty win_users list.
      return new AutoValue_CompetitionResult(
        avg_prize,
        win_users);
    }
  }
}
