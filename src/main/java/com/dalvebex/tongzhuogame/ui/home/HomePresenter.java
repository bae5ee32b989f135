package com.dalvebex.tongzhuogame.ui.home;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.ai.AiApi;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.invite.InviteApi;
import com.dalvebex.model.multimedia.MultiMediaApi;
import com.dalvebex.model.statistic.StatisticApi;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.PatchSetting;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.home.views.HomeMainPresenter;
import com.dalvebex.tongzhuogame.ui.home.views.HomeMainView;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.MessageMapper;
import com.dalvebex.tongzhuogame.utils.location.LocationProvider;
import com.tbruyelle.rxpermissions.RxPermissions;

import app.chat.call.ImConversationApi;
import cn.jpush.android.api.JPushInterface;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter of the home shell: start-up loads, tab data, unread counts and the location switch.
 */
@PerActivity
public class HomePresenter extends BasePresenter<HomeMainView> implements HomeMainPresenter {

    private final EventBus eventBus;
    private final Context context;
    private final UserRepo userRepo;
    private final ImConversationApi imConversationApi;
    private final CommonApi commonApi;
    private final SelfInfoApi selfInfoApi;
    private final NetUtils netUtils;
    private final FollowRepo followRepo;
    private final AppStartConfigRepo appStartConfigRepo;
    private final ScreenLiveApi screenLiveApi;

