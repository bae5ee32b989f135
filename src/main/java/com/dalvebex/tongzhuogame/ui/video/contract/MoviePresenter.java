package com.dalvebex.tongzhuogame.ui.video.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.util.List;

/**
 * Presenter for the playback screen; every user action here is keyed by uid.
 */
public interface MoviePresenter extends MvpPresenter<MoviePlayView> {

    void loadOnlineUsers();

    void ackUser(long uid);

    void onUsersLeft(List<Long> uids);

    void onUsersJoined(List<Long> uids);

    void sendMessage(String text);

    void kickUser(long uid);

    void muteUser(long uid);

}
