/*
 * Callbacks for the DouDiZhu matching page: show match data, show a result with its content and
 * payment text, and show or hide an empty state.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.tongzhuogame.ws.messages.DouDiZhuData;

public interface DouDiZhuView extends MvpView {
    void showDouDiZhu(DouDiZhuData doudizhuData);

    void showGameResult(String content, String gamePayment);

    void showEmptyState();

    void hideEmptyState();
}
