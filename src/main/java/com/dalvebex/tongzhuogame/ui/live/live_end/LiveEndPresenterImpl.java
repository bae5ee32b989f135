/*
 * Presenter for the screen shown after a live room ends. It loads a list of other live rooms, one
 * room's info, a user's tags and follow state, and can follow a user. Each request is given
 * RxUtils.rxSchedulerHelper, filtered on isViewAttached so results that arrive after the view
 * detaches are dropped, and registered with addSubscription. A successful follow in sendReport
 * sends a greeting and then calls refreshFollowStatus. refreshFollowStatus may add a mini card
 * message, depending on the refreshed user info.
 */
package com.dalvebex.tongzhuogame.ui.live.live_end;

import android.support.annotation.NonNull;
import android.text.TextUtils;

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
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;
import com.dalvebex.tongzhuogame.ui.live.live_end.end_page.LiveEndPresenter;
import com.dalvebex.tongzhuogame.ui.live.live_end.end_page.LiveEndView;

import app.chat.call.ImConversationApi;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class LiveEndPresenterImpl extends BasePresenter<LiveEndView> implements LiveEndPresenter {

    private final EventBus eventBus;
    private final FollowRepo followRepo;
    private final UserRepo userRepo;
    private final ScreenLiveApi screenLiveApi;
    private final UserInfoApi userInfoApi;
    private final GameInfoRepo gameInfoRepo;
    private final ThirdPartyGameRepo thirdPartyGameRepo;
    private final ImConversationApi imConversationApi;

    @Inject
    LiveEndPresenterImpl(EventBus eventBus,
                         FollowRepo followRepo,
                         UserRepo userRepo,
                         ScreenLiveApi screenLiveApi,
                         FriendRepo friendRepo,
                         UserInfoApi userInfoApi,
                         RegionRepository profileProvider,
                         GameInfoRepo gameInfoRepo,
                         ThirdPartyGameRepo thirdPartyGameRepo,
                         ImConversationApi imConversationApi) {
        this.eventBus = eventBus;
        this.userRepo = userRepo;
        this.screenLiveApi = screenLiveApi;
        this.followRepo = followRepo;
        this.userInfoApi = userInfoApi;
        this.gameInfoRepo = gameInfoRepo;
        this.thirdPartyGameRepo = thirdPartyGameRepo;
        this.imConversationApi = imConversationApi;
    }

    /**
     * Hands BasePresenter the injected bus; NonNull declares that this return is never null.
     */
    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void loadRoomInfo(long uid) {
        // Asks for six random rooms for uid. Inside map, the toBlocking().first() lookups run one
        // after another, so the step lasts as long as all lookups for the kept rooms added
        // together. A lookup that emits nothing makes first() throw, which reaches the error
        // handler below.
        addSubscription(screenLiveApi.randomRoomInfos(uid, 6)
                .map(roomInfos -> {
                    List<RoomItem> roomItems = new ArrayList<>();
                    for (RoomInfo roomInfo : roomInfos) {
                        // only rooms that are live and not hosted by the current user
                        if (roomInfo.status() == 1 && !AppLike.isMyself(roomInfo.uid())) {
                            GameInfo gameInfo = null;
                            String remark = null;
                            // Game info is chosen in order: a latest game name builds it from
                            // name, icon and link. Otherwise the ids "Challenge" and
                            // "ChallengeSingle" go through thirdPartyGameRepo, and any other id is
                            // looked up under "im_gameroom". With neither name nor id, gameInfo
                            // stays null.
                            if (roomInfo.latest_game_name() != null) {
                                gameInfo = GameInfo.createGameInfo(roomInfo.latest_game_name(),
                                        roomInfo.latest_game_icon_url(),
                                        roomInfo.latest_game_to_url_android());
                            } else if (roomInfo.latest_game_id() != null) {
                                if (roomInfo.latest_game_id().equals("Challenge")) {
                                    gameInfo = GameData.createFromChallenge(thirdPartyGameRepo.getChallengeInfo(true).toBlocking().first()).mapInfo();
                                } else if (roomInfo.latest_game_id().equals("ChallengeSingle")) {
                                    gameInfo = GameData.createFromChallengeSingle(thirdPartyGameRepo.getChallengeInfoSingle(true).toBlocking().first()).mapInfo();
                                } else {
                                    gameInfo = gameInfoRepo.getGameInfoById("im_gameroom", roomInfo.latest_game_id()).toBlocking().first();
                                }
                            }
                            // TextUtils.isEmpty is true for null and "". A room titled "" gets the
                            // host's remark fetched, while a room titled "abc" keeps remark null.
                            if (TextUtils.isEmpty(roomInfo.title())) {
                                remark = userRepo.userRemark(roomInfo.uid()).toBlocking().first();
                            }

                            roomItems.add(RoomItem.create(gameInfo, false, false, remark, roomInfo));
                        }
                    }
                    return roomItems;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(roomItems -> isViewAttached())
                .subscribe(roomItems -> {
                    // An empty list ends the screen instead of showing an empty list, for example
                    // when all six rooms are offline or hosted by the current user.
                    if (!roomItems.isEmpty()) {
                        getView().showRoomList(roomItems);
                    } else {
                        getView().onFinish();
                    }
                }, e -> {
                    // Errors are reported through NetErrorProcessor and also end the screen.
                    RxUtils.NetErrorProcessor.call(e);
                    getView().onFinish();
                }));
    }

    @Override
    public void loadRoomList(long uid) {
        // Fetches a single room by uid (sent as a string) and shows it.
        addSubscription(screenLiveApi.getRoomInfo(String.valueOf(uid))
                        .compose(RxUtils.rxSchedulerHelper())
                        .filter(roomInfo -> isViewAttached())
                        .subscribe(roomInfo -> getView().showRoomInfo(roomInfo),
                                e -> {
                                    // Errors go to IgnoreErrorProcessor; only error code 22407
                                    // gets a visible warning toast, and every other code shows
                                    // nothing.
                                    RxUtils.IgnoreErrorProcessor.call(e);
                                    int errorCode = RetrofitUtils.getErrorCode(e);
                                    if (errorCode == 22407) {
                                        ToastUtils.showWarningToast("仅房主的好友可进入");
                                    }
                                }
                        ));
    }

    @Override
    public void loadRecommendRooms(long uid) {
        // Fetches the tags of user uid and passes them to the view; errors go to
        // NetErrorProcessor.
        addSubscription(userInfoApi.getUserTags(uid)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(userTagsResult -> isViewAttached())
                .subscribe(userTagsResult -> getView().showUserTags(userTagsResult), RxUtils.NetErrorProcessor));
    }

    @Override
    public void sendReport(long uid, String eventSource, String content) {
        // The follow event is tracked before the request is made, so it is recorded even if the
        // follow then fails.
        AppLike.getTrackManager().trackEvent("follow", StatisticJsonBuilder.optionalUidReferJson(uid, "live_end"));
        addSubscription(followRepo.addFollowing(uid, eventSource)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(result -> isViewAttached())
                .subscribe(result -> {
                    // showEmptyView runs whether or not the result reports success. Only a success
                    // notifies imConversationApi and refreshes the follow state.
                    if (result.isSuccess()) {
                        // The uid is turned into a string by concatenation; content and
                        // eventSource are passed through unchanged.
                        imConversationApi.sendFollowGreeting(uid + "", content, eventSource);
                        refreshFollowStatus(uid);
                    }
                    getView().showEmptyView();
                }, e -> {
                    // On failure the view's loading state is hidden and the error is reported;
                    // showEmptyView is not called.
                    getView().hideLoading();
                    RxUtils.NetErrorProcessor.call(e);
                })
        );
    }

    @Override
    public void followUser(long uid) {
        // Only reads whether uid is followed and hands the boolean to the view; errors go to
        // IgnoreErrorProcessor.
        addSubscription(followRepo.checkFollowing(uid)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(b -> isViewAttached())
                .subscribe(b -> getView().showFollowState(b), RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Reloads uid's user info and adds a mini card message only if the model is a Friend or
     * reports is_follower, for example when the followed user already follows back. This chain
     * never touches the view, so it has no isViewAttached filter.
     */
    private void refreshFollowStatus(long uid) {
        addSubscription(userRepo
                .refreshUserInfo(uid)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(userInfoModel -> userInfoModel instanceof Friend || userInfoModel.is_follower())
                .subscribe(model ->
                        imConversationApi.addMiniCardMessage(String.valueOf(uid))
                        , RxUtils.IgnoreErrorProcessor));
    }
}
