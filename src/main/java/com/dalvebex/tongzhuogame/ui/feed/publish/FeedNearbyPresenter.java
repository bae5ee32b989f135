/*
 * Presenter contract whose single request, getVoiceCardTags, reports back through VoiceCardsView.
 */
package com.dalvebex.tongzhuogame.ui.feed.publish;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface FeedNearbyPresenter extends MvpPresenter<VoiceCardsView> {

    void getVoiceCardTags();
}
