package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.dalvebex.tongzhuogame.ui.group_setting.GroupSettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * A gift in a group chat: the gift panel's "send to" opens the group's member list, and the member
 * tapped there comes back to the panel as its recipient (UserInfoHolder on the event bus).
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupGiftMemberJobTest {

    private ActivityController<IMConversationMessagesActivity> chat;
    private ActivityController<GroupSettingActivity> members;

    @After
    public void closeAndSignOut() throws Exception {
        SignIn.close(members);
        SignIn.close(chat);
        SignIn.out();
    }

    @Test
    public void theMemberPickedOnTheMemberListBecomesTheGiftsRecipient() throws Exception {
        SignIn.as("13800000003", "lin-pass");
        String imGroupId = SignedIn.group(AppLike.selfInfo(), "Cards", "10001", "10002").getAsJsonObject()
                .get("im_group_id").getAsString();
        chat = Robolectric.buildActivity(IMConversationMessagesActivity.class,
                IMConversationMessagesActivity.getInstanse(RuntimeEnvironment.getApplication(), imGroupId, "Cards", "", true))
                .setup();
        IMConversationMessagesActivity activity = chat.get();
        String title = activity.getString(R.string.im_group_title_formatter, "Cards", 3);
        assertTrue(SignIn.waitUntilShown(activity.findViewById(R.id.mNameTv), title));

        IMConversationMessagesFragment fragment = (IMConversationMessagesFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("IMConversationMessagesFragment");
        fragment.showGiftDialog();
        SignIn.idle();
        DialogFragment gifts = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("GiftDialog");
        Start.tap(gifts.getDialog().findViewById(R.id.mSendToView));
        SignIn.idle();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupSettingActivity.class.getName(), pick.getComponent().getClassName());

        members = Robolectric.buildActivity(GroupSettingActivity.class, pick).setup();
        RecyclerView list = members.get().findViewById(R.id.mRecyclerView);
        assertTrue(SignIn.waitUntilShown(list, "Haoran"));
        Start.tap((android.view.View) SignIn.find(list, "Haoran").getParent());
        SignIn.idle();

        TextView sendTo = gifts.getDialog().findViewById(R.id.mSendToName);
        assertEquals("Haoran", sendTo.getText().toString());
    }
}
