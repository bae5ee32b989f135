/*
 * Adapts PlayDouDiZhuModule.provideView to the Factory interface. It holds the module and a
 * presenter provider, and each get() asks the provider for a presenter, passes it through the
 * module, and rejects a null result. The activity component wraps this factory in DoubleCheck, so
 * in that wiring get() runs the module only once.
 */
package com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.di;

import com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.PlayDouDiZhuPresenter;
import com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.contract.PlayDouDiZhuView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayDouDiZhuModule_ProvideViewFactory implements Factory<PlayDouDiZhuView> {
  private final PlayDouDiZhuModule module;

  private final Provider<PlayDouDiZhuPresenter> presenterProvider;

  public PlayDouDiZhuModule_ProvideViewFactory(
      PlayDouDiZhuModule module, Provider<PlayDouDiZhuPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PlayDouDiZhuView get() {
    // provideView must not return null; if it did, checkNotNull would throw with this message.
    return Preconditions.checkNotNull(
        module.provideView(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlayDouDiZhuView> create(
      PlayDouDiZhuModule module, Provider<PlayDouDiZhuPresenter> presenterProvider) {
    return new PlayDouDiZhuModule_ProvideViewFactory(module, presenterProvider);
  }

  /** Proxies {@link PlayDouDiZhuModule#provideView(PlayDouDiZhuPresenter)}. */
  public static PlayDouDiZhuView proxyProvideView(
      PlayDouDiZhuModule instance, PlayDouDiZhuPresenter presenter) {
    // Calls the module directly with a presenter that is already built, skipping the provider and
    // the null check done by get().
    return instance.provideView(presenter);
  }
}
