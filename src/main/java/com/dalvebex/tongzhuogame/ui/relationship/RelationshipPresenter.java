/*
 * Holds only the EventBus and hands it to BasePresenter; this presenter adds no behaviour of its
 * own beyond what BasePresenter and the contract provide.
 */
package com.dalvebex.tongzhuogame.ui.relationship;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.relationship.contract.RelationshipContract;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class RelationshipPresenter extends BasePresenter<RelationshipContract.View>
        implements RelationshipContract.Presenter{

    private final EventBus eventBus;

    @Inject
    RelationshipPresenter(EventBus eventBus) {
        super();
        this.eventBus = eventBus;
    }

    /**
     * The bus is returned unchanged and must not be null, as the annotation declares.
     */
    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

}
