/*
 * Declares the read-only contract for one player's state: a required user and word, an int order
 * and role, three optional Boolean flags, an out flag, and optional vote orders. It also offers a
 * factory for a Gson adapter.
 */
package com.dalvebex.tongzhuogame.ws.messages.undercover;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.tongzhuogame.ws.messages.SenderInfo;

import java.util.List;

public abstract class UndercoverInfo implements Parcelable {

  public abstract SenderInfo user();

  public abstract int order();

  public abstract int role();

  public abstract String word();

  @Nullable
  public abstract Boolean speaking();

  @Nullable
  public abstract Boolean can_vote();

  @Nullable
  public abstract Boolean can_be_voted();

  public abstract boolean out();

  @Nullable
  public abstract List<Integer> vote_orders();

  /**
   * Each call returns a fresh adapter, so defaults set on one adapter do not affect another.
   */
  public static TypeAdapter<UndercoverInfo> typeAdapter(final Gson gson) {
    return new AutoValue_UndercoverInfo.GsonTypeAdapter(gson);
  }
}
