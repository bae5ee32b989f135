/*
 * Value type for a card with a string id, a coin amount and a count; typeAdapter supplies its
 * generated Gson adapter.
 */
package com.dalvebex.model.privilege.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class MatchCard {

    public abstract String card_id();

    public abstract int coins();

    public abstract int count();

    public static TypeAdapter<MatchCard> typeAdapter(Gson gson) {
        return new AutoValue_MatchCard.GsonTypeAdapter(gson);
    }
}
