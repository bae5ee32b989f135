/*
 * Mosby presenter contract attached to DouDiZhuView, declaring calls for play records, friendships
 * by an id array, game info, results and follows.
 */
package com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface PlayDouDiZhuView extends MvpPresenter<DouDiZhuView> {
    void addPlayRecord(long uid, String game, String type);

    void loadFriendShips(long[] ids);

    void getDouDiZhuInfo();

    void getDouDiZhuResult(long id);

    void followUser(long uid, String from);
}
