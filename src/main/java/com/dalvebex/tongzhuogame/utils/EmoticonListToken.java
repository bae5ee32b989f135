/*
 * Subclassing TypeToken captures List<CustomEmoticon> in the generic superclass, so getType()
 * gives Gson the element type when CustomEmoticonStore parses its config.
 */
package com.dalvebex.tongzhuogame.utils;

import com.google.gson.reflect.TypeToken;
import com.dalvebex.model.emoticon.CustomEmoticon;

import java.util.List;

/**
 * Used in Gson deserialization
 */
class EmoticonListToken extends TypeToken<List<CustomEmoticon>> {
    final CustomEmoticonStore store;

    EmoticonListToken(CustomEmoticonStore store) {
        this.store = store;
    }
}
