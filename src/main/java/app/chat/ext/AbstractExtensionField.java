/*
 * Holds one immutable set of per-conversation extension values (a win/lose record, greet state,
 * draft text, warning count and a top timestamp) and gives it value semantics. The getters return
 * the constructor arguments, while equals and hashCode combine all five values, so two instances
 * with the same values compare equal and hash alike.
 */
package app.chat.ext;

import android.support.annotation.Nullable;

import com.dalvebex.model.challenge.WinLoseRecord;

abstract class AbstractExtensionField extends ExtensionField {
  private final WinLoseRecord record;
  private final int greetState;
  private final String draft;
  private final int warningTimes;
  private final long topTimes;

  AbstractExtensionField(@Nullable WinLoseRecord record, int greetState,
                         @Nullable String draft, int warningTimes, long topTimes) {
    this.record = record;
    this.greetState = greetState;
    this.draft = draft;
    this.warningTimes = warningTimes;
    this.topTimes = topTimes;
  }

  @Override
  @Nullable
  public String getDraft() {
    return draft;
  }

  @Override
  public int getGreetState() {
    return greetState;
  }

  @Override
  public long getTopTimes() {
    return topTimes;
  }

  @Override
  public int getWarningTimes() {
    return warningTimes;
  }

  @Override
  @Nullable
  public WinLoseRecord getRecord() {
    return record;
  }

  public String toString() {
    return "ExtensionField{"
        + "winLoseRecord=" + record
        + ", greetState=" + greetState
        + ", draft=" + draft
        + ", warningTimes=" + warningTimes
        + ", topTimes=" + topTimes
        + "}";
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ExtensionField qualifies, not just this class, because the comparison goes through the
    // public getters. The nullable record and draft are compared null-safely.
    if (o instanceof ExtensionField) {
      ExtensionField that = (ExtensionField) o;
      return (this.record == null ? that.getRecord() == null : this.record.equals(that.getRecord()))
          && (this.greetState == that.getGreetState())
          && (this.draft == null ? that.getDraft() == null : this.draft.equals(that.getDraft()))
          && (this.warningTimes == that.getWarningTimes())
          && (this.topTimes == that.getTopTimes());
    }
    return false;
  }

  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (record == null) ? 0 : record.hashCode();
    h *= 1000003;
    h ^= greetState;
    h *= 1000003;
    h ^= (draft == null) ? 0 : draft.hashCode();
    h *= 1000003;
    h ^= warningTimes;
    h *= 1000003;
    // The long is folded by XORing its high and low halves, and the compound assignment then keeps
    // only the low 32 bits; for example, 1L<<32 folds to 1.
    h ^= (topTimes >>> 32) ^ topTimes;
    return h;
  }
}
