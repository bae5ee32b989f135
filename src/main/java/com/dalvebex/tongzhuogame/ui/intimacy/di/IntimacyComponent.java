/*
 * Declares the intimacy dependency graph, which draws objects from ApplicationComponent and
 * bindings from IntimacyModule, UserInfoModule and AiApiModule. It injects fields into two
 * activities and three fragments and exposes two presenters under their interface types.
 */
package com.dalvebex.tongzhuogame.ui.intimacy.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.ai.AiApiModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.intimacy.AIRelationListActivity;
import com.dalvebex.tongzhuogame.ui.intimacy.AIRelationListFragment;
import com.dalvebex.tongzhuogame.ui.intimacy.IntimacyActivity;
import com.dalvebex.tongzhuogame.ui.intimacy.IntimacyFragment;
import com.dalvebex.tongzhuogame.ui.intimacy.MyIntimacyFragment;
import com.dalvebex.tongzhuogame.ui.intimacy.relation.IntimacyPresenter;
import com.dalvebex.tongzhuogame.ui.intimacy.relation.RelationListPresenter;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {IntimacyModule.class, UserInfoModule.class, AiApiModule.class})
public interface IntimacyComponent {

    void inject(IntimacyActivity activity);

    void inject(AIRelationListActivity activity);

    void inject(IntimacyFragment intimacyFragment);

    void inject(MyIntimacyFragment myIntimacyFragment);

    void inject(AIRelationListFragment aiRelationListFragment);

    // Returns the interface type; the binding in IntimacyModule decides that an
    // ApplyRelationPresenter backs it.
    IntimacyPresenter getFirstPresenter();

    // Backed by MyRelationPresenter through provideSecondPresenter.
    RelationListPresenter getSecondPresenter();
}
