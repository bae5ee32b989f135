/*
 * Sets a LiveRedEnvelopSnatchListDialog's redEnvelopesApi field from a RedEnvelopesApi provider
 * kept since construction. The constructor and create build the same object. injectMembers rejects
 * a null dialog, while injectRedEnvelopesApi assigns the one field with no check.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live.dialog;

import com.dalvebex.model.red_envelopes.RedEnvelopesApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveRedEnvelopSnatchListModule implements MembersInjector<LiveRedEnvelopSnatchListDialog> {
  private final Provider<RedEnvelopesApi> redEnvelopesApiProvider;

  public LiveRedEnvelopSnatchListModule(Provider<RedEnvelopesApi> redEnvelopesApiProvider) {
    this.redEnvelopesApiProvider = redEnvelopesApiProvider;
  }

  public static MembersInjector<LiveRedEnvelopSnatchListDialog> create(
      Provider<RedEnvelopesApi> redEnvelopesApiProvider) {
    return new LiveRedEnvelopSnatchListModule(redEnvelopesApiProvider);
  }

  @Override
  public void injectMembers(LiveRedEnvelopSnatchListDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so injecting two dialogs gives them a shared instance
    // only if the binding behind the provider is scoped.
    instance.redEnvelopesApi = redEnvelopesApiProvider.get();
  }

  public static void injectRedEnvelopesApi(LiveRedEnvelopSnatchListDialog instance,
      Provider<RedEnvelopesApi> redEnvelopesApiProvider) {
    instance.redEnvelopesApi = redEnvelopesApiProvider.get();
  }
}
