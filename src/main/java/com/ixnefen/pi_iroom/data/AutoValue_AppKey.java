/*
 * Serializes an AppKey, a flat record of two strings and eight ints, to and from one JSON object
 * whose keys match the record's accessor names. The read method starts every local at null or 0
 * and overwrites each one as its key is met, in any order. It skips unknown keys and JSON nulls
 * and builds the concrete subclass only after the closing brace is consumed. The write method
 * emits all ten keys in declaration order. One String adapter and one Integer adapter serve every
 * field in both directions; each is fetched from Gson on first need and cached in a field.
 */
package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_AppKey extends $AutoValue_AppKey {

  /**
   * Hands all ten values to the superclass unchanged; group_id and domain may be null when read
   * found no value for them.
   */
  AutoValue_AppKey(
      String group_id,
      int nd_select,
      int rs_port,
      int pis_port,
      String domain,
      int rs_transport,
      int rs_timeout,
      int http_over_ptcp_th,
      int ws_over_ptcp_th,
      int ws_over_ptcp_hb) {
    super(
        group_id,
        nd_select,
        rs_port,
        pis_port,
        domain,
        rs_transport,
        rs_timeout,
        http_over_ptcp_th,
        ws_over_ptcp_th,
        ws_over_ptcp_hb);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AppKey> {
    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Shared by all eight int keys; whichever int key is seen first triggers the one lookup.
     */
    private volatile TypeAdapter<Integer> intAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public AppKey read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Defaults stand for keys that are absent or null: {"group_id":"g","rs_port":80} yields
      // group_id "g", rs_port 80, domain null and every other int 0.
      String group_id = null;
      int nd_select = 0;
      int rs_port = 0;
      int pis_port = 0;
      String domain = null;
      int rs_transport = 0;
      int rs_timeout = 0;
      int http_over_ptcp_th = 0;
      int ws_over_ptcp_th = 0;
      int ws_over_ptcp_hb = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for, say, "rs_timeout" leaves it at 0 instead of reaching intAdapter.read,
        // whose null result could not be unboxed into the int local.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "group_id":
            {
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              group_id = stringAdapter.read(jsonReader);
              break;
            }
          case "nd_select":
            {
              if (intAdapter == null) {
                this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
              }
              nd_select = intAdapter.read(jsonReader);
              break;
            }
          case "rs_port":
            {
              if (intAdapter == null) {
                this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
              }
              rs_port = intAdapter.read(jsonReader);
              break;
            }
          case "pis_port":
            {
              if (intAdapter == null) {
                this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
              }
              pis_port = intAdapter.read(jsonReader);
              break;
            }
          case "domain":
            {
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              domain = stringAdapter.read(jsonReader);
              break;
            }
          case "rs_transport":
            {
              if (intAdapter == null) {
                this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
              }
              rs_transport = intAdapter.read(jsonReader);
              break;
            }
          case "rs_timeout":
            {
              if (intAdapter == null) {
                this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
              }
              rs_timeout = intAdapter.read(jsonReader);
              break;
            }
          case "http_over_ptcp_th":
            {
              if (intAdapter == null) {
                this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
              }
              http_over_ptcp_th = intAdapter.read(jsonReader);
              break;
            }
          case "ws_over_ptcp_th":
            {
              if (intAdapter == null) {
                this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
              }
              ws_over_ptcp_th = intAdapter.read(jsonReader);
              break;
            }
          case "ws_over_ptcp_hb":
            {
              if (intAdapter == null) {
                this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
              }
              ws_over_ptcp_hb = intAdapter.read(jsonReader);
              break;
            }
          default:
            // Keys the record does not know, including nested objects or arrays, are consumed
            // whole so the loop stays aligned on the next name.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // Argument order must match the constructor exactly, since a mix-up among the int values
      // would still compile and silently swap fields.
      return new AutoValue_AppKey(
          group_id,
          nd_select,
          rs_port,
          pis_port,
          domain,
          rs_transport,
          rs_timeout,
          http_over_ptcp_th,
          ws_over_ptcp_th,
          ws_over_ptcp_hb);
    }

    @Override
    public void write(JsonWriter jsonWriter, AppKey object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("group_id");
      // Null strings are written as JSON null; under a writer that omits nulls the key is dropped
      // too, while every int key is always present.
      if (object.group_id() == null) {
        jsonWriter.nullValue();
      } else {
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.group_id());
      }
      jsonWriter.name("nd_select");
      // Each int is boxed and written through the shared adapter; 0 is written rather than
      // omitted, so reading it back gives the same 0 that a missing key would.
      if (intAdapter == null) {
        this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
      }
      intAdapter.write(jsonWriter, object.nd_select());
      jsonWriter.name("rs_port");
      if (intAdapter == null) {
        this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
      }
      intAdapter.write(jsonWriter, object.rs_port());
      jsonWriter.name("pis_port");
      if (intAdapter == null) {
        this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
      }
      intAdapter.write(jsonWriter, object.pis_port());
      jsonWriter.name("domain");
      if (object.domain() == null) {
        jsonWriter.nullValue();
      } else {
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.domain());
      }
      jsonWriter.name("rs_transport");
      if (intAdapter == null) {
        this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
      }
      intAdapter.write(jsonWriter, object.rs_transport());
      jsonWriter.name("rs_timeout");
      if (intAdapter == null) {
        this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
      }
      intAdapter.write(jsonWriter, object.rs_timeout());
      jsonWriter.name("http_over_ptcp_th");
      if (intAdapter == null) {
        this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
      }
      intAdapter.write(jsonWriter, object.http_over_ptcp_th());
      jsonWriter.name("ws_over_ptcp_th");
      if (intAdapter == null) {
        this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
      }
      intAdapter.write(jsonWriter, object.ws_over_ptcp_th());
      jsonWriter.name("ws_over_ptcp_hb");
      if (intAdapter == null) {
        this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
      }
      intAdapter.write(jsonWriter, object.ws_over_ptcp_hb());
      // Keys come out in one fixed order, and read does not rely on that order.
      jsonWriter.endObject();
    }
  }
}
