/*
 * Declares the requests an AI profile screen makes of its presenter, which works against a
 * ProfileAiView received through Mosby's attachView and released in detachView.
 */
package com.dalvebex.tongzhuogame.ui.profile.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.user_info.types.AiUserInfo;

public interface ProfileAiPresenter extends MvpPresenter<ProfileAiView> {

    void loadAiUser(long uid);

    void deleteAiFriend(AiUserInfo aiUserInfo);

    void playVoice(String voiceId);

    void stopVoice();

    void loadRoomInfo(long roomId);

    void loadAiInfo(String aiId);

    void loadAiStatus(long uid);

    void loadAiFriendCount(long uid);

    void getCpUser(long mUid);
}
