package com.dalvebex.model.contact;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class ContactApiModule {

    @Provides
    ContactApi provideContactService(Retrofit retrofit) {
        return retrofit.create(ContactApi.class);
    }

    @Provides
    ContactDao provideContactDao(ContactDaoImpl contactDao) {
        return contactDao;
    }
}
