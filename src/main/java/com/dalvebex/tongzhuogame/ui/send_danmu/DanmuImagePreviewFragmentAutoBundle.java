/*
 * Carries the required imageUrl of DanmuImagePreviewFragment through its arguments Bundle under
 * the key "image_url". The builder takes the URL up front, build or applyTo attach the Bundle, and
 * bind reads it back. pack writes the current field into a Bundle such as saved state, and both
 * pack and bind throw IllegalStateException when the value is absent.
 */
package com.dalvebex.tongzhuogame.ui.send_danmu;

import android.support.annotation.NonNull;

public final class DanmuImagePreviewFragmentAutoBundle {
  @NonNull
  public static Builder builder(@NonNull String imageUrl) {
    return new Builder(imageUrl);
  }

  public static final class Builder {
    private final android.os.Bundle mArguments = new android.os.Bundle();

    /**
     * The URL is stored at construction, so every Bundle from this builder holds the key.
     */
    public Builder(@NonNull String imageUrl) {
      mArguments.putString("image_url", imageUrl);
    }

    @NonNull
    public DanmuImagePreviewFragment build() {
      DanmuImagePreviewFragment fragment = new DanmuImagePreviewFragment();
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public DanmuImagePreviewFragment applyTo(@NonNull DanmuImagePreviewFragment fragment) {
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public android.os.Bundle getBundle() {
      return mArguments;
    }
  }

  public static void pack(@NonNull DanmuImagePreviewFragment fragment,
      @NonNull android.os.Bundle bundle) {
    if (fragment.imageUrl == null) {
      throw new IllegalStateException("image_url must not be null.");
    }
    bundle.putString("image_url", fragment.imageUrl);
  }

  /**
   * A fragment with no arguments is skipped entirely, so the required-key check only runs when
   * some arguments Bundle exists.
   */
  public static void bind(@NonNull DanmuImagePreviewFragment fragment) {
    android.os.Bundle bundle = fragment.getArguments();
    if (bundle != null) {
      bind(fragment, bundle);
    }
  }

  public static void bind(@NonNull DanmuImagePreviewFragment fragment,
      @NonNull android.os.Bundle bundle) {
    if (!bundle.containsKey("image_url")) {
      throw new IllegalStateException("image_url is required, but not found in the bundle.");
    }
    fragment.imageUrl = bundle.getString("image_url");
  }
}
