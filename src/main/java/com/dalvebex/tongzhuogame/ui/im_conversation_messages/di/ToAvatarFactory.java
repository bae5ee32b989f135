/*
 * Supplies the peer avatar string held by ConversationModule under the toavatar name.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToAvatarFactory implements Factory<String> {
  private final ConversationModule module;

  public ToAvatarFactory(ConversationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // A module built with a null avatar makes every get() throw NullPointerException with this
    // message instead of injecting null.
    return Preconditions.checkNotNull(module.provideToAvatar(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ConversationModule module) {
    return new ToAvatarFactory(module);
  }

  /** Proxies {@link ConversationModule#provideToAvatar()}. */
  public static String provideToAvatar(ConversationModule instance) {
    return instance.provideToAvatar();
  }
}
