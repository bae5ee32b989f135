package com.dalvebex.common.utils.math;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用于安全对金额的计算
 **/

public final class MoneyUtils {

    private MoneyUtils() {
    }

    /**
     * 乘法运算 -> 向上取整
     *
     * @param valueCents 单位 分
     * @param coefficient 运算系数
     * @return 单位 元
     */
    public static float multiplyRoundUp(int valueCents, float coefficient) {
        // Rounds in cents before dividing. For example, 199 cents × 0.5 = 99.5, which ceil makes
        // 100, giving 1.0 yuan.
        return (float) (Math.ceil(valueCents * coefficient) / 100);
    }

    /**
     * 乘法运算 -> 向下取整
     *
     * @param valueCents 单位 分
     * @param coefficient 运算系数
     * @return 单位 元
     */
    public static float multiplyRoundDown(int valueCents, float coefficient) {
        // Same as above with floor: 199 × 0.5 = 99.5 becomes 99, giving 0.99.
        return (float) (Math.floor(valueCents * coefficient) / 100);
    }

    /**
     * 输入的字符串将被转成 分
     *
     * @param moneyString 金额的字符串 单位 元
     * @return cents
     */
    public static int parseCents(String moneyString) throws IllegalArgumentException {
        // Accepts "12", "12.", ".5", "12.34" and the empty string. More than two decimals fail to
        // match.
        Pattern pattern = Pattern.compile("^(\\d*)((\\.)(\\d{0,2}))?$");
        Matcher matcher = pattern.matcher(moneyString);
        if (!matcher.find()) {
            throw new IllegalArgumentException("mal-formatted input money");
        }

        int money = 0;
        if (matcher.group(1).length() != 0) {
            money = Integer.parseInt(matcher.group(1)) * 100;
        }

        if (matcher.group(2) != null) {
            // One decimal digit counts as tenths: "12.5" gives 1250. "12." adds nothing and gives
            // 1200.
            switch (matcher.group(4).length()) {
                case 1:
                    money += Integer.parseInt(matcher.group(4)) * 10;
                    break;
                case 2:
                    money += Integer.parseInt(matcher.group(4));
                    break;
            }
        }
        return money;
    }
}
