package com.dalvebex.model.challenge;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Wins, losses and draws against one chat partner, kept in the conversation's extension field.
 */
public abstract class WinLoseRecord {

    public abstract int win();

    public abstract int lose();

    public abstract int draw();

    @Nullable
    public abstract String type();

    public static WinLoseRecord create() {
        return new AutoValue_WinLoseRecord(0, 0, 0, null);
    }

    public static WinLoseRecord updateType(WinLoseRecord record, String type) {
        return new AutoValue_WinLoseRecord(record.win(), record.lose(), record.draw(), type);
    }

    /**
     * True once at least one game was played.
     */
    public static boolean hadRecord(WinLoseRecord record) {
        return record != null && record.win() + record.lose() + record.draw() > 0;
    }

    public static TypeAdapter<WinLoseRecord> typeAdapter(Gson gson) {
        return new AutoValue_WinLoseRecord.GsonTypeAdapter(gson);
    }
}
