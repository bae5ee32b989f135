/*
 * View side of the relation list screen. The presenter delivers one relation record, a
 * relationship list, or a list of relation records through these three calls.
 */
package com.dalvebex.tongzhuogame.ui.intimacy.relation;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.user_info.UserRelationData;
import com.dalvebex.model.user_info.UserRelationshipListData;

import java.util.List;

public interface RelationListView extends MvpView {

    void showRelationData(UserRelationData info);

    void showRelationshipList(List<UserRelationshipListData> infoList);

    void showRelationDataList(List<UserRelationData> infoList);

}
