/*
 * Flattens LoginUserInfo.LoginUser into a Parcel as id, username and avatar_url. It rebuilds the
 * value through CREATOR, which must read an int followed by two strings in exactly that order.
 */
package com.dalvebex.model.user_info.types;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_LoginUserInfo_LoginUser extends $AutoValue_LoginUserInfo_LoginUser {
  public static final Parcelable.Creator<AutoValue_LoginUserInfo_LoginUser> CREATOR = new Creator<AutoValue_LoginUserInfo_LoginUser>() {
    @Override
    public AutoValue_LoginUserInfo_LoginUser createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so the first string read becomes username and the
      // second avatar_url, matching writeToParcel.
      return new AutoValue_LoginUserInfo_LoginUser(
          in.readInt(),
          in.readString(),
          in.readString());
    }

    @Override
    public AutoValue_LoginUserInfo_LoginUser[] newArray(int size) {
      return new AutoValue_LoginUserInfo_LoginUser[size];
    }
  };

  AutoValue_LoginUserInfo_LoginUser(
      int id,
      String username,
      String avatar_url) {
    super(id, username, avatar_url);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id());
    dest.writeString(username());
    dest.writeString(avatar_url());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
