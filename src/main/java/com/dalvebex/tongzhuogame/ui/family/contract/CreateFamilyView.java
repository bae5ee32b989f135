package com.dalvebex.tongzhuogame.ui.family.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.group.GroupInfo;

/**
 * View side of CreateFamilyContract, including loading and result callbacks for member invites.
 */
public interface CreateFamilyView extends MvpView {

    void showGroupInfo(GroupInfo groupInfo);

    void showInviteLoading();

    void hideInviteLoading();

    void onInviteSuccess();

    void onInviteFailed();
}
