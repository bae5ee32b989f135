/*
 * Lets LoginUserInfo travel through an Android Parcel: writeToParcel writes login_user as a nested
 * Parcelable and then official_qq as a string. CREATOR rebuilds the object by reading the same two
 * values in the same order.
 */
package com.dalvebex.model.user_info.types;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_LoginUserInfo extends $AutoValue_LoginUserInfo {
  public static final Parcelable.Creator<AutoValue_LoginUserInfo> CREATOR = new Creator<AutoValue_LoginUserInfo>() {
    @Override
    public AutoValue_LoginUserInfo createFromParcel(Parcel in) {
      // LoginUser's class loader is passed so the nested object's class can be found while
      // unparceling; reading out of step with writeToParcel would misread the data.
      return new AutoValue_LoginUserInfo(
          in.<LoginUserInfo.LoginUser>readParcelable(LoginUserInfo.LoginUser.class.getClassLoader()),
          in.readString());
    }

    @Override
    public AutoValue_LoginUserInfo[] newArray(int size) {
      return new AutoValue_LoginUserInfo[size];
    }
  };

  AutoValue_LoginUserInfo(
      LoginUserInfo.LoginUser login_user,
      String official_qq) {
    super(login_user, official_qq);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(login_user(), flags);
    dest.writeString(official_qq());
  }

  @Override
  public int describeContents() {
    // Zero reports that the flattened contents hold no file descriptors.
    return 0;
  }
}
