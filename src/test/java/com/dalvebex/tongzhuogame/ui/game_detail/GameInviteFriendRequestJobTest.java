package com.dalvebex.tongzhuogame.ui.game_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dalvebex.model.collaboration.CollaborationResult;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.FriendRequest;
import com.dalvebex.model.user_info.types.NonFriend;
import com.dalvebex.model.user_info.types.ResultLocation;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.game_detail.component.DaggerGameDetailComponent;
import com.dalvebex.tongzhuogame.ui.profile.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import javax.inject.Provider;

/**
 * A friend request from the game invite presenter (as the game detail component builds it): the
 * backend keeps it, and the user refreshed after it shows it as sent from me.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameInviteFriendRequestJobTest {

    @After
    public void signOut() throws Exception {
        SignedIn.out();
    }

    @Test
    public void sendsAFriendRequest() throws Exception {
        SignedIn.as("13800000001", "xiaoyu-pass");  // Xiaoyu (10001), not yet friends with Lin (10003)
        ApplicationComponent app = AppLike.getInstance().appComponent();
        DaggerGameDetailComponent component = (DaggerGameDetailComponent) DaggerGameDetailComponent.builder()
                .setApplicationComponent(app).build();
        Provider<FriendRepo> friendRepo = ReflectionHelpers.getField(component, "friendRepoProvider");
        Provider<UserRepo> userRepo = ReflectionHelpers.getField(component, "userRepoProvider");
        GameInvitePresenterImpl presenter = new GameInvitePresenterImpl(app.eventBus(), friendRepo.get(), userRepo.get(),
                app.imProvider(), null, null);
        UserInfoModel[] loaded = new UserInfoModel[1];
        presenter.attachView(new GameDetailContract.GameInviteView() {
            @Override public void onCollaborationResult(CollaborationResult result) { }
            @Override public void onUserInfoLoaded(UserInfoModel model) { loaded[0] = model; }
            @Override public void onOtherSideLocation(ResultLocation location) { }
            @Override public void onOtherSideLocationError() { }
            @Override public void onFriendRequestSuccess() { }
            @Override public void onFriendRequestError(int errorCode) { }
        });

        presenter.sendRequest(10003, "game");
        for (long end = System.currentTimeMillis() + 20000; loaded[0] == null && System.currentTimeMillis() < end; ) {
            SignedIn.settle(200);
        }

        assertNotNull("the request or the refresh after it failed", loaded[0]);
        FriendRequest sent = ((NonFriend) loaded[0]).from_me_friendship_request();
        assertNotNull("the backend keeps no request to Lin", sent);
        assertEquals(10001, sent.uid());
        assertEquals(10003, sent.friend_uid());
        assertTrue(SignedIn.get("users/10003").contains("\"from_me_friendship_request\":{\"id\":" + sent.id()));
    }
}
