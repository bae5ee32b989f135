/*
 * View contract for showing one personal collaboration entry, with showPersonalEmpty for the empty
 * state.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.game.types.CollaborationPersonalItemInfo;

public interface CollaborationPersonalView extends MvpView {

    void showPersonalItem(CollaborationPersonalItemInfo collaborationPersonalItemInfo);

    void showPersonalEmpty();
}
