package com.dalvebex.tongzhuogame.ui.bloody_battle_rank.mvp;

import android.content.Context;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * Captures and shares the knockout rank.
 */
public interface RankPresenter extends MvpPresenter<RankView> {

    void shareRankView(View view, View backgroundView);

    void loadRankFor(String uid);

    void openRankShare(Context context, String qrCodeUrl, boolean isForwardToWeChat);
}
