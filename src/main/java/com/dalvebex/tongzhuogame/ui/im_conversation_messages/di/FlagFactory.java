/*
 * Supplies the module's flag as a boxed Boolean by calling ConversationModule.getFlag on each
 * get().
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlagFactory implements Factory<Boolean> {
  private final ConversationModule module;

  public FlagFactory(ConversationModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // getFlag returns a primitive, so autoboxing always yields a non-null value and this check
    // cannot throw.
    return Preconditions.checkNotNull(module.getFlag(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(ConversationModule module) {
    return new FlagFactory(module);
  }

  /** Proxies {@link ConversationModule#getFlag()}. */
  public static boolean provideFlag(ConversationModule instance) {
    return instance.getFlag();
  }
}
