/*
 * Sets the router field of a WebPkDialog from a stored Provider. injectMembers rejects null first.
 * The static injectRouter assigns directly from a Provider the caller passes in, skipping the
 * check.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebPkDialog_MembersInjector implements MembersInjector<WebPkDialog> {
  private final Provider<DeepLinkRouter> routerProvider;

  public WebPkDialog_MembersInjector(Provider<DeepLinkRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<WebPkDialog> create(Provider<DeepLinkRouter> routerProvider) {
    return new WebPkDialog_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(WebPkDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // WebPkDialog later uses this router for every non-room link the page opens.
    instance.router = routerProvider.get();
  }

  public static void injectRouter(WebPkDialog instance, Provider<DeepLinkRouter> routerProvider) {
    instance.router = routerProvider.get();
  }
}
