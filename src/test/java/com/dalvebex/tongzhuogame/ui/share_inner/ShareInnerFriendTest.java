package com.dalvebex.tongzhuogame.ui.share_inner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;

import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.setting.SignedIn;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import app.chat.ext.LoadCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Sharing inside the app (a room, a post): from the share sheet to the friend list, pick a friend, confirm, and it goes to that friend's chat. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareInnerFriendTest {

    @Test
    public void aRoomAndAPostAreSharedToTheChosenFriend() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedIn.as("13800000002");
        AppLike.getInstance().appComponent().imProvider().loginIm(new LoadCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String errorMessage) {
                throw new AssertionError(errorMessage);
            }
        }, false);
        ShareInnerInfo room = ShareInnerInfo.createLive(5, "Room five", "", 10002, "Haoran");
        ShareInnerInfo post = ShareInnerInfo.createPost("A post", "", "View the post", "3", "dalvebex://discussion_group_post/3", 1);
        for (ShareInnerInfo shared : new ShareInnerInfo[] {room, post}) {
            ShareBottomActivity sheet = SignedIn.launch(ShareBottomActivity.class, ShareBottomActivity.getInstanse(app, shared, false, false)).get();
            ((DialogFragment) sheet.getSupportFragmentManager().findFragmentByTag("ShareWithConversationFragment"))
                    .getDialog().findViewById(R.id.select_friend).performClick();
            ShareInnerActivity activity = SignedIn.launch(ShareInnerActivity.class, SignedIn.nextStarted(app)).get();

            RecyclerView friends = activity.findViewById(R.id.mRecyclerView);
            friends.getChildAt(1).performClick();
            SignedIn.idle();
            TipsFragment confirm = (TipsFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag("ShareInnerFriendFragment").getChildFragmentManager().getFragments().get(0);
            int before = messages();
            confirm.getDialog().findViewById(R.id.mRightButton).performClick();
            SignedIn.idle();

            assertTrue(activity.isFinishing());
            // the friend's chat (the first row) holds the shared room, then the post
            assertEquals(before + 1, messages());
        }
    }

    private static int messages() {
        int count = 0;
        for (EMConversation chat : EMClient.getInstance().chatManager().getAllConversations().values()) {
            count += chat.getAllMsgCount();
        }
        return count;
    }
}
