// Plain stand-in for the room SDK's per-stream player (com.ixnefen.pi_iroom.core.PlayerWrapper, not in the
// tree). In the SDK the native room engine makes one for each stream it plays and records it on request;
// the engine stand-in (PeerCore) plays no stream, so none is made here and recording is left to the engine.
package com.ixnefen.pi_iroom.core;

public class PlayerWrapper {
  private final Object player;

  public PlayerWrapper(Object player) {
    this.player = player;
  }

  public Object getPlayer() {
    return player;
  }

  public boolean startRecord(String displayId) {
    return false;
  }

  public void stopRecord() {
  }
}
