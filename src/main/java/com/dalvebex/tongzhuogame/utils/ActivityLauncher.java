/*
 * Builds, posts and clears the app's system notifications. Most notify* methods build an Intent
 * for a target screen and pass it to showNotificationWithId. That method wraps the Intent in a
 * PendingIntent, registers a channel through createChannel and applies the
 * buildNotificationBuilder defaults. showNotification and showAppNotification take the same steps
 * inline on the 1020 channel, and showNotification also pushes the chat unread count to the
 * launcher badge. The integer constants are notification slots: posting on a slot replaces what it
 * shows, and each cancel* method clears its slot by the same number.
 */
package com.dalvebex.tongzhuogame.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.hyphenate.chat.EMClient;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.push.TzShcemeParserUtils;
import com.dalvebex.tongzhuogame.push.launcherbadgenumber.LauncherBadgeManager;
import com.dalvebex.tongzhuogame.ui.add_friend.AddFriendActivity;
import com.dalvebex.tongzhuogame.ui.feed_notice.FeedNoticeActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivity;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.ui.splash.SplashActivity;

import org.greenrobot.eventbus.EventBus;

public final class ActivityLauncher {

    /**
     * Notification ids. MAIN_ID and URL_ID also become the channel ids "1020" and "1117".
     * FRIEND_ID is shared by notifyAddFriend and notifyProfile, MESSAGE_ID by both conversation
     * methods, and LAUNCH_ID by notifySplash and notifyLaunch, so within each pair the later
     * notice replaces the earlier one.
     */
    private static final int MAIN_ID = 1020;
    private static final int APP_ID = 1021;
    private static final int TOKEN_ERROR_ID = 1111;
    private static final int MESSAGE_ID = 1112;
    private static final int FRIEND_ID = 1113;
    private static final int LAUNCH_ID = 1114;
    private static final int LIVE_ID = 1115;
    private static final int FEED_ID = 1116;
    private static final int URL_ID = 1117;

    private ActivityLauncher() {

    }

    /**
     * Uses the caller's title, the MAIN_ID slot and a badge refresh. The NOTIFY action is written
     * into the caller's own Intent object.
     */
    public static void showNotification(Context context, Intent data, String title, String text) {
        data.setAction("com.dalvebex.NOTIFY");
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The request code is 0 and the flag is FLAG_UPDATE_CURRENT, so intents that match apart
        // from their extras share one PendingIntent. This call replaces that PendingIntent's
        // extras, so an older notice for the same target opens with the newest extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, data, PendingIntent.FLAG_UPDATE_CURRENT);
        String channelId = createChannel(nm, MAIN_ID, NotificationManager.IMPORTANCE_HIGH);

        Notification notification = buildNotificationBuilder(context, channelId)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .build();
        // For one manufacturer the unread count is handed over with the built notification, so
        // this has to happen before nm.notify; other devices get the count through the context.
        // Either way it is the chat's total unread count.
        if (Build.MANUFACTURER.equalsIgnoreCase("XIAOMI")) {
            LauncherBadgeManager.setXiaomiBadgeCount(notification, EMClient.getInstance().chatManager().getUnreadMessageCount());
        } else {
            LauncherBadgeManager.setLauncherBadgeCount(context, EMClient.getInstance().chatManager().getUnreadMessageCount());
        }
        nm.notify(MAIN_ID, notification);
    }

    public static void cancelMainNotification(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(MAIN_ID);
    }

    public static void notifyLiveViewer(Context context, String text, long roomId) {
        Intent intent = LiveViewerActivity.getInstanse(context, null, roomId, true, "default", 0L, null);
        showNotificationWithId(context, intent, text, LIVE_ID);
    }

    public static void notifyAddFriend(Context context, String text) {
        Intent intent = new Intent(context, AddFriendActivity.class)
                .setAction("com.dalvebex.NOTIFY");
        showNotificationWithId(context, intent, text, FRIEND_ID);
    }

    public static void cancelFriendNotification(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(FRIEND_ID);
    }

    /**
     * Opens this app's page in system settings, chosen by a package: URI built from
     * getPackageName. NEW_TASK lets a non-Activity context start it. If that start throws
     * anything, the general settings screen opens instead, and that second start has no catch.
     */
    public static void openAppSettings(Context context) {
        try {
            Intent localIntent = new Intent();
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(localIntent);
        } catch (Exception ignored) {
            Intent localIntent = new Intent("android.settings.SETTINGS");
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(localIntent);
        }
    }

