package com.dalvebex.tongzhuogame.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.add_friend.AddFriendActivity;
import com.dalvebex.tongzhuogame.ui.setting.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** A friend request push and a new friend push, with no page open, each show the notice that opens the add-friend screen. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushFriendJobTest {

    @Test
    public void friendPushesNotifyAndOpenAddFriend() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedIn.as("13800000001");
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        String[][] messages = {
                {"Someone asks to be your friend", "{\"type\":\"new_friend_request\",\"uid\":10002}"},
                {"You have a new friend", "{\"type\":\"new_friend\",\"uid\":10003}"},
        };
        for (String[] m : messages) {
            new PushReceiver().onReceive(app, new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                    .putExtra("cn.jpush.android.MESSAGE", m[0]).putExtra("cn.jpush.android.EXTRA", m[1]));
            SignedIn.idle();

            assertEquals(m[1], 1, shadowOf(nm).getAllNotifications().size());
            Notification shown = shadowOf(nm).getAllNotifications().get(0);
            assertEquals(m[0], shadowOf(shown).getContentText().toString());
            assertEquals(AddFriendActivity.class.getName(),
                    shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        }
    }
}
