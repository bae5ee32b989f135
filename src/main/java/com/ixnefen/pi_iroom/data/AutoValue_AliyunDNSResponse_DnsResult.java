/*
 * Reads and writes one DnsResult as a JSON object with the keys "host", "ttl", "port" and "ips",
 * the last an array of IPAddress entries. The read method walks the object once, assigning each
 * known key to a local, and builds the concrete subclass only after endObject; the write method
 * emits all four keys in that fixed order. String, Integer and list adapters are fetched from Gson
 * on first use and cached in fields shared by both methods, and "ttl" and "port" share one Integer
 * adapter.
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

final class AutoValue_AliyunDNSResponse_DnsResult extends $AutoValue_AliyunDNSResponse_DnsResult {

  /**
   * host and ips may be null; ttl and port are primitives and carry 0 when the JSON lacks them.
   */
  AutoValue_AliyunDNSResponse_DnsResult(
      @Nullable String host,
      int ttl,
      int port,
      @Nullable List<AliyunDNSResponse.IPAddress> ips) {
    super(host, ttl, port, ips);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AliyunDNSResponse.DnsResult> {
    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Integer> intAdapter;
    private volatile TypeAdapter<List<AliyunDNSResponse.IPAddress>> ipAddressListAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public AliyunDNSResponse.DnsResult read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String host = null;
      // Example: {"host":"h","ttl":600,"extra":[1,2]} yields host "h", ttl 600, port 0 and ips
      // null, with the "extra" array skipped.
      int ttl = 0;
      int port = 0;
      List<AliyunDNSResponse.IPAddress> ips = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Checked before the switch so a null never reaches the Integer adapter, whose null result
        // could not be unboxed into an int, and so the local keeps its default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "host":
            {
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              host = stringAdapter.read(jsonReader);
              break;
            }
          case "ttl":
            {
              if (intAdapter == null) {
                this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
              }
              ttl = intAdapter.read(jsonReader);
              break;
            }
          case "port":
            {
              // Same lazy lookup as for "ttl"; whichever of the two keys comes first fills the
              // shared field.
              if (intAdapter == null) {
                this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
              }
              port = intAdapter.read(jsonReader);
              break;
            }
          case "ips":
            {
              if (ipAddressListAdapter == null) {
                // The cast is needed because getParameterized yields a TypeToken of unknown type.
                this.ipAddressListAdapter = ipAddressListAdapter = (TypeAdapter<List<AliyunDNSResponse.IPAddress>>) gson.getAdapter(TypeToken.getParameterized(List.class, AliyunDNSResponse.IPAddress.class));
              }
              ips = ipAddressListAdapter.read(jsonReader);
              break;
            }
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_AliyunDNSResponse_DnsResult(host, ttl, port, ips);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(
        JsonWriter jsonWriter, AliyunDNSResponse.DnsResult object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("host");
      if (object.host() == null) {
        jsonWriter.nullValue();
      } else {
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.host());
      }
      // ttl and port are always written, even when 0, so they never drop out of the output the way
      // a null host or ips can.
      jsonWriter.name("ttl");
      if (intAdapter == null) {
        this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
      }
      intAdapter.write(jsonWriter, object.ttl());
      jsonWriter.name("port");
      if (intAdapter == null) {
        this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
      }
      intAdapter.write(jsonWriter, object.port());
      jsonWriter.name("ips");
      if (object.ips() == null) {
        jsonWriter.nullValue();
      } else {
        if (ipAddressListAdapter == null) {
          this.ipAddressListAdapter = ipAddressListAdapter = (TypeAdapter<List<AliyunDNSResponse.IPAddress>>) gson.getAdapter(TypeToken.getParameterized(List.class, AliyunDNSResponse.IPAddress.class));
        }
        ipAddressListAdapter.write(jsonWriter, object.ips());
      }
      jsonWriter.endObject();
    }
  }
}
