package com.dalvebex.tongzhuogame.ui.profile.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.user_info.types.AiUserInfo;

/**
 * Mosby presenter for the AI profile screen; its view is attached and detached through
 * MvpPresenter.
 */
public interface ProfileAiPresenter extends MvpPresenter<ProfileAiView> {

    void loadAiUser(long uid);

    void showAiUser(AiUserInfo aiUserInfo);

    void showAiMessage(String message);

    void hideAiLoading();

    void loadAiRelation(long uid);

    void updateAiName(String name);

    void loadAiStatus(long uid);

    void loadAiFriendCount(long uid);

    /**
     * Takes the uid of the profile being shown.
     */
    void getCpUser(long mUid);
}
