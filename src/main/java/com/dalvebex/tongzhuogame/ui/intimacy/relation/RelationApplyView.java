/*
 * Callbacks the relation-apply presenter reports to: no apply info exists, apply info to show, or
 * an apply has finished.
 */
package com.dalvebex.tongzhuogame.ui.intimacy.relation;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.user_info.UserRelationApplyInfo;

public interface RelationApplyView extends MvpView {

    void onRelationApplyEmpty();

    void showRelationApplyInfo(UserRelationApplyInfo applyInfo);

    void onApplyFinished();

}
