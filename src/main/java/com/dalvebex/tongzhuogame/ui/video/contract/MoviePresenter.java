/*
 * Presenter contract driving a MoviePlayView: loads a movie and its previews by movie id, user
 * lists by uids, and sends chat text.
 */
package com.dalvebex.tongzhuogame.ui.video.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.util.List;

public interface MoviePresenter extends MvpPresenter<MoviePlayView> {

    void observeChatMessages();

    void loadPreviews(long movieId);

    void loadOnlineList(List<Long> uids);

    void loadAvatarRow(List<Long> uids);

    void sendMessage(String text);

    void loadMorePreviews(long movieId);

    void loadMovie(long movieId);

}
