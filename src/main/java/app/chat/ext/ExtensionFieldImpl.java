/*
 * Supplies the concrete ExtensionField class and the Gson TypeAdapter that converts it to and from
 * a JSON object with the keys winLoseRecord, greetState, draft, warningTimes and topTimes. Writing
 * emits all five keys from the getters. Reading starts from defaults held in the adapter,
 * overwrites each one whose key appears and builds a new instance. The setters change those
 * defaults for every later read on the same adapter.
 */
package app.chat.ext;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalvebex.model.challenge.WinLoseRecord;

import java.io.IOException;

final class ExtensionFieldImpl extends AbstractExtensionField {

  ExtensionFieldImpl(WinLoseRecord winLoseRecord,
                     int greetState,
                     String draft, int warningTimes, long topTimes) {
    super(winLoseRecord, greetState, draft, warningTimes, topTimes);
  }

  public static final class ExtensionFieldTypeAdapter extends TypeAdapter<ExtensionField> {
    private final TypeAdapter<WinLoseRecord> recordAdapter;
    private final TypeAdapter<Integer> greetStateAdapter;
    private final TypeAdapter<String> draftAdapter;
    private final TypeAdapter<Integer> warningTimesAdapter;
    private final TypeAdapter<Long> topTimesAdapter;

    // Defaults used for fields missing from the JSON object
    private WinLoseRecord record = null;
    private int greetState = 0;
    private String draft = null;
    private int warningTimes = 0;
    private long topTimes = 0L;

    /**
     * Delegate adapters are looked up once from the given Gson, so records and boxed numbers are
     * encoded the way that Gson instance is configured.
     */
    public ExtensionFieldTypeAdapter(Gson gson) {
      recordAdapter = gson.getAdapter(WinLoseRecord.class);
      greetStateAdapter = gson.getAdapter(Integer.class);
      draftAdapter = gson.getAdapter(String.class);
      warningTimesAdapter = gson.getAdapter(Integer.class);
      topTimesAdapter = gson.getAdapter(Long.class);
    }

    /**
     * Returns this, so several defaults can be chained before the adapter is used.
     */
    public ExtensionFieldTypeAdapter setRecord(WinLoseRecord record) {
      this.record = record;
      return this;
    }

    public ExtensionFieldTypeAdapter setGreetState(int greetState) {
      this.greetState = greetState;
      return this;
    }

    public ExtensionFieldTypeAdapter setDraft(String draft) {
      this.draft = draft;
      return this;
    }

    public ExtensionFieldTypeAdapter setTopTimes(long topTimes) {
      this.topTimes = topTimes;
      return this;
    }

    public ExtensionFieldTypeAdapter setWarningTimes(int warningTimes) {
      this.warningTimes = warningTimes;
      return this;
    }

    /**
     * A null field is written as JSON null; otherwise the keys are always written in the same
     * fixed order.
     */
    @Override public void write(JsonWriter jsonWriter, ExtensionField object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("winLoseRecord");
      recordAdapter.write(jsonWriter, object.getRecord());
      jsonWriter.name("greetState");
      greetStateAdapter.write(jsonWriter, object.getGreetState());
      jsonWriter.name("draft");
      draftAdapter.write(jsonWriter, object.getDraft());
      jsonWriter.name("warningTimes");
      warningTimesAdapter.write(jsonWriter, object.getWarningTimes());
      jsonWriter.name("topTimes");
      topTimesAdapter.write(jsonWriter, object.getTopTimes());
      jsonWriter.endObject();
    }

    @Override public ExtensionField read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }

      jsonReader.beginObject();
      // Defaults are copied into locals, so parsing never changes the adapter's own fields.
      WinLoseRecord recordValue = record;
      int greetStateValue = greetState;
      String draftValue = draft;
      int warningTimesValue = warningTimes;
      long topTimesValue = topTimes;

      // If a key occurs twice, the later value wins, since each case simply overwrites its local.
      while (jsonReader.hasNext()) {
        String oName = jsonReader.nextName();
        switch (oName) {
          case "winLoseRecord": {
            recordValue = recordAdapter.read(jsonReader);
            break;
          }
          case "greetState": {
            greetStateValue = greetStateAdapter.read(jsonReader);
            break;
          }
          case "draft": {
            draftValue = draftAdapter.read(jsonReader);
            break;
          }
          case "warningTimes": {
            warningTimesValue = warningTimesAdapter.read(jsonReader);
            break;
          }
          case "topTimes": {
            topTimesValue = topTimesAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped, so JSON with extra fields still parses.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The constructor is called directly rather than through ExtensionField's factories. A
      // missing winLoseRecord with no default set therefore gives a null record, not an empty one.
      return new ExtensionFieldImpl(recordValue, greetStateValue,
          draftValue, warningTimesValue, topTimesValue);
    }
  }
}
