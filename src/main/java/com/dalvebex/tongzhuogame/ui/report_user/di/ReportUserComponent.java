/*
 * Declares the activity-scoped graph for the report screen. It takes shared objects from
 * ApplicationComponent, builds APIs from two API modules, injects the activity and the fragment,
 * and exposes the presenter as a ReportUserView.
 */
package com.dalvebex.tongzhuogame.ui.report_user.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.blacklists.BlacklistsApiModule;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.report_user.ReportUserActivity;
import com.dalvebex.tongzhuogame.ui.report_user.ReportUserFragment;
import com.dalvebex.tongzhuogame.ui.report_user.contract.ReportUserView;

import dagger.Component;

@PerActivity
@Component(
  modules = {ReportUserModule.class, CommonApiModule.class, BlacklistsApiModule.class},
  dependencies = {ApplicationComponent.class}
)
public interface ReportUserComponent {

  void inject(ReportUserActivity activity);

  void inject(ReportUserFragment fragment);

  ReportUserView getPresenter();
}
