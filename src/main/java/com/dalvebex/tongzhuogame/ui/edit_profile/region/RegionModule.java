/*
 * Provides a RegionRepository built from a Context and Gson, one per activity scope.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.region;

import android.content.Context;

import com.google.gson.Gson;
import com.dalvebex.common.di.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class RegionModule {

    @PerActivity
    @Provides
    RegionRepository provideRegionRepository(Context context, Gson gson) {
        return new RegionRepository(context, gson);
    }
}
