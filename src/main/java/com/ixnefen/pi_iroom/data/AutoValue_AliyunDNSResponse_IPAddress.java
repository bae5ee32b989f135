/*
 * Converts an IPAddress to and from a JSON object with a string "ip" and an int "spdy". Read
 * accepts the keys in any order, ignores unknown ones and JSON nulls, and then constructs the
 * concrete subclass; write emits "ip" then "spdy". Both methods lazily pull the String and Integer
 * adapters from the Gson instance and keep them in shared fields.
 */
package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import javax.annotation.Nullable;

final class AutoValue_AliyunDNSResponse_IPAddress extends $AutoValue_AliyunDNSResponse_IPAddress {

  /**
   * ip may be null here; spdy is a primitive, so read supplies 0 when it is missing.
   */
  AutoValue_AliyunDNSResponse_IPAddress(@Nullable String ip, int spdy) {
    super(ip, spdy);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AliyunDNSResponse.IPAddress> {
    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Integer> intAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public AliyunDNSResponse.IPAddress read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String ip = null;
      // If "spdy" appears twice, as in {"spdy":1,"spdy":2}, each read overwrites the local and the
      // result holds 2.
      int spdy = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "ip":
            {
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              ip = stringAdapter.read(jsonReader);
              break;
            }
          case "spdy":
            {
              if (intAdapter == null) {
                this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
              }
              // A non-null value that is not a valid int makes the Integer adapter throw, ending
              // the whole read before any object is built.
              spdy = intAdapter.read(jsonReader);
              break;
            }
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_AliyunDNSResponse_IPAddress(ip, spdy);
    }

    @Override
    public void write(JsonWriter jsonWriter, AliyunDNSResponse.IPAddress object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("ip");
      // A null ip becomes JSON null instead of going through the String adapter.
      if (object.ip() == null) {
        jsonWriter.nullValue();
      } else {
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.ip());
      }
      jsonWriter.name("spdy");
      if (intAdapter == null) {
        this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
      }
      intAdapter.write(jsonWriter, object.spdy());
      jsonWriter.endObject();
    }
  }
}
