/*
 * Loads the recommended room list and single-room details for the recommend-live screen and
 * reports them through the view callbacks. loadRooms turns each fetched RoomInfo into a RoomItem.
 * It drops closed rooms and the user's own non-star rooms, resolves game info and remarks with
 * blocking lookups, then calls showRoomItems or onLoadFailed. loadRoomInfo fetches one room and
 * passes it, with the caller's summary list, to showRoomInfo. Both requests are registered through
 * addSubscription, and results that arrive while no view is attached are dropped.
 */
package com.dalvebex.tongzhuogame.ui.recommend_live;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.feed.FeedApi;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.game_live.types.RoomItem;
import com.dalvebex.model.game_live.types.RoomSummary;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.recommend_live.view.RecommendLivePresenter;
import com.dalvebex.tongzhuogame.ui.recommend_live.view.RecommendLiveView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class RecommendLivePresenterImpl extends BasePresenter<RecommendLivePresenter> implements RecommendLiveView {
    private final UserRepo userRepo;
    private final EventBus eventBus;
    private final FeedApi feedApi;
    final GameInfoRepo gameInfoRepo;
    final ThirdPartyGameRepo thirdPartyGameRepo;
    final ScreenLiveApi screenLiveApi;

    @Inject
    RecommendLivePresenterImpl(EventBus eventBus, FeedApi feedApi, UserRepo userRepo, GameInfoRepo gameInfoRepo, ThirdPartyGameRepo thirdPartyGameRepo, ScreenLiveApi screenLiveApi) {
        this.eventBus = eventBus;
        this.feedApi = feedApi;
        this.userRepo = userRepo;
        this.gameInfoRepo = gameInfoRepo;
        this.thirdPartyGameRepo = thirdPartyGameRepo;
        this.screenLiveApi = screenLiveApi;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void loadRooms(String roomSource) {
        // The filter applies only to emitted lists. Errors bypass it and go straight to
        // onLoadFailed.
        addSubscription(
                feedApi.getAllRecommendRooms(roomSource)
                        .compose(RxUtils.rxSchedulerHelper())
                        .filter(list -> isViewAttached())
                        .subscribe(list -> {
                            List<RoomItem> data = new ArrayList<>();
                            // A null or empty list still reaches showRoomItems as an empty list,
                            // which shows the empty state.
                            if (list == null || list.isEmpty()) {
                            } else {
                                for (RoomInfo item : list) {
                                    // Keeps rooms with status 1 that belong to someone else, plus
                                    // the user's own room only when it is a star room. Example:
                                    // rooms with status 0, with status 1 owned by the user without
                                    // star, and with status 1 owned by another user give one item.
                                    if (item.status() == 1 && (AppLike.selfUid() != item.uid() || item.star_room())) {
                                        GameInfo gameInfo = null;
                                        String remark = null;
                                        // A stored game name takes priority over a game id. When
                                        // both are null, gameInfo stays null.
                                        if (item.latest_game_name() != null) {
                                            gameInfo = GameInfo.createGameInfo(item.latest_game_name(), item.latest_game_icon_url(), item.latest_game_to_url_android());
                                        } else if (item.latest_game_id() != null) {
                                            // The two challenge ids are read from the third-party
                                            // repo and any other id from the game repo. Each
                                            // lookup falls back to GameInfo.fake() on error and
                                            // blocks the current thread until its first value.
                                            if (item.latest_game_id().equals("Challenge")) {
                                                gameInfo = thirdPartyGameRepo.getChallengeInfo(true).map(challenge -> GameData.createFromChallenge(challenge).mapInfo())
                                                        .onErrorReturn(it -> GameInfo.fake()).toBlocking().first();
                                            } else if (item.latest_game_id().equals("ChallengeSingle")) {
                                                gameInfo = thirdPartyGameRepo.getChallengeInfoSingle(true).map(challenge -> GameData.createFromChallengeSingle(challenge).mapInfo())
                                                        .onErrorReturn(it -> GameInfo.fake()).toBlocking().first();
                                            } else {
                                                gameInfo = gameInfoRepo.getGameInfoById("im_gameroom", item.latest_game_id()).onErrorReturn(it -> GameInfo.fake()).toBlocking()
                                                        .first();
                                            }
                                        }
                                        // A remark is fetched only when the room has no title, one
                                        // blocking call per such room.
                                        if (TextUtils.isEmpty(item.title())) {
                                            remark = userRepo.userRemark(item.uid()).toBlocking().first();
                                        }
                                        data.add(RoomItem.create(gameInfo, false, false, remark, item));
                                    }
                                }
                            }
                            getView().showRoomItems(data);
                        }, throwable -> {
                            // The view is told first, and then the error goes to the shared
                            // network error processor.
                            getView().onLoadFailed();
                            RxUtils.NetErrorProcessor.call(throwable);
                        })
        );
    }

    @Override
    public void loadRoomInfo(String roomId, ArrayList<RoomSummary> summary) {
        addSubscription(
                screenLiveApi.getRoomInfo(roomId)
                        .compose(RxUtils.rxSchedulerHelper())
                        .filter(roomInfo -> isViewAttached())
                        .subscribe(roomInfo -> {
                            getView().showRoomInfo(roomInfo, summary);
                        }, throwable -> {
                            // Errors go to the ignore-error processor, and the view gets no
                            // callback for any failure. Only code 22407 also shows a fixed warning
                            // toast.
                            RxUtils.IgnoreErrorProcessor.call(throwable);
                            if (RetrofitUtils.getErrorCode(throwable) == 22407) {
                                ToastUtils.showWarningToast("仅房主的好友可进入");
                            }
                        })
        );
    }
}
