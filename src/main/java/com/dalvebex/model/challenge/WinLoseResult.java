/*
 * Abstract value of a with_uid and win, lose and draw counts; typeAdapter returns the Gson adapter
 * that reads and writes it.
 */
package com.dalvebex.model.challenge;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class WinLoseResult {

  public abstract long with_uid();

  public abstract int win();

  public abstract int lose();

  public abstract int draw();

  public static TypeAdapter<WinLoseResult> typeAdapter(Gson gson) {
    return new AutoValue_WinLoseResult.GsonTypeAdapter(gson);
  }
}
