package com.dalvebex.common.di;

import dagger.Module;

/**
 * Listed by components for bindings they share; it binds nothing of its own.
 */
@Module
public class CommonDiModule {
}
