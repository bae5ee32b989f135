package com.ixnefen.pi_iroom.utils;

/**
 * The room events the engine core reports to its peer.
 */
public interface CallbackHandler {
  void onJoinediRoom2(String rid);

  void onLeftiRoom2(String rid);

  void onLeftAlliRoom();

  void onError(int errno, String data);

  void onNetworkChange(int networkType);
}
