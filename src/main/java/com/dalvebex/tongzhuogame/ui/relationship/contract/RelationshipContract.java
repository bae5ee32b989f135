/*
 * Declares an empty MVP view and presenter pair for the relationship screen, adding nothing to the
 * Mosby base types.
 */
package com.dalvebex.tongzhuogame.ui.relationship.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface RelationshipContract {

    interface View extends MvpView {

    }

    interface Presenter extends MvpPresenter<View> {

    }
}
