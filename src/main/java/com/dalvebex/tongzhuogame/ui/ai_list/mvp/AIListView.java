/*
 * View contract: the presenter either shows the loaded AI entries or the empty state.
 */
package com.dalvebex.tongzhuogame.ui.ai_list.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.user_info.types.AiUserInfo;

import java.util.List;

public interface AIListView extends MvpView {

    void showAiList(List<AiUserInfo> aiUserInfo);

    void showEmptyState();
}
