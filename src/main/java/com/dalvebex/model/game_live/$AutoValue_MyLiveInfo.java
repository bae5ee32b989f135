/*
 * Converts MyLiveInfo, whose only field is a RoomInfo, to and from a JSON object with the single
 * key room_info. The nested value is read and written by the adapter that the given Gson supplies
 * for RoomInfo. A missing key falls back to a settable default, which is null unless changed.
 * Unknown keys are skipped before an AutoValue_MyLiveInfo is built.
 */
package com.dalvebex.model.game_live;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_MyLiveInfo extends $$AutoValue_MyLiveInfo {
  $AutoValue_MyLiveInfo(
      RoomInfo room_info) {
    super(room_info);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MyLiveInfo> {
    private final TypeAdapter<RoomInfo> room_infoAdapter;
    private RoomInfo defaultRoom_info = null;

    public GsonTypeAdapter(Gson gson) {
      // The nested room object is handled entirely by this delegate, so its JSON layout depends on
      // how the given Gson is set up for RoomInfo.
      this.room_infoAdapter = gson.getAdapter(RoomInfo.class);
    }

    public GsonTypeAdapter setDefaultRoom_info(RoomInfo defaultRoom_info) {
      this.defaultRoom_info = defaultRoom_info;
      return this;
    }

    @Override
    public void write(JsonWriter out, MyLiveInfo object) throws IOException {
      if (object == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("room_info");
      room_infoAdapter.write(out, object.room_info());
      out.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public MyLiveInfo read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      RoomInfo defaultRoom_info = this.defaultRoom_info;
      while (in.hasNext()) {
        switch (in.nextName()) {
          case "room_info": {
            // A JSON null here gives a null RoomInfo and replaces the default.
            defaultRoom_info = room_infoAdapter.read(in);
            break;
          }
          default: {
            in.skipValue();
            break;
          }
        }
      }
      in.endObject();
      return new AutoValue_MyLiveInfo(
          defaultRoom_info);
    }
  }
}
