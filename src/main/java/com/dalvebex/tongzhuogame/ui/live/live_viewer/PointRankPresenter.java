/*
 * Loads a room's point ranking through ScreenLiveApi and hands it to the attached
 * RoomPointRankDataView.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.user_info.types.RoomPointRankDataNew;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.views.RoomPointRankDataView;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.views.RoomPointRankView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class PointRankPresenter extends BasePresenter<RoomPointRankDataView> implements RoomPointRankView
{
  private final EventBus eventBus;
  private final ScreenLiveApi screenLiveApi;

  @Inject
  PointRankPresenter(EventBus eventBus, ScreenLiveApi screenLiveApi)
  {
    this.eventBus = eventBus;
    this.screenLiveApi = screenLiveApi;
  }

  @Override
  @NonNull
  protected EventBus getEventBus()
  {
    // Returns the same bus that was passed to the constructor.
    return eventBus;
  }

  @Override
  public void getRoomPointRank(long roomId)
  {
    // The result reaches the view only if one is attached when it arrives; otherwise the filter
    // drops it, so showRankData never runs on a detached view. Errors go to
    // RxUtils.IgnoreErrorProcessor and the view gets no callback. The subscription is handed to
    // BasePresenter through addSubscription.
    addSubscription(screenLiveApi.getRoomPointRank(roomId)
      .compose(RxUtils.<RoomPointRankDataNew>rxSchedulerHelper())
      .filter(rankData -> isViewAttached())
      .subscribe(rankData -> getView().showRankData(rankData), RxUtils.IgnoreErrorProcessor));
  }
}
