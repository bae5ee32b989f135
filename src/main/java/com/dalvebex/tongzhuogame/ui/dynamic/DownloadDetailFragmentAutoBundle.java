/*
 * Moves a DownloadEvent between a Bundle and the mDownloadEvent field of DownloadDetailFragment.
 * The Builder puts the event into a new Bundle under the key "mDownloadEvent" and attaches it as
 * the fragment's arguments. bind later reads that same key back into the field, and pack writes
 * the field into a Bundle such as saved state. Builder, bind and pack must all use the same key
 * string, or bind throws an IllegalStateException.
 */
package com.dalvebex.tongzhuogame.ui.dynamic;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dalvebex.tongzhuogame.ui.dynamic.event.DownloadEvent;

public final class DownloadDetailFragmentAutoBundle {
  @NonNull
  public static DownloadDetailFragmentAutoBundle.Builder builder(
      @NonNull DownloadEvent downloadEvent) {
    return new DownloadDetailFragmentAutoBundle.Builder(downloadEvent);
  }

  /**
   * When the fragment has no arguments at all, nothing is read, no exception is raised, and
   * mDownloadEvent keeps whatever value it already has.
   */
  public static void bind(final @NonNull DownloadDetailFragment target) {
    Bundle extras = target.getArguments();
    if (extras != null) {
      bind(target, extras);
    }
  }

  public static void bind(final @NonNull DownloadDetailFragment target,
      final @NonNull Bundle state) {
    // Only the key's presence is checked; the value read from it is assigned without a null check.
    if (!state.containsKey("mDownloadEvent")) {
      throw new IllegalStateException("mDownloadEvent is required, but not found in the bundle.");
    }
    target.mDownloadEvent = state.getParcelable("mDownloadEvent");
  }

  public static void pack(final @NonNull DownloadDetailFragment target,
      final @NonNull Bundle state) {
    // pack refuses to write a null event, so a Bundle produced here always passes the presence
    // check in bind.
    if (target.mDownloadEvent == null) {
      throw new IllegalStateException("mDownloadEvent must not be null.");
    }
    state.putParcelable("mDownloadEvent", target.mDownloadEvent);
  }

  public static final class Builder {
    private final Bundle mArguments;

    public Builder(@NonNull DownloadEvent downloadEvent) {
      mArguments = new Bundle();
      mArguments.putParcelable("mDownloadEvent", downloadEvent);
    }

    @NonNull
    public DownloadDetailFragment createFragment() {
      DownloadDetailFragment fragment = new DownloadDetailFragment();
      // Each call hands this Builder's same Bundle object to the new fragment, so fragments
      // created from one Builder share it.
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public DownloadDetailFragment applyTo(@NonNull DownloadDetailFragment fragment) {
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
