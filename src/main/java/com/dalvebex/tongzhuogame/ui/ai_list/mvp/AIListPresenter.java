/*
 * Presenter contract whose getAiList loads the AI list for the attached view.
 */
package com.dalvebex.tongzhuogame.ui.ai_list.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface AIListPresenter extends MvpPresenter<AIListView> {

    void getAiList();

}
