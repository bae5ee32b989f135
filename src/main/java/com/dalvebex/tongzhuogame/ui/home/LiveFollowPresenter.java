/*
 * Loads the live-room tab. Rooms whose hosts are the user's friends or followings come first, then
 * recommended rooms from other hosts, all enriched with batch room details and shown by a
 * HomeTabView. loadRoomList refills the shared rooms list and sends the view a list of RoomItem
 * plus the size of the first section. loadRoomInfo later passes that same rooms list along with
 * one room's details, so it depends on an earlier loadRoomList. Game info, remarks and batch
 * details are fetched with blocking calls inside the zip combiner.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Pair;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.game_live.types.RoomItem;
import com.dalvebex.model.game_live.types.RoomSummary;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.DbLocation;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.home.views.HomeTabPresenter;
import com.dalvebex.tongzhuogame.ui.home.views.HomeTabView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

@PerActivity
public class LiveFollowPresenter extends BasePresenter<HomeTabView> implements HomeTabPresenter {

    private final EventBus eventBus;
    private final ScreenLiveApi screenLiveApi;
    private final FriendRepo friendRepo;
    private final FollowRepo followRepo;
    private final ThirdPartyGameRepo thirdPartyGameRepo;
    private final GameInfoRepo gameInfoRepo;
    private final UserRepo userRepo;

    /**
     * Room summaries in the order of the last loadRoomList: friend and following rooms, then other
     * recommended rooms. Each load clears and refills the list, and loadRoomInfo passes it to the
     * view.
     */
    private final ArrayList<RoomSummary> rooms;

    @Inject
    LiveFollowPresenter(EventBus eventBus,
                        ScreenLiveApi screenLiveApi,
                        FriendRepo friendRepo,
                        FollowRepo followRepo,
                        ThirdPartyGameRepo thirdPartyGameRepo,
                        UserRepo userRepo,
                        GameInfoRepo gameInfoRepo) {
        this.eventBus = eventBus;
        this.screenLiveApi = screenLiveApi;
        this.friendRepo = friendRepo;
        this.followRepo = followRepo;
        this.thirdPartyGameRepo = thirdPartyGameRepo;
        this.gameInfoRepo = gameInfoRepo;
        this.userRepo = userRepo;
        rooms = new ArrayList<>();
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Returns uid values in input order, in a list presized to the input. Empty input gives an
     * empty list.
     */
    private List<Long> toUserIds(List<? extends UserInfoModel> infoModels) {
        final List<Long> ids = new ArrayList<>(infoModels.size());
        for (UserInfoModel infoModel : infoModels) {
            ids.add(infoModel.uid());
        }
        return ids;
    }

    @Override
    public void loadRoomList() {
        final Float lat;
        final Float lon;
        // Latitude and longitude are sent as null when the user has no stored location.
        final DbLocation location = AppLike.selfInfo().latest_location();
        if (location != null) {
            lat = AppLike.selfInfo().latest_location().lat();
            lon = AppLike.selfInfo().latest_location().lon();
        } else {
            lat = null;
            lon = null;
        }
        // Failures of the friend and following lookups fall back to empty lists, which only leaves
        // the first section empty. A failure of getRoomListNew, or of a blocking call in the
        // combiner, goes to the error handler instead.
        addSubscription(Observable.zip(
                friendRepo.getFriends(false)
                        .map(this::toUserIds)
                        .onErrorReturn(throwable -> Collections.emptyList()),
                followRepo.getFollowings(false)
                        .map(this::toUserIds)
                        .onErrorReturn(throwable -> Collections.emptyList()),
                screenLiveApi.getRoomListNew(lat, lon), (friendIds, followingIds, roomList) -> {

                    // Clearing first keeps repeated loads from piling up old entries in rooms.
                    rooms.clear();

                    final List<String> filterIds = new ArrayList<>();
                    // Recommendation entries are full RoomInfo objects. They are converted to
                    // summaries, and their ids are turned into strings so filterIds holds one id
                    // type. A host that appears in both recommendation and list is added twice,
                    // because nothing here removes duplicates.
                    for (RoomInfo info : roomList.recommendation()) {
                        if (friendIds.contains(info.uid()) || followingIds.contains(info.uid())) {
                            rooms.add(RoomSummary.createFromRoomInfo(info));
                            filterIds.add(String.valueOf(info.id()));
                        }
                    }
                    for (RoomSummary summary : roomList.list()) {
                        if (friendIds.contains(summary.uid()) || followingIds.contains(summary.uid())) {
                            rooms.add(summary);
                            filterIds.add(summary.id());
                        }
                    }

                    // rooms of friends and followings come first, recommended rooms after
                    int length = filterIds.size();
                    // This pass adds only hosts that are neither friends nor followings, so no
                    // room goes into both sections.
                    for (RoomSummary summary : roomList.recommend_list()) {
                        if (!friendIds.contains(summary.uid()) && !followingIds.contains(summary.uid())) {
                            rooms.add(summary);
                            filterIds.add(summary.id());
                        }
                    }

                    List<RoomItem> info = null;
                    if (!filterIds.isEmpty()) {
                        // All collected ids go into one blocking batch request, with the hide
                        // flags off. For example, with length 3 and five ids all kept, the title
                        // goes in at index 3, giving three followed rooms, the title, then two
                        // recommended rooms.
                        info = toRoomItems(screenLiveApi.getRoomBatchInfo(filterIds.toArray(new String[filterIds.size()])).toBlocking().first(), false);
                        // A title placeholder is inserted at index length only when the item count
                        // exceeds length. If filtering shortened the first section, length may
                        // exceed the list size, and no placeholder is inserted.
                        if (info != null && length < info.size()) {
                            info.add(length, RoomItem.fakeTitle());
                        }
                    }
                    // With no ids, the batch request is skipped, and the view gets an empty list
                    // with length 0.
                    if (info == null) {
                        info = new ArrayList<>();
                    }

                    // The second value counts friend and following rooms as collected, before
                    // toRoomItems drops any.
                    return new Pair<>(info, length);
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(pair -> {
                    // Attachment is checked only when the result arrives. The error branch calls
                    // hideTabLoading without that check.
                    if (isViewAttached()) {
                        getView().showTabItems(pair.first, pair.second);
                    }
                }, throwable -> {
                    RxUtils.IgnoreErrorProcessor.call(throwable);
                    getView().hideTabLoading();
                }));
    }

    /**
     * Fetches one room's details and shows them together with the rooms list from the last load.
     * For server error code 22407, a toast tells the user that only the host's friends may enter.
     */
    @Override
    public void loadRoomInfo(String id) {
        addSubscription(screenLiveApi.getRoomInfo(id)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(ignored -> isViewAttached())
                .subscribe(roomInfo -> {
                    getView().showTabRooms(roomInfo, rooms);
                }, throwable -> {
                    RxUtils.IgnoreErrorProcessor.call(throwable);
                    if (RetrofitUtils.getErrorCode(throwable) == 22407) {
                        ToastUtils.showToast("仅房主的好友可进入");
                    }
                }));
    }


    /**
     * Keeps only rooms with status 1 that are not hosted by the current user. Game info is chosen
     * in this order: the room's own latest_game_name fields, then the two challenge ids through
     * ThirdPartyGameRepo, then a GameInfoRepo lookup by id. With neither a name nor an id,
     * gameInfo stays null. Every lookup blocks the calling thread.
     */
    private List<RoomItem> toRoomItems(List<RoomInfo> roomInfoList, boolean shouldHiDe) {
        List<RoomItem> roomItemList = new ArrayList<>();
        for (RoomInfo roomInfo : roomInfoList) {
            if (roomInfo.status() == 1 && AppLike.selfUid() != roomInfo.uid()) {
                GameInfo gameInfo = null;
                if (roomInfo.latest_game_name() != null) {
                    gameInfo = GameInfo.createGameInfo(roomInfo.latest_game_name(), roomInfo.latest_game_icon_url(), roomInfo.latest_game_to_url_android());
                } else {
                    if (roomInfo.latest_game_id() != null) {
                        // The challenge lookups have no error fallback, so a failure here ends the
                        // whole room-list load in its error handler.
                        if (roomInfo.latest_game_id().equals("Challenge")) {
                            gameInfo = GameData.createFromChallenge(thirdPartyGameRepo.getChallengeInfo(true).toBlocking().first()).mapInfo();
                        } else if (roomInfo.latest_game_id().equals("ChallengeSingle")) {
                            gameInfo = GameData.createFromChallengeSingle(thirdPartyGameRepo.getChallengeInfoSingle(true).toBlocking().first()).mapInfo();
                        } else {
                            // A failed lookup by id becomes GameInfo.fake instead of dropping the
                            // room.
                            gameInfo = gameInfoRepo.getGameInfoById("im_gameroom", roomInfo.latest_game_id())
                                    .onErrorReturn(throwable -> GameInfo.fake())
                                    .toBlocking().first();
                        }
                    }
                }
                String remark = null;
                // A remark for the host is fetched only when the title is null or empty; otherwise
                // it stays null.
                if (TextUtils.isEmpty(roomInfo.title())) {
                    remark = userRepo.userRemark(roomInfo.uid()).toBlocking().first();
                }
                // shouldHiDe fills both boolean slots of the item. loadRoomList always passes
                // false.
                RoomItem item = RoomItem.create(
                        gameInfo,
                        shouldHiDe,
                        shouldHiDe,
                        remark,
                        roomInfo);
                roomItemList.add(item);
            }
        }
        return roomItemList;
    }
}
