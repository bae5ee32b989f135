/*
 * View callback that receives voice card tags as plain strings.
 */
package com.dalvebex.tongzhuogame.ui.feed.publish;

import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

public interface VoiceCardsView extends MvpView {

    void showVoiceCardTags(List<String> tags);
}
