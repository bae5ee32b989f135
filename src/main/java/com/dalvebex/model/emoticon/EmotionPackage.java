/*
 * Abstract id plus Emoticon list; typeAdapter returns the Gson adapter that converts it to and
 * from JSON.
 */
package com.dalvebex.model.emoticon;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class EmotionPackage {

  public abstract long id();

  public abstract List<Emoticon> emoticons();

  public static TypeAdapter<EmotionPackage> typeAdapter(Gson gson) {
    return new AutoValue_EmotionPackage.GsonTypeAdapter(gson);
  }
}
