/*
 * Supplies the EventBus binding by reading a BusConfig from its provider and passing it to
 * ModelBaseModule.provideEventBus. The factory caches nothing, so each get call builds from the
 * shared EventBus builder again.
 */
package com.dalvebex.common.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EventBusModule_ProvideEventBusFactory implements Factory<EventBus> {
  private final ModelBaseModule module;

  private final Provider<BusConfig> busConfigProvider;

  public EventBusModule_ProvideEventBusFactory(ModelBaseModule module, Provider<BusConfig> busConfigProvider) {
    this.module = module;
    this.busConfigProvider = busConfigProvider;
  }

  @Override
  public EventBus get() {
    // A null return from the module method fails here with a NullPointerException and the fixed
    // message.
    return Preconditions.checkNotNull(
        module.provideEventBus(busConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module and the provider in a new factory.
   */
  public static Factory<EventBus> create(ModelBaseModule module, Provider<BusConfig> busConfigProvider) {
    return new EventBusModule_ProvideEventBusFactory(module, busConfigProvider);
  }

  /** Proxies {@link ModelBaseModule#provideEventBus(BusConfig)}. */
  public static EventBus proxyProvideEventBus(ModelBaseModule instance, BusConfig busConfig) {
    return instance.provideEventBus(busConfig);
  }
}
