/*
 * Adapts PlayClawDollModule.providePresenter to the Provider interface: get() takes a presenter
 * from the supplied provider, passes it through the module and rejects a null result.
 */
package com.dalvebex.tongzhuogame.ui.play_claw_doll.di;

import com.dalvebex.tongzhuogame.ui.play_claw_doll.PlayClawDollPresenter;
import com.dalvebex.tongzhuogame.ui.play_claw_doll.view.PlayClawDollContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PlayClawDollModule_ProvidePresenterFactory implements Factory<PlayClawDollContract> {
  private final PlayClawDollModule module;

  private final Provider<PlayClawDollPresenter> presenterProvider;

  public PlayClawDollModule_ProvidePresenterFactory(PlayClawDollModule module, Provider<PlayClawDollPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PlayClawDollContract get() {
    // Calls presenterProvider.get() on every call; any caching comes only from the DoubleCheck
    // wrapper the component puts around this factory.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  // Static creator used by the component's initialize.
  public static Factory<PlayClawDollContract> create(PlayClawDollModule module, Provider<PlayClawDollPresenter> presenterProvider) {
    return new PlayClawDollModule_ProvidePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link PlayClawDollModule#providePresenter(PlayClawDollPresenter)}. */
  public static PlayClawDollContract proxyProvidePresenter(PlayClawDollModule instance, PlayClawDollPresenter presenter) {
    // Bypasses both the provider and the null check and calls the module directly.
    return instance.providePresenter(presenter);
  }
}
