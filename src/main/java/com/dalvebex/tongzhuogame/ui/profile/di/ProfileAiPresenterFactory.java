/*
 * Supplies the ProfileAiPresenter interface to Dagger. It takes a concrete AiProfilePresenter from
 * its provider and hands it to ProfileModule2.provideAiProfilePresenter, which returns it
 * unchanged. get() keeps no instance itself, so every call asks the provider again. A null result
 * stops with a NullPointerException carrying the fixed message.
 */
package com.dalvebex.tongzhuogame.ui.profile.di;

import com.dalvebex.tongzhuogame.ui.profile.AiProfilePresenter;
import com.dalvebex.tongzhuogame.ui.profile.mvp.ProfileAiPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileAiPresenterFactory implements Factory<ProfileAiPresenter> {
  private final ProfileModule2 module;

  private final Provider<AiProfilePresenter> aiProfilePresenterProvider;

  public ProfileAiPresenterFactory(ProfileModule2 module, Provider<AiProfilePresenter> aiProfilePresenterProvider) {
    this.module = module;
    this.aiProfilePresenterProvider = aiProfilePresenterProvider;
  }

  @Override
  public ProfileAiPresenter get() {
    return Preconditions.checkNotNull(
        module.provideAiProfilePresenter(aiProfilePresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileAiPresenter> create(ProfileModule2 module, Provider<AiProfilePresenter> aiProfilePresenterProvider) {
    return new ProfileAiPresenterFactory(module, aiProfilePresenterProvider);
  }

  /** Proxies {@link ProfileModule2#provideAiProfilePresenter} */
  public static ProfileAiPresenter proxyProvideAiProfilePresenter(ProfileModule2 instance, AiProfilePresenter profileImpressionPresenter) {
    // Unlike get(), this passes a ready instance straight to the module and does no null check, so
    // a null argument comes back as null.
    return instance.provideAiProfilePresenter(profileImpressionPresenter);
  }
}
