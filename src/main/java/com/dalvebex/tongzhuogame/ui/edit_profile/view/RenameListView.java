/*
 * View callbacks for renaming: rename info and count, history records and removal of one, success,
 * and failures of renaming or buying a rename card.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.view;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.user_info.RenameInfo;
import com.dalvebex.model.user_info.RenameRecord;

import java.util.List;

public interface RenameListView extends MvpView {

    void showRenameFailed();

    void onBuyRenameCardFailed();

    void showRenameInfo(RenameInfo renameInfo);

    void removeRenameRecord(RenameRecord renameRecord);

    void showRenameCount(int renameCount);

    void showRenameHistory(List<RenameRecord> records);

    void success();
}
