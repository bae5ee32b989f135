/*
 * Stores a list of tag strings in EditTagsFragment's arguments and reads it back into the tags
 * field. pack writes the field out again under the same "mTags" key. It follows the activity
 * version in this package but works through fragment arguments instead of Intent extras. Because
 * the two share the key, a Bundle built for one binds the other.
 */
package com.dalvebex.tongzhuogame.ui.edit_tags;

import android.os.Bundle;
import android.support.annotation.NonNull;

import java.util.ArrayList;

public final class EditTagsFragmentAutoBundle {
  @NonNull
  public static EditTagsFragmentAutoBundle.Builder builder(@NonNull ArrayList<String> tags) {
    return new EditTagsFragmentAutoBundle.Builder(tags);
  }

  /**
   * If no arguments were set, bind does nothing and tags keeps its current value.
   */
  public static void bind(final @NonNull EditTagsFragment target) {
    Bundle extras = target.getArguments();
    if (extras != null) {
      bind(target, extras);
    }
  }

  public static void bind(final @NonNull EditTagsFragment target, final @NonNull Bundle state) {
    // A missing key throws; only the key's presence is checked, not its content.
    if (!state.containsKey("mTags")) {
      throw new IllegalStateException("mTags is required, but not found in the bundle.");
    }
    target.tags = state.getStringArrayList("mTags");
  }

  public static void pack(final @NonNull EditTagsFragment target, final @NonNull Bundle state) {
    // Refuses a null list; an empty list is written normally.
    if (target.tags == null) {
      throw new IllegalStateException("mTags must not be null.");
    }
    state.putStringArrayList("mTags", target.tags);
  }

  public static final class Builder {
    private final Bundle mArguments;

    public Builder(@NonNull ArrayList<String> tags) {
      mArguments = new Bundle();
      mArguments.putStringArrayList("mTags", tags);
    }

    @NonNull
    public EditTagsFragment createFragment() {
      EditTagsFragment fragment = new EditTagsFragment();
      // The fragment receives this Builder's own Bundle object, the same one getBundle returns.
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public EditTagsFragment applyTo(@NonNull EditTagsFragment fragment) {
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
