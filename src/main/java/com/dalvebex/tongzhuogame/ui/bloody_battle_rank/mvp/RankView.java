package com.dalvebex.tongzhuogame.ui.bloody_battle_rank.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;

import java.io.File;

/**
 * Knockout rank screen: results of capturing and sharing the rank.
 */
public interface RankView extends MvpView {

    void hideRankLoading();

    void showRankMessage(String shortUrl);

    void showRankDialog(String messageId, String imagePath);

    void onRankImageSaved(boolean share, File file);
}
