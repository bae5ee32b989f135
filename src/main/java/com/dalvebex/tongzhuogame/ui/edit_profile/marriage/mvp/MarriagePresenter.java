/*
 * Presenter contract attached to a MarriageView, with a list request and a setter that takes a
 * MarriageInfo.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.marriage.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.user_info.types.MarriageInfo;

public interface MarriagePresenter extends MvpPresenter<MarriageView> {

    void getMarriageList();

    void setMarriageInfo(MarriageInfo marriageInfo);
}
