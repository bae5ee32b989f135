package com.dalvebex.tongzhuogame.ui.family.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.group.GroupInfo;

/**
 * View side of CreateFamilyContract: the outcomes of creating a family.
 */
public interface CreateFamilyView extends MvpView {

    void onImageVerifyFailed();

    void onCreateFamilySuccess(GroupInfo groupInfo);

    void onCreateFamilyFailed();

    void onContentSensitive();

    void onFamilyCountMax();
}
