/*
 * Converts SigDst values to and from JSON objects through Gson, via a streaming TypeAdapter and a
 * package-private concrete subclass built on read. A destination has a nullable string "srid", a
 * nullable PIiRoomMessage "bc" and a nullable list of SigUc "uc". Write always emits all three
 * keys, using JSON null for missing values, while read tolerates absent, null and unknown members.
 * Delegate adapters come from the supplied Gson on first use and are cached in volatile fields
 * shared by both directions.
 */
package com.ixnefen.pi_iroom.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.ixnefen.pi_iroom.core.PIiRoomMessage;

import java.io.IOException;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Adds nothing to the superclass; the constructor passes srid, bc and uc straight through in that
 * order.
 */
final class AutoValue_SigDst extends $AutoValue_SigDst {

  AutoValue_SigDst(
      @Nullable String srid, 
      @Nullable PIiRoomMessage bc, 
      @Nullable List<SigUc> uc) {
    super(srid, bc, uc);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SigDst> {

    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<PIiRoomMessage> pIiRoomMessageAdapter;
    /**
     * Keyed by List<SigUc>, so each element is encoded with Gson's SigUc adapter.
     */
    private volatile TypeAdapter<List<SigUc>> listSigUcAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void write(JsonWriter jsonWriter, SigDst object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("srid");
      if (object.srid() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpAdapter = stringAdapter;
        if (tmpAdapter == null) {
          stringAdapter = tmpAdapter = gson.getAdapter(String.class);
        }
        tmpAdapter.write(jsonWriter, object.srid());
      }
      jsonWriter.name("bc");
      if (object.bc() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<PIiRoomMessage> tmpAdapter = pIiRoomMessageAdapter;
        if (tmpAdapter == null) {
          pIiRoomMessageAdapter = tmpAdapter = gson.getAdapter(PIiRoomMessage.class);
        }
        tmpAdapter.write(jsonWriter, object.bc());
      }
      jsonWriter.name("uc");
      if (object.uc() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<SigUc>> tmpAdapter = listSigUcAdapter;
        if (tmpAdapter == null) {
          // The unchecked cast is needed because getParameterized yields a wildcard-typed token.
          listSigUcAdapter = tmpAdapter = (TypeAdapter<List<SigUc>>) gson.getAdapter(TypeToken.getParameterized(List.class, SigUc.class));
        }
        tmpAdapter.write(jsonWriter, object.uc());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public SigDst read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Every property starts null and stays so unless a non-null member with its exact key is
      // read; a repeated key keeps its last value.
      jsonReader.beginObject();
      String srid = null;
      PIiRoomMessage bc = null;
      List<SigUc> uc = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null members are consumed here, so the switch only sees real values.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "srid": {
            TypeAdapter<String> tmpAdapter = stringAdapter;
            if (tmpAdapter == null) {
              stringAdapter = tmpAdapter = gson.getAdapter(String.class);
            }
            srid = tmpAdapter.read(jsonReader);
            break;
          }
          case "bc": {
            TypeAdapter<PIiRoomMessage> tmpAdapter = pIiRoomMessageAdapter;
            if (tmpAdapter == null) {
              pIiRoomMessageAdapter = tmpAdapter = gson.getAdapter(PIiRoomMessage.class);
            }
            bc = tmpAdapter.read(jsonReader);
            break;
          }
          case "uc": {
            TypeAdapter<List<SigUc>> tmpAdapter = listSigUcAdapter;
            if (tmpAdapter == null) {
              listSigUcAdapter = tmpAdapter = (TypeAdapter<List<SigUc>>) gson.getAdapter(TypeToken.getParameterized(List.class, SigUc.class));
            }
            uc = tmpAdapter.read(jsonReader);
            break;
          }
          // Any other key is skipped with its whole value, so extra fields do not break parsing.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Example: {"srid":"r1","uc":null,"extra":{}} yields srid "r1" with bc and uc null.
      return new AutoValue_SigDst(
          srid, 
          bc, 
          uc);
    }
  }

}
