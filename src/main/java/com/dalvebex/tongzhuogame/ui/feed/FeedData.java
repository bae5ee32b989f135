package com.dalvebex.tongzhuogame.ui.feed;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/** A feed value the app's Gson adapter factory registers; nothing reads a property of it. */
@AutoValue
public abstract class FeedData {

    public static TypeAdapter<FeedData> typeAdapter(Gson gson) {
        return new AutoValue_FeedData.GsonTypeAdapter(gson);
    }

    @AutoValue
    public abstract static class Item {

        public static TypeAdapter<Item> typeAdapter(Gson gson) {
            return new AutoValue_FeedData_Item.GsonTypeAdapter(gson);
        }
    }
}
