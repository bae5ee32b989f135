package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Cap {

  public static TypeAdapter<Cap> typeAdapter(Gson gson) {
    return new AutoValue_Cap.GsonTypeAdapter(gson);
  }
}
