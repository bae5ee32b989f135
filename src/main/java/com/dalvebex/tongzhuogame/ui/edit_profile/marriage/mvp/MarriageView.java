/*
 * View contract the presenter drives: render MarriageData, or switch to the empty or loading
 * state.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.marriage.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.user_info.types.MarriageData;

public interface MarriageView extends MvpView {

    void showMarriageData(MarriageData marriageData);

    void showEmpty();

    void showLoading();

}
