/*
 * Reward description with a name, amount and icon url, all required, whose icon_url and amount
 * GiftData.fakeReward reads.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
abstract public class RewardsData {

    abstract public String name();

    abstract public int amount();

    abstract public String icon_url();

    public static TypeAdapter<RewardsData> typeAdapter(Gson gson) {
        return new AutoValue_RewardsData.GsonTypeAdapter(gson);
    }
}
