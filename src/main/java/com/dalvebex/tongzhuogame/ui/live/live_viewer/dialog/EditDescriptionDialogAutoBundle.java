/*
 * Transfers a party flag, a room id, a description and an image URL between an
 * EditDescriptionDialog and a Bundle. The Builder puts all four into its Bundle and attaches it to
 * a new or existing dialog. bind reads every key back and throws when one is absent. pack writes
 * the fields out under the same keys after rejecting null strings.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class EditDescriptionDialogAutoBundle {
  public static void bind(@NonNull EditDescriptionDialog target) {
    Bundle extras = target.getArguments();
    if (extras != null) {
      bind(target, extras);
    }
  }

  /**
   * Keys are checked in the order isParty, mRoomId, mDescriptionStr, mImageUrl. A missing key
   * throws IllegalStateException after the earlier fields have already been assigned.
   */
  public static void bind(@NonNull EditDescriptionDialog target, @NonNull Bundle source) {
    if (!source.containsKey("isParty")) {
      throw new IllegalStateException("isParty is required, but not found in the bundle.");
    }
    target.isParty = source.getBoolean("isParty");
    if (!source.containsKey("mRoomId")) {
      throw new IllegalStateException("mRoomId is required, but not found in the bundle.");
    }
    // The room id travels as a String here, not a long, so it must be stored with putString; a
    // long under this key makes getString return null.
    target.roomId = source.getString("mRoomId");
    if (!source.containsKey("mDescriptionStr")) {
      throw new IllegalStateException("mDescriptionStr is required, but not found in the bundle.");
    }
    target.descriptionStr = source.getString("mDescriptionStr");
    if (!source.containsKey("mImageUrl")) {
      throw new IllegalStateException("mImageUrl is required, but not found in the bundle.");
    }
    target.imageUrl = source.getString("mImageUrl");
  }

  /**
   * bind checks only that each key is present, not its value, so a null string stored by the
   * Builder passes bind. It is rejected here instead, where each null field throws
   * IllegalStateException naming its key.
   */
  public static void pack(@NonNull EditDescriptionDialog source, @NonNull Bundle target) {
    target.putBoolean("isParty", source.isParty);
    if (source.roomId == null) {
      throw new IllegalStateException("mRoomId must not be null.");
    }
    target.putString("mRoomId", source.roomId);
    if (source.descriptionStr == null) {
      throw new IllegalStateException("mDescriptionStr must not be null.");
    }
    target.putString("mDescriptionStr", source.descriptionStr);
    if (source.imageUrl == null) {
      throw new IllegalStateException("mImageUrl must not be null.");
    }
    target.putString("mImageUrl", source.imageUrl);
  }

  @NonNull
  public static Builder builder(boolean isParty, @NonNull String mRoomId,
      @NonNull String mDescriptionStr, @NonNull String mImageUrl) {
    return new Builder(isParty, mRoomId, mDescriptionStr, mImageUrl);
  }

  public static final class Builder {
    private final Bundle mArguments = new Bundle();

    public Builder(boolean isParty, @NonNull String mRoomId, @NonNull String mDescriptionStr,
        @NonNull String mImageUrl) {
      mArguments.putBoolean("isParty", isParty);
      mArguments.putString("mRoomId", mRoomId);
      mArguments.putString("mDescriptionStr", mDescriptionStr);
      mArguments.putString("mImageUrl", mImageUrl);
    }

    @NonNull
    public EditDescriptionDialog build() {
      EditDescriptionDialog fragment = new EditDescriptionDialog();
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public EditDescriptionDialog applyTo(@NonNull EditDescriptionDialog target) {
      target.setArguments(mArguments);
      return target;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
