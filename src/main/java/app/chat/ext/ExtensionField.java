/*
 * Defines the immutable extension values stored per chat and every way to build or derive them.
 * All factories go through the private create, which swaps a null record for a fresh WinLoseRecord
 * and builds an ExtensionFieldImpl. The with*, clearTopTimes and incrementWarningTimes helpers
 * copy every value from an existing instance and replace exactly one. Serialization is delegated
 * to the Gson adapter returned by typeAdapter.
 */
package app.chat.ext;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.challenge.WinLoseRecord;

public abstract class ExtensionField {

  /**
   * These are the allowed greet state values, and isStateOne and isStateZero compare against them.
   * Fresh instances start at STATE_NONE unless a state-specific factory builds them.
   */
  interface GreetState {
    int STATE_NONE = 0;
    int STATE_ONE = 1;
    int STATE_TWO = 2;
  }

  @Nullable
  public abstract WinLoseRecord getRecord();

  public abstract int getGreetState();

  @Nullable
  public abstract String getDraft();

  public abstract int getWarningTimes();

  public abstract long getTopTimes();

  public static ExtensionField newEmpty() {
    return create(WinLoseRecord.create(), GreetState.STATE_NONE, null, 0, 0);
  }

  /**
   * Same as newEmpty, but stamps topTimes with the current wall-clock time in milliseconds.
   */
  public static ExtensionField newTimed() {
    return create(WinLoseRecord.create(), GreetState.STATE_NONE, null, 0, System.currentTimeMillis());
  }

  public static ExtensionField newWithDraft(String draft) {
    return create(WinLoseRecord.create(), GreetState.STATE_NONE, draft, 0, 0);
  }

  static ExtensionField newStateOne() {
    return create(WinLoseRecord.create(), GreetState.STATE_ONE, null, 0, 0);
  }

  static ExtensionField newStateTwo() {
    return create(WinLoseRecord.create(), GreetState.STATE_TWO, null, 0, 0);
  }

  public static ExtensionField withDraft(ExtensionField extensionField, String draft) {
    return create(extensionField.getRecord(),
        extensionField.getGreetState(),
        draft,
        extensionField.getWarningTimes(),
        extensionField.getTopTimes());
  }

  static ExtensionField withStateOne(ExtensionField extensionField) {
    return create(extensionField.getRecord(),
        GreetState.STATE_ONE,
        extensionField.getDraft(),
        extensionField.getWarningTimes(),
        extensionField.getTopTimes());
  }

  static ExtensionField withStateTwo(ExtensionField extensionField) {
    return create(extensionField.getRecord(),
        GreetState.STATE_TWO,
        extensionField.getDraft(),
        extensionField.getWarningTimes(),
        extensionField.getTopTimes());
  }

  /**
   * Although every other value is taken from the caller, the greet state is always set to
   * STATE_TWO.
   */
  static ExtensionField createWithState(WinLoseRecord winLoseRecord,
                                        String draft, int warningTimes, long topTimes) {
    return create(winLoseRecord, GreetState.STATE_TWO, draft, warningTimes, topTimes);
  }

  public static ExtensionField withCurrentTime(ExtensionField extensionField) {
    return create(extensionField.getRecord(),
        extensionField.getGreetState(),
        extensionField.getDraft(),
        extensionField.getWarningTimes(),
        System.currentTimeMillis());
  }

  /**
   * Resets topTimes to 0, the value newEmpty uses, and keeps the rest.
   */
  public static ExtensionField clearTopTimes(ExtensionField extensionField) {
    return create(extensionField.getRecord(),
        extensionField.getGreetState(),
        extensionField.getDraft(),
        extensionField.getWarningTimes(),
        0);
  }

  /**
   * Returns a copy with the count raised by one, so 2 becomes 3; the input instance is left
   * unchanged.
   */
  public static ExtensionField incrementWarningTimes(ExtensionField extensionField) {
    return create(extensionField.getRecord(),
        extensionField.getGreetState(),
        extensionField.getDraft(),
        extensionField.getWarningTimes() + 1,
        extensionField.getTopTimes());
  }

  /**
   * Because of this null check, getRecord on any instance built here is never null, even when
   * copying from an instance whose record was null.
   */
  private static ExtensionField create(WinLoseRecord winLoseRecord, int greetState,
                                       String draft, int warningTimes, long topTimes) {
    return new ExtensionFieldImpl(winLoseRecord == null
        ? WinLoseRecord.create()
        : winLoseRecord, greetState, draft, warningTimes, topTimes);
  }

  public static boolean isStateOne(ExtensionField extensionField) {
    return extensionField.getGreetState() == GreetState.STATE_ONE;
  }

  static boolean isStateZero(ExtensionField extensionField) {
    return extensionField.getGreetState() == GreetState.STATE_NONE;
  }

  public static TypeAdapter<ExtensionField> typeAdapter(Gson gson) {
    return new ExtensionFieldImpl.ExtensionFieldTypeAdapter(gson);
  }
}
