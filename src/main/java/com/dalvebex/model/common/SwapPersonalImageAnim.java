/*
 * Holds two optional animation names, m_anim and t_anim. create builds the concrete instance, and
 * typeAdapter supplies the Gson adapter that reads and writes it.
 */
package com.dalvebex.model.common;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class SwapPersonalImageAnim {

    /**
     * Both values may be null, as the adapter passes a missing key's null default straight
     * through.
     */
    @Nullable
    public abstract String m_anim();

    @Nullable
    public abstract String t_anim();

    public static TypeAdapter<SwapPersonalImageAnim> typeAdapter(Gson gson) {
        return new AutoValue_SwapPersonalImageAnim.GsonTypeAdapter(gson);
    }

    public static SwapPersonalImageAnim create(String m_anim, String t_anim) {
        return new AutoValue_SwapPersonalImageAnim( m_anim, t_anim);
    }
}
