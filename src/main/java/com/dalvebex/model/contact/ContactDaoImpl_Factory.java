package com.dalvebex.model.contact;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new ContactDaoImpl on each get().
 */
public final class ContactDaoImpl_Factory implements Factory<ContactDaoImpl> {
  private final Provider<Context> contextProvider;

  public ContactDaoImpl_Factory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContactDaoImpl get() {
    return new ContactDaoImpl(contextProvider.get());
  }

  public static Factory<ContactDaoImpl> create(
      Provider<Context> contextProvider) {
    return new ContactDaoImpl_Factory(contextProvider);
  }

  public static ContactDaoImpl newContactDaoImpl(Context context) {
    return new ContactDaoImpl(context);
  }
}
