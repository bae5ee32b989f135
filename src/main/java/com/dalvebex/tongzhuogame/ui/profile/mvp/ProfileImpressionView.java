package com.dalvebex.tongzhuogame.ui.profile.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.user_info.UserImpressionInfo;

import java.util.List;

public interface ProfileImpressionView extends MvpView {

    void showImpressionItems(List<UserImpressionInfo> userImpressionInfoList);

    /**
     * Receives the impression that was deleted, separate from the full list.
     */
    void onImpressionDeleted(UserImpressionInfo userImpressionInfo);

    void showImpressionLoadError();
}
