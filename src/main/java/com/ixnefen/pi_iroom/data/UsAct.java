package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import javax.annotation.Nullable;

@AutoValue
public abstract class UsAct {

  public abstract long us_act_seq();

  public abstract String key();

  public abstract int type();

  public abstract String probe();

  public abstract int state();

  public abstract int hint_state();

  public abstract int action();

  public abstract int ax_mode();

  @Nullable
  public abstract String action_param();

  public static TypeAdapter<UsAct> typeAdapter(Gson gson) {
    return new AutoValue_UsAct.GsonTypeAdapter(gson);
  }
}
