/*
 * Adds no methods; it is an MvpView that also carries UploadView's callbacks.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface RankDetailView extends MvpView, UploadView {

}
