/*
 * Sets the gson field of a ChallengePresenter from a Gson provider, either through injectMembers,
 * which rejects a null instance first, or through the static injectGson helper.
 */
package com.dalvebex.tongzhuogame.ui.home.challenge;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChallengePresenterGsonInjector implements MembersInjector<ChallengePresenter> {
  private final Provider<Gson> gsonProvider;

  public ChallengePresenterGsonInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(ChallengePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gson = gsonProvider.get();
  }

  public static MembersInjector<ChallengePresenter> create(Provider<Gson> gsonProvider) {
    return new ChallengePresenterGsonInjector(gsonProvider);
  }

  /**
   * Has no null check, unlike injectMembers, so a null instance fails on the field assignment
   * itself.
   */
  public static void injectGson(ChallengePresenter instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}
