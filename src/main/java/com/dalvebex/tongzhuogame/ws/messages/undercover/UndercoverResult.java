/*
 * Declares the contract for a result: a required list of UndercoverInfo plus three optional
 * values. It also has a factory that gives a Gson adapter producing the concrete implementation.
 */
package com.dalvebex.tongzhuogame.ws.messages.undercover;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class UndercoverResult implements Parcelable {

  public abstract List<UndercoverInfo> list();

  @Nullable
  public abstract String message_title();

  @Nullable
  public abstract Integer winning_role();

  @Nullable
  public abstract String word_provider();

  /**
   * Each call builds a new adapter with its own defaults.
   */
  public static TypeAdapter<UndercoverResult> typeAdapter(final Gson gson) {
    return new AutoValue_UndercoverResult.GsonTypeAdapter(gson);
  }
}
