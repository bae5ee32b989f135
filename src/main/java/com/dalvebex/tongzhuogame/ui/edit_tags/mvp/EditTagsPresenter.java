package com.dalvebex.tongzhuogame.ui.edit_tags.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.util.ArrayList;

/**
 * Saves the tags chosen for a user.
 */
public interface EditTagsPresenter extends MvpPresenter<EditTagsView> {

    void saveTags(long uid, ArrayList<String> tags);
}
