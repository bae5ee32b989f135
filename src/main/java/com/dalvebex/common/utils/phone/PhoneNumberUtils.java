package com.dalvebex.common.utils.phone;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public final class PhoneNumberUtils {

    private PhoneNumberUtils() {
    }

    /**
     * The number, read as one of region ("CN"), in international form ("+8613800000000"); "" when
     * it is not a valid number there.
     */
    public static String formatPhoneNumber(String number, String region) {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try {
            Phonenumber.PhoneNumber parsed = util.parse(number, region);
            return util.isValidNumber(parsed) ? util.format(parsed, PhoneNumberUtil.PhoneNumberFormat.E164) : "";
        } catch (NumberParseException e) {
            return "";
        }
    }
}
