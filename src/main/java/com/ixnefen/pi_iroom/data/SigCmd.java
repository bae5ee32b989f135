package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;
import javax.annotation.Nullable;
import com.ixnefen.pi_iroom.core.PIiRoomMessage;

@AutoValue
public abstract class SigCmd {

  @Nullable
  public abstract PIiRoomMessage cmsg();

  @Nullable
  public abstract List<SigDst> dst();

  public abstract int retry();

  public abstract int retry_interval();

  public static TypeAdapter<SigCmd> typeAdapter(Gson gson) {
    return new AutoValue_SigCmd.GsonTypeAdapter(gson);
  }
}
