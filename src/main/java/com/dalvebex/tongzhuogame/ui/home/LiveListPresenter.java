/*
 * Loads the home screen's live room list and hands it to a HomeRoomListView in pages.
 * refreshRoomList fetches the room list and a recommended-party section, then loadRoomList fetches
 * friend and following ids, reorders the rooms with mergeRooms, and stores the result both in
 * recommendedRooms (the full merged order) and in roomSummaries (a queue that nextPageRooms drains
 * ten at a time). loadRoomDetails turns each page into RoomItems by batch-fetching room info and
 * resolving game info and owner remarks, and loadMoreRooms repeats this for the next page. Banners
 * and a random movie are cached in fields by separate requests and read when results are shown.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Pair;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.common.OperationalActivities;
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
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.video.MovieApi;
import com.dalvebex.model.video.MovieListData;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.home.views.HomeRoomPresenter;
import com.dalvebex.tongzhuogame.ui.home.views.HomeRoomListView;
import com.dalvebex.tongzhuogame.ui.home.util.ConnectionTypes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import timber.log.Timber;

@PerActivity
public class LiveListPresenter extends BasePresenter<HomeRoomListView> implements HomeRoomPresenter {

  /**
   * Number of summaries nextPageRooms takes per page, sent together in one getRoomBatchInfo call.
   */
  private static final int PAGE_SIZE = 10;

  private final EventBus eventBus;
  /**
   * Paging queue: filled from the merged list in loadRoomList and refilled from recommendedRooms
   * when appending runs out; nextPageRooms removes each page from it.
   */
  private final List<RoomSummary> roomSummaries;

  /**
   * Ids from the latest loadRoomList, read for the friend and following flags on each RoomItem;
   * the items built in refreshRoomList use the previous load's ids, and both lists are empty
   * before the first load.
   */
  private final List<Long> friendUserIds = new ArrayList<>();
  private final List<Long> followingUserIds = new ArrayList<>();
  private final FriendRepo friendRepo;
  private final UserRepo userRepo;
  private final FollowRepo followRepo;
  private final ScreenLiveApi screenLiveApi;
  private final GameInfoRepo gameInfoRepo;
  private final ThirdPartyGameRepo thirdPartyGameRepo;
  /**
   * Full merged room order from the last loadRoomList, kept whole while roomSummaries is drained;
   * loadRoomInfo and appendRoomInfo pass it to the view as the other rooms.
   */
  private final ArrayList<RoomSummary> recommendedRooms;
  private final List<OperationalActivities> banners = new ArrayList<>();
  /**
   * Recommendation section built in refreshRoomList and passed to every showRoomGroups call.
   */
  private final List<RoomItem> roomItems = new ArrayList<>();
  private final MovieApi movieApi;
  /**
   * Last random movie fetched, or null after a failed request; it is inserted among the first
   * page's items.
   */
  private MovieListData randomMovie;
  private final NetUtils netUtils;
  private final CommonApi commonApi;

  @Inject
  LiveListPresenter(EventBus eventBus, ScreenLiveApi screenLiveApi, FriendRepo friendRepo,
      FollowRepo followRepo, GameInfoRepo gameInfoRepo, UserRepo userRepo, ThirdPartyGameRepo
      thirdPartyGameRepo, MovieApi movieApi, CommonApi commonApi, NetUtils netUtils) {
    this.eventBus = eventBus;
    this.screenLiveApi = screenLiveApi;
    this.roomSummaries = new ArrayList<>();
    this.friendRepo = friendRepo;
    this.followRepo = followRepo;
    this.gameInfoRepo = gameInfoRepo;
    this.userRepo = userRepo;
    this.thirdPartyGameRepo = thirdPartyGameRepo;
    recommendedRooms = new ArrayList<>();
    this.movieApi = movieApi;
    this.commonApi = commonApi;
    this.netUtils = netUtils;
  }

  @NonNull
  @Override
  protected EventBus getEventBus() {
    return eventBus;
  }

  private void loadBanners() {
    // Fetches only while the list is empty, so banners are kept across later refreshes once they
    // arrive, and a failed request leaves it empty so the next refresh tries again.
    if (banners.size() == 0) {
      addSubscription(screenLiveApi.getHeaderBanners()
          .compose(RxUtils.rxSchedulerHelper())
          .subscribe(operationalActivities -> {
            banners.clear();
            banners.addAll(operationalActivities);
          }, RxUtils.IgnoreErrorProcessor));

    }
  }

  private void loadRandomMovie() {
    // An error clears the previous movie, so the next list shown has no movie item.
    addSubscription(
            movieApi.getRandomMovie()
            .compose(RxUtils.rxSchedulerHelper())
            .subscribe(
                    movieListData -> { randomMovie = movieListData; },
                    throwable -> { RxUtils.IgnoreErrorProcessor.call(throwable); randomMovie = null; }
            )
    );
  }

  private void loadRecommendedParty() {
    addSubscription(screenLiveApi.getRecomdParty()
        .compose(RxUtils.rxSchedulerHelper())
        .map(roomInfos -> {
          List<RoomItem> recommendedParty = new ArrayList<>();
          String remark;
          for (RoomInfo roomInfo : roomInfos) {
            // Only rooms with status 1 become items, and the caller's own room is skipped; a
            // remark is looked up only when the room has no title.
            if (roomInfo.status() == 1) {
              if (AppLike.selfUid() == roomInfo.uid()) {
                continue;
              }
              remark = null;
              if (TextUtils.isEmpty(roomInfo.title())) {
                // toBlocking waits on the remark lookup inside the map, once for each untitled
                // room.
                remark = userRepo.userRemark(roomInfo.uid()).toBlocking().first();
              }
              recommendedParty.add(RoomItem.create(null, friendUserIds.contains(roomInfo.uid()),
                      followingUserIds.contains(roomInfo.uid()), remark, roomInfo));
            }
          }
          Timber.d("loadRoomInfo - valid room size = " + recommendedParty.size());
          return recommendedParty;
        }).subscribe(recommendedRoom -> {}, RxUtils.IgnoreErrorProcessor));

  }

  /**
   * The movie and banner requests start first but are not awaited; the list callback uses whatever
   * randomMovie and banners hold when it runs.
   */
  @Override
  public void refreshRoomList() {
    loadRandomMovie();
    loadBanners();
    addSubscription(Observable.just(true)
        .flatMap(need -> {
          // Null coordinates are passed when the user has no latest location.
          Float lat = null;
          Float lon = null;
          if (AppLike.selfInfo().latest_location() != null) {
            lat = AppLike.selfInfo().latest_location().lat();
            lon = AppLike.selfInfo().latest_location().lon();
          }
          return screenLiveApi.getRoomListNew(lat, lon);
        })
        .map(roomlist -> {
          List<RoomItem> recommendedParty = new ArrayList<>();
          String remark;
          for (RoomInfo roomInfo : roomlist.recommendation()) {
            // Same status and title rules as the recommended party, but the caller's own room is
            // not skipped here.
            if (roomInfo.status() == 1) {
              remark = null;
              if (TextUtils.isEmpty(roomInfo.title())) {
                remark = userRepo.userRemark(roomInfo.uid()).toBlocking().first();
              }
              recommendedParty.add(RoomItem.create(null, friendUserIds.contains(roomInfo.uid()),
                      followingUserIds.contains(roomInfo.uid()), remark, roomInfo));
            }
          }
        return new Pair<List<RoomSummary>, List<RoomItem>>(roomlist.list(), recommendedParty);
        })
        .compose(RxUtils.rxSchedulerHelper())
        .filter(result -> isViewAttached())
        .subscribe(result -> {
          roomItems.clear();
          roomItems.addAll(result.second);
          // An empty room list is shown at once as the only group, holding the random movie as its
          // single item if one is cached; a non-empty list goes through loadRoomList for merging
          // and paging.
          if (result.first.isEmpty()) {
            if (randomMovie != null) {
              List<RoomItem> randomMovies = new ArrayList<>();
              randomMovies.add(RoomItem.create(randomMovie));
              getView().showRoomGroups(randomMovies, true, banners, roomItems);
            }
            else {
              getView().showRoomGroups(Collections.emptyList(), true, banners, roomItems);
            }
          } else {
            loadRoomList(result.first);
          }
        }, throwable -> {
          RxUtils.NetErrorProcessor.call(throwable);
          getView().hideRoomListContent();
        }));
  }

  @Override
  public void loadMoreRooms() {
    // Takes the next ten queued summaries and appends their items; an empty queue reaches the
    // wrap-around case in loadRoomDetails.
    loadRoomDetails(nextPageRooms(), true);
  }

  @Override
  public void loadRoomInfo(String roomId) {
    addSubscription(screenLiveApi.getRoomInfo(roomId)
        .map(roomInfo -> {
          // Drops the caller's own rooms from the merged list before handing it to the view with
          // the fetched room.
          ArrayList<RoomSummary> otherRooms = new ArrayList<>();
          for (RoomSummary roomSummary : recommendedRooms) {
            if (AppLike.isMyself(roomSummary.uid())) {
              continue;
            }
            otherRooms.add(roomSummary);
          }
          return new Pair<>(roomInfo, otherRooms);
        })
        .compose(RxUtils.rxSchedulerHelper())
        .filter(result -> isViewAttached())
        .subscribe(result -> getView().showRoomList(result.first, result.second), throwable -> {
          RxUtils.IgnoreErrorProcessor.call(throwable);
          // Error code 22407 additionally shows a fixed toast; all errors first go to
          // IgnoreErrorProcessor.
          if (RetrofitUtils.getErrorCode(throwable) == 22407) {
            ToastUtils.showToast("仅房主的好友可进入");
          }
        }));
  }

  @Override
  public void appendRoomInfo(String roomId) {
    addSubscription(screenLiveApi.getRoomInfo(roomId)
        .compose(RxUtils.rxSchedulerHelper())
        .filter(result -> isViewAttached())
        .subscribe(newRoom -> {
          ArrayList<RoomSummary> otherRooms = new ArrayList<>();
          // Copies the merged list as it is, including the caller's own rooms, unlike
          // loadRoomInfo.
          otherRooms.addAll(recommendedRooms);
          getView().appendRoomList(newRoom, otherRooms);
        }, throwable -> {
          RxUtils.IgnoreErrorProcessor.call(throwable);
          if (RetrofitUtils.getErrorCode(throwable) == 22407) {
            ToastUtils.showToast("仅房主的好友可进入");
          }
        }));
  }

  private void loadRoomList(List<RoomSummary> list) {
    addSubscription(Observable.just(true)
        .flatMap(need -> need ? Observable.zip(
                friendRepo.getFriends(false)
                    .map(this::toUserIds)
                    .onErrorReturn(throwable -> Collections.emptyList())
                    .doOnNext(list1 -> {
                      friendUserIds.clear();
                      friendUserIds.addAll(list1);
                    }),
            followRepo.getFollowings(false)
                .map(this::toUserIds)
                .onErrorReturn(throwable -> Collections.emptyList())
                .doOnNext(list12 -> {
                  followingUserIds.clear();
                  followingUserIds.addAll(list12);
                }), (friendIds, followingIds) -> {
              return mergeRooms(list, friendIds, followingIds);
            }) : Observable.just(list))
        .compose(RxUtils.rxSchedulerHelper())
        .filter(result -> isViewAttached())
        .subscribe(rooms -> {
          // Both lists receive the merged order: roomSummaries as the queue to drain and
          // recommendedRooms as the copy that outlives paging; the first page is then loaded
          // without appending.
          roomSummaries.clear();
          roomSummaries.addAll(rooms);

          recommendedRooms.clear();
          recommendedRooms.addAll(rooms);
          loadRoomDetails(nextPageRooms(), false);
        }, throwable -> {
          RxUtils.NetErrorProcessor.call(throwable);
          getView().hideRoomListContent();
        }));
  }

  /**
   * Reorders summaries in place and returns that same list. Rooms with position > 0 go to the
   * front in input order; up to three rooms with recommend != 0 are pulled out and reinserted near
   * indexes 3, 9 and 16; rooms with is_reduction > 0 are removed, except those among the three
   * recommended, which moveRoom puts back.
   */
  private List<RoomSummary> mergeRooms(List<RoomSummary> summaries, List<Long> myFriends, List<Long> mylovers) {
    List<RoomSummary> recommendedRooms = new ArrayList<>(4);
    List<RoomSummary> topRooms = new ArrayList<>(4);
    //降额度的房间
    List<RoomSummary> reductionRooms = new ArrayList<>(4);
    for (RoomSummary roomSummary : summaries) {
      int pos = roomSummary.position();
      if (pos > 0) {
        //for top rooms
        topRooms.add(roomSummary);
        // The continue keeps top rooms out of the recommended and reduction checks.
        continue;
      } else if (roomSummary.recommend() != 0) {
        // Only the first three recommended rooms in list order are moved; later ones keep their
        // place.
        if (recommendedRooms.size() < 3) {
          recommendedRooms.add(roomSummary);
        } else {
          Timber.d("Already get the first three rooms");
        }
      }

      if (roomSummary.is_reduction() > 0) {
        reductionRooms.add(roomSummary);
      }
    }

    Timber.d("recommend room size = " + recommendedRooms.size());
    //remove
    summaries.removeAll(reductionRooms);
    summaries.removeAll(recommendedRooms);

    // Each call inserts into the list already grown by the previous call. Example: with 20
    // remaining rooms and three recommended, they land at indexes 3, 9 and 16; with 5 remaining,
    // the first goes to index 3 and the other two are appended because the list is shorter than 9
    // and 16.
    moveRoom(recommendedRooms, summaries, 3);
    moveRoom(recommendedRooms, summaries, 9);
    moveRoom(recommendedRooms, summaries, 16);

    //把房间移除，还是放在最前面
    summaries.removeAll(topRooms);
    summaries.addAll(0, topRooms);

    return summaries;
  }

  private List<Long> toUserIds(List<? extends UserInfoModel> models) {
    List<Long> ids = new ArrayList<>(models.size());
    for (UserInfoModel model : models) {
      ids.add(model.uid());
    }
    return ids;
  }

  private void loadRoomDetails(List<RoomSummary> summaries, boolean append) {
    // An empty page ends paging: when appending it wraps around as the comment below says, and on
    // a first load it shows an empty group marked as the last page.
    if (summaries.isEmpty()) {
      if (append) {
        // When paging runs out, the whole merged list is queued again and loading continues. This
        // makes the list repeat endlessly. If recommendedRooms is empty, loading just stops.
        if (recommendedRooms.isEmpty()) {
          getView().hideRoomListLoading();
          return;
        }
        roomSummaries.addAll(recommendedRooms);
        loadMoreRooms();
      } else {
        getView().showRoomGroups(Collections.emptyList(), true, banners, roomItems);
      }
      return;
    }
    addSubscription(Observable.just(summaries)
        .map(summaryList -> {
          Timber.d("loadRoomInfo Summaries = " + summaryList.size());
          List<String> ids = new ArrayList<>();
          for (RoomSummary summary : summaryList) {
            ids.add(summary.id());
          }
          return ids.toArray(new String[0]);
        })
        .flatMap(screenLiveApi::getRoomBatchInfo)
        .map(roomInfos -> {
          List<RoomItem> roomItems = new ArrayList<>();
          GameInfo gameInfo;
          String remark;
          for (RoomInfo roomInfo : roomInfos) {
            if (roomInfo.status() == 1) {
              gameInfo = null;
              // Game info comes from the room's own latest game name when there is one; otherwise
              // the latest game id selects a challenge lookup or a repository lookup that falls
              // back to GameInfo.fake() on error, and with neither name nor id it stays null.
              if (roomInfo.latest_game_name() != null) {
                gameInfo = GameInfo.createGameInfo(roomInfo.latest_game_name(),
                    roomInfo.latest_game_icon_url(), roomInfo.latest_game_to_url_android());
              } else if (roomInfo.latest_game_id() != null) {
                if (roomInfo.latest_game_id().equals("Challenge")) {
                  // A failure in either challenge lookup is not caught here, so it fails the whole
                  // page and reaches the error handler below.
                  gameInfo = GameData.createFromChallenge(thirdPartyGameRepo.getChallengeInfo(true)
                      .toBlocking()
                      .first())
                      .mapInfo();
                } else if (roomInfo.latest_game_id().equals("ChallengeSingle")) {
                  gameInfo = GameData.createFromChallengeSingle(thirdPartyGameRepo
                      .getChallengeInfoSingle(true).toBlocking().first()).mapInfo();
                } else {
                  gameInfo = gameInfoRepo.getGameInfoById("im_gameroom", roomInfo.latest_game_id())
                          .onErrorReturn(throwable -> GameInfo.fake()).toBlocking().first();
                }
              }
              //如果有title那么以title为优先
              remark = null;
              if (TextUtils.isEmpty(roomInfo.title())) {
                remark = userRepo.userRemark(roomInfo.uid()).toBlocking().first();
              }
              roomItems.add(RoomItem.create(gameInfo, friendUserIds.contains(roomInfo.uid()),
                      followingUserIds.contains(roomInfo.uid()), remark, roomInfo));
              
            }
          }
          Timber.d("loadRoomInfo - valid room size = " + roomItems.size());
          return roomItems;
        })
        .compose(RxUtils.rxSchedulerHelper())
        .filter(result -> isViewAttached())
        .subscribe(newRoomItems -> {
          // Copied so that the movie insertion below leaves the emitted list unchanged.
          List<RoomItem> items = new ArrayList<>(newRoomItems);
          if (append) {
            getView().showRoomItems(items);
          } else {
            //initRandomMovie
            if (randomMovie != null) {
              // Movie positions count from 1: position 3 with 8 items inserts at index 2, making
              // it the third item; a position at or past the item count appends it instead.
              if (randomMovie.position() < items.size()) {
                items.add(randomMovie.position() - 1, RoomItem.create(randomMovie));
              } else {
                items.add(RoomItem.create(randomMovie));
              }
            }

            // The second argument is true when the queue holds no further pages.
            getView().showRoomGroups(items, roomSummaries.isEmpty(), banners, roomItems);
          }
        }, throwable -> {
          RxUtils.NetErrorProcessor.call(throwable);
          // A failed append only hides the loading footer and keeps the items already shown; a
          // failed first page hides the whole list content.
          if (append) {
            getView().hideRoomListLoading();
          } else {
            getView().hideRoomListContent();
          }
        }));
  }

  private List<RoomSummary> nextPageRooms() {
    // Returns the queue itself when it is empty, which callers treat as an empty page.
    if (roomSummaries.isEmpty()) {
      return roomSummaries;
    }

    // Example: 23 queued summaries give pages of 10, 10 and 3, then an empty list. removeAll
    // matches by equality, so equal entries further back in the queue are removed too.
    if (roomSummaries.size() >= PAGE_SIZE) {
      ArrayList<RoomSummary> nextPageRooms = new ArrayList<>(roomSummaries.subList(0, PAGE_SIZE));
      roomSummaries.removeAll(nextPageRooms);
      return nextPageRooms;
    } else {
      ArrayList<RoomSummary> nextPageRooms = new ArrayList<>(roomSummaries);
      roomSummaries.clear();
      Timber.d("loadRoomInfo last page");
      return nextPageRooms;
    }
  }

  private void moveRoom(List<RoomSummary> movingRooms, List<RoomSummary> allRooms, int pos) {
    // Does nothing once every moving room is placed; otherwise removes the first moving room and
    // inserts it at pos, or appends it when the list has fewer than pos rooms.
    if (movingRooms.size() <= 0) return;

    int size = allRooms.size();
    if (size < pos) {
      allRooms.add(movingRooms.remove(0));
    } else {
      allRooms.add(pos, movingRooms.remove(0));
    }
  }

  @Override
  public void loadRoomActivities() {
    addSubscription(commonApi.getOperationalActivities(2,
            ConnectionTypes.getLocationCity(AppLike.getContext()),
            ConnectionTypes.getNetworkName(netUtils.isWifi()))
            .compose(RxUtils.rxSchedulerHelper())
            .subscribe(
                    activities -> {
                      // Results are shown only while the view is attached; on error the view
                      // receives null instead of a list.
                      if (isViewAttached())
                        getView().showRoomActivities(activities);
                    },
                    throwable -> {
                      RxUtils.NetErrorProcessor.call(throwable);
                      if (isViewAttached())
                        getView().showRoomActivities(null);
                    }
            )
    );
  }


}
