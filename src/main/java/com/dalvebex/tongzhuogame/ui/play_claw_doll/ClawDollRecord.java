package com.dalvebex.tongzhuogame.ui.play_claw_doll;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/** A claw doll record the app's Gson adapter factory registers; nothing reads a property of it. */
@AutoValue
public abstract class ClawDollRecord {

    public static TypeAdapter<ClawDollRecord> typeAdapter(Gson gson) {
        return new AutoValue_ClawDollRecord.GsonTypeAdapter(gson);
    }
}
