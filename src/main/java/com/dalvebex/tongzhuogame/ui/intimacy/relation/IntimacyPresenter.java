/*
 * MVP presenter contract for the relation-apply screen, bound to RelationApplyView: handle an
 * apply, send one, or load apply info.
 */
package com.dalvebex.tongzhuogame.ui.intimacy.relation;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.user_info.UserRelationApplyInfo;

public interface IntimacyPresenter extends MvpPresenter<RelationApplyView> {

    void handleRelationApply(UserRelationApplyInfo applyInfo, long applyId);

    void sendRelationApply(String profession, long targetUid);

    void getUserApplyInfo(String param);

}
