/*
 * Passes a dialog's arguments through its Fragment arguments Bundle: a required Parcelable
 * LoginUserInfo under key mLoginUserInfo and an optional int under mContentId. Builder sets its
 * Bundle as a new or given dialog's arguments, bind(target) reads them back into the fields, and
 * pack writes the fields to a Bundle.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dalvebex.model.user_info.types.LoginUserInfo;

public final class BanTipsDialogAutoBundle {

    @NonNull
    public static Builder builder(@NonNull LoginUserInfo mLoginUserInfo) {
        return new Builder(mLoginUserInfo);
    }

    /**
     * If the dialog has no arguments, this returns quietly, so the required-key check is not run.
     */
    public static void bind(@NonNull BanTipsDialog target) {
        if (target.getArguments() != null) {
            bind(target, target.getArguments());
        }
    }

    public static void bind(@NonNull BanTipsDialog target, @NonNull Bundle parameters) {
        if (!parameters.containsKey("mLoginUserInfo")) {
            throw new IllegalStateException("mLoginUserInfo is required, but not found in the bundle.");
        }

        target.mLoginUserInfo = parameters.getParcelable("mLoginUserInfo");
        // Without an mContentId key, the field keeps its current value.
        if (parameters.containsKey("mContentId")) {
            target.mContentId = parameters.getInt("mContentId");
        }
    }

    public static void pack(@NonNull BanTipsDialog target, @NonNull Bundle parameters) {
        // A null mLoginUserInfo throws here before anything is written to parameters.
        if (target.mLoginUserInfo == null) {
            throw new IllegalStateException("mLoginUserInfo must not be null.");
        }

        parameters.putParcelable("mLoginUserInfo", target.mLoginUserInfo);
        parameters.putInt("mContentId", target.mContentId);
    }

    public static final class Builder {
        private final Bundle bundler;

        public Builder(@NonNull LoginUserInfo mLoginUserInfo) {
            bundler = new Bundle();
            bundler.putParcelable("mLoginUserInfo", mLoginUserInfo);
        }

        @NonNull
        public Builder withContentId(int contentId) {
            bundler.putInt("mContentId", contentId);
            return this;
        }

        @NonNull
        public BanTipsDialog toDialog() {
            BanTipsDialog dialog = new BanTipsDialog();
            dialog.setArguments(bundler);
            return dialog;
        }

        @NonNull
        public BanTipsDialog fillDialog(@NonNull BanTipsDialog dialog) {
            dialog.setArguments(bundler);
            return dialog;
        }

        @NonNull
        public Bundle toBundle() {
            return bundler;
        }
    }

}
