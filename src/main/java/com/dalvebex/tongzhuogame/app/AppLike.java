package com.dalvebex.tongzhuogame.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dalvebex.common.di.AppModule;
import com.dalvebex.common.utils.AppVersionUtils;
import com.dalvebex.common.utils.net.TZAuthInterceptor;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.user_info.ImSkinInfo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.user_info.types.DbLocation;
import com.dalvebex.model.vip.VipFirstPackage;
import com.dalvebex.model.vip.VipInfo;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.app.di.DaggerApplicationComponent;
import com.dalvebex.tongzhuogame.logic.vip.VipManager;
import com.dalvebex.tongzhuogame.push.PushService;
import com.dalvebex.tongzhuogame.statistic.EventTracker;
import com.dalvebex.tongzhuogame.ui.call_incoming.CallIncomingManager;
import com.tencent.tinker.entry.DefaultApplicationLike;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import app.chat.call.IMNotifier;
import app.chat.call.IncomingCallManager;

import dagger.Lazy;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

import timber.log.Timber;

/**
 * The application behind the Tinker loader: builds the application graph at start and is the
 * app's static facade for the signed-in user (self info, token, VIP state, live state) and the
 * app-wide managers.
 */
public class AppLike extends DefaultApplicationLike {

    private static final String PREF_SELF_INFO = "pref_self_info";

    private static final String PREF_ROOM_GUIDE = "pref_room_guide";

    private static final String CHANNEL = "official";

    private static AppLike sInstance;

    /** The signed-in user; when no one is signed in, an empty Self with uid -1. */
    private static Self sSelf;

    private static boolean sIsLiver;

    private static long sRoomId;

    private static View sRootView;

    @Inject
    Lazy<Gson> mGson;

    @Inject
    Lazy<EventBus> mBus;

    @Inject
    Lazy<TZAuthInterceptor> mYLAuthInterceptor;

    @Inject
    Lazy<UserRepo> mUserRepo;

    @Inject
    Lazy<VipManager> mVipManager;

    @Inject
    IncomingCallManager mImIncomingManager;

    @Inject
    Lazy<CallIncomingManager> mImCallManager;

    @Inject
    CommonApi mCommonApi;

    @Inject
    Lazy<IMNotifier> mIMNotificationManager;

    @Inject
    Lazy<OkHttpClient> mOkHttpClient;

    @Inject
    Lazy<EventTracker> mTrackManager;

    @Inject
    Lazy<ScreenLiveApi> mScreenLiveApi;

    private ApplicationComponent mAppComponent;

    private PushService mPushService;

    private final BehaviorSubject<Self> mSelfSubject = BehaviorSubject.create();

    private final Set<String> mMuteIds = new HashSet<>();

    private ImSkinInfo mImSkinInfo;

    private boolean mFirstInitDone;

    private boolean mNewUser;

    private boolean mIsLoginUser;

    private boolean mAiFriendLoaded;

    private boolean mHomeGamePage;

    public AppLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                   long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime,
                applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        Application application = getApplication();
        if (AppConfigModule.IS_DEBUG) {
            Timber.plant(new Timber.DebugTree());
        }
        // The backend is named by a setting, so the app talks to the server of this machine.
        String apiBaseUrl = System.getProperty(AppConfigModule.API_BASE_URL_PROPERTY, AppConfigModule.DEFAULT_API_BASE_URL);
        Timber.i("api base url %s", apiBaseUrl);
        mAppComponent = DaggerApplicationComponent.builder()
                .appModule(new AppModule(application))
                .appConfigModule(new AppConfigModule(apiBaseUrl))
                .build();
        mAppComponent.inject(this);

        AppVersionUtils.init(application, mGson.get(), mBus.get());
        Fresco.initialize(application);
        mPushService = new PushService(application, mCommonApi);
        loadSelf();

