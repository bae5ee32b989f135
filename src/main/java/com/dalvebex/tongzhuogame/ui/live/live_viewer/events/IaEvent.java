/*
 * IaEvent is an abstract event with an int event type and an optional volume string. Its Gson
 * factory returns an IaEventValue adapter, so every IaEvent that Gson reads through it is built as
 * an IaEventValue.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.events;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class IaEvent {
    public abstract int getEventType();

    @Nullable
    public abstract String getVolume();

    public static TypeAdapter<IaEvent> createTypeAdapter(Gson gson) {
        return new IaEventValue.GsonTypeAdapter(gson);
    }
}
