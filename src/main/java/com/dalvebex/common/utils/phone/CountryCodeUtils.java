package com.dalvebex.common.utils.phone;

import com.dalvebex.common.utils.country.CountryUtils;

public final class CountryCodeUtils {

    private CountryCodeUtils() {
    }

    public static String getLocalCountryCode() {
        return CountryUtils.getDialCode();
    }

    public static String getCountryName(String dialCode) {
        return CountryUtils.getCountryName(dialCode);
    }

    public static String getCountryRegion(String dialCode) {
        return CountryUtils.getIsoCode(dialCode);
    }
}
