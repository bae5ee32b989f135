/*
 * Immutable value holding an int id, built with create and converted to and from JSON through the
 * AutoValue-generated Gson adapter.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class CancelSynchronousEventData {

  public static CancelSynchronousEventData create(int id) {
    return new AutoValue_CancelSynchronousEventData(id);
  }

  public abstract int id();

  public static TypeAdapter<CancelSynchronousEventData> typeAdapter(Gson gSon) {
    return new AutoValue_CancelSynchronousEventData.GsonTypeAdapter(gSon);
  }
}
