/*
 * Immutable wrapper around one content string, used as an element of StreamEventCmd's event list
 * and built either by create or by its Gson adapter.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class StreamEventSpec {

  public static StreamEventSpec create(String content) {
    return new AutoValue_StreamEventSpec(content);
  }

  public static TypeAdapter<StreamEventSpec> typeAdapter(Gson gson) {
    return new AutoValue_StreamEventSpec.GsonTypeAdapter(gson);
  }

  public abstract String content();

}
