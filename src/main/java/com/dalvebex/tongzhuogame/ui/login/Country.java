/*
 * A country entry with a display name, a dial code and an ISO code, which can be passed between
 * Android components as a Parcelable and matched by a search. getSearchKey joins the name and the
 * dial code without its plus signs, so a query can match either one. getDefaultCountry builds an
 * entry from CountryUtils lookups keyed by the device dial code. If any lookup comes back empty,
 * it uses a fixed fallback triple instead. writeToParcel and the Parcel constructor must keep the
 * same field order.
 */
package com.dalvebex.tongzhuogame.ui.login;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dalvebex.common.search.Searchable;
import com.dalvebex.common.utils.country.CountryUtils;
import com.dalvebex.common.utils.pinyin.PinyinHelper;

public class Country implements Parcelable, Searchable {

    private String name;
    private String dialCode;
    private String isoCode;

    public Country(@NonNull String name, @NonNull String dialCode, @NonNull String isoCode) {
        this.name = name;
        this.dialCode = dialCode;
        this.isoCode = isoCode;
    }

    public String getName() {
        return name;
    }

    public String getDialCode() {
        return dialCode;
    }

    public String getIsoCode() {
        return isoCode;
    }

    @Override
    public String toString() {
        // For example, name "中国" with dial code "+86" prints as "中国 (+86)".
        return name + " (" + dialCode + ")";
    }

    public char getSortLetter() {
        // The first letter comes from PinyinHelper applied to the whole name.
        return PinyinHelper.getFirstLetter(name);
    }

    @Override
    public String getSearchKey() {
        // Every "+" is removed, so "中国" with "+86" gives the key "中国86".
        return name + dialCode.replace("+", "");
    }

    public static Country getDefaultCountry() {
        String defaultDialCode = CountryUtils.getDialCode();
        // The name and the ISO code are both looked up from the dial code, so all three depend on
        // that first lookup.
        String defaultCountry = CountryUtils.getCountryName(defaultDialCode);
        String defaultCountryCode = CountryUtils.getIsoCode(defaultDialCode);

        // All three values are replaced together, so the result never mixes looked-up values with
        // fallback values.
        if (TextUtils.isEmpty(defaultDialCode) || TextUtils.isEmpty(defaultCountry) || TextUtils.isEmpty(defaultCountryCode)) {
            defaultDialCode = "+86";
            defaultCountry = "中国";
            defaultCountryCode = "CN";
        }
        return new Country(defaultCountry, defaultDialCode, defaultCountryCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The order is name, dial code, ISO code, and the Parcel constructor must read them back
        // in that same order.
        dest.writeString(this.name);
        dest.writeString(this.dialCode);
        dest.writeString(this.isoCode);
    }

    protected Country(Parcel in) {
        this.name = in.readString();
        this.dialCode = in.readString();
        this.isoCode = in.readString();
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel, and to allocate typed arrays
     * of them.
     */
    public static final Parcelable.Creator<Country> CREATOR = new Parcelable.Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel source) {
            return new Country(source);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };
}
