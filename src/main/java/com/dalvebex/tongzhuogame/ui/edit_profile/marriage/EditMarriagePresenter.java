/*
 * Backs the marriage editor. getMarriageList loads options through UserInfoApi, and
 * setMarriageInfo saves the chosen option through UserRepo, both on the schedulers from
 * RxUtils.rxSchedulerHelper. Each subscription is registered with addSubscription and filtered on
 * isViewAttached, so results that arrive after the view detaches are dropped. Success and failure
 * map onto the view's showMarriageData, showLoading and showEmpty.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.marriage;

import android.support.annotation.NonNull;

import com.ishumei.smantifraud.SmAntiFraud;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.MarriageInfo;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.edit_profile.marriage.mvp.MarriagePresenter;
import com.dalvebex.tongzhuogame.ui.edit_profile.marriage.mvp.MarriageView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class EditMarriagePresenter extends BasePresenter<MarriageView> implements MarriagePresenter {

  private final EventBus eventBus;
  private final UserInfoApi userInfoApi;
  private final UserRepo userRepo;

  @Inject
  EditMarriagePresenter(EventBus eventBus, UserInfoApi userInfoApi, UserRepo userRepo) {
    this.eventBus = eventBus;
    this.userInfoApi = userInfoApi;
    this.userRepo = userRepo;
  }

  @Override
  @NonNull
  protected EventBus getEventBus() {
    return eventBus;
  }

  @Override
  public void setMarriageInfo(MarriageInfo marriageInfo){
    // The update sends the user's own id, the option's id, a device id from SmAntiFraud and the
    // user's latest location.
    addSubscription(userRepo.updateMarriage(AppLike.selfUid(), marriageInfo.id(), SmAntiFraud.getDeviceId(),
            AppLike.selfInfo().latest_location())
            .compose(RxUtils.rxSchedulerHelper())
            .filter(self -> isViewAttached())
            .subscribe(self -> {
              // Once the server accepts the change, the app-wide user state stores the option's
              // description text, not its id.
              AppLike.getInstance().updateUserMarriage(marriageInfo.desc());
              getView().showLoading();
            }, throwable -> {
              // The error goes to the shared processor, and then the view is told so it can stop
              // its progress indicator.
              RxUtils.IgnoreErrorProcessor.call(throwable);
              getView().showEmpty();
            }));
  }

  @Override
  public void getMarriageList(){
    addSubscription(userInfoApi.getMarriageList()
            .compose(RxUtils.rxSchedulerHelper())
            .filter(marriageData -> isViewAttached())
            .subscribe(marriageData -> {
              getView().showMarriageData(marriageData);
            }, RxUtils.IgnoreErrorProcessor));
  }
}
