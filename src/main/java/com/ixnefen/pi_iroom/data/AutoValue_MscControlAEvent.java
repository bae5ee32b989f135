/*
 * Converts MscControlAEvent values to and from a JSON object with the keys "eventtype" and
 * "iroom_data". The nested adapter reads eventtype as an int and hands the iroom_data value to
 * whatever adapter Gson returns for MscControlMessage. Both delegates are cached in volatile
 * fields that read and write share. Missing, null or unknown members leave eventtype at 0 and
 * iroom_data at null.
 */
package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import javax.annotation.Nullable;

final class AutoValue_MscControlAEvent extends $AutoValue_MscControlAEvent {

  AutoValue_MscControlAEvent(
      final int eventtype,
      @Nullable final MscControlMessage iroom_data) {
    super(eventtype, iroom_data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MscControlAEvent> {

    private final Gson gson;
    /**
     * Filled on first use from the Gson instance and then reused by both read and write; read into
     * a local before use so the null check and the call see the same adapter.
     */
    private volatile TypeAdapter<Integer> int__adapter;
    private volatile TypeAdapter<MscControlMessage> mscControlMessage_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public MscControlAEvent read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }

      jsonReader.beginObject();
      int eventtype = 0;
      @Nullable MscControlMessage iroom_data = null;

      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null member is consumed and skipped, so {"eventtype":null} gives eventtype 0, and
        // the Integer result is never null when it is unboxed.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "eventtype":
            TypeAdapter<Integer> int__adapter = this.int__adapter;
            if (int__adapter == null) {
              this.int__adapter = int__adapter = gson.getAdapter(Integer.class);
            }
            eventtype = int__adapter.read(jsonReader);
            break;
          case "iroom_data":
            TypeAdapter<MscControlMessage> mscControlMessage_adapter = this.mscControlMessage_adapter;
            if (mscControlMessage_adapter == null) {
              // The nested object is parsed by the adapter Gson supplies for MscControlMessage, so
              // its JSON shape is decided by that adapter, not this one.
              this.mscControlMessage_adapter = mscControlMessage_adapter = gson.getAdapter(MscControlMessage.class);
            }
            iroom_data = mscControlMessage_adapter.read(jsonReader);
            break;
          // Any other key is skipped along with its whole value; a repeated known key keeps its
          // last value.
          default:
            jsonReader.skipValue();
            break;
        }
      }
      jsonReader.endObject();
      return new AutoValue_MscControlAEvent(eventtype, iroom_data);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final MscControlAEvent object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("eventtype");
      TypeAdapter<Integer> int__adapter = this.int__adapter;
      if (int__adapter == null) {
        this.int__adapter = int__adapter = gson.getAdapter(Integer.class);
      }
      int__adapter.write(jsonWriter, object.eventtype());
      jsonWriter.name("iroom_data");
      // A null iroom_data is written as an explicit null member, which read maps back to null.
      if (object.iroom_data() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<MscControlMessage> mscControlMessage_adapter = this.mscControlMessage_adapter;
        if (mscControlMessage_adapter == null) {
          this.mscControlMessage_adapter = mscControlMessage_adapter = gson.getAdapter(MscControlMessage.class);
        }
        mscControlMessage_adapter.write(jsonWriter, object.iroom_data());
      }
      jsonWriter.endObject();
    }
  }

}
