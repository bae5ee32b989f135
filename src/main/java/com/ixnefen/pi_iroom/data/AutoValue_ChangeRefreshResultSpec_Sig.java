package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import javax.annotation.Nullable;

final class AutoValue_ChangeRefreshResultSpec_Sig extends $AutoValue_ChangeRefreshResultSpec_Sig {

  AutoValue_ChangeRefreshResultSpec_Sig(
      @Nullable String url,
      int timeout,
      int reconnection_attempts,
      int reconnection_delay,
      int transport) {
    super(url, timeout, reconnection_attempts, reconnection_delay, transport);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChangeRefreshResultSpec.Sig> {
    private final Gson gson;
    private volatile TypeAdapter<String> url_adapter;
    private volatile TypeAdapter<Integer> timeout_adapter;
    private volatile TypeAdapter<Integer> reconnection_attempts_adapter;
    private volatile TypeAdapter<Integer> reconnection_delay_adapter;
    private volatile TypeAdapter<Integer> transport_adapter;
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, ChangeRefreshResultSpec.Sig object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("url");
      if (object.url() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> url_adapter = this.url_adapter;
        if (url_adapter == null) {
          this.url_adapter = url_adapter = gson.getAdapter(String.class);
        }
        url_adapter.write(jsonWriter, object.url());
      }
      jsonWriter.name("timeout");
      {
        TypeAdapter<Integer> timeout_adapter = this.timeout_adapter;
        if (timeout_adapter == null) {
          this.timeout_adapter = timeout_adapter = gson.getAdapter(Integer.class);
        }
        timeout_adapter.write(jsonWriter, object.timeout());
      }
      jsonWriter.name("reconnection_attempts");
      {
        TypeAdapter<Integer> reconnection_attempts_adapter = this.reconnection_attempts_adapter;
        if (reconnection_attempts_adapter == null) {
          this.reconnection_attempts_adapter = reconnection_attempts_adapter = gson.getAdapter(Integer.class);
        }
        reconnection_attempts_adapter.write(jsonWriter, object.reconnection_attempts());
      }
      jsonWriter.name("reconnection_delay");
      {
        TypeAdapter<Integer> reconnection_delay_adapter = this.reconnection_delay_adapter;
        if (reconnection_delay_adapter == null) {
          this.reconnection_delay_adapter = reconnection_delay_adapter = gson.getAdapter(Integer.class);
        }
        reconnection_delay_adapter.write(jsonWriter, object.reconnection_delay());
      }
      jsonWriter.name("transport");
      {
        TypeAdapter<Integer> transport_adapter = this.transport_adapter;
        if (transport_adapter == null) {
          this.transport_adapter = transport_adapter = gson.getAdapter(Integer.class);
        }
        transport_adapter.write(jsonWriter, object.transport());
      }
      jsonWriter.endObject();
    }
    @Override
    @SuppressWarnings("unchecked")
    public ChangeRefreshResultSpec.Sig read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String url = null;
      int timeout = 0;
      int reconnection_attempts = 0;
      int reconnection_delay = 0;
      int transport = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "url":
          {
            TypeAdapter<String> url_adapter = this.url_adapter;
            if (url_adapter == null) {
              this.url_adapter = url_adapter = gson.getAdapter(String.class);
            }
            url = url_adapter.read(jsonReader);
            break;
          }
          case "timeout":
          {
            TypeAdapter<Integer> timeout_adapter = this.timeout_adapter;
            if (timeout_adapter == null) {
              this.timeout_adapter = timeout_adapter = gson.getAdapter(Integer.class);
            }
            timeout = timeout_adapter.read(jsonReader);
            break;
          }
          case "reconnection_attempts":
          {
            TypeAdapter<Integer> reconnection_attempts_adapter = this.reconnection_attempts_adapter;
            if (reconnection_attempts_adapter == null) {
              this.reconnection_attempts_adapter = reconnection_attempts_adapter = gson.getAdapter(Integer.class);
            }
            reconnection_attempts = reconnection_attempts_adapter.read(jsonReader);
            break;
          }
          case "reconnection_delay":
          {
            TypeAdapter<Integer> reconnection_delay_adapter = this.reconnection_delay_adapter;
            if (reconnection_delay_adapter == null) {
              this.reconnection_delay_adapter = reconnection_delay_adapter = gson.getAdapter(Integer.class);
            }
            reconnection_delay = reconnection_delay_adapter.read(jsonReader);
            break;
          }
          case "transport":
          {
            TypeAdapter<Integer> transport_adapter = this.transport_adapter;
            if (transport_adapter == null) {
              this.transport_adapter = transport_adapter = gson.getAdapter(Integer.class);
            }
            transport = transport_adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ChangeRefreshResultSpec_Sig(url, timeout, reconnection_attempts, reconnection_delay, transport);
    }
  }
}
