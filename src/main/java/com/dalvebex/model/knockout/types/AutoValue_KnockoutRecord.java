/*
 * Holds a knockout record made of seven numeric fields and converts it to and from a JSON object
 * through Gson. The outer class only forwards its constructor arguments to its superclass, and the
 * nested GsonTypeAdapter does the conversion. Its constructor looks up one Gson adapter per field,
 * and optional setters replace the values used for keys that are absent. write emits every field
 * under a fixed key, and read rebuilds a record from whatever keys appear. The defaults are
 * per-adapter state, so setters must run before read for their values to apply.
 */
package com.dalvebex.model.knockout.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_KnockoutRecord extends $AutoValue_KnockoutRecord {

    /**
     * Arguments are positional, and read calls this constructor with its locals in exactly this
     * order; six of them are ints, so swapping two would still compile.
     */
    AutoValue_KnockoutRecord(
            final int id,
            final int knockout_competition_id,
            final long uid,
            final int win_count,
            final int has_used_resurgence_card_win_count,
            final int status,
            final int has_used_resurgence_card_count) {
        super(id, knockout_competition_id, uid, win_count, has_used_resurgence_card_win_count, status, has_used_resurgence_card_count);
    }

    /**
     * Maps KnockoutRecord to a JSON object whose keys match the accessor names exactly; one
     * instance can serve many reads and writes, but each setter call changes the defaults for
     * every later read.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<KnockoutRecord> {
      private final TypeAdapter<Integer> idAdapter;
      private final TypeAdapter<Integer> knockout_competition_idAdapter;
      private final TypeAdapter<Long> uidAdapter;
      private final TypeAdapter<Integer> win_countAdapter;
      private final TypeAdapter<Integer> has_used_resurgence_card_win_countAdapter;
      private final TypeAdapter<Integer> statusAdapter;
      private final TypeAdapter<Integer> has_used_resurgence_card_countAdapter;
      /**
       * Values read uses for keys missing from the input; all start at zero, so a missing field
       * yields 0 unless a setter changed it.
       */
      private int defaultId = 0;
      private int defaultKnockout_competition_id = 0;
      private long defaultUid = 0L;
      private int defaultWin_count = 0;
      private int defaultHas_used_resurgence_card_win_count = 0;
      private int defaultStatus = 0;
      private int defaultHas_used_resurgence_card_count = 0;

      /**
       * Each field adapter is fetched once here, so whatever this Gson has for Integer and Long
       * decides how these numbers are written and parsed.
       */
      public GsonTypeAdapter(Gson gson) {
        this.idAdapter = gson.getAdapter(Integer.class);
        this.knockout_competition_idAdapter = gson.getAdapter(Integer.class);
        this.uidAdapter = gson.getAdapter(Long.class);
        this.win_countAdapter = gson.getAdapter(Integer.class);
        this.has_used_resurgence_card_win_countAdapter = gson.getAdapter(Integer.class);
        this.statusAdapter = gson.getAdapter(Integer.class);
        this.has_used_resurgence_card_countAdapter = gson.getAdapter(Integer.class);
      }

      /**
       * Setters return this so they can be chained, e.g. new
       * GsonTypeAdapter(gson).setDefaultStatus(1).setDefaultUid(-1L).
       */
      public GsonTypeAdapter setDefaultId(int defaultId) {
        this.defaultId = defaultId;
        return this;
      }

      public GsonTypeAdapter setDefaultKnockout_competition_id(int defaultKnockout_competition_id) {
        this.defaultKnockout_competition_id = defaultKnockout_competition_id;
        return this;
      }

      public GsonTypeAdapter setDefaultUid(long defaultUid) {
        this.defaultUid = defaultUid;
        return this;
      }

      public GsonTypeAdapter setDefaultWin_count(int defaultWin_count) {
        this.defaultWin_count = defaultWin_count;
        return this;
      }

      public GsonTypeAdapter setDefaultHas_used_resurgence_card_win_count(int defaultHas_used_resurgence_card_win_count) {
        this.defaultHas_used_resurgence_card_win_count = defaultHas_used_resurgence_card_win_count;
        return this;
      }

      public GsonTypeAdapter setDefaultStatus(int defaultStatus) {
        this.defaultStatus = defaultStatus;
        return this;
      }

      public GsonTypeAdapter setDefaultHas_used_resurgence_card_count(int defaultHas_used_resurgence_card_count) {
        this.defaultHas_used_resurgence_card_count = defaultHas_used_resurgence_card_count;
        return this;
      }

      @Override
      public void write(JsonWriter jsonWriter, KnockoutRecord object) throws IOException {
        // A null record becomes JSON null rather than an empty object, matching the null case in
        // read.
        if (object == null) {
          jsonWriter.nullValue();
          return;
        }
        // All seven keys are written on every call in this fixed order; read does not rely on that
        // order.
        jsonWriter.beginObject();
        jsonWriter.name("id");
        idAdapter.write(jsonWriter, object.id());
        jsonWriter.name("knockout_competition_id");
        knockout_competition_idAdapter.write(jsonWriter, object.knockout_competition_id());
        jsonWriter.name("uid");
        uidAdapter.write(jsonWriter, object.uid());
        jsonWriter.name("win_count");
        win_countAdapter.write(jsonWriter, object.win_count());
        jsonWriter.name("has_used_resurgence_card_win_count");
        has_used_resurgence_card_win_countAdapter.write(jsonWriter, object.has_used_resurgence_card_win_count());
        jsonWriter.name("status");
        statusAdapter.write(jsonWriter, object.status());
        jsonWriter.name("has_used_resurgence_card_count");
        has_used_resurgence_card_countAdapter.write(jsonWriter, object.has_used_resurgence_card_count());
        jsonWriter.endObject();
      }

      @SuppressWarnings({"unchecked", "deprecation"})
      @Override
      public KnockoutRecord read(JsonReader jsonReader) throws IOException {
        // A JSON null yields a null record, and nextNull consumes the token so the reader moves
        // past it.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          return null;
        }
        jsonReader.beginObject();
        // Locals start from the current defaults, so a missing key keeps its default;
        // {"id":7,"uid":12345678901} gives id 7, uid 12345678901 (it fits because uid is long) and
        // the other five fields at their defaults.
        int id = defaultId;
        int knockout_competition_id = defaultKnockout_competition_id;
        long uid = defaultUid;
        int win_count = defaultWin_count;
        int has_used_resurgence_card_win_count = defaultHas_used_resurgence_card_win_count;
        int status = defaultStatus;
        int has_used_resurgence_card_count = defaultHas_used_resurgence_card_count;
        // Keys may arrive in any order; if a key repeats, the later value overwrites the earlier
        // one.
        while (jsonReader.hasNext()) {
          String _name = jsonReader.nextName();
          switch (_name) {
            case "id": {
              // The Integer result is unboxed into the int local; if the adapter returns null, as
              // Gson's built-in one does for a JSON null, unboxing throws NullPointerException.
              id = idAdapter.read(jsonReader);
              break;
            }
            case "knockout_competition_id": {
              knockout_competition_id = knockout_competition_idAdapter.read(jsonReader);
              break;
            }
            case "uid": {
              uid = uidAdapter.read(jsonReader);
              break;
            }
            case "win_count": {
              win_count = win_countAdapter.read(jsonReader);
              break;
            }
            case "has_used_resurgence_card_win_count": {
              has_used_resurgence_card_win_count = has_used_resurgence_card_win_countAdapter.read(jsonReader);
              break;
            }
            case "status": {
              status = statusAdapter.read(jsonReader);
              break;
            }
            case "has_used_resurgence_card_count": {
              has_used_resurgence_card_count = has_used_resurgence_card_countAdapter.read(jsonReader);
              break;
            }
            default: {
              // Unknown keys are skipped together with their whole value, nested objects or arrays
              // included, so extra fields do not stop parsing.
              jsonReader.skipValue();
              break;
            }
          }
        }
        jsonReader.endObject();
        return new AutoValue_KnockoutRecord(id, knockout_competition_id, uid, win_count, has_used_resurgence_card_win_count, status, has_used_resurgence_card_count);
      }
    }
  }
