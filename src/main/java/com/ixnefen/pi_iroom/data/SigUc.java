package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class SigUc {

  public static TypeAdapter<SigUc> typeAdapter(Gson gson) {
    return new AutoValue_SigUc.GsonTypeAdapter(gson);
  }
}
