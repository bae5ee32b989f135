package com.ixnefen.pi_iroom.impl;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixnefen.pi_iroom.api.Logger;
import com.ixnefen.pi_iroom.api.Reachability;

/**
 * The device's network as the engine core is told of it: each change is reported with the
 * connection's type.
 */
public class PreferenceStorage implements Reachability {
  private final Context context;
  private final Logger logger;
  private ReachabilityCallback callback;

  public PreferenceStorage(Context context, Logger logger) {
    this.context = context;
    this.logger = logger;
  }

  @Override
  public void start(ReachabilityCallback callback) {
    this.callback = callback;
  }

  @Override
  public void stop() {
    callback = null;
  }

  @Override
  public void notifyNetworkChanged(boolean isNetworkAvailable) {
    ReachabilityCallback callback = this.callback;
    if (callback == null) return;
    ConnectionType type = isNetworkAvailable ? connectionType() : ConnectionType.CONNECTION_NONE;
    logger.s("PreferenceStorage", "network " + type);
    callback.onConnectionTypeChanged(type);
  }

  private ConnectionType connectionType() {
    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
    if (info == null) return ConnectionType.CONNECTION_UNKNOWN;
    switch (info.getType()) {
      case ConnectivityManager.TYPE_WIFI:
        return ConnectionType.CONNECTION_WIFI;
      case ConnectivityManager.TYPE_ETHERNET:
        return ConnectionType.CONNECTION_ETHERNET;
      case ConnectivityManager.TYPE_MOBILE:
        return ConnectionType.CONNECTION_UNKNOWN_CELLULAR;
      case ConnectivityManager.TYPE_BLUETOOTH:
        return ConnectionType.CONNECTION_BLUETOOTH;
      default:
        return ConnectionType.CONNECTION_UNKNOWN;
    }
  }
}
