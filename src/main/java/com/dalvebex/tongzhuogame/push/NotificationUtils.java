/*
 * Posts and cancels the app's status-bar notifications, each leading to a screen when tapped: a
 * chat conversation, the add-friend screen, or the splash screen with an action string for logout
 * or a collaboration invitation. Each public show method builds the Intent for its case and passes
 * it to showNotification, which wraps it in a PendingIntent and posts it under the id for that
 * kind. Because the id is fixed per kind, a new notification of a kind replaces the one already
 * showing. The clear methods cancel by the same ids.
 */
package com.dalvebex.tongzhuogame.push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.add_friend.AddFriendActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivityAutoBundle;
import com.dalvebex.tongzhuogame.ui.splash.SplashActivity;

public class NotificationUtils {

    /**
     * One notification id per kind; notify() with an id already showing replaces that
     * notification, and the clear methods below cancel by these values.
     */
    private static final int LOG_OUT_MSG_ID = 1111;
    private static final int NEW_MESSAGE_MSG_ID = 1112;
    private static final int NEW_FRIEND_MSG_ID = 1113;
    private static final int COLLABORATION_INVITATION_MSG_ID = 1114;
    private static final int NOTIFICATION_ICON = R.mipmap.ic_launcher;

    public static void showMatchSuccessNotification(Context context, String msg, String conversationId, String username, String nickname) {
        // The generated builder puts the conversation id, username and nickname into the Intent;
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing conversation activity in the back stack and
        // drops any activities above it.
        Intent i = IMConversationMessagesActivityAutoBundle
                .builder(conversationId, username, nickname)
                .createIntent(context).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        showNotification(context, i, msg, NEW_MESSAGE_MSG_ID);
    }

    public static void showNewFriendNotification(Context context, String msg) {
        showNotification(context, new Intent(context, AddFriendActivity.class), msg, NEW_FRIEND_MSG_ID);
    }

    public static void showLogoutNotification(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        // Both logout and collaboration notifications open SplashActivity, so the action string is
        // what separates the two launches; NEW_TASK | CLEAR_TASK starts a fresh task and discards
        // the existing one.
        intent.setAction("com.dalvebex.EXIT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        showNotification(context, intent, context.getString(R.string.token_error), LOG_OUT_MSG_ID);
    }

    public static void showCollaborationInvitationNotification(Context context, String msg, long roomUid) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.setAction("com.dalvebex.COLLABORATION");
        intent.putExtra("uid", roomUid);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        showNotification(context, intent, msg, COLLABORATION_INVITATION_MSG_ID);
    }

    /**
     * Shows a notification message based with the given params.
     */
    private static void showNotification(Context context, Intent intent, String mContent, int requestCode) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The PendingIntent request code is always 0; the requestCode parameter is only the
        // notification id. PendingIntents match when their Intents match on action, component,
        // data and categories, ignoring extras, so FLAG_UPDATE_CURRENT makes an older notification
        // of the same kind carry the newest extras, such as the latest roomUid.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationManager.notify(
                requestCode,
                commonNotificationBuilder(context)
                        .setContentTitle(context.getString(R.string.app_name))
                        .setContentText(mContent)
                        .setContentIntent(contentIntent)
                        .build()
        );
    }

    private static NotificationCompat.Builder commonNotificationBuilder(Context context) {
        if (context == null) return null;

        // Settings shared by every notification: default notification sound; a vibration pattern
        // of 300 ms wait, 100 ms buzz, 300 ms pause, 100 ms buzz; a blue light 500 ms on and 500
        // ms off; and auto-cancel so tapping dismisses it.
        Uri mPushSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        return new NotificationCompat.Builder(context)
                .setSmallIcon(NOTIFICATION_ICON)
                .setSound(mPushSound)
                .setVibrate(new long[]{300, 100, 300, 100})
                .setLights(Color.BLUE, 500, 500)
                .setAutoCancel(true);
    }

    public static void clearNewFriendNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(NEW_FRIEND_MSG_ID);
    }

    public static void clearChatMessageNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(NEW_MESSAGE_MSG_ID);
    }

    public static void clearAllNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels every notification this app has posted, not only the four ids above.
        notificationManager.cancelAll();
    }
}
