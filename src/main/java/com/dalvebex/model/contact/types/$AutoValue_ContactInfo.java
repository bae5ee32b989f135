package com.dalvebex.model.contact.types;

import android.support.annotation.Nullable;

abstract class $AutoValue_ContactInfo extends ContactInfo {

    private final String remark;
    private final String phone;

    $AutoValue_ContactInfo(
            @Nullable String remark,
            String phone) {
        this.remark = remark;
        if (phone == null) {
            throw new NullPointerException("Null phone");
        }
        this.phone = phone;
    }

    @Nullable
    @Override
    public String remark() {
        return remark;
    }

    @Override
    public String phone() {
        return phone;
    }

    @Override
    public String toString() {
        return "ContactInfo{"
                + "remark=" + remark
                + ", phone=" + phone
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ContactInfo) {
            ContactInfo that = (ContactInfo) o;
            return (this.remark == null ? that.remark() == null : this.remark.equals(that.remark()))
                    && this.phone.equals(that.phone());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (remark == null) ? 0 : remark.hashCode();
        h *= 1000003;
        h ^= phone.hashCode();
        return h;
    }
}
