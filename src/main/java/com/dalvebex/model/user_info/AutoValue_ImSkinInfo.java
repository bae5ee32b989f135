/*
 * Parcels a chat skin description: an id, a name, an optional text-effect flag, a list of color
 * strings and six icon or WebP image URLs. writeToParcel and CREATOR.createFromParcel walk the ten
 * fields in the same order. Each nullable String and the Boolean carry a leading int marker, 0 for
 * present and 1 for null. The color list is passed whole to writeList and read back with
 * readArrayList. Adding or reordering a field means changing both sides together.
 */
package com.dalvebex.model.user_info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_ImSkinInfo extends $AutoValue_ImSkinInfo {

    public static final Parcelable.Creator<AutoValue_ImSkinInfo> CREATOR = new Parcelable.Creator<AutoValue_ImSkinInfo>() {
        @Override
        public AutoValue_ImSkinInfo createFromParcel(Parcel in) {
            // The reads follow argument order, left to right, matching the writes. For text_effect
            // the marker is read first and then a second int where 1 means true, so markers 0,0
            // give false and a lone 1 gives null.
            return new AutoValue_ImSkinInfo(
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readInt() == 1 : null,
                (List<String>) in.readArrayList(String.class.getClassLoader()),
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_ImSkinInfo[] newArray(int size) {
            return new AutoValue_ImSkinInfo[size];
        }
    };

    AutoValue_ImSkinInfo(
        String skin_id,
        String name,
        Boolean text_effect,
        List<String> color,
        String left_icon_url,
        String right_icon_url,
        String left_up_webp_url,
        String right_up_webp_url,
        String left_down_webp_url,
        String right_down_webp_url) {
        super(skin_id, name, text_effect, color, left_icon_url, right_icon_url, left_up_webp_url, right_up_webp_url, left_down_webp_url, right_down_webp_url);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (skin_id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.skin_id());
        }
        if (name() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.name());
        }
        // Unlike the primitive flags elsewhere, this Boolean is boxed, so it needs a null marker.
        // A true value is written as 0 then 1.
        if (text_effect() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(this.text_effect() ? 1 : 0);
        }
        // The list needs no marker because writeList records null itself and readArrayList returns
        // null for it. The entries are read back with the String class loader.
        dest.writeList(this.color());
        if (left_icon_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.left_icon_url());
        }
        if (right_icon_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.right_icon_url());
        }
        if (left_up_webp_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.left_up_webp_url());
        }
        if (right_up_webp_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.right_up_webp_url());
        }
        if (left_down_webp_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.left_down_webp_url());
        }
        if (right_down_webp_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.right_down_webp_url());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
