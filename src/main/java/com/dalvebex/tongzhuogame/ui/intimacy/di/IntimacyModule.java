/*
 * Binds the two presenter interfaces to concrete presenters by returning the injected argument
 * unchanged, under @PerActivity scope.
 */
package com.dalvebex.tongzhuogame.ui.intimacy.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.intimacy.ApplyRelationPresenter;
import com.dalvebex.tongzhuogame.ui.intimacy.MyRelationPresenter;
import com.dalvebex.tongzhuogame.ui.intimacy.relation.IntimacyPresenter;
import com.dalvebex.tongzhuogame.ui.intimacy.relation.RelationListPresenter;

import dagger.Module;
import dagger.Provides;

@Module
class IntimacyModule {

    /**
     * Adds no object of its own; the concrete presenter is built by its own factory and only
     * retyped here.
     */
    @Provides
    @PerActivity
    IntimacyPresenter provideFirstPresenter(ApplyRelationPresenter presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    RelationListPresenter provideSecondPresenter(MyRelationPresenter presenter) {
        return presenter;
    }
}
