/*
 * Immutable holder for the subscriber index that ModelBaseModule.provideEventBus adds to the
 * shared EventBus builder; newBuilder returns a BusConfig2 builder.
 */
package com.dalvebex.common.config;

import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

public abstract class BusConfig {
  public static BusConfig.Builder newBuilder() {
    return new BusConfig2.Builder();
  }
  public abstract SubscriberInfoIndex getSubscriberInfoIndex();

  public static abstract class Builder {
    public abstract BusConfig.Builder setSubscriberInfoIndex(SubscriberInfoIndex subscriberInfoIndex);

    public abstract BusConfig build();
  }

}
