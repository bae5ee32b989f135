/*
 * Converts GameVoiceRoomData values to and from JSON with Gson, producing
 * AutoValue_GameVoiceRoomData instances. GsonTypeAdapter takes a delegate adapter per property
 * from Gson when it is built. write emits room_id, receiver_uid, message and sender_uid in that
 * order. read fills them from the input, starting from defaults that the chained setters may
 * change beforehand. room_id is a primitive long, while the other three are strings.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_GameVoiceRoomData extends $AutoValue_GameVoiceRoomData {

  AutoValue_GameVoiceRoomData(long room_id, String receiver_uid, String message, String sender_uid) {
    super(room_id, receiver_uid, message, sender_uid);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GameVoiceRoomData> {

    private final TypeAdapter<Long> room_idAdapter;
    private final TypeAdapter<String> receiver_uidAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<String> sender_uidAdapter;
    /**
     * These are read defaults: room_id falls back to 0 and the strings to null, so {"message":"m"}
     * reads as room_id 0 with null receiver_uid and sender_uid.
     */
    private long defaultRoom_id = 0;
    private String defaultReceiver_uid = null;
    private String defaultMessage = null;
    private String defaultSender_uid = null;

    public GsonTypeAdapter(Gson gson) {
      this.room_idAdapter = gson.getAdapter(Long.class);
      this.receiver_uidAdapter = gson.getAdapter(String.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.sender_uidAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultRoom_id(long defaultRoom_id) {
      this.defaultRoom_id = defaultRoom_id;
      return this;
    }

    public GsonTypeAdapter setDefaultReceiver_uid(String defaultReceiver_uid) {
      this.defaultReceiver_uid = defaultReceiver_uid;
      return this;
    }

    public GsonTypeAdapter setDefaultMessage(String defaultMessage) {
      this.defaultMessage = defaultMessage;
      return this;
    }

    public GsonTypeAdapter setDefaultSender_uid(String defaultSender_uid) {
      this.defaultSender_uid = defaultSender_uid;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, GameVoiceRoomData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("room_id");
      // The long is boxed to pass through the Long delegate, so room_id is always written as a
      // number.
      room_idAdapter.write(jsonWriter, object.room_id());
      jsonWriter.name("receiver_uid");
      receiver_uidAdapter.write(jsonWriter, object.receiver_uid());
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.message());
      jsonWriter.name("sender_uid");
      sender_uidAdapter.write(jsonWriter, object.sender_uid());
      jsonWriter.endObject();
    }

    @Override
    public GameVoiceRoomData read(JsonReader jsonReader) throws IOException {
      // A JSON null is consumed and returned as a null value rather than an object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long room_id = this.defaultRoom_id;
      String receiver_uid = this.defaultReceiver_uid;
      String message = this.defaultMessage;
      String sender_uid = this.defaultSender_uid;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "room_id": {
            // The delegate's Long is unboxed, so an explicit JSON null for room_id throws
            // NullPointerException rather than keeping the default.
            room_id = room_idAdapter.read(jsonReader);
            break;
          }
          case "receiver_uid": {
            receiver_uid = receiver_uidAdapter.read(jsonReader);
            break;
          }
          case "message": {
            message = messageAdapter.read(jsonReader);
            break;
          }
          case "sender_uid": {
            sender_uid = sender_uidAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped with their full value, and a repeated key keeps its last
          // value.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      // The closing brace is consumed before construction, leaving the reader just past this
      // object.
      jsonReader.endObject();
      return new AutoValue_GameVoiceRoomData(room_id, receiver_uid, message, sender_uid);
    }
  }

}
