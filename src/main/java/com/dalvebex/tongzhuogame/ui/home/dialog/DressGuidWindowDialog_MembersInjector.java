package com.dalvebex.tongzhuogame.ui.home.dialog;

import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the router field of DressGuidWindowDialog with a DeepLinkRouter from
 * dressGuideHelperProvider. injectDressGuideHelper writes the same field.
 */
public final class DressGuidWindowDialog_MembersInjector
    implements MembersInjector<DressGuidWindowDialog> {
  private final Provider<DeepLinkRouter> dressGuideHelperProvider;

  public DressGuidWindowDialog_MembersInjector(
      Provider<DeepLinkRouter> dressGuideHelperProvider) {
    this.dressGuideHelperProvider = dressGuideHelperProvider;
  }

  @Override
  public void injectMembers(DressGuidWindowDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.router = dressGuideHelperProvider.get();
  }

  public static MembersInjector<DressGuidWindowDialog> create(
      Provider<DeepLinkRouter> dressGuideHelperProvider) {
    return new DressGuidWindowDialog_MembersInjector(dressGuideHelperProvider);
  }

  public static void injectDressGuideHelper(DressGuidWindowDialog instance,
      Provider<DeepLinkRouter> dressGuideHelperProvider) {
    instance.router = dressGuideHelperProvider.get();
  }
}
