package com.dalvebex.tongzhuogame.ui.profile.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.user_info.UserImpressionInfo;

/**
 * Presenter for listing and deleting impressions; its view is ProfileImpressionView.
 */
public interface ProfileImpressionPresenter extends MvpPresenter<ProfileImpressionView> {

    void loadImpressions();

    void deleteImpression(UserImpressionInfo userImpressionInfo);
}
