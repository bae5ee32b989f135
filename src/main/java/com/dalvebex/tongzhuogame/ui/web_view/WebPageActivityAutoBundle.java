/*
 * Moves a web page activity's launch arguments between Intent extras, a Bundle and the activity's
 * fields, under keys named after those fields. Builder makes the extras, bind copies them into the
 * activity, and pack writes the fields back out. bind, pack and Builder spell each key separately,
 * so renaming a key in only one of them makes that value silently go missing.
 */
package com.dalvebex.tongzhuogame.ui.web_view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class WebPageActivityAutoBundle {

    @NonNull
    public static Builder builder(@NonNull String url) {
        return new Builder(url);
    }

    /**
     * If the Intent has no extras, this returns without touching target, so the required-url check
     * never runs and url keeps its current value.
     */
    public static void bind(@NonNull WebPageActivity target, @NonNull Intent source) {
        if (source.getExtras() != null) {
            bind(target, source.getExtras());
        }
    }

    public static void bind(@NonNull WebPageActivity target, @NonNull Bundle parameters) {
        // Only the key's presence is tested: a url key mapped to null passes here and leaves url
        // null, which pack then rejects.
        if (!parameters.containsKey("url")) {
            throw new IllegalStateException("url is required, but not found in the bundle.");
        }

        target.url = parameters.getString("url");
        // Each optional int is copied only when its key is present, so an absent key keeps the
        // field's current value instead of setting it to 0.
        if (parameters.containsKey("mStatusBarColor")) {
            target.mStatusBarColor = parameters.getInt("mStatusBarColor");
        }
        if (parameters.containsKey("titleBgColor")) {
            target.titleBgColor = parameters.getInt("titleBgColor");
        }
        if (parameters.containsKey("titleTvColor")) {
            target.titleTvColor = parameters.getInt("titleTvColor");
        }
        if (parameters.containsKey("backDrawable")) {
            target.backDrawable = parameters.getInt("backDrawable");
        }
    }

    public static void pack(@NonNull WebPageActivity target, @NonNull Bundle parameters) {
        if (target.url == null) {
            throw new IllegalStateException("url must not be null.");
        }

        parameters.putString("url", target.url);
        parameters.putInt("mStatusBarColor", target.mStatusBarColor);
        parameters.putInt("titleBgColor", target.titleBgColor);
        parameters.putInt("titleTvColor", target.titleTvColor);
        parameters.putInt("backDrawable", target.backDrawable);
    }

    public static final class Builder {
        private final Bundle bundler;

        public Builder(@NonNull String url) {
            bundler = new Bundle();
            bundler.putString("url", url);
        }

        @NonNull
        public Builder withStatusBarColor(int statusBarColor) {
            bundler.putInt("mStatusBarColor", statusBarColor);
            return this;
        }

        @NonNull
        public Builder withTitleBgColor(int titleBgColor) {
            bundler.putInt("titleBgColor", titleBgColor);
            return this;
        }

        @NonNull
        public Builder withTitleTvColor(int titleTvColor) {
            bundler.putInt("titleTvColor", titleTvColor);
            return this;
        }

        @NonNull
        public Builder withBackDrawable(int backDrawable) {
            bundler.putInt("backDrawable", backDrawable);
            return this;
        }

        @NonNull
        public Intent toIntent(@NonNull Context context) {
            Intent intent = new Intent(context, WebPageActivity.class);
            intent.putExtras(bundler);
            return intent;
        }

        @NonNull
        public Intent fillIntent(@NonNull Intent intent) {
            intent.putExtras(bundler);
            return intent;
        }

        /**
         * Returns the builder's own Bundle, not a copy, so later with-calls still change it.
         */
        @NonNull
        public Bundle toBundle() {
            return bundler;
        }
    }

}
