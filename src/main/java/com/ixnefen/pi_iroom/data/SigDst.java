package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;
import javax.annotation.Nullable;
import com.ixnefen.pi_iroom.core.PIiRoomMessage;

@AutoValue
public abstract class SigDst {

  @Nullable
  public abstract String srid();

  @Nullable
  public abstract PIiRoomMessage bc();

  @Nullable
  public abstract List<SigUc> uc();

  public static TypeAdapter<SigDst> typeAdapter(Gson gson) {
    return new AutoValue_SigDst.GsonTypeAdapter(gson);
  }
}
