/*
 * Binds ReportUserPresenter as ReportUserView; the @PerActivity scope makes each component return
 * one shared instance.
 */
package com.dalvebex.tongzhuogame.ui.report_user.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.report_user.ReportUserPresenter;
import com.dalvebex.tongzhuogame.ui.report_user.contract.ReportUserView;

import dagger.Module;
import dagger.Provides;

@Module
class ReportUserModule {

  @PerActivity
  @Provides
  ReportUserView providePresenter(ReportUserPresenter presenter) {
    return presenter;
  }
}
