/*
 * Carries two int values, titleId and imageId, between a DialogNotifyFragment and its argument
 * Bundle. Both are required: the builder's constructor writes both, bind checks and copies each in
 * turn, and pack writes both back. For example, builder(5, 7).build() produces arguments
 * {mTitleId=5, mImageId=7}, and bind then sets titleId to 5 and imageId to 7.
 */
package com.dalvebex.tongzhuogame.ui.notify;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class DialogNotifyFragmentAutoBundle {
  public static @NonNull DialogNotifyFragmentBuilder builder(int titleId, int imageId) {
    return new DialogNotifyFragmentBuilder(titleId, imageId);
  }

  public static void bind(@NonNull final DialogNotifyFragment target) {
    if (target.getArguments() != null) {
      bind(target, target.getArguments());
    }
  }

  public static void bind(@NonNull final DialogNotifyFragment target, @NonNull Bundle source) {
    // Checks run one at a time, so a Bundle holding only mTitleId updates titleId and then throws
    // on the missing mImageId.
    if (!source.containsKey("mTitleId")) {
      throw new IllegalStateException("mTitleId is required, but not found in the bundle.");
    }
    target.titleId = source.getInt("mTitleId");
    if (!source.containsKey("mImageId")) {
      throw new IllegalStateException("mImageId is required, but not found in the bundle.");
    }
    target.imageId = source.getInt("mImageId");
  }

  public static void pack(@NonNull final DialogNotifyFragment source, @NonNull Bundle target) {
    // Primitives cannot be null, so pack writes both ints without any checks.
    target.putInt("mTitleId", source.titleId);
    target.putInt("mImageId", source.imageId);
  }

  public static final class DialogNotifyFragmentBuilder {
    private final Bundle bundle;

    public DialogNotifyFragmentBuilder(int titleId, int imageId) {
      bundle = new Bundle();
      bundle.putInt("mTitleId", titleId);
      bundle.putInt("mImageId", imageId);
    }

    /**
     * Each call makes a new fragment, and all of them share this builder's single Bundle.
     */
    public @NonNull DialogNotifyFragment build() {
      DialogNotifyFragment fragment = new DialogNotifyFragment();
      fragment.setArguments(bundle);
      return fragment;
    }

    public @NonNull DialogNotifyFragment buildInto(@NonNull DialogNotifyFragment target) {
      target.setArguments(bundle);
      return target;
    }

    public @NonNull Bundle getBundle() {
      return bundle;
    }
  }
}
