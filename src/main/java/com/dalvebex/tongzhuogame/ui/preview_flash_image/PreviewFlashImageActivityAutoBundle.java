/*
 * Carries three required strings (image URL, message id, conversation id) to
 * PreviewFlashImageActivity through Intent extras. Callers build a launch Intent with builder, the
 * activity reads the values back with bind, and pack writes the activity's current fields into a
 * Bundle. All three paths share the keys "mImageUrl", "mMessageId" and "mConversationId", which
 * differ from the field names, so a key changed in one place but not the others breaks the round
 * trip.
 */
package com.dalvebex.tongzhuogame.ui.preview_flash_image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class PreviewFlashImageActivityAutoBundle {

  @NonNull
  public static PreviewFlashImageActivityBuilder builder(@NonNull String imageUrl, @NonNull String messageId, @NonNull String conversationId) {
    return new PreviewFlashImageActivityBuilder(imageUrl, messageId, conversationId);
  }

  /**
   * An Intent with no extras is skipped quietly, so the required-key checks in the Bundle overload
   * run only when extras exist.
   */
  public static void bind(final @NonNull PreviewFlashImageActivity target, final @NonNull Intent intent) {
    if (intent.getExtras() != null) {
      bind(target, intent.getExtras());
    }
  }

  public static void bind(final @NonNull PreviewFlashImageActivity target,
      final @NonNull Bundle bundle) {
    // Each key is checked before it is read, so a missing value fails with a message naming the
    // key; a key that is present but mapped to null still passes and leaves the field null.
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

  public static void pack(final @NonNull PreviewFlashImageActivity target,
      final @NonNull Bundle bundle) {
    // Fields are written in order and the first null one throws, so any entries written before it
    // stay in the bundle.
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

  public static final class PreviewFlashImageActivityBuilder {
    /**
     * The constructor fills this bundle once; createIntent and fillIntent add its entries to an
     * Intent, and getBundle hands out this same object, so changes made through it affect intents
     * built afterwards.
     */
    private final Bundle mBundle = new Bundle();

    public PreviewFlashImageActivityBuilder(@NonNull String imageUrl, @NonNull String messageId, @NonNull String conversationId) {
      mBundle.putString("mImageUrl", imageUrl);
      mBundle.putString("mMessageId", messageId);
      mBundle.putString("mConversationId", conversationId);
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, PreviewFlashImageActivity.class);
      intent.putExtras(mBundle);
      return intent;
    }

    @NonNull
    public Intent fillIntent(@NonNull Intent intent) {
      intent.putExtras(mBundle);
      return intent;
    }

    @NonNull
    public Bundle getBundle() {
      return mBundle;
    }
  }
}
