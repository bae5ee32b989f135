package com.ixnefen.pi_iroom.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.ixnefen.pi_iroom.data.PlayTargetSpec;
import com.ixnefen.pi_iroom.data.PushTargetSpec;
import com.ixnefen.pi_iroom.data.UsAct;
import java.io.IOException;
import java.util.List;
import javax.annotation.Nullable;

final class AutoValue_PIiRoomMessage extends $AutoValue_PIiRoomMessage {

  AutoValue_PIiRoomMessage(
      int schema,
      int reason,
      long seq,
      long room_id,
      int type,
      @Nullable String uid,
      @Nullable String ve_name,
      @Nullable List<PushTargetSpec> push_targets,
      @Nullable List<PlayTargetSpec> play_targets,
      @Nullable List<UsAct> us_acts,
      @Nullable String sroom_id) {
    super(schema, reason, seq, room_id, type, uid, ve_name, push_targets, play_targets, us_acts, sroom_id);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PIiRoomMessage> {
    private final Gson gson;
    private volatile TypeAdapter<Integer> schema_adapter;
    private volatile TypeAdapter<Integer> reason_adapter;
    private volatile TypeAdapter<Long> seq_adapter;
    private volatile TypeAdapter<Long> room_id_adapter;
    private volatile TypeAdapter<Integer> type_adapter;
    private volatile TypeAdapter<String> uid_adapter;
    private volatile TypeAdapter<String> ve_name_adapter;
    private volatile TypeAdapter<List<PushTargetSpec>> push_targets_adapter;
    private volatile TypeAdapter<List<PlayTargetSpec>> play_targets_adapter;
    private volatile TypeAdapter<List<UsAct>> us_acts_adapter;
    private volatile TypeAdapter<String> sroom_id_adapter;
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, PIiRoomMessage object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("schema");
      {
        TypeAdapter<Integer> schema_adapter = this.schema_adapter;
        if (schema_adapter == null) {
          this.schema_adapter = schema_adapter = gson.getAdapter(Integer.class);
        }
        schema_adapter.write(jsonWriter, object.schema());
      }
      jsonWriter.name("reason");
      {
        TypeAdapter<Integer> reason_adapter = this.reason_adapter;
        if (reason_adapter == null) {
          this.reason_adapter = reason_adapter = gson.getAdapter(Integer.class);
        }
        reason_adapter.write(jsonWriter, object.reason());
      }
      jsonWriter.name("seq");
      {
        TypeAdapter<Long> seq_adapter = this.seq_adapter;
        if (seq_adapter == null) {
          this.seq_adapter = seq_adapter = gson.getAdapter(Long.class);
        }
        seq_adapter.write(jsonWriter, object.seq());
      }
      jsonWriter.name("room_id");
      {
        TypeAdapter<Long> room_id_adapter = this.room_id_adapter;
        if (room_id_adapter == null) {
          this.room_id_adapter = room_id_adapter = gson.getAdapter(Long.class);
        }
        room_id_adapter.write(jsonWriter, object.room_id());
      }
      jsonWriter.name("type");
      {
        TypeAdapter<Integer> type_adapter = this.type_adapter;
        if (type_adapter == null) {
          this.type_adapter = type_adapter = gson.getAdapter(Integer.class);
        }
        type_adapter.write(jsonWriter, object.type());
      }
      jsonWriter.name("uid");
      if (object.uid() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> uid_adapter = this.uid_adapter;
        if (uid_adapter == null) {
          this.uid_adapter = uid_adapter = gson.getAdapter(String.class);
        }
        uid_adapter.write(jsonWriter, object.uid());
      }
      jsonWriter.name("ve_name");
      if (object.ve_name() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> ve_name_adapter = this.ve_name_adapter;
        if (ve_name_adapter == null) {
          this.ve_name_adapter = ve_name_adapter = gson.getAdapter(String.class);
        }
        ve_name_adapter.write(jsonWriter, object.ve_name());
      }
      jsonWriter.name("push_targets");
      if (object.push_targets() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<PushTargetSpec>> push_targets_adapter = this.push_targets_adapter;
        if (push_targets_adapter == null) {
          this.push_targets_adapter = push_targets_adapter = gson.getAdapter(new TypeToken<List<PushTargetSpec>>() {});
        }
        push_targets_adapter.write(jsonWriter, object.push_targets());
      }
      jsonWriter.name("play_targets");
      if (object.play_targets() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<PlayTargetSpec>> play_targets_adapter = this.play_targets_adapter;
        if (play_targets_adapter == null) {
          this.play_targets_adapter = play_targets_adapter = gson.getAdapter(new TypeToken<List<PlayTargetSpec>>() {});
        }
        play_targets_adapter.write(jsonWriter, object.play_targets());
      }
      jsonWriter.name("us_acts");
      if (object.us_acts() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<UsAct>> us_acts_adapter = this.us_acts_adapter;
        if (us_acts_adapter == null) {
          this.us_acts_adapter = us_acts_adapter = gson.getAdapter(new TypeToken<List<UsAct>>() {});
        }
        us_acts_adapter.write(jsonWriter, object.us_acts());
      }
      jsonWriter.name("sroom_id");
      if (object.sroom_id() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> sroom_id_adapter = this.sroom_id_adapter;
        if (sroom_id_adapter == null) {
          this.sroom_id_adapter = sroom_id_adapter = gson.getAdapter(String.class);
        }
        sroom_id_adapter.write(jsonWriter, object.sroom_id());
      }
      jsonWriter.endObject();
    }
    @Override
    @SuppressWarnings("unchecked")
    public PIiRoomMessage read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int schema = 0;
      int reason = 0;
      long seq = 0L;
      long room_id = 0L;
      int type = 0;
      String uid = null;
      String ve_name = null;
      List<PushTargetSpec> push_targets = null;
      List<PlayTargetSpec> play_targets = null;
      List<UsAct> us_acts = null;
      String sroom_id = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "schema":
          {
            TypeAdapter<Integer> schema_adapter = this.schema_adapter;
            if (schema_adapter == null) {
              this.schema_adapter = schema_adapter = gson.getAdapter(Integer.class);
            }
            schema = schema_adapter.read(jsonReader);
            break;
          }
          case "reason":
          {
            TypeAdapter<Integer> reason_adapter = this.reason_adapter;
            if (reason_adapter == null) {
              this.reason_adapter = reason_adapter = gson.getAdapter(Integer.class);
            }
            reason = reason_adapter.read(jsonReader);
            break;
          }
          case "seq":
          {
            TypeAdapter<Long> seq_adapter = this.seq_adapter;
            if (seq_adapter == null) {
              this.seq_adapter = seq_adapter = gson.getAdapter(Long.class);
            }
            seq = seq_adapter.read(jsonReader);
            break;
          }
          case "room_id":
          {
            TypeAdapter<Long> room_id_adapter = this.room_id_adapter;
            if (room_id_adapter == null) {
              this.room_id_adapter = room_id_adapter = gson.getAdapter(Long.class);
            }
            room_id = room_id_adapter.read(jsonReader);
            break;
          }
          case "type":
          {
            TypeAdapter<Integer> type_adapter = this.type_adapter;
            if (type_adapter == null) {
              this.type_adapter = type_adapter = gson.getAdapter(Integer.class);
            }
            type = type_adapter.read(jsonReader);
            break;
          }
          case "uid":
          {
            TypeAdapter<String> uid_adapter = this.uid_adapter;
            if (uid_adapter == null) {
              this.uid_adapter = uid_adapter = gson.getAdapter(String.class);
            }
            uid = uid_adapter.read(jsonReader);
            break;
          }
          case "ve_name":
          {
            TypeAdapter<String> ve_name_adapter = this.ve_name_adapter;
            if (ve_name_adapter == null) {
              this.ve_name_adapter = ve_name_adapter = gson.getAdapter(String.class);
            }
            ve_name = ve_name_adapter.read(jsonReader);
            break;
          }
          case "push_targets":
          {
            TypeAdapter<List<PushTargetSpec>> push_targets_adapter = this.push_targets_adapter;
            if (push_targets_adapter == null) {
              this.push_targets_adapter = push_targets_adapter = gson.getAdapter(new TypeToken<List<PushTargetSpec>>() {});
            }
            push_targets = push_targets_adapter.read(jsonReader);
            break;
          }
          case "play_targets":
          {
            TypeAdapter<List<PlayTargetSpec>> play_targets_adapter = this.play_targets_adapter;
            if (play_targets_adapter == null) {
              this.play_targets_adapter = play_targets_adapter = gson.getAdapter(new TypeToken<List<PlayTargetSpec>>() {});
            }
            play_targets = play_targets_adapter.read(jsonReader);
            break;
          }
          case "us_acts":
          {
            TypeAdapter<List<UsAct>> us_acts_adapter = this.us_acts_adapter;
            if (us_acts_adapter == null) {
              this.us_acts_adapter = us_acts_adapter = gson.getAdapter(new TypeToken<List<UsAct>>() {});
            }
            us_acts = us_acts_adapter.read(jsonReader);
            break;
          }
          case "sroom_id":
          {
            TypeAdapter<String> sroom_id_adapter = this.sroom_id_adapter;
            if (sroom_id_adapter == null) {
              this.sroom_id_adapter = sroom_id_adapter = gson.getAdapter(String.class);
            }
            sroom_id = sroom_id_adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PIiRoomMessage(schema, reason, seq, room_id, type, uid, ve_name, push_targets, play_targets, us_acts, sroom_id);
    }
  }
}
