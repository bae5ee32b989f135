/*
 * View callbacks that show a voice chat price and confirm a saved one.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.view;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface VoiceChatPriceResultView extends MvpView {
    void onPriceSaved(int voicePrice);

    void showVoicePrice(int voicePrice);
}
