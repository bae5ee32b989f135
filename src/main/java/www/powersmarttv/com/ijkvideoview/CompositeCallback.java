package www.powersmarttv.com.ijkvideoview;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the callbacks a composite listener passes each event on to, in registration order.
 */
public abstract class CompositeCallback<I> {
  protected final List<I> mCallbacks = new CopyOnWriteArrayList<>();

  public void register(I callback) {
    mCallbacks.add(callback);
  }

  public void unregister(I callback) {
    mCallbacks.remove(callback);
  }
}
