/*
 * MVP presenter contract for relation lists, bound to RelationListView: request a list with or
 * without a uid, save a relation, or remove one.
 */
package com.dalvebex.tongzhuogame.ui.intimacy.relation;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.user_info.UserRelationData;

public interface RelationListPresenter extends MvpPresenter<RelationListView> {

    void requestRelationList();

    void requestRelationList(long uid);

    void saveRelationData(UserRelationData info);

    void removeRelation(long uid);

}
