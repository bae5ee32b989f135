package com.dalvebex.tongzhuogame.app;

import android.app.Application;
import android.content.Intent;

/**
 * The application class the Tinker loader (SampleApplication) creates and hands the application's
 * life cycle to; all of it is AppLike's.
 */
public class App extends AppLike {

    public App(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
               long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime,
                applicationStartMillisTime, tinkerResultIntent);
    }
}
