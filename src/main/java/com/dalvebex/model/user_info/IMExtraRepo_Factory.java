package com.dalvebex.model.user_info;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new IMExtraRepo on each get().
 */
public final class IMExtraRepo_Factory implements Factory<IMExtraRepo> {
  private final Provider<IMExtraDbAccessor> iMExtraDbAccessorProvider;

  public IMExtraRepo_Factory(
      Provider<IMExtraDbAccessor> iMExtraDbAccessorProvider) {
    this.iMExtraDbAccessorProvider = iMExtraDbAccessorProvider;
  }

  @Override
  public IMExtraRepo get() {
    return new IMExtraRepo(iMExtraDbAccessorProvider.get());
  }

  public static Factory<IMExtraRepo> create(
      Provider<IMExtraDbAccessor> iMExtraDbAccessorProvider) {
    return new IMExtraRepo_Factory(iMExtraDbAccessorProvider);
  }

  public static IMExtraRepo newIMExtraRepo(IMExtraDbAccessor iMExtraDbAccessor) {
    return new IMExtraRepo(iMExtraDbAccessor);
  }
}
