/*
 * Immutable command holding a slot number, an srid string and a list of StreamEventSpec entries;
 * it has no factory, so instances come only from its Gson adapter.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class StreamEventCmd {

  public static TypeAdapter<StreamEventCmd> typeAdapter(Gson gson) {
    return new AutoValue_StreamEventCmd.GsonTypeAdapter(gson);
  }

  public abstract int slot();

  public abstract String srid();

  public abstract List<StreamEventSpec> events();
}
