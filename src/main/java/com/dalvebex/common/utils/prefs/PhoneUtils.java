/*
 * Parses a phone number against a region code with libphonenumber and accepts it only when it is
 * valid and its type is MOBILE or FIXED_LINE_OR_MOBILE. All three methods repeat the same parse
 * and checks: one returns the verdict, and the other two format an accepted number as E.164 or
 * national text. Parse failures are swallowed, so callers get false or an empty string instead of
 * an exception.
 */
package com.dalvebex.common.utils.prefs;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

/**
 * 关于手机号的验证与格式化
 */
public final class PhoneUtils {

    private PhoneUtils() {
    }

    /**
     * 判断是不是有效的(可用的)手机号码
     *
     * @param phoneNum    手机号
     * @param countryCode 国家代码
     */
    public static boolean isValidMobile(String phoneNum, String countryCode) {
        // Stays false on parse errors, on invalid numbers and on any type other than the two
        // mobile-capable ones.
        boolean isValid = false;
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        try {
            Phonenumber.PhoneNumber parsePhoneNumber = phoneNumberUtil.parse(phoneNum, countryCode);
            if (phoneNumberUtil.isValidNumber(parsePhoneNumber)) {
                // FIXED_LINE_OR_MOBILE is accepted because the library reports it for regions
                // where the two cannot be told apart from the number alone.
                if (phoneNumberUtil.getNumberType(parsePhoneNumber) == PhoneNumberUtil.PhoneNumberType.MOBILE
                        || phoneNumberUtil.getNumberType(parsePhoneNumber) == PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE) {
                    isValid = true;
                }
            }
        } catch (NumberParseException ignored) {
        }
        return isValid;
    }

    /**
     * 根据国家代码把号码按照 E164 格式化
     */
    public static String toE164Mobile(String phoneNum, String countryCode) {
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        try {
            Phonenumber.PhoneNumber parsePhoneNumber = phoneNumberUtil.parse(phoneNum, countryCode);
            if (phoneNumberUtil.isValidNumber(parsePhoneNumber)) {
                if (phoneNumberUtil.getNumberType(parsePhoneNumber) == PhoneNumberUtil.PhoneNumberType.MOBILE
                        || phoneNumberUtil.getNumberType(parsePhoneNumber) == PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE) {
                    // E.164 output has a leading plus and the country code, with no spaces or
                    // punctuation.
                    return phoneNumberUtil.format(parsePhoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164);
                }
            }
        } catch (NumberParseException ignored) {
        }
        // An empty string, not null, signals a rejected or unparseable number.
        return "";
    }

    /**
     * 根据国家代码把号码按照 NATIONAL 格式化
     */
    public static String toNationalMobile(String phoneNum, String countryCode) {
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        try {
            Phonenumber.PhoneNumber parsePhoneNumber = phoneNumberUtil.parse(phoneNum, countryCode);
            if (phoneNumberUtil.isValidNumber(parsePhoneNumber)) {
                if (phoneNumberUtil.getNumberType(parsePhoneNumber) == PhoneNumberUtil.PhoneNumberType.MOBILE
                        || phoneNumberUtil.getNumberType(parsePhoneNumber) == PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE) {
                    // National format is the number as dialled inside its own region, usually with
                    // the region's grouping and any trunk prefix.
                    return phoneNumberUtil.format(parsePhoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
                }
            }
        } catch (NumberParseException ignored) {
        }
        // As in toE164Mobile, an empty string means the number was rejected.
        return "";
    }
}
