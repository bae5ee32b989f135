/*
 * Makes FeatureData parcelable. writeToParcel writes the image list and then the position, and
 * CREATOR reads them back in that same order through the package constructor. Changing the order
 * on one side only would misread the stream.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.entity;

import android.os.Parcel;

import java.util.List;

final class AutoValue_FeatureData extends $AutoValue_FeatureData {

    AutoValue_FeatureData(
            List<String> featureImages,
            int position)
    {
        super(featureImages, position);
    }

    public static final Creator<AutoValue_FeatureData> CREATOR
            = new Creator<AutoValue_FeatureData>() {
        @Override
        public AutoValue_FeatureData createFromParcel(Parcel in) {
            // The String class loader is given so readArrayList can rebuild the list; the int is
            // read second, matching the write order.
            return new AutoValue_FeatureData(
                    in.readArrayList(String.class.getClassLoader()),
                    in.readInt()
            );
        }

        @Override
        public AutoValue_FeatureData[] newArray(int size) {
            return new AutoValue_FeatureData[size];
        }
    };

    @Override
    public int describeContents() {
        // 0: the parceled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(getFeatureImages());
        dest.writeInt(getPosition());
    }

}
