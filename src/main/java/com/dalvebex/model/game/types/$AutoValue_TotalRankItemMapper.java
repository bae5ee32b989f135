/*
 * Immutable wrapper that pairs one TotalRankItemData entry with an int type code, an int spanSize
 * and a nullable unit label, with data as the only required field. equals accepts any
 * TotalRankItemMapper and compares all four fields, and hashCode mixes them in the same order by
 * multiplying by 1000003 and XORing each one.
 */
package com.dalvebex.model.game.types;

import android.support.annotation.Nullable;

abstract class $AutoValue_TotalRankItemMapper extends TotalRankItemMapper {

  private final int type;
  private final int spanSize;
  private final TotalRankItemData data;
  private final String unit;

  $AutoValue_TotalRankItemMapper(
      int type,
      int spanSize,
      TotalRankItemData data,
      @Nullable String unit) {
    this.type = type;
    this.spanSize = spanSize;
    // Rejected here because equals and hashCode call data's own methods without a null check; data
    // is stored by reference, so its equality decides this wrapper's equality.
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
    this.unit = unit;
  }

  @Override
  public int type() {
    return type;
  }

  @Override
  public int spanSize() {
    return spanSize;
  }

  @Override
  public TotalRankItemData data() {
    return data;
  }

  @Override
  @Nullable
  public String unit() {
    return unit;
  }

  @Override
  public String toString() {
    return "TotalRankItemMapper{"
        + "type=" + type + ", "
        + "spanSize=" + spanSize + ", "
        + "data=" + data + ", "
        + "unit=" + unit
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TotalRankItemMapper) {
      TotalRankItemMapper that = (TotalRankItemMapper) o;
      return (this.type == that.type())
           && (this.spanSize == that.spanSize())
           && (this.data.equals(that.data()))
           && ((this.unit == null) ? (that.unit() == null) : this.unit.equals(that.unit()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.type;
    h *= 1000003;
    h ^= this.spanSize;
    h *= 1000003;
    h ^= this.data.hashCode();
    h *= 1000003;
    h ^= (unit == null) ? 0 : this.unit.hashCode();
    return h;
  }

}
