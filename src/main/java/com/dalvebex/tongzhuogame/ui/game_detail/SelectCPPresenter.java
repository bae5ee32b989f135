/*
 * Per-activity presenter for a CollaborationView. It adds no behavior of its own beyond supplying
 * the injected EventBus to BasePresenter through getEventBus.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.CollaborationPresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.CollaborationView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class SelectCPPresenter extends BasePresenter<CollaborationView>
        implements CollaborationPresenter {

    private final EventBus eventBus;

    @Inject
    SelectCPPresenter(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }
}
