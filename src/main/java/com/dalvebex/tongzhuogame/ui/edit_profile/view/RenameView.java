/*
 * Presenter contract for a RenameListView: load info and history, buy a rename card by item id,
 * delete a record, and rename.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.view;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.user_info.RenameRecord;

public interface RenameView extends MvpPresenter<RenameListView> {

    void loadRenameInfo();

    void buyRenameCard(String itemId);

    void deleteRenameRecord(RenameRecord renameRecord);

    void loadRenameRecords();

    void rename(String nickname);
}
