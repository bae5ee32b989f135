/*
 * Declares the family screens' dependency graph: four activities and five fragments get their
 * members filled through the inject methods, and five getters hand out presenters under their
 * contract interfaces. Values come from ApplicationComponent plus the listed modules, and
 * FamilyComponentImpl implements it; its Builder must receive an ApplicationComponent before
 * build().
 */
package com.dalvebex.tongzhuogame.ui.family.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.model.multimedia.MultiMediaApiModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.family.FamilyCreateActivity;
import com.dalvebex.tongzhuogame.ui.family.FamilyCreateFragment;
import com.dalvebex.tongzhuogame.ui.family.FamilyListActivity;
import com.dalvebex.tongzhuogame.ui.family.FamilyListFragment;
import com.dalvebex.tongzhuogame.ui.family.FamilyRoleFragment;
import com.dalvebex.tongzhuogame.ui.family.FamilyRoleManagerActivity;
import com.dalvebex.tongzhuogame.ui.family.FamilyRoleManagerFragment;
import com.dalvebex.tongzhuogame.ui.family.FamilyTransferActivity;
import com.dalvebex.tongzhuogame.ui.family.FamilyTransferFragment;
import com.dalvebex.tongzhuogame.ui.family.contract.CreateFamilyContract;
import com.dalvebex.tongzhuogame.ui.family.contract.FamilyListContract;
import com.dalvebex.tongzhuogame.ui.family.contract.FamilyMemberView;
import com.dalvebex.tongzhuogame.ui.family.contract.FamilyRoleContract;
import com.dalvebex.tongzhuogame.ui.family.contract.MemberManageContract;

import dagger.Component;

@Component(dependencies = {ApplicationComponent.class},
    modules = {UserInfoModule.class, FamilyModule.class,
        GroupModule.class, CommonApiModule.class,
        MultiMediaApiModule.class, VipApiModule.class})
@PerActivity
public interface FamilyComponent {

  void injectFamilyListActivity(FamilyListActivity activity);

  void injectFamilyCreateActivity(FamilyCreateActivity activity);

  void injectFamilyRoleManagerActivity(FamilyRoleManagerActivity activity);

  void injectFamilyTransferActivity(FamilyTransferActivity activity);

  void injectFamilyListFragment(FamilyListFragment fragment);

  void injectFamilyRoleFragment(FamilyRoleFragment fragment);

  void injectFamilyCreateFragment(FamilyCreateFragment fragment);

  void injectFamilyRoleManagerFragment(FamilyRoleManagerFragment fragment);

  void injectFamilyTransferFragment(FamilyTransferFragment fragment);

  // roleView returns FamilyListContract and listView returns FamilyMemberView; each of these five
  // getters returns the same cached presenter on every call within one component instance.
  FamilyListContract roleView();

  CreateFamilyContract createPresenter();

  MemberManageContract transferView();

  FamilyRoleContract roleManagerView();

  FamilyMemberView listView();
}
