/*
 * Supplies MatchPresenter by passing the presenter from its provider through
 * MatchModule.provideMatchView on each get. It does not cache, so the component wraps it in
 * DoubleCheck.
 */
package com.dalvebex.tongzhuogame.ui.match_game.di;

import com.dalvebex.tongzhuogame.ui.match_game.MatchGamePresenter;
import com.dalvebex.tongzhuogame.ui.match_game.mvp.MatchPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MatchModuleProvideFactory implements Factory<MatchPresenter> {
  private final MatchModule module;

  private final Provider<MatchGamePresenter> presenterProvider;

  public MatchModuleProvideFactory(MatchModule module,
      Provider<MatchGamePresenter> presenterProvider) {  
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MatchPresenter get() {  
    // A null from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideMatchView(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MatchPresenter> create(MatchModule module,
      Provider<MatchGamePresenter> presenterProvider) {  
    return new MatchModuleProvideFactory(module, presenterProvider);
  }

  /** Proxies {@link MatchModule#provideMatchView(MatchGamePresenter)}. */
  public static MatchPresenter proxyProvideMatchView(MatchModule instance,
      MatchGamePresenter presenter) {  
    // Calls the module directly with a given presenter, without the provider or the null check
    // done in get.
    return instance.provideMatchView(presenter);
  }
}
