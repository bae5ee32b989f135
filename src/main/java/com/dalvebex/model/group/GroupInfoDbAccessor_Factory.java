/*
 * Dagger factory that builds GroupInfoDbAccessor from a BriteDatabase provider. get() fetches a
 * database from the provider and constructs a new accessor on every call, while the static helpers
 * create the factory or construct an accessor directly.
 */
package com.dalvebex.model.group;

import com.squareup.sqlbrite.BriteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupInfoDbAccessor_Factory implements Factory<GroupInfoDbAccessor> {

    private final Provider<BriteDatabase> briteDatabaseProvider;

    public GroupInfoDbAccessor_Factory(Provider<BriteDatabase> briteDatabaseProvider) {
        this.briteDatabaseProvider = briteDatabaseProvider;
    }

    @Override
    public GroupInfoDbAccessor get() {
        return newGroupInfoDbAccessor(briteDatabaseProvider.get());
    }

    public static Factory<GroupInfoDbAccessor> create(Provider<BriteDatabase> briteDatabaseProvider) {
        return new GroupInfoDbAccessor_Factory(briteDatabaseProvider);
    }

    public static GroupInfoDbAccessor newGroupInfoDbAccessor(BriteDatabase briteDatabase) {
        return new GroupInfoDbAccessor(briteDatabase);
    }
}