        // Once the privacy terms were accepted (NoInjectSplashActivity), the rest starts at once.
        if (!application.getSharedPreferences("device", Context.MODE_PRIVATE).getBoolean("USER_PRIVACY", true)) {
            firstInit();
        }
    }

    public static AppLike getInstance() {
        return sInstance;
    }

    public ApplicationComponent appComponent() {
        return mAppComponent;
    }

    public static Context getContext() {
        return sInstance.getApplication();
    }

    /**
     * What needs the user's consent: called when the privacy terms are accepted, and at each
     * start after that.
     */
    public void firstInit() {
        if (mFirstInitDone) {
            return;
        }
        mFirstInitDone = true;
        mIMNotificationManager.get().init();
        if (isLogin()) {
            startPushService();
        }
    }

    // ---- self ----

    private void loadSelf() {
        String json = PreferenceUtils.getString(PREF_SELF_INFO, null);
        Self self = json == null ? null : mGson.get().fromJson(json, Self.class);
        setSelf(self != null ? self : emptySelf(), false);
        if (isLogin()) {
            mYLAuthInterceptor.get().updateAuth(sSelf.uid(), sSelf.token());
        }
    }

    private Self emptySelf() {
        JsonObject json = new JsonObject();
        json.addProperty("uid", -1L);
        json.addProperty("id", "");
        json.addProperty("username", "");
        return mGson.get().fromJson(json, Self.class);
    }

    private void setSelf(Self self, boolean save) {
        sSelf = self;
        if (save) {
            PreferenceUtils.putString(PREF_SELF_INFO, mGson.get().toJson(self, Self.class));
        }
        mSelfSubject.onNext(self);
    }

    /** The stored self with the given fields set, as the model's Gson adapter reads them. */
    private Self patchSelf(Self base, JsonObject changes) {
        JsonObject json = mGson.get().toJsonTree(base, Self.class).getAsJsonObject();
        for (java.util.Map.Entry<String, JsonElement> change : changes.entrySet()) {
            json.add(change.getKey(), change.getValue());
        }
        return mGson.get().fromJson(json, Self.class);
    }

    private void patchSelf(String field, JsonElement value) {
        JsonObject changes = new JsonObject();
        changes.add(field, value);
        setSelf(patchSelf(sSelf, changes), true);
    }

    /** Keeps the credentials of the signed-in user; the rest comes from the given self. */
    private JsonObject credentials(Self self) {
        JsonObject json = new JsonObject();
        json.addProperty("token", self.token());
        json.addProperty("mac_key", self.mac_key());
        json.addProperty("im_password", self.im_password());
        return json;
    }

    public void loginSuccess(Self self) {
        setSelf(self, true);
        mYLAuthInterceptor.get().updateAuth(self.uid(), self.token());
    }

    public void logout() {
        PreferenceUtils.removeKey(PREF_SELF_INFO);
        mYLAuthInterceptor.get().updateAuth(0L, null);
        mVipManager.get().reset();
        mMuteIds.clear();
        sIsLiver = false;
        sRoomId = 0L;
        setSelf(emptySelf(), false);
    }

    /** New profile from the server; the stored token, mac key and IM password stay. */
    public void updateBasicInfo(Self self) {
        setSelf(patchSelf(self, credentials(sSelf)), true);
    }

    /** New token, mac key and IM password from the server; the stored profile stays. */
    public void updateCredential(Self self) {
        setSelf(patchSelf(sSelf, credentials(self)), true);
        mYLAuthInterceptor.get().updateAuth(self.uid(), self.token());
    }

    public void updateLevel(int level) {
        patchSelf("level", mGson.get().toJsonTree(level));
    }

    public void updatePhone(String phone) {
        patchSelf("phone", mGson.get().toJsonTree(phone));
    }

    public void updateUserMarriage(String marriage) {
        patchSelf("marriage", mGson.get().toJsonTree(marriage));
    }

    public void updateFeatureImages(List<String> featureImages) {
        patchSelf("feature_images", mGson.get().toJsonTree(featureImages));
    }

    public Observable<Self> observeSelfInfo() {
        return mSelfSubject.asObservable();
    }

    public static Self selfInfo() {
        return sSelf;
    }

    public static long selfUid() {
        return sSelf.uid();
    }

    public static boolean isMyself(long uid) {
        return uid == sSelf.uid();
    }

    public static String selfName() {
        return sSelf.username();
    }

    public static String selfAvatar() {
        return sSelf.avatar_url();
    }

    public static String token() {
        return sSelf.token();
    }

    public static boolean isLogin() {
        return sSelf.uid() > 0 && !TextUtils.isEmpty(sSelf.token());
    }

    /** A profile without a name, gender or birthday has to be completed before the app is used. */
    public static boolean checkNeedPerfectInfo(Self self) {
        return TextUtils.isEmpty(self.username()) || self.gender() == 0 || self.birthday() == null;
    }

    // ---- VIP ----

    public static VipManager getVipManager() {
        return sInstance.mVipManager.get();
    }

    public static void initVip() {
        getVipManager().fetchVipInfo();
    }

    public static void refreshVip() {
        getVipManager().refreshVipInfo();
    }

    public static VipInfo getVipInfo() {
        return getVipManager().getVipInfo();
    }

    public static void updateVipInfo(VipInfo vipInfo) {
        getVipManager().setVipInfo(vipInfo);
    }

    public Observable<VipInfo> observeVipInfo() {
        return getVipManager().getVipInfoSubject();
    }

    public static boolean isVip() {
        return getVipManager().isVip();
    }

    public static int vipLevel() {
        return getVipManager().getVipLevel();
    }

    public static String vipIconUrl() {
        return getVipManager().getVipIconUrl();
    }

    public static float vipIconScale() {
        return getVipManager().getVipIconScale();
    }

    public static boolean userNameGold() {
        return getVipManager().isUsernameGold();
    }

    public static boolean userNameCool() {
        return getVipManager().isUsernameCool();
    }

    public static VipFirstPackage getVipFirstInfo() {
        return getVipManager().getFirstVipPackage();
    }

    public static boolean hasVipFirstPackage() {
        return getVipManager().hasFirstRechargePackage();
    }

    // ---- live room ----

    public static boolean isLiver() {
        return sIsLiver;
    }

    public static void setLiver(boolean isLiver, long roomId) {
        sIsLiver = isLiver;
        sRoomId = roomId;
    }

    public static long getRoomId() {
        return sRoomId;
    }

    public static void setRootView(View rootView) {
        sRootView = rootView;
    }

    // ---- managers ----

    public static EventTracker getTrackManager() {
        return sInstance.mTrackManager.get();
    }

    public static CallIncomingManager getImCallManager() {
        return sInstance.mImCallManager.get();
    }

    public static ScreenLiveApi getScreenLiveApi() {
        return sInstance.mScreenLiveApi.get();
    }

    public static void showImIncoming(Pair<String, String> uidAndRoomId) {
        sInstance.mImIncomingManager.onIncomingCall(uidAndRoomId);
    }

    public void startPushService() {
        mPushService.startPushService()
                .subscribeOn(Schedulers.io())
                .subscribe(started -> Timber.d("push service started: %s", started),
                        throwable -> Timber.w(throwable, "push service"));
    }

    public Observable<Boolean> stopPushService() {
        return mPushService.stopPushService();
    }

    // ---- app state ----

    public String getChannel() {
        return CHANNEL;
    }

    public boolean isNewUser() {
        return mNewUser;
    }

    public void setNewUser(boolean newUser) {
        mNewUser = newUser;
    }

    public void setIsLoginUser(boolean isLoginUser) {
        mIsLoginUser = isLoginUser;
    }

    public void setHomeGamePage(boolean homeGamePage) {
        mHomeGamePage = homeGamePage;
    }

    public boolean isRoomGuide() {
        return PreferenceUtils.getBoolean(PREF_ROOM_GUIDE, false);
    }

    public void setRoomGuide(boolean roomGuide) {
        PreferenceUtils.putBoolean(PREF_ROOM_GUIDE, roomGuide);
    }

    public boolean isAiFriendLoaded() {
        return mAiFriendLoaded;
    }

    public void setAiFriendLoaded(boolean aiFriendLoaded) {
        mAiFriendLoaded = aiFriendLoaded;
    }

    public ImSkinInfo getImSkinInfo() {
        return mImSkinInfo;
    }

    public void setImSkinInfo(ImSkinInfo imSkinInfo) {
        mImSkinInfo = imSkinInfo;
    }

    public void initMuteIds(List<Long> muteIds) {
        mMuteIds.clear();
        for (Long id : muteIds) {
            mMuteIds.add(String.valueOf(id));
        }
    }

    public boolean isMuteId(String id) {
        return mMuteIds.contains(id);
    }

    public void addMuteId(String id) {
        mMuteIds.add(id);
    }

    public void removeMuteId(String id) {
        mMuteIds.remove(id);
    }

    /** Profile fields of a user model loaded for the signed-in user; the stored credentials stay. */
    public void updateBasicInfo(UserInfoModel user) {
        JsonObject changes = mGson.get().toJsonTree(user).getAsJsonObject();
        for (java.util.Map.Entry<String, JsonElement> kept : credentials(sSelf).entrySet()) {
            changes.add(kept.getKey(), kept.getValue());
        }
        setSelf(patchSelf(sSelf, changes), true);
    }

    /** As updateBasicInfo(user), with the location, pretty id and name effects given. */
    public void updateBasicInfo(UserInfoModel user, DbLocation location, String prettyId,
                                List<String> usernameEffect, boolean usernameCool, boolean usernameGold) {
        updateBasicInfo(user);
        JsonObject changes = new JsonObject();
        changes.add("latest_location", mGson.get().toJsonTree(location));
        changes.addProperty("pretty_id", prettyId);
        changes.add("username_effect", mGson.get().toJsonTree(usernameEffect));
        changes.addProperty("username_cool", usernameCool);
        changes.addProperty("username_gold", usernameGold);
        setSelf(patchSelf(sSelf, changes), true);
    }
}
