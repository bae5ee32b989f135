package com.dalvebex.tongzhuogame.ui.match_game.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * The match screens' presenter: listens to the match socket's messages, counts down, ticks the
 * guide until the timeout, spends the normal or filter match chance and tidies the conversation
 * left with the matched user.
 */
public interface MatchPresenter extends MvpPresenter<MatchView> {

    void subscribeMessages();

    void startNormalMatch();

    void startFilterMatch();

    void addMiniCardIfEmpty(long userId);

    void checkEmptyConversation(long userId);

    void startCountdown(int seconds);

    void startTimeout();
}
