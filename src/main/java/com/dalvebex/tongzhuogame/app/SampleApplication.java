/*
 * Starts the app through TinkerApplication, passing the flag value 7, App and TinkerLoader named
 * by string, and false.
 */
package com.dalvebex.tongzhuogame.app;

import com.tencent.tinker.loader.app.TinkerApplication;

public class SampleApplication extends TinkerApplication {

    public SampleApplication() {

        super(7,
                "com.dalvebex.tongzhuogame.app.App",
                "com.tencent.tinker.loader.TinkerLoader",
                false);
    }
}
