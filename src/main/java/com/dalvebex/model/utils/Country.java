/*
 * Describes a country by name, dialing code and region, and offers a filter key, the first letter
 * of the name, and Parcelable support for passing between Android components. getDefault resolves
 * the local code through CountryCodeUtils and falls back to a fixed entry. The Parcel constructor
 * must read the three strings in the order writeToParcel writes them, or the fields swap on
 * unparcel.
 */
package com.dalvebex.model.utils;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dalvebex.common.filter.FilterKeyProvider;
import com.dalvebex.common.utils.phone.CountryCodeUtils;
import com.dalvebex.common.utils.text.ChineseChars;

public class Country implements FilterKeyProvider, Parcelable {

    private String mName;
    private String mCode;
    private String mRegion;

    public Country(@NonNull String name, @NonNull String code, @NonNull String region) {
        this.mName = name;
        this.mCode = code;
        this.mRegion = region;
    }

    /**
     * If any of code, name or region comes back null or empty, all three are replaced together by
     * the +86 / CN entry, so a partial lookup is never mixed with the fallback.
     */
    public static Country getDefault() {
        String code = CountryCodeUtils.getLocalCountryCode();
        String name = CountryCodeUtils.getCountryName(code);
        String region = CountryCodeUtils.getCountryRegion(code);
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(name) || TextUtils.isEmpty(region)) {
            code = "+86";
            name = "中国";
            region = "CN";
        }
        return new Country(name, code, region);
    }

    public String getCode() {
        return mCode;
    }

    @Override
    public String getFilterKey() {
        // Strips every plus sign from the code, e.g. name "Japan" with code "+81" gives "Japan81",
        // so the key matches digits typed without the plus.
        return mName + mCode.replace("+", "");
    }

    public char getFirstLetterOfName() {
        return ChineseChars.getFirstLetter(mName);
    }

    public String getName() {
        return mName;
    }

    public String getRegion() {
        return mRegion;
    }

    @Override
    public String toString() {
        return mName + " (" + mCode + ")";
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeString(mCode);
        dest.writeString(mRegion);
    }

    protected Country(Parcel in) {
        mName = in.readString();
        mCode = in.readString();
        mRegion = in.readString();
    }

    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel source) {
            return new Country(source);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