    public static boolean isNotificationEnabled(Context context) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        return manager.areNotificationsEnabled();
    }

    public static void notifyTokenExpired(Context context) {
        Intent data = new Intent(context, SplashActivity.class);
        // Uses EXIT instead of NOTIFY, plus NEW_TASK with CLEAR_TASK, so a tap discards the
        // current back stack and starts SplashActivity fresh.
        data.setAction("com.dalvebex.EXIT");
        data.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        showNotificationWithId(context, data, context.getString(R.string.token_error), TOKEN_ERROR_ID);
    }

    public static void notifyProfile(Context context, String text, long uid) {
        // Shares FRIEND_ID with notifyAddFriend, so either one replaces the other and
        // cancelFriendNotification removes both.
        showNotificationWithId(context, ProfileActivity.newInstance(context, uid, "ab", "ab"), text, FRIEND_ID);
    }

    public static void notifyFeed(Context context, String text) {
        showNotificationWithId(context, new Intent(context, FeedNoticeActivity.class), text, FEED_ID);
    }

    /**
     * Clears every slot at once, including slots that have no cancel method of their own.
     */
    public static void cancelAllNotifications(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    public static void cancelFeedNotification(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(FEED_ID);
    }

    public static void notifySplash(Context context, String text) {
        Intent data = new Intent(context, SplashActivity.class);
        data.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        data.setAction("com.dalvebex.NOTIFY");
        showNotificationWithId(context, data, text, LAUNCH_ID);
    }

    public static void showAppNotification(Context context, Intent data, String text) {
        data.setAction("com.dalvebex.NOTIFY");
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Like showNotification, but titled with the app name, posted in the APP_ID slot and with
        // no badge update; the channel is still the MAIN_ID one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, data, PendingIntent.FLAG_UPDATE_CURRENT);
        String channelId = createChannel(nm, MAIN_ID, NotificationManager.IMPORTANCE_HIGH);

        Notification notification = buildNotificationBuilder(context, channelId)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .build();
        nm.notify(APP_ID, notification);
    }

    public static void cancelAppNotification(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(APP_ID);
    }


    /**
     * Shared look: the default notification sound and a vibration that waits 300 ms, buzzes 100
     * ms, pauses 300 ms and buzzes 100 ms. It also sets a blue light 500 ms on and 500 ms off, and
     * auto-cancel so a tap dismisses the notice. A null context gives null.
     */
    private static NotificationCompat.Builder buildNotificationBuilder(Context context, String channelId) {
        if (context == null) {
            return null;
        }

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setSound(soundUri)
                .setVibrate(new long[]{300L, 100L, 300L, 100L})
                .setWhen(System.currentTimeMillis())
                .setLights(Color.BLUE, 500, 500)
                .setAutoCancel(true);
    }

    public static void notifyConversation(Context context, String text, String conversationId, String chatType, String headUrl) {
        Intent intent = IMConversationMessagesActivity.getInstanse(context, conversationId, chatType, headUrl, false);
        // CLEAR_TOP brings a conversation screen already in the task to the top and closes the
        // activities above it, instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction("com.dalvebex.NOTIFY");
        showNotificationWithId(context, intent, text, MESSAGE_ID);
    }

    public static void notifyConversationById(Context context, String text, long conversationId, String chatType, String headUrl) {
        // Same as notifyConversation; the numeric id becomes its decimal string, e.g. 42 gives
        // "42".
        Intent intent = IMConversationMessagesActivity.getInstanse(context, String.valueOf(conversationId), chatType, headUrl, false);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction("com.dalvebex.NOTIFY");
        showNotificationWithId(context, intent, text, MESSAGE_ID);
    }

    public static void notifyLaunch(Context context, String text, long id) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.setAction("com.dalvebex.NOTIFY");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        showNotificationWithId(context, intent, text, LAUNCH_ID);
    }

    public static void notifyUrl(Context context, String text, String url, EventBus eventBus) {
        // The screen a tap opens is whatever Intent the parser builds from url; the notice goes in
        // the URL_ID slot.
        Intent parseIntent = TzShcemeParserUtils.parseUrlToIntent(context, url, eventBus);
        showNotificationWithId(context, parseIntent, text, URL_ID);
    }

    // Always posts on the URL_ID channel; the id argument is the notification id.
    private static void showNotificationWithId(Context context, Intent data, String text, int id) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, data, PendingIntent.FLAG_UPDATE_CURRENT);
        String channelId = createChannel(nm, URL_ID, NotificationManager.IMPORTANCE_HIGH);

        Notification notification = buildNotificationBuilder(context, channelId)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .build();
        nm.notify(id, notification);

    }

    /**
     * Below Android O there are no channels, so it returns null and the builder gets a null
     * channel id. From O on it registers a channel whose id and visible name are both the decimal
     * id, e.g. 1117 gives "1117". Registering an id that already exists doesn't add a second
     * channel.
     */
    private static String createChannel(NotificationManager nm, int id, int importance) {
        String channelId = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationChannel channel = new NotificationChannel(
                    String.valueOf(id),
                    String.valueOf(id),
                    importance);

            nm.createNotificationChannel(channel);
            channelId = String.valueOf(id);
        }
        return channelId;
    }
}
