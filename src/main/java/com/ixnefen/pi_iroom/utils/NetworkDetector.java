package com.ixnefen.pi_iroom.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its callbacks of each connectivity change: the active network's type, -1 with none.
 */
public class NetworkDetector extends BroadcastReceiver {
  private static NetworkDetector instance;

  private final List<NetworkChangeCallback> callbacks = new CopyOnWriteArrayList<>();

  private NetworkDetector(Context context) {
    context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
  }

  public static synchronized NetworkDetector getInstance(Context context) {
    if (instance == null) {
      instance = new NetworkDetector(context.getApplicationContext());
    }
    return instance;
  }

  public void register(NetworkChangeCallback callback) {
    callbacks.add(callback);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
    int type = info == null || !info.isConnected() ? -1 : info.getType();
    for (NetworkChangeCallback callback : callbacks) {
      callback.onNetworkChange(type);
    }
  }
}
