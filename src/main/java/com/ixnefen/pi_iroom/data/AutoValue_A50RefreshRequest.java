/*
 * Concrete value class for A50RefreshRequest, together with the Gson TypeAdapter that converts it
 * to and from a JSON object. write emits all six properties under their accessor names, writing an
 * explicit JSON null for a null value rather than leaving the key out. read walks the object key
 * by key, keeps each property null until its key appears with a non-null value, skips unknown
 * keys, and calls the constructor once at the end. The String and List<UsCapSpec> adapters are
 * fetched from Gson on first use and cached in volatile fields shared by write and read.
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

final class AutoValue_A50RefreshRequest extends $AutoValue_A50RefreshRequest {

  AutoValue_A50RefreshRequest(
      String client_sdk_version,
      String device,
      String group_id,
      String uid,
      @Nullable String ve_name,
      @Nullable List<UsCapSpec> us_caps) {
    super(client_sdk_version, device, group_id, uid, ve_name, us_caps);
  }

  /**
   * One adapter instance may serve several threads. The cache fields are volatile so a reference
   * stored by one thread is visible to others, and a race on first use only repeats the
   * Gson.getAdapter lookup.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<A50RefreshRequest> {
    private final Gson gson;
    /**
     * One String adapter serves client_sdk_version, device, group_id, uid and ve_name, so it is
     * fetched at most once per adapter in the uncontended case.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<List<UsCapSpec>> usCapsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter writer, A50RefreshRequest object) throws IOException {
      // A null request becomes the JSON literal null, which read turns back into null.
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("client_sdk_version");
      if (object.client_sdk_version() == null) {
        writer.nullValue();
      } else {
        // The volatile field is read once into a local so that the null check and the write use
        // the same reference.
        TypeAdapter<String> _stringAdapter = this.stringAdapter;
        if (_stringAdapter == null) {
          _stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = _stringAdapter;
        }
        _stringAdapter.write(writer, object.client_sdk_version());
      }
      writer.name("device");
      if (object.device() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> _stringAdapter = this.stringAdapter;
        if (_stringAdapter == null) {
          _stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = _stringAdapter;
        }
        _stringAdapter.write(writer, object.device());
      }
      writer.name("group_id");
      if (object.group_id() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> _stringAdapter = this.stringAdapter;
        if (_stringAdapter == null) {
          _stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = _stringAdapter;
        }
        _stringAdapter.write(writer, object.group_id());
      }
      writer.name("uid");
      if (object.uid() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> _stringAdapter = this.stringAdapter;
        if (_stringAdapter == null) {
          _stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = _stringAdapter;
        }
        _stringAdapter.write(writer, object.uid());
      }
      writer.name("ve_name");
      if (object.ve_name() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> _stringAdapter = this.stringAdapter;
        if (_stringAdapter == null) {
          _stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = _stringAdapter;
        }
        _stringAdapter.write(writer, object.ve_name());
      }
      writer.name("us_caps");
      if (object.us_caps() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<List<UsCapSpec>> _usCapsAdapter = this.usCapsAdapter;
        if (_usCapsAdapter == null) {
          // The parameterized token keeps the element type UsCapSpec, which List.class alone loses
          // to erasure; the cast is unchecked because getAdapter returns a wildcard-typed adapter
          // for such a token.
          _usCapsAdapter = (TypeAdapter<List<UsCapSpec>>) gson.getAdapter(TypeToken.getParameterized(List.class, UsCapSpec.class));
          this.usCapsAdapter = _usCapsAdapter;
        }
        _usCapsAdapter.write(writer, object.us_caps());
      }
      writer.endObject();
    }

    @Override
    public A50RefreshRequest read(JsonReader reader) throws IOException {
      // A top-level null is consumed and yields no object, so the reader is left after the null
      // token.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      // These defaults remain for any key that is absent or null, so any property, including those
      // not marked Nullable, can reach the constructor as null.
      String client_sdk_version = null;
      String device = null;
      String group_id = null;
      String uid = null;
      String ve_name = null;
      List<UsCapSpec> us_caps = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A null value is consumed and skipped before dispatch, so the String and list adapters
        // never see it and the property keeps its default.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        // If a key repeats, the later value overwrites the earlier one, e.g. "uid":"a" followed by
        // "uid":"b" gives uid "b".
        switch (_name) {
          case "client_sdk_version": {
            TypeAdapter<String> _stringAdapter = this.stringAdapter;
            if (_stringAdapter == null) {
              _stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = _stringAdapter;
            }
            client_sdk_version = _stringAdapter.read(reader);
            continue;
          }
          case "device": {
            TypeAdapter<String> _stringAdapter = this.stringAdapter;
            if (_stringAdapter == null) {
              _stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = _stringAdapter;
            }
            device = _stringAdapter.read(reader);
            continue;
          }
          case "group_id": {
            TypeAdapter<String> _stringAdapter = this.stringAdapter;
            if (_stringAdapter == null) {
              _stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = _stringAdapter;
            }
            group_id = _stringAdapter.read(reader);
            continue;
          }
          case "uid": {
            TypeAdapter<String> _stringAdapter = this.stringAdapter;
            if (_stringAdapter == null) {
              _stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = _stringAdapter;
            }
            uid = _stringAdapter.read(reader);
            continue;
          }
          case "ve_name": {
            TypeAdapter<String> _stringAdapter = this.stringAdapter;
            if (_stringAdapter == null) {
              _stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = _stringAdapter;
            }
            ve_name = _stringAdapter.read(reader);
            continue;
          }
          case "us_caps": {
            TypeAdapter<List<UsCapSpec>> _usCapsAdapter = this.usCapsAdapter;
            if (_usCapsAdapter == null) {
              _usCapsAdapter = (TypeAdapter<List<UsCapSpec>>) gson.getAdapter(TypeToken.getParameterized(List.class, UsCapSpec.class));
              this.usCapsAdapter = _usCapsAdapter;
            }
            us_caps = _usCapsAdapter.read(reader);
            continue;
          }
          // An unknown key has its whole value skipped, nested objects and arrays included, so
          // extra fields do not break parsing.
          default: {
            reader.skipValue();
          }
        }
      }
      // Consumes the closing brace so the reader is positioned after this object for whatever
      // reads next.
      reader.endObject();
      return new AutoValue_A50RefreshRequest(client_sdk_version, device, group_id, uid, ve_name, us_caps);
    }
  }
}
