package com.dalvebex.common.utils.country;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

/**
 * Dial codes ("+86") and the countries they belong to, from the device's locale.
 */
public final class CountryUtils {

    private CountryUtils() {
    }

    /**
     * The dial code of the device's country.
     */
    public static String getDialCode() {
        int code = PhoneNumberUtil.getInstance().getCountryCodeForRegion(Locale.getDefault().getCountry());
        return code == 0 ? "" : "+" + code;
    }

    /**
     * The ISO region ("CN") of a dial code, or "" when it is unknown.
     */
    public static String getIsoCode(String dialCode) {
        String region = PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(parse(dialCode));
        return PhoneNumberUtil.REGION_CODE_FOR_NON_GEO_ENTITY.equals(region) || "ZZ".equals(region) ? "" : region;
    }

    /**
     * The country's name in the device's language, or "" when the dial code is unknown.
     */
    public static String getCountryName(String dialCode) {
        String iso = getIsoCode(dialCode);
        return iso.isEmpty() ? "" : new Locale("", iso).getDisplayCountry();
    }

    private static int parse(String dialCode) {
        try {
            return Integer.parseInt(dialCode.replace("+", "").trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
