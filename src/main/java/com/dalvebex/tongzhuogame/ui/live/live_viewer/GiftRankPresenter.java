/*
 * Presenter that loads a room's gift ranking from ScreenLiveApi and pushes it to the attached
 * RoomRankView. loadGiftRank starts the request with no second argument, runs it through RxUtils'
 * scheduler helper, and registers the subscription with BasePresenter through addSubscription.
 * BasePresenter receives the injected bus through getEventBus.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.user_info.types.GiftRankInfo;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.views.RoomRankView;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.views.RoomStatusView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class GiftRankPresenter extends BasePresenter<RoomRankView> implements RoomStatusView {
  private final EventBus eventBus;
  private final ScreenLiveApi screenLiveApi;

  @Inject
  GiftRankPresenter(EventBus eventBus, ScreenLiveApi screenLiveApi) {
    this.eventBus = eventBus;
    this.screenLiveApi = screenLiveApi;
  }

  @Override
  @NonNull
  protected EventBus getEventBus() {
    return eventBus;
  }

  @Override
  public void loadGiftRank(long roomUid) {
    addSubscription(screenLiveApi.getRoomGiftRank(roomUid, null)
        .compose(RxUtils.<GiftRankInfo>rxSchedulerHelper())
        .filter(giftRankInfo -> isViewAttached() && !giftRankInfo.rank().isEmpty())
        .subscribe(giftRankInfo -> {
          // Reached only if the view was still attached and the rank list was non-empty when the
          // response arrived, so an empty result never replaces a list already shown; request
          // errors go to IgnoreErrorProcessor and show nothing.
          getView().showGiftRank(giftRankInfo.rank());
        }, RxUtils.IgnoreErrorProcessor));
  }
}
