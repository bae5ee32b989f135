/*
 * Supplies the peer name string that ConversationModule was constructed with, bound under the
 * toname name.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToNameFactory implements Factory<String> {
  private final ConversationModule module;

  public ToNameFactory(ConversationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Null is not allowed here: a module built with a null name makes this throw
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(module.provideToName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ConversationModule module) {
    return new ToNameFactory(module);
  }

  /** Proxies {@link ConversationModule#provideToName()}. */
  public static String provideToName(ConversationModule instance) {
    return instance.provideToName();
  }
}
