package com.dalvebex.tongzhuogame.ui.edit_tags.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * The tag editor: told when the server accepted the tags.
 */
public interface EditTagsView extends MvpView {

    void onTagsSaved();
}
