/*
 * Android service that puts itself in the foreground with an ongoing, high-priority service
 * notification. The notification's title and small icon come from the starting intent's extras.
 * Each start command rebuilds and reposts that notification under the same id, and the service
 * does not support binding.
 */
package com.ixnefen.pi_iroom.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

public class PIForegroundService extends Service {

  /**
   * Public extra keys that callers put on the start intent to set the notification title and the
   * icon resource id.
   */
  public static final String NOTIFICATION_TITLE = "NOTIFICATION_TITLE";
  public static final String NOTIFICATION_ICON = "NOTIFICATION_ICON";
  private static final String NOTIFICATION_CHANNEL_ID = "com.ixnefen.pi_iroom";
  private static final String CHANNEL_NAME = "iRoom Foreground Service";

  public PIForegroundService() {
  }

  @Override
  public void onCreate() {
    super.onCreate();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {

    String title = null;
    int icon = getApplicationInfo().icon;
    // A null intent can arrive when the system restarts the service; title then stays null and
    // icon falls back to the application icon.
    if (intent != null) {
      title = intent.getStringExtra(NOTIFICATION_TITLE);
      icon = intent.getIntExtra(NOTIFICATION_ICON, icon);
    }

    // Android O and later post notifications only through a channel, so the channel is created
    // before the notification is built; it uses IMPORTANCE_NONE and private lockscreen visibility.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel channel = new NotificationChannel(
          NOTIFICATION_CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_NONE);
      channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
      NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
      if (manager != null)
        manager.createNotificationChannel(channel);
    }

    Notification notification = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
        .setOngoing(true)
        .setSmallIcon(icon)
        .setContentTitle(title)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setCategory(Notification.CATEGORY_SERVICE)
        .build();

    // Reusing id 1 on every start replaces the earlier notification instead of adding another.
    startForeground(1, notification);
    return super.onStartCommand(intent, flags, startId);
  }

  @Override
  public IBinder onBind(Intent intent) {
    // Returning null means clients cannot bind to this service.
    return null;
  }
}
