/*
 * Although it is named as a module, this class implements MembersInjector. It sets the
 * propInfoRepo field of a PlayDialog from a stored Provider. injectMembers rejects null first. The
 * static injectPropInfoRepo assigns directly from a Provider the caller passes in.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import com.dalvebex.model.prop.PropInfoRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayDialogModule implements MembersInjector<PlayDialog> {
  private final Provider<PropInfoRepo> propInfoRepoProvider;

  public PlayDialogModule(Provider<PropInfoRepo> propInfoRepoProvider) {
    this.propInfoRepoProvider = propInfoRepoProvider;
  }

  public static MembersInjector<PlayDialog> create(Provider<PropInfoRepo> propInfoRepoProvider) {
    return new PlayDialogModule(propInfoRepoProvider);
  }

  @Override
  public void injectMembers(PlayDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new get() per injection; the Provider's scope decides sharing.
    instance.propInfoRepo = propInfoRepoProvider.get();
  }

  public static void injectPropInfoRepo(PlayDialog instance,
      Provider<PropInfoRepo> propInfoRepoProvider) {
    instance.propInfoRepo = propInfoRepoProvider.get();
  }
}
