package com.dalvebex.model.contact;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new ContactRepo on each get().
 */
public final class ContactRepo_Factory implements Factory<ContactRepo> {
  private final Provider<ContactApi> contactApiProvider;
  private final Provider<ContactDao> contactDaoProvider;

  public ContactRepo_Factory(
      Provider<ContactApi> contactApiProvider,
      Provider<ContactDao> contactDaoProvider) {
    this.contactApiProvider = contactApiProvider;
    this.contactDaoProvider = contactDaoProvider;
  }

  @Override
  public ContactRepo get() {
    return new ContactRepo(contactApiProvider.get(), contactDaoProvider.get());
  }

  public static Factory<ContactRepo> create(
      Provider<ContactApi> contactApiProvider,
      Provider<ContactDao> contactDaoProvider) {
    return new ContactRepo_Factory(contactApiProvider, contactDaoProvider);
  }

  public static ContactRepo newContactRepo(ContactApi contactApi, ContactDao contactDao) {
    return new ContactRepo(contactApi, contactDao);
  }
}
