/*
 * Exposes a static create() returning a PIGsonTypeAdapterFactory as a Gson TypeAdapterFactory.
 */
package com.ixnefen.pi_iroom.utils;

import com.google.gson.TypeAdapterFactory;

public abstract class PIGsonAdapterFactory implements TypeAdapterFactory {
  public static TypeAdapterFactory create() {
    return new PIGsonTypeAdapterFactory();
  }
}
