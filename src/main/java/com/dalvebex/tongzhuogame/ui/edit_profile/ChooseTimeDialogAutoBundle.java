/*
 * Copies a date as three ints (year, month, day) between a Bundle and the matching fields of
 * ChooseTimeDialog. The Builder fills a Bundle with all three keys and sets it as the dialog's
 * arguments. bind reads them back and fails on the first missing key, while pack writes the
 * current field values. pack has no null check because ints always have a value, so any Bundle it
 * packs passes bind.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class ChooseTimeDialogAutoBundle {
  @NonNull
  public static ChooseTimeDialogAutoBundle.Builder builder(int year, int month, int day) {
    return new ChooseTimeDialogAutoBundle.Builder(year, month, day);
  }

  /**
   * With no arguments set, all three fields are left untouched and nothing is thrown.
   */
  public static void bind(final @NonNull ChooseTimeDialog target) {
    Bundle extras = target.getArguments();
    if (extras != null) {
      bind(target, extras);
    }
  }

  public static void bind(final @NonNull ChooseTimeDialog target, final @NonNull Bundle state) {
    // Keys are checked one at a time in year, month, day order. For example, a Bundle holding only
    // year and day assigns year, then throws on month, and leaves day unchanged.
    if (!state.containsKey("year")) {
      throw new IllegalStateException("year is required, but not found in the bundle.");
    }
    target.year = state.getInt("year");
    if (!state.containsKey("month")) {
      throw new IllegalStateException("month is required, but not found in the bundle.");
    }
    target.month = state.getInt("month");
    if (!state.containsKey("day")) {
      throw new IllegalStateException("day is required, but not found in the bundle.");
    }
    target.day = state.getInt("day");
  }

  public static void pack(final @NonNull ChooseTimeDialog target, final @NonNull Bundle state) {
    state.putInt("year", target.year);
    state.putInt("month", target.month);
    state.putInt("day", target.day);
  }

  public static final class Builder {
    private final Bundle mArguments;

    /**
     * The parameter names differ from the keys: birthYear is stored under "year", birthMonth under
     * "month" and birthDay under "day", which are the keys bind expects.
     */
    public Builder(int birthYear, int birthMonth, int birthDay) {
      mArguments = new Bundle();
      mArguments.putInt("year", birthYear);
      mArguments.putInt("month", birthMonth);
      mArguments.putInt("day", birthDay);
    }

    @NonNull
    public ChooseTimeDialog createDialog() {
      ChooseTimeDialog dialog = new ChooseTimeDialog();
      // The dialog gets this Builder's own Bundle object, the same one getBundle returns.
      dialog.setArguments(mArguments);
      return dialog;
    }

    @NonNull
    public ChooseTimeDialog applyTo(@NonNull ChooseTimeDialog dialog) {
      dialog.setArguments(mArguments);
      return dialog;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
