/*
 * Moves the eight invitation values between CollaborationNotifyFragment fields and a Bundle, using
 * keys equal to the field names. Builder writes all eight into a fresh bundle and attaches it as
 * the arguments of a new or existing fragment. bind(target) reads them back from those arguments
 * into the fields, and pack writes the current field values into a given bundle. All three use the
 * same string keys, so renaming a key in one place without the others makes bind throw for a
 * missing key.
 */
package com.dalvebex.tongzhuogame.ui.notify;

import android.os.Bundle;

public final class CollaborationNotifyFragmentAutoBundle {
  public static CollaborationNotifyFragmentAutoBundle.Builder createFragmentBuilder(String content, long uid, String
      userName, String avatarUrl, long collaborationId, String gameId, String roomId, int leftTime) {
    return new CollaborationNotifyFragmentAutoBundle.Builder(content, uid, userName, avatarUrl, collaborationId,
        gameId, roomId, leftTime);
  }

  public static void bind(CollaborationNotifyFragment target) {
    bind(target, target.getArguments());
  }

  /**
   * Every key must be present, or an IllegalStateException names it. A key present with a null
   * string still passes, so a null given to the Builder reaches the field as null.
   */
  public static void bind(CollaborationNotifyFragment target, Bundle state) {
    if (!state.containsKey("mContent")) {
      throw new IllegalStateException("mContent is required, but not found in the bundle.");
    }
    target.mContent = state.getString("mContent");
    if (!state.containsKey("mUid")) {
      throw new IllegalStateException("mUid is required, but not found in the bundle.");
    }
    target.mUid = state.getLong("mUid");
    if (!state.containsKey("mUserName")) {
      throw new IllegalStateException("mUserName is required, but not found in the bundle.");
    }
    target.mUserName = state.getString("mUserName");
    if (!state.containsKey("mAvatarUrl")) {
      throw new IllegalStateException("mAvatarUrl is required, but not found in the bundle.");
    }
    target.mAvatarUrl = state.getString("mAvatarUrl");
    if (!state.containsKey("mCollaborationId")) {
      throw new IllegalStateException("mCollaborationId is required, but not found in the bundle.");
    }
    target.mCollaborationId = state.getLong("mCollaborationId");
    if (!state.containsKey("mGameId")) {
      throw new IllegalStateException("mGameId is required, but not found in the bundle.");
    }
    target.mGameId = state.getString("mGameId");
    if (!state.containsKey("mRoomId")) {
      throw new IllegalStateException("mRoomId is required, but not found in the bundle.");
    }
    target.mRoomId = state.getString("mRoomId");
    if (!state.containsKey("mLeftTime")) {
      throw new IllegalStateException("mLeftTime is required, but not found in the bundle.");
    }
    // A left time of 0 is stored as is; the fragment later turns 0 into 60 seconds.
    target.mLeftTime = state.getInt("mLeftTime");
  }

  public static void pack(CollaborationNotifyFragment source, Bundle state) {
    // Only the string fields are checked for null, since the long and int fields are primitives
    // and always hold a value. The first null aborts with the bundle partly written.
    if (source.mContent == null) {
      throw new IllegalStateException("mContent must not be null.");
    }
    state.putString("mContent", source.mContent);
    state.putLong("mUid", source.mUid);
    if (source.mUserName == null) {
      throw new IllegalStateException("mUserName must not be null.");
    }
    state.putString("mUserName", source.mUserName);
    if (source.mAvatarUrl == null) {
      throw new IllegalStateException("mAvatarUrl must not be null.");
    }
    state.putString("mAvatarUrl", source.mAvatarUrl);
    state.putLong("mCollaborationId", source.mCollaborationId);
    if (source.mGameId == null) {
      throw new IllegalStateException("mGameId must not be null.");
    }
    state.putString("mGameId", source.mGameId);
    if (source.mRoomId == null) {
      throw new IllegalStateException("mRoomId must not be null.");
    }
    state.putString("mRoomId", source.mRoomId);
    state.putInt("mLeftTime", source.mLeftTime);
  }

  public static final class Builder {
    /**
     * Filled once in the constructor; each build or into call attaches this same bundle instance.
     */
    final Bundle bundle = new Bundle();

    public Builder(String content, long uid, String userName, String avatarUrl, long collaborationId, String gameId,
        String roomId, int leftTime) {
      bundle.putString("mContent", content);
      bundle.putLong("mUid", uid);
      bundle.putString("mUserName", userName);
      bundle.putString("mAvatarUrl", avatarUrl);
      bundle.putLong("mCollaborationId", collaborationId);
      bundle.putString("mGameId", gameId);
      bundle.putString("mRoomId", roomId);
      bundle.putInt("mLeftTime", leftTime);
    }

    public CollaborationNotifyFragment build() {
      CollaborationNotifyFragment fragment = new CollaborationNotifyFragment();
      fragment.setArguments(bundle);
      return fragment;
    }

    /**
     * Attaches the arguments to an existing fragment instead of creating one, and returns it for
     * chaining.
     */
    public CollaborationNotifyFragment into(CollaborationNotifyFragment target) {
      target.setArguments(bundle);
      return target;
    }
  }
}
