/*
 * Mosby presenter that loads groups, flagged when updating, and shares a ShareInnerInfo to one
 * group id.
 */
package com.dalvebex.tongzhuogame.ui.share_inner.share;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.game_live.ShareInnerInfo;

public interface GroupSharePresenterContract extends MvpPresenter<GroupShareViewContract> {

    void loadGroups(boolean isUpdate);

    void share(ShareInnerInfo shareInnerInfo, String shareId);
}
