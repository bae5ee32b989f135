/*
 * Fills three fields of an EditDescriptionDialog: commonApi, screenLiveApi and multiMediaApi. The
 * constructor keeps one Provider per field. injectMembers checks for null and then pulls each
 * value in turn. The three static methods each set one field alone from a Provider the caller
 * passes in, and they skip the null check. Use them when only one dependency needs replacing.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.multimedia.MultiMediaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditDescriptionDialog_MembersInjector implements MembersInjector<EditDescriptionDialog> {
  private final Provider<CommonApi> commonApiProvider;

  private final Provider<ScreenLiveApi> screenLiveApiProvider;

  private final Provider<MultiMediaApi> multiMediaApiProvider;

  public EditDescriptionDialog_MembersInjector(Provider<CommonApi> commonApiProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider, Provider<MultiMediaApi> multiMediaApiProvider) {
    this.commonApiProvider = commonApiProvider;
    this.screenLiveApiProvider = screenLiveApiProvider;
    this.multiMediaApiProvider = multiMediaApiProvider;
  }

  public static MembersInjector<EditDescriptionDialog> create(Provider<CommonApi> commonApiProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider, Provider<MultiMediaApi> multiMediaApiProvider) {
    return new EditDescriptionDialog_MembersInjector(commonApiProvider, screenLiveApiProvider, multiMediaApiProvider);
  }

  @Override
  public void injectMembers(EditDescriptionDialog instance) {
    // Failing here, before any assignment, means a null dialog never reaches the field writes, and
    // the failure carries an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets one fresh get() per call, so two injections can hand out different instances
    // unless the Provider is scoped.
    instance.commonApi = commonApiProvider.get();
    instance.screenLiveApi = screenLiveApiProvider.get();
    instance.multiMediaApi = multiMediaApiProvider.get();
  }

  /**
   * No null check here, so a null instance fails on the field write with a plain
   * NullPointerException.
   */
  public static void injectCommonApi(EditDescriptionDialog instance,
      Provider<CommonApi> commonApiProvider) {
    instance.commonApi = commonApiProvider.get();
  }

  public static void injectScreenLiveApi(EditDescriptionDialog instance,
      Provider<ScreenLiveApi> screenLiveApiProvider) {
    instance.screenLiveApi = screenLiveApiProvider.get();
  }

  public static void injectMultiMediaApi(EditDescriptionDialog instance,
      Provider<MultiMediaApi> multiMediaApiProvider) {
    instance.multiMediaApi = multiMediaApiProvider.get();
  }
}
