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

final class AutoValue_ReportAliveRequest extends $AutoValue_ReportAliveRequest {

  AutoValue_ReportAliveRequest(
      @Nullable String uid,
      String client_sdk_version,
      String device,
      String group_id,
      @Nullable List<String> srids,
      int os) {
    super(uid, client_sdk_version, device, group_id, srids, os);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ReportAliveRequest> {
    private final Gson gson;
    private volatile TypeAdapter<String> uid_adapter;
    private volatile TypeAdapter<String> client_sdk_version_adapter;
    private volatile TypeAdapter<String> device_adapter;
    private volatile TypeAdapter<String> group_id_adapter;
    private volatile TypeAdapter<List<String>> srids_adapter;
    private volatile TypeAdapter<Integer> os_adapter;
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, ReportAliveRequest object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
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
      jsonWriter.name("client_sdk_version");
      if (object.client_sdk_version() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> client_sdk_version_adapter = this.client_sdk_version_adapter;
        if (client_sdk_version_adapter == null) {
          this.client_sdk_version_adapter = client_sdk_version_adapter = gson.getAdapter(String.class);
        }
        client_sdk_version_adapter.write(jsonWriter, object.client_sdk_version());
      }
      jsonWriter.name("device");
      if (object.device() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> device_adapter = this.device_adapter;
        if (device_adapter == null) {
          this.device_adapter = device_adapter = gson.getAdapter(String.class);
        }
        device_adapter.write(jsonWriter, object.device());
      }
      jsonWriter.name("group_id");
      if (object.group_id() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> group_id_adapter = this.group_id_adapter;
        if (group_id_adapter == null) {
          this.group_id_adapter = group_id_adapter = gson.getAdapter(String.class);
        }
        group_id_adapter.write(jsonWriter, object.group_id());
      }
      jsonWriter.name("srids");
      if (object.srids() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<String>> srids_adapter = this.srids_adapter;
        if (srids_adapter == null) {
          this.srids_adapter = srids_adapter = gson.getAdapter(new TypeToken<List<String>>() {});
        }
        srids_adapter.write(jsonWriter, object.srids());
      }
      jsonWriter.name("os");
      {
        TypeAdapter<Integer> os_adapter = this.os_adapter;
        if (os_adapter == null) {
          this.os_adapter = os_adapter = gson.getAdapter(Integer.class);
        }
        os_adapter.write(jsonWriter, object.os());
      }
      jsonWriter.endObject();
    }
    @Override
    @SuppressWarnings("unchecked")
    public ReportAliveRequest read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String uid = null;
      String client_sdk_version = null;
      String device = null;
      String group_id = null;
      List<String> srids = null;
      int os = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "uid":
          {
            TypeAdapter<String> uid_adapter = this.uid_adapter;
            if (uid_adapter == null) {
              this.uid_adapter = uid_adapter = gson.getAdapter(String.class);
            }
            uid = uid_adapter.read(jsonReader);
            break;
          }
          case "client_sdk_version":
          {
            TypeAdapter<String> client_sdk_version_adapter = this.client_sdk_version_adapter;
            if (client_sdk_version_adapter == null) {
              this.client_sdk_version_adapter = client_sdk_version_adapter = gson.getAdapter(String.class);
            }
            client_sdk_version = client_sdk_version_adapter.read(jsonReader);
            break;
          }
          case "device":
          {
            TypeAdapter<String> device_adapter = this.device_adapter;
            if (device_adapter == null) {
              this.device_adapter = device_adapter = gson.getAdapter(String.class);
            }
            device = device_adapter.read(jsonReader);
            break;
          }
          case "group_id":
          {
            TypeAdapter<String> group_id_adapter = this.group_id_adapter;
            if (group_id_adapter == null) {
              this.group_id_adapter = group_id_adapter = gson.getAdapter(String.class);
            }
            group_id = group_id_adapter.read(jsonReader);
            break;
          }
          case "srids":
          {
            TypeAdapter<List<String>> srids_adapter = this.srids_adapter;
            if (srids_adapter == null) {
              this.srids_adapter = srids_adapter = gson.getAdapter(new TypeToken<List<String>>() {});
            }
            srids = srids_adapter.read(jsonReader);
            break;
          }
          case "os":
          {
            TypeAdapter<Integer> os_adapter = this.os_adapter;
            if (os_adapter == null) {
              this.os_adapter = os_adapter = gson.getAdapter(Integer.class);
            }
            os = os_adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ReportAliveRequest(uid, client_sdk_version, device, group_id, srids, os);
    }
  }
}
