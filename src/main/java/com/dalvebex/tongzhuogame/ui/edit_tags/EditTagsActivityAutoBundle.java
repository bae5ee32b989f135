/*
 * Hands a list of tag strings to EditTagsActivity through Intent extras. The Builder stores the
 * list under "mTags", and createIntent targets EditTagsActivity with those extras. bind(target,
 * intent) reads the list from the Intent into the tags field, and pack writes the field back under
 * the same key, rejecting a null list.
 */
package com.dalvebex.tongzhuogame.ui.edit_tags;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import java.util.ArrayList;

public final class EditTagsActivityAutoBundle {
  @NonNull
  public static EditTagsActivityAutoBundle.Builder builder(@NonNull ArrayList<String> tags) {
    return new EditTagsActivityAutoBundle.Builder(tags);
  }

  /**
   * Without extras the tags field is left as it is and no exception is thrown.
   */
  public static void bind(final @NonNull EditTagsActivity target, final @NonNull Intent intent) {
    Bundle extras = intent.getExtras();
    if (extras != null) {
      bind(target, extras);
    }
  }

  public static void bind(final @NonNull EditTagsActivity target, final @NonNull Bundle state) {
    if (!state.containsKey("mTags")) {
      throw new IllegalStateException("mTags is required, but not found in the bundle.");
    }
    // Presence of "mTags" is checked above, but the list read here is not checked for null.
    target.tags = state.getStringArrayList("mTags");
  }

  public static void pack(final @NonNull EditTagsActivity target, final @NonNull Bundle state) {
    // Throws rather than writing a null list; an empty list passes and is written normally.
    if (target.tags == null) {
      throw new IllegalStateException("mTags must not be null.");
    }
    state.putStringArrayList("mTags", target.tags);
  }

  public static final class Builder {
    private final Bundle mArguments;

    public Builder(@NonNull ArrayList<String> tags) {
      mArguments = new Bundle();
      // The list is put into the Bundle as given, and an empty list is allowed.
      mArguments.putStringArrayList("mTags", tags);
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, EditTagsActivity.class);
      intent.putExtras(mArguments);
      return intent;
    }

    @NonNull
    public Intent applyTo(@NonNull Intent intent) {
      intent.putExtras(mArguments);
      return intent;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
