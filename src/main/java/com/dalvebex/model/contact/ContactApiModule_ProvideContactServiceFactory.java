package com.dalvebex.model.contact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Supplies ContactApi by handing the current Retrofit to ContactApiModule.provideContactService.
 */
public final class ContactApiModule_ProvideContactServiceFactory implements Factory<ContactApi> {
  private final ContactApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ContactApiModule_ProvideContactServiceFactory(ContactApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContactApi get() {
    return Preconditions.checkNotNull(
        module.provideContactService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContactApi> create(ContactApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ContactApiModule_ProvideContactServiceFactory(module, retrofitProvider);
  }

  public static ContactApi proxyProvideContactService(ContactApiModule instance, Retrofit retrofit) {
    return instance.provideContactService(retrofit);
  }
}