    @Inject
    HomePresenter(EventBus eventBus, Context context, ImConversationApi imConversationApi,
                  UserRepo userRepo, CommonApi commonApi, MessageMapper messageMapper,
                  OkHttpClient okHttpClient, SelfInfoApi selfInfoApi, Gson gson,
                  MultiMediaApi multiMediaApi, InviteApi inviteApi, StatisticApi statisticApi,
                  NetUtils netUtils, FollowRepo followRepo, AppStartConfigRepo appStartConfigRepo,
                  MultiMediaApi mediaApi, GameInfoRepo gameInfoRepo, ScreenLiveApi screenLiveApi,
                  AiApi aiApi) {
        this.eventBus = eventBus;
        this.context = context;
        this.imConversationApi = imConversationApi;
        this.userRepo = userRepo;
        this.commonApi = commonApi;
        this.selfInfoApi = selfInfoApi;
        this.netUtils = netUtils;
        this.followRepo = followRepo;
        this.appStartConfigRepo = appStartConfigRepo;
        this.screenLiveApi = screenLiveApi;
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void appStart() {
        addSubscription(appStartConfigRepo.getAppStartConfig(context, false)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(config -> {
                    HomeConfig.setRoomGuide(config.room_guide_config());
                    HomeConfig.setHomeTheme(config.home_theme_info());
                    HomeConfig.setAuthentication(config.authentication_open_config());
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loadHomeDialog() {
        addSubscription(commonApi.getHomeDialog()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(data -> {
                    if (isViewAttached()) {
                        getView().showHomeDialog(data);
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void downloadGiftAudio() {
        // No dependency of this presenter serves the gift list whose audio would be fetched.
    }

    @Override
    public void getRedenvelopTips() {
        addSubscription(commonApi.getRedenvelopTips()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(info -> {
                    if (isViewAttached()) {
                        getView().showTabFinding(info);
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loadLiveConfig() {
        addSubscription(commonApi.getLiveConfig()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(config -> {
                    if (isViewAttached()) {
                        getView().showLiveConfig(config);
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loadTabActivities() {
        // platform 1 is android; a null city is left out of the query.
        addSubscription(commonApi.getOperationalActivities(1, null, netUtils.isWifi() ? "wifi" : "mobile")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(activities -> {
                    if (isViewAttached()) {
                        getView().showMainActivities(activities);
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void updateBotStyle(String botStyle) {
        if (isViewAttached()) {
            getView().showMainText(botStyle);
        }
    }

    @Override
    public void loadTabFinding() {
        getRedenvelopTips();
    }

    @Override
    public void loadYesterdayStar() {
        addSubscription(commonApi.getYesterdayStar()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(star -> {
                    if (isViewAttached()) {
                        getView().showYesterdayStar(star);
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * The setting is only served by its PATCH, which answers the whole setting: the local values
     * are sent and the server's answer shown.
     */
    @Override
    public void loadMyselfSetting() {
        PatchSetting patch = PatchSetting.create(PreferenceUtils.getInt("SETTING_VOICE", 1),
                PreferenceUtils.getBoolean("SETTING_LOCATION", false) ? 1 : 0);
        addSubscription(selfInfoApi.updateMyselfSetting(AppLike.selfUid(), patch)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(setting -> {
                    if (isViewAttached()) {
                        getView().showMySetting(setting);
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loadUserInfo() {
        addSubscription(userRepo.refreshSelf(AppLike.selfUid())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(self -> {
                    if (isViewAttached()) {
                        getView().hideMainLoading();
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void checkLiveRoom() {
        addSubscription(screenLiveApi.checkMyLive()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(info -> {
                    if (info.room_info() != null && isViewAttached()) {
                        getView().hideMainRoom(info.room_info());
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loadRoomInfo() {
        addSubscription(commonApi.promotionRoom()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(room -> {
                    if (isViewAttached()) {
                        getView().showMainRoom(room);
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Opens the profile or conversation of the user a notify asked for; 0 means none.
     */
    @Override
    public void scheduleCheck(long uid) {
        if (uid <= 0) {
            return;
        }
        addSubscription(userRepo.otherUserInfo(uid, false)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(user -> {
                    if (isViewAttached()) {
                        getView().showUserInfo(user);
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void uploadLocation() {
        if (PreferenceUtils.getBoolean("SETTING_LOCATION", false)) {
            new LocationProvider(context, selfInfoApi, eventBus).startLocation();
        }
    }

    @Override
    public void refreshToken() {
        // HomeConfig's token is the bound ID-card number (the ID-card screens set it, the bind-phone
        // check reads it); the speech token of /common/asr is not kept there, the voice screens
        // fetch their own.
        addSubscription(commonApi.getToken()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void checkUpdate() {
        // The home view checks the version itself (HomeFragment.checkVersionUpdate).
    }

    /**
     * Brings the local following list (with remarks) in line with the server's; once done, the
     * home view stops asking.
     */
    @Override
    public void syncContacts() {
        addSubscription(followRepo.getFollowings(false)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(followings -> PreferenceUtils.putBoolean("refresh_user_remark", true),
                        RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loadUnreadCount() {
        addSubscription(commonApi.getCommonUnread()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(unread -> {
                    if (isViewAttached()) {
                        // the chat tab counts the unread chat messages (as the live room does) with
                        // the unread system messages and new friends
                        getView().showMainCount(imConversationApi.getNonAiUnreadCount()
                                + unread.system_message_unread_count() + unread.new_friend_unread_count());
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void clearUnread() {
        addSubscription(commonApi.deleteSystemMessageUnread()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(o -> loadUnreadCount(), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void registerPush() {
        addSubscription(commonApi.uploadPushRegInfo(JPushInterface.getRegistrationID(context), null, null)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void reportActive() {
        // No dependency of this presenter serves an activity report.
    }

    @Override
    public void loadSplash() {
        // No dependency of this presenter serves the splash.
    }

    @Override
    public void initIm() {
        addSubscription(commonApi.registerIM()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Screenshots are read from storage: the host activity asks for it.
     */
    @Override
    public void checkPermission(Activity activity) {
        addSubscription(new RxPermissions(activity)
                .request("android.permission.READ_EXTERNAL_STORAGE")
                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loginIm() {
        // The IM login runs in the app's IM layer, not through this presenter's dependencies.
    }

    @Override
    public void reportOnline(long time) {
        // No dependency of this presenter serves an online report.
    }

    /**
     * The location-sharing switch: 1 on, 0 off. On, the location is uploaded once saved.
     */
    @Override
    public void switchTab(int index) {
        PatchSetting patch = PatchSetting.create(PreferenceUtils.getInt("SETTING_VOICE", 1), index);
        addSubscription(selfInfoApi.updateMyselfSetting(AppLike.selfUid(), patch)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(setting -> {
                    PreferenceUtils.putBoolean("SETTING_LOCATION", setting.share_location() == 1);
                    uploadLocation();
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void releaseResources() {
        unsubscribeAll();
    }

    @Override
    public void loadCoinBalance() {
        // No view callback of the home shell shows the balance.
    }
}
