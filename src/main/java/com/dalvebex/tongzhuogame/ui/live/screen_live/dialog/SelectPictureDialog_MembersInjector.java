/*
 * Sets a SelectPictureDialog's commonApi field from a CommonApi provider kept since construction.
 * injectMembers throws NullPointerException for a null dialog before assigning, whereas the static
 * injectCommonApi assigns with no check. The dialog's loadRecommendPictures reads this field.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live.dialog;

import com.dalvebex.model.common.CommonApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectPictureDialog_MembersInjector implements MembersInjector<SelectPictureDialog> {
  private final Provider<CommonApi> commonApiProvider;

  public SelectPictureDialog_MembersInjector(Provider<CommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  public static MembersInjector<SelectPictureDialog> create(
      Provider<CommonApi> commonApiProvider) {
    return new SelectPictureDialog_MembersInjector(commonApiProvider);
  }

  @Override
  public void injectMembers(SelectPictureDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.commonApi = commonApiProvider.get();
  }

  public static void injectCommonApi(SelectPictureDialog instance,
      Provider<CommonApi> commonApiProvider) {
    instance.commonApi = commonApiProvider.get();
  }
}
