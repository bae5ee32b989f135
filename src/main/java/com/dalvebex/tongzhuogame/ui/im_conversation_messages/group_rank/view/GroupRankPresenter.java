/*
 * Presenter contract for a group ranking screen that handles sharing and reacts to selecting a
 * user.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.group_rank.view;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.ShareHandler;

public interface GroupRankPresenter extends MvpPresenter<GroupRankView> , ShareHandler {

    void onUserSelected(long userId);
}
