package com.dalvebex.model.contact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ContactDao by handing a ContactDaoImpl to ContactApiModule.provideContactDao.
 */
public final class ContactApiModule_ProvideContactDaoFactory implements Factory<ContactDao> {
  private final ContactApiModule module;
  private final Provider<ContactDaoImpl> contactDaoProvider;

  public ContactApiModule_ProvideContactDaoFactory(ContactApiModule module, Provider<ContactDaoImpl> contactDaoProvider) {
    this.module = module;
    this.contactDaoProvider = contactDaoProvider;
  }

  @Override
  public ContactDao get() {
    return Preconditions.checkNotNull(
        module.provideContactDao(contactDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContactDao> create(ContactApiModule module, Provider<ContactDaoImpl> contactDaoProvider) {
    return new ContactApiModule_ProvideContactDaoFactory(module, contactDaoProvider);
  }

  public static ContactDao proxyProvideContactDao(ContactApiModule instance, ContactDaoImpl contactDao) {
    return instance.provideContactDao(contactDao);
  }
}
