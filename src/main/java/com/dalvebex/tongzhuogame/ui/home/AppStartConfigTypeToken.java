/*
 * Subclasses Gson's TypeToken so AppStartConfig keeps its type for deserialization, and stores the
 * given AppStartConfigRepo in owner.
 */
package com.dalvebex.tongzhuogame.ui.home;

import com.google.gson.reflect.TypeToken;
import com.dalvebex.model.common.AppStartConfig;

class AppStartConfigTypeToken extends TypeToken<AppStartConfig> {

    final AppStartConfigRepo owner;

    AppStartConfigTypeToken(AppStartConfigRepo owner) {
        this.owner = owner;
    }
}
