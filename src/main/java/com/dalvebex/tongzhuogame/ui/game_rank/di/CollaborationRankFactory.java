/*
 * Supplies the CollaborationRankPresenter binding. It takes a CollaborationRankPresenterImpl from
 * its provider and passes it through GameRankModule.provideCollaborationRankPresenter, which
 * returns that same object typed as the interface. get() is the injection path and checks the
 * result for null. create() wraps a module and provider, and proxyProvide() calls the module
 * directly.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.di;

import com.dalvebex.tongzhuogame.ui.game_rank.cp_game_rank.CollaborationRankPresenterImpl;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.CollaborationRankPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CollaborationRankFactory implements Factory<CollaborationRankPresenter> {
  private final GameRankModule module;

  private final Provider<CollaborationRankPresenterImpl> collaborationRankPresenterImplProvider;

  public CollaborationRankFactory(GameRankModule module, Provider<CollaborationRankPresenterImpl> collaborationRankPresenterImplProvider) {
    this.module = module;
    this.collaborationRankPresenterImplProvider = collaborationRankPresenterImplProvider;
  }

  /**
   * Each call asks the provider again, and the factory keeps no instance itself. If the module
   * returns null, checkNotNull throws NullPointerException with the message below.
   */
  @Override
  public CollaborationRankPresenter get() {
    return Preconditions.checkNotNull(
        module.provideCollaborationRankPresenter(collaborationRankPresenterImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CollaborationRankPresenter> create(GameRankModule module, Provider<CollaborationRankPresenterImpl> collaborationRankPresenterImplProvider) {
    return new CollaborationRankFactory(module, collaborationRankPresenterImplProvider);
  }

  /**
   * Skips both the provider and the null check, so a null from the module reaches the caller
   * unchanged.
   */
  public static CollaborationRankPresenter proxyProvide(GameRankModule instance, CollaborationRankPresenterImpl collaborationRankPresenterImpl) {
    return instance.provideCollaborationRankPresenter(collaborationRankPresenterImpl);
  }
}
