/*
 * Passes the same three required strings to PreviewFlashImageFragment as fragment arguments. The
 * builder fills a Bundle and attaches it with setArguments, bind reads the arguments back into the
 * fragment's fields, and pack writes those fields into a Bundle. The keys match the ones used for
 * PreviewFlashImageActivity, so a bundle built for one binds to the other and a key changed in one
 * file must change in both.
 */
package com.dalvebex.tongzhuogame.ui.preview_flash_image;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class PreviewFlashImageFragmentAutoBundle {

  @NonNull
  public static PreviewFlashImageFragmentBuilder builder(@NonNull String imageUrl, @NonNull String messageId, @NonNull String conversationId) {
    return new PreviewFlashImageFragmentBuilder(imageUrl, messageId, conversationId);
  }

  /**
   * Without arguments nothing is bound and no exception is thrown; the fields keep whatever values
   * they already had.
   */
  public static void bind(final @NonNull PreviewFlashImageFragment target) {
    if (target.getArguments() != null) {
      bind(target, target.getArguments());
    }
  }

  public static void bind(final @NonNull PreviewFlashImageFragment target,
      final @NonNull Bundle bundle) {
    // Checking presence first turns a missing argument into an exception naming the key instead of
    // a silent null; a key mapped to null still passes.
    if (!bundle.containsKey("mImageUrl")) {
      throw new IllegalStateException("mImageUrl is required, but not found in the bundle.");
    }
    target.imageUrl = bundle.getString("mImageUrl");

    if (!bundle.containsKey("mMessageId")) {
      throw new IllegalStateException("mMessageId is required, but not found in the bundle.");
    }
    target.messageId = bundle.getString("mMessageId");

    if (!bundle.containsKey("mConversationId")) {
      throw new IllegalStateException("mConversationId is required, but not found in the bundle.");
    }
    target.conversationId = bundle.getString("mConversationId");
  }

  public static void pack(final @NonNull PreviewFlashImageFragment target,
      final @NonNull Bundle bundle) {
    // Checks run in field order and the first null throws, leaving earlier entries already written
    // to the bundle.
    if (target.imageUrl != null) {
      bundle.putString("mImageUrl", target.imageUrl);
    } else {
      throw new IllegalStateException("mImageUrl must not be null.");
    }
    if (target.messageId != null) {
      bundle.putString("mMessageId", target.messageId);
    } else {
      throw new IllegalStateException("mMessageId must not be null.");
    }
    if (target.conversationId != null) {
      bundle.putString("mConversationId", target.conversationId);
    } else {
      throw new IllegalStateException("mConversationId must not be null.");
    }
  }

  public static final class PreviewFlashImageFragmentBuilder {
    /**
     * createFragment and applyTo both attach this one bundle object, so two fragments made from
     * the same builder share one arguments instance.
     */
    private final Bundle mBundle = new Bundle();

    public PreviewFlashImageFragmentBuilder(@NonNull String imageUrl, @NonNull String messageId, @NonNull String conversationId) {
      mBundle.putString("mImageUrl", imageUrl);
      mBundle.putString("mMessageId", messageId);
      mBundle.putString("mConversationId", conversationId);
    }

    @NonNull
    public PreviewFlashImageFragment createFragment() {
      PreviewFlashImageFragment fragment = new PreviewFlashImageFragment();
      fragment.setArguments(mBundle);
      return fragment;
    }

    @NonNull
    public PreviewFlashImageFragment applyTo(@NonNull PreviewFlashImageFragment injectee) {
      injectee.setArguments(mBundle);
      return injectee;
    }

    @NonNull
    public Bundle getBundle() {
      return mBundle;
    }
  }
}
