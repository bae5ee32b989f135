package com.dalvebex.tongzhuogame.ui.personal_image.di;

import com.dalvebex.tongzhuogame.ui.personal_image.PersonalImagePresenterImpl;
import com.dalvebex.tongzhuogame.ui.personal_image.mvp.PersonalImagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the module's presenter binding, fed by a provider of the implementation.
 */
public final class PersonalImageModule_ProvidePresenterFactory implements Factory<PersonalImagePresenter> {
  private final PersonalImageModule module;

  private final Provider<PersonalImagePresenterImpl> presenterProvider;

  public PersonalImageModule_ProvidePresenterFactory(
      PersonalImageModule module, Provider<PersonalImagePresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PersonalImagePresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PersonalImagePresenter> create(
      PersonalImageModule module, Provider<PersonalImagePresenterImpl> presenterProvider) {
    return new PersonalImageModule_ProvidePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link PersonalImageModule#providePresenter(PersonalImagePresenterImpl)}. */
  public static PersonalImagePresenter proxyProvidePresenter(
      PersonalImageModule instance, PersonalImagePresenterImpl presenter) {
    return instance.providePresenter(presenter);
  }
}
