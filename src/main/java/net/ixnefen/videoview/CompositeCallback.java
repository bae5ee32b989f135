package net.ixnefen.videoview;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A class to manage multiple callbacks
 *
 * @param <I> callback type
 */
abstract class CompositeCallback<I> {
  /**
   * Copy-on-write lets callbacks register or unregister during dispatch without breaking
   * iteration; each loop sees a snapshot.
   */
  protected final List<I> mCallbacks = new CopyOnWriteArrayList<>();

  void register(I callback) {
    mCallbacks.add(callback);
  }

  void unregister(I callback) {
    mCallbacks.remove(callback);
  }

  void clear() {
    mCallbacks.clear();
  }
}
