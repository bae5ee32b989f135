package com.dalvebex.tongzhuogame.ui.live.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.live.LiveRoomPresenter2;
import com.dalvebex.tongzhuogame.ui.live.roomsettings.PatchRoomPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Exposes the concrete room presenter under the PatchRoomPresenter type, one instance per activity
 * scope.
 */
@Module
public class LiveViewerBindingModule {

    @PerActivity
    @Provides
    PatchRoomPresenter provideViewerRoomBinding(LiveRoomPresenter2 presenter) {
        return presenter;
    }
}
