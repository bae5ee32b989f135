/*
 * Presenter contract for a VoiceChatPriceResultView that loads and updates a user's voice chat
 * price.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.view;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface VoiceChatPriceView extends MvpPresenter<VoiceChatPriceResultView> {
    void loadVoiceChatPrice(long userId);

    void updateVoiceChatPrice(long uid, int price);
}
