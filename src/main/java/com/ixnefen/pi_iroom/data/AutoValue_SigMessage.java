package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.List;
import javax.annotation.Nullable;

final class AutoValue_SigMessage extends $AutoValue_SigMessage {

  AutoValue_SigMessage(
      @Nullable String type,
      @Nullable String data,
      @Nullable User from,
      @Nullable User to,
      @Nullable String register_uniq_id,
      @Nullable List<String> rids,
      @Nullable List<String> old_rids) {
    super(type, data, from, to, register_uniq_id, rids, old_rids);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SigMessage> {
    private final Gson gson;
    private volatile TypeAdapter<String> type_adapter;
    private volatile TypeAdapter<String> data_adapter;
    private volatile TypeAdapter<User> from_adapter;
    private volatile TypeAdapter<User> to_adapter;
    private volatile TypeAdapter<String> register_uniq_id_adapter;
    private volatile TypeAdapter<List<String>> rids_adapter;
    private volatile TypeAdapter<List<String>> old_rids_adapter;
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, SigMessage object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("type");
      if (object.type() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> type_adapter = this.type_adapter;
        if (type_adapter == null) {
          this.type_adapter = type_adapter = gson.getAdapter(String.class);
        }
        type_adapter.write(jsonWriter, object.type());
      }
      jsonWriter.name("data");
      if (object.data() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> data_adapter = this.data_adapter;
        if (data_adapter == null) {
          this.data_adapter = data_adapter = gson.getAdapter(String.class);
        }
        data_adapter.write(jsonWriter, object.data());
      }
      jsonWriter.name("from");
      if (object.from() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<User> from_adapter = this.from_adapter;
        if (from_adapter == null) {
          this.from_adapter = from_adapter = gson.getAdapter(User.class);
        }
        from_adapter.write(jsonWriter, object.from());
      }
      jsonWriter.name("to");
      if (object.to() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<User> to_adapter = this.to_adapter;
        if (to_adapter == null) {
          this.to_adapter = to_adapter = gson.getAdapter(User.class);
        }
        to_adapter.write(jsonWriter, object.to());
      }
      jsonWriter.name("register_uniq_id");
      if (object.register_uniq_id() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> register_uniq_id_adapter = this.register_uniq_id_adapter;
        if (register_uniq_id_adapter == null) {
          this.register_uniq_id_adapter = register_uniq_id_adapter = gson.getAdapter(String.class);
        }
        register_uniq_id_adapter.write(jsonWriter, object.register_uniq_id());
      }
      jsonWriter.name("rids");
      if (object.rids() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<String>> rids_adapter = this.rids_adapter;
        if (rids_adapter == null) {
          this.rids_adapter = rids_adapter = gson.getAdapter(new TypeToken<List<String>>() {});
        }
        rids_adapter.write(jsonWriter, object.rids());
      }
      jsonWriter.name("old_rids");
      if (object.old_rids() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<String>> old_rids_adapter = this.old_rids_adapter;
        if (old_rids_adapter == null) {
          this.old_rids_adapter = old_rids_adapter = gson.getAdapter(new TypeToken<List<String>>() {});
        }
        old_rids_adapter.write(jsonWriter, object.old_rids());
      }
      jsonWriter.endObject();
    }
    @Override
    @SuppressWarnings("unchecked")
    public SigMessage read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String type = null;
      String data = null;
      User from = null;
      User to = null;
      String register_uniq_id = null;
      List<String> rids = null;
      List<String> old_rids = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "type":
          {
            TypeAdapter<String> type_adapter = this.type_adapter;
            if (type_adapter == null) {
              this.type_adapter = type_adapter = gson.getAdapter(String.class);
            }
            type = type_adapter.read(jsonReader);
            break;
          }
          case "data":
          {
            TypeAdapter<String> data_adapter = this.data_adapter;
            if (data_adapter == null) {
              this.data_adapter = data_adapter = gson.getAdapter(String.class);
            }
            data = data_adapter.read(jsonReader);
            break;
          }
          case "from":
          {
            TypeAdapter<User> from_adapter = this.from_adapter;
            if (from_adapter == null) {
              this.from_adapter = from_adapter = gson.getAdapter(User.class);
            }
            from = from_adapter.read(jsonReader);
            break;
          }
          case "to":
          {
            TypeAdapter<User> to_adapter = this.to_adapter;
            if (to_adapter == null) {
              this.to_adapter = to_adapter = gson.getAdapter(User.class);
            }
            to = to_adapter.read(jsonReader);
            break;
          }
          case "register_uniq_id":
          {
            TypeAdapter<String> register_uniq_id_adapter = this.register_uniq_id_adapter;
            if (register_uniq_id_adapter == null) {
              this.register_uniq_id_adapter = register_uniq_id_adapter = gson.getAdapter(String.class);
            }
            register_uniq_id = register_uniq_id_adapter.read(jsonReader);
            break;
          }
          case "rids":
          {
            TypeAdapter<List<String>> rids_adapter = this.rids_adapter;
            if (rids_adapter == null) {
              this.rids_adapter = rids_adapter = gson.getAdapter(new TypeToken<List<String>>() {});
            }
            rids = rids_adapter.read(jsonReader);
            break;
          }
          case "old_rids":
          {
            TypeAdapter<List<String>> old_rids_adapter = this.old_rids_adapter;
            if (old_rids_adapter == null) {
              this.old_rids_adapter = old_rids_adapter = gson.getAdapter(new TypeToken<List<String>>() {});
            }
            old_rids = old_rids_adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_SigMessage(type, data, from, to, register_uniq_id, rids, old_rids);
    }
  }
}
