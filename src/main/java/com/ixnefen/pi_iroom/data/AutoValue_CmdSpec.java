package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import javax.annotation.Nullable;

final class AutoValue_CmdSpec extends $AutoValue_CmdSpec {

  AutoValue_CmdSpec(
      long rid,
      String srid,
      String cmd) {
    super(rid, srid, cmd);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CmdSpec> {
    private final Gson gson;
    private volatile TypeAdapter<Long> rid_adapter;
    private volatile TypeAdapter<String> srid_adapter;
    private volatile TypeAdapter<String> cmd_adapter;
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, CmdSpec object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("rid");
      {
        TypeAdapter<Long> rid_adapter = this.rid_adapter;
        if (rid_adapter == null) {
          this.rid_adapter = rid_adapter = gson.getAdapter(Long.class);
        }
        rid_adapter.write(jsonWriter, object.rid());
      }
      jsonWriter.name("srid");
      if (object.srid() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> srid_adapter = this.srid_adapter;
        if (srid_adapter == null) {
          this.srid_adapter = srid_adapter = gson.getAdapter(String.class);
        }
        srid_adapter.write(jsonWriter, object.srid());
      }
      jsonWriter.name("cmd");
      if (object.cmd() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> cmd_adapter = this.cmd_adapter;
        if (cmd_adapter == null) {
          this.cmd_adapter = cmd_adapter = gson.getAdapter(String.class);
        }
        cmd_adapter.write(jsonWriter, object.cmd());
      }
      jsonWriter.endObject();
    }
    @Override
    @SuppressWarnings("unchecked")
    public CmdSpec read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long rid = 0L;
      String srid = null;
      String cmd = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "rid":
          {
            TypeAdapter<Long> rid_adapter = this.rid_adapter;
            if (rid_adapter == null) {
              this.rid_adapter = rid_adapter = gson.getAdapter(Long.class);
            }
            rid = rid_adapter.read(jsonReader);
            break;
          }
          case "srid":
          {
            TypeAdapter<String> srid_adapter = this.srid_adapter;
            if (srid_adapter == null) {
              this.srid_adapter = srid_adapter = gson.getAdapter(String.class);
            }
            srid = srid_adapter.read(jsonReader);
            break;
          }
          case "cmd":
          {
            TypeAdapter<String> cmd_adapter = this.cmd_adapter;
            if (cmd_adapter == null) {
              this.cmd_adapter = cmd_adapter = gson.getAdapter(String.class);
            }
            cmd = cmd_adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CmdSpec(rid, srid, cmd);
    }
  }
}
