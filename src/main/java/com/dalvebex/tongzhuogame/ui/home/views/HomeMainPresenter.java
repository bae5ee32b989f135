/*
 * Presenter contract for the home screen shell, bound to HomeMainView. It covers app start,
 * dialogs, live and tab configs, user and room data, tokens, updates, contacts, unread counts,
 * push, IM setup and login, permissions, location and online reports, tab switching, coin balance
 * and releasing resources.
 */
package com.dalvebex.tongzhuogame.ui.home.views;

import android.app.Activity;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface HomeMainPresenter extends MvpPresenter<HomeMainView> {

    void appStart();

    void loadHomeDialog();

    void downloadGiftAudio();

    void getRedenvelopTips();

    void loadLiveConfig();

    void loadTabActivities();

    void updateBotStyle(String botStyle);

    void loadTabFinding();

    void loadYesterdayStar();

    void loadMyselfSetting();

    void loadUserInfo();

    void checkLiveRoom();

    void loadRoomInfo();

    /**
     * Takes the check time as a long; this interface gives no unit for it.
     */
    void scheduleCheck(long time);

    void uploadLocation();

    void refreshToken();

    void checkUpdate();

    void syncContacts();

    void loadUnreadCount();

    void clearUnread();

    void registerPush();

    void reportActive();

    void loadSplash();

    void initIm();

    /**
     * The only method here that takes an Activity, passed in for the permission check.
     */
    void checkPermission(Activity activity);

    void loginIm();

    void reportOnline(long time);

    void switchTab(int index);

    void releaseResources();

    void loadCoinBalance();


}
