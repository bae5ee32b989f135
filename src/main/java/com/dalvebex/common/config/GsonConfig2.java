/*
 * The concrete GsonConfig, created through its nested Builder, which demands both the factory list
 * and the formatter. Equality and hashing combine the two values in a fixed order, so a maintainer
 * who adds a field must extend equals, hashCode, toString and the null checks in build together.
 */
package com.dalvebex.common.config;

import com.google.gson.TypeAdapterFactory;

import java.util.List;

import org.threeten.bp.format.DateTimeFormatter;

final class GsonConfig2 extends GsonConfig {
  /**
   * The list is stored as given and not copied, so later changes to the caller's list are visible
   * through the getter.
   */
  private final List<TypeAdapterFactory> typeAdapterFactories;
  private final DateTimeFormatter dateTimeFormatter;

  private GsonConfig2(
      List<TypeAdapterFactory> typeAdapterFactories,
      DateTimeFormatter dateTimeFormatter) {
    this.typeAdapterFactories = typeAdapterFactories;
    this.dateTimeFormatter = dateTimeFormatter;
  }

  @Override
  public List<TypeAdapterFactory> getTypeAdapterFactories() {
    return typeAdapterFactories;
  }

  @Override
  public DateTimeFormatter getDateTimeFormatter() {
    return dateTimeFormatter;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GsonConfig) {
      GsonConfig that = (GsonConfig) o;
      // Accepts any GsonConfig; the two fields are equal only if List.equals holds, which means
      // the same factories in the same order, and the formatters are equal.
      return (this.typeAdapterFactories.equals(that.getTypeAdapterFactories()))
           && (this.dateTimeFormatter.equals(that.getDateTimeFormatter()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in with a multiply and an XOR: (1000003 ^ listHash) * 1000003 ^
    // formatterHash, with int overflow wrapping silently.
    int h = 1;
    h *= 1000003;
    h ^= this.typeAdapterFactories.hashCode();
    h *= 1000003;
    h ^= this.dateTimeFormatter.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "GsonConfig{"
        + "typeAdapterFactories=" + typeAdapterFactories + ", "
        + "dateTimeFormatter=" + dateTimeFormatter
        + "}";
  }

  static final class Builder extends GsonConfig.Builder {
    private List<TypeAdapterFactory> typeAdapterFactories;
    private DateTimeFormatter dateTimeFormatter;
    Builder() {
    }
    /**
     * Copies both values from an existing config so that one of them can be replaced before
     * rebuilding.
     */
    Builder(GsonConfig source) {
      this.typeAdapterFactories = source.getTypeAdapterFactories();
      this.dateTimeFormatter = source.getDateTimeFormatter();
    }
    @Override
    public GsonConfig.Builder setTypeAdapterFactories(List<TypeAdapterFactory> typeAdapterFactories) {
      this.typeAdapterFactories = typeAdapterFactories;
      return this;
    }
    @Override
    public GsonConfig.Builder setDateTimeFormatter(DateTimeFormatter dateTimeFormatter) {
      this.dateTimeFormatter = dateTimeFormatter;
      return this;
    }
    @Override
    public GsonConfig build() {
      // With neither value set, the message reads "Missing required properties:
      // typeAdapterFactories dateTimeFormatter", which lists every missing field at once instead
      // of only the first.
      String missing = "";
      if (this.typeAdapterFactories == null) {
        missing += " typeAdapterFactories";
      }
      if (this.dateTimeFormatter == null) {
        missing += " dateTimeFormatter";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new GsonConfig2(
          this.typeAdapterFactories,
          this.dateTimeFormatter);
    }
  }

}
