/*
 * Presenter for ShareRankView that loads a share card by card type and game id, shares it, and
 * takes an enabled flag and a title.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.mvp;

import android.content.Context;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface ShareRankPresenter extends MvpPresenter<ShareRankView> {

    /**
     * Declares its own share calls instead of extending ShareHandler, and its flag is named
     * isMusic rather than isVoice.
     */
    void shareRankToPlatform(Context context, String type, boolean isMusic);

    void shareRankView(View shareView, View logoView, View shareLayout);

    void loadShareRank(String cardType, String gameId);

    void setShareEnabled(boolean enabled);

    void setShareTitle(String text);
}
