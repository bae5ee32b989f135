/*
 * Lazily holds a single process-wide EventBusBuilder that logs nothing and posts no event when a
 * post has no subscriber, and that delivers events to subscribers of their supertypes.
 */
package com.dalvebex.common.config;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;

final class DefaultEventBusProvider {

  /**
   * The holder class is initialised on the first getInstance call, and the JVM makes that
   * initialisation thread-safe.
   */
  private static class Holder {
    private static final EventBusBuilder instance = EventBus
        .builder()
        .logNoSubscriberMessages(false)
        .sendNoSubscriberEvent(false)
        .eventInheritance(true);
  }

  /**
   * Every caller gets the same builder object, so settings a caller adds, such as an index, carry
   * over to later callers.
   */
  public static EventBusBuilder getInstance() {
    return DefaultEventBusProvider.Holder.instance;
  }

  private DefaultEventBusProvider() {

  }
}
