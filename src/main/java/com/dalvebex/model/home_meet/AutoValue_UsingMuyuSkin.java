/*
 * Parcelable concrete form of UsingMuyuSkin, and the type that the Gson adapter in
 * $AutoValue_UsingMuyuSkin builds. Its one field, the current skin, passes through the Parcel as a
 * nested Parcelable.
 */
package com.dalvebex.model.home_meet;

import android.os.Parcel;
import android.support.annotation.Nullable;

final class AutoValue_UsingMuyuSkin extends $AutoValue_UsingMuyuSkin {

    public static final Creator<AutoValue_UsingMuyuSkin> CREATOR = new Creator<AutoValue_UsingMuyuSkin>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_UsingMuyuSkin createFromParcel(Parcel in) {
            return new AutoValue_UsingMuyuSkin(
                (MuyuSkinInfo) in.readParcelable(MuyuSkinInfo.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_UsingMuyuSkin[] newArray(int size) {
            return new AutoValue_UsingMuyuSkin[size];
        }
    };

    AutoValue_UsingMuyuSkin(
            @Nullable final MuyuSkinInfo using_skin) {
        super(using_skin);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null skin is allowed here. writeParcelable records it as null, and readParcelable in
        // CREATOR then returns null.
        dest.writeParcelable(using_skin(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
