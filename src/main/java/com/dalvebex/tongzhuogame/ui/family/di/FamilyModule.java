/*
 * Binds each of the five family presenters to the contract interface its screens ask for,
 * returning the presenter it receives unchanged. FamilyComponentImpl reaches these methods through
 * the FamilyModule_Provide factory classes, one per method.
 */
package com.dalvebex.tongzhuogame.ui.family.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.family.CreateFamilyPresenter;
import com.dalvebex.tongzhuogame.ui.family.FamilyListPresenter;
import com.dalvebex.tongzhuogame.ui.family.FamilyMemberPresenter;
import com.dalvebex.tongzhuogame.ui.family.FamilyRolePresenter;
import com.dalvebex.tongzhuogame.ui.family.MemberManagePresenter;
import com.dalvebex.tongzhuogame.ui.family.contract.CreateFamilyContract;
import com.dalvebex.tongzhuogame.ui.family.contract.FamilyListContract;
import com.dalvebex.tongzhuogame.ui.family.contract.FamilyMemberView;
import com.dalvebex.tongzhuogame.ui.family.contract.FamilyRoleContract;
import com.dalvebex.tongzhuogame.ui.family.contract.MemberManageContract;

import dagger.Module;
import dagger.Provides;

@Module
class FamilyModule {

    @PerActivity
    @Provides
    CreateFamilyContract provideCreatePresenter(CreateFamilyPresenter presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    FamilyListContract provideRoleView(FamilyListPresenter presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    MemberManageContract provideTransferView(MemberManagePresenter presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    FamilyRoleContract provideRoleManagerView(FamilyRolePresenter presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    FamilyMemberView provideListView(FamilyMemberPresenter presenter) {
        return presenter;
    }
}
