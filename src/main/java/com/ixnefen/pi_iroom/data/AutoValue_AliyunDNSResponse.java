/*
 * Maps the response type to and from a JSON object holding an int "port" and a "dns" array of
 * DnsResult entries. Reading fills locals from keys in any order, skips unknown keys and JSON
 * nulls, then builds the concrete subclass; writing always emits "port" then "dns". The Integer
 * adapter and the list adapter are looked up from the Gson instance on first use and cached for
 * both directions.
 */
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

final class AutoValue_AliyunDNSResponse extends $AutoValue_AliyunDNSResponse {

  /**
   * dns is nullable, and read passes null when the key is absent or holds JSON null.
   */
  AutoValue_AliyunDNSResponse(int port, @Nullable List<AliyunDNSResponse.DnsResult> dns) {
    super(port, dns);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AliyunDNSResponse> {
    private final Gson gson;
    private volatile TypeAdapter<Integer> intAdapter;
    /**
     * Adapter for a whole List of DnsResult, so one call parses or writes the full array, each
     * element going through whatever adapter Gson resolves for DnsResult.
     */
    private volatile TypeAdapter<List<AliyunDNSResponse.DnsResult>> dnsResultListAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public AliyunDNSResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Stays 0 when "port" is absent or null, so a zero port and a missing one cannot be told
      // apart after reading.
      int port = 0;
      List<AliyunDNSResponse.DnsResult> dns = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "port":
            {
              if (intAdapter == null) {
                this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
              }
              port = intAdapter.read(jsonReader);
              break;
            }
          case "dns":
            {
              if (dnsResultListAdapter == null) {
                // getParameterized returns a TypeToken of unknown type, so the adapter for the
                // list has to be cast, which is why the method suppresses unchecked warnings.
                this.dnsResultListAdapter = dnsResultListAdapter = (TypeAdapter<List<AliyunDNSResponse.DnsResult>>) gson.getAdapter(TypeToken.getParameterized(List.class, AliyunDNSResponse.DnsResult.class));
              }
              dns = dnsResultListAdapter.read(jsonReader);
              break;
            }
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_AliyunDNSResponse(port, dns);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, AliyunDNSResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("port");
      if (intAdapter == null) {
        this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
      }
      intAdapter.write(jsonWriter, object.port());
      jsonWriter.name("dns");
      // A null list is written as JSON null; a JsonWriter that does not serialize nulls drops the
      // "dns" name along with it.
      if (object.dns() == null) {
        jsonWriter.nullValue();
      } else {
        if (dnsResultListAdapter == null) {
          this.dnsResultListAdapter = dnsResultListAdapter = (TypeAdapter<List<AliyunDNSResponse.DnsResult>>) gson.getAdapter(TypeToken.getParameterized(List.class, AliyunDNSResponse.DnsResult.class));
        }
        dnsResultListAdapter.write(jsonWriter, object.dns());
      }
      jsonWriter.endObject();
    }
  }
}
