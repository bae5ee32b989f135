/*
 * Carries a withdrawal activity's two launch arguments between Intents, Bundles and the activity's
 * fields: a required String under key type and an optional int under key amount. Builder creates
 * the extras, bind reads them back into the activity, and pack writes the fields out.
 */
package com.dalvebex.tongzhuogame.ui.withdrawal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class WithdrawalActivityAutoBundle {

    @NonNull
    public static Builder builder(@NonNull String type) {
        return new Builder(type);
    }

    public static void bind(@NonNull WithdrawalActivity target, @NonNull Intent source) {
        if (source.getExtras() != null) {
            bind(target, source.getExtras());
        }
    }

    public static void bind(@NonNull WithdrawalActivity target, @NonNull Bundle parameters) {
        // A missing type key throws, but a type key mapped to null is accepted and leaves type
        // null.
        if (!parameters.containsKey("type")) {
            throw new IllegalStateException("type is required, but not found in the bundle.");
        }

        target.type = parameters.getString("type");
        // If amount is absent, the field keeps its current value.
        if (parameters.containsKey("amount")) {
            target.amount = parameters.getInt("amount");
        }
    }

    public static void pack(@NonNull WithdrawalActivity target, @NonNull Bundle parameters) {
        if (target.type == null) {
            throw new IllegalStateException("type must not be null.");
        }

        parameters.putString("type", target.type);
        // amount is always written, even if it was never set, so its default value travels with
        // the Bundle too.
        parameters.putInt("amount", target.amount);
    }

    public static final class Builder {
        private final Bundle bundler;

        public Builder(@NonNull String type) {
            bundler = new Bundle();
            bundler.putString("type", type);
        }

        @NonNull
        public Builder withAmount(int amount) {
            bundler.putInt("amount", amount);
            return this;
        }

        @NonNull
        public Intent toIntent(@NonNull Context context) {
            Intent intent = new Intent(context, WithdrawalActivity.class);
            intent.putExtras(bundler);
            return intent;
        }

        @NonNull
        public Intent fillIntent(@NonNull Intent intent) {
            // Existing extras that use the same keys are replaced.
            intent.putExtras(bundler);
            return intent;
        }

        @NonNull
        public Bundle toBundle() {
            return bundler;
        }
    }

}
