/*
 * Turns counters into strings with two string-resource templates. Values below 100000 use the
 * plain template; larger ones are divided by 10000 and use the ten-thousand template.
 * formatCountSpan builds the same text and applies an AbsoluteSizeSpan to all but the last one or
 * two characters.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;

import com.dalvebex.tongzhuogame.R;

public final class BloodyBattleCountFormatter {

  private BloodyBattleCountFormatter() {
  }

  /**
   * 格式化战况的实时数字：小于 100,000 时原样显示，否则以万为单位显示
   */
  public static String formatCount(Context context, long value) {
    // Example: 123456 is not below 100000, so 12.3456f is passed to the ten-thousand template, and
    // that template decides how the value is rounded.
    return value < 100000 ? context.getString(R.string.bloody_battle_count_formatter, value)
        : context.getString(R.string.bloody_battle_count_ten_thousand_formatter, (value / 10000f));
  }

  /**
   * 格式化战况的实时数字，并把数字部分设为指定字号
   *
   * @param size 数字部分的字号，单位 dp
   */
  public static Spannable formatCountSpan(Context context, long value, int size) {
    // Number of trailing characters left at the default size: 1 for the plain template, 2 for the
    // ten-thousand template.
    int style = 1;
    String string;
    if (value < 100000) {
      string = String.format(context.getString(R.string.bloody_battle_count_formatter), value);
    } else {
      string = String.format(context.getString(R.string.bloody_battle_count_ten_thousand_formatter),
          (value / 10000d));
      style = 2;
    }

    Spannable spannable = new SpannableStringBuilder(string);
    // The span runs from index 0 to length minus style, with dip set to true so size is in dp. For
    // example, a 6-character string with style 2 enlarges characters 0 through 3.
    spannable.setSpan(
        new AbsoluteSizeSpan(size, true),
        0,
        string.length() - style,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    return spannable;
  }
}
