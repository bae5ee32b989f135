/*
 * View contract for the movie play screen. A presenter pushes previews into it, either as a
 * replacement list or as an appended batch. It also pushes viewer and avatar lists, the current
 * movie and chat messages, and reports whether outgoing text was rejected or verified.
 */
package com.dalvebex.tongzhuogame.ui.video.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.video.MovieListData;
import com.dalvebex.model.video.MoviePreData;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

import java.util.List;

public interface MoviePlayView extends MvpView {

    void showPreMovies(List<MoviePreData> movies);

    void appendPreMovies(List<MoviePreData> movies);

    void showViewers(List<UserInfoModel> viewers);

    void showMovie(MovieListData movie);

    void showChatMessage(WsMessage messages);

    void onPreviewsEnd();

    void onTextRejected(String text);

    void showUserAvatars(List<UserInfoModel> users);

    void sendVerifiedText(String text);
}
