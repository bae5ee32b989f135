package com.dalvebex.tongzhuogame.ui.bloody_battle_rank.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;

import java.io.File;

/**
 * The knockout rank screen: its share message, the captured rank picture and the saved QR image.
 */
public interface RankView extends MvpView {

    void hideRankLoading();

    void showRankMessage(String shortUrl);

    void showRankDialog(String messageId, String imagePath);

    void onRankImageSaved(boolean share, File file);
}
