/*
 * The concrete SqlBriteConfig, created only through its nested Builder, which needs both the debug
 * flag and the helper. Equality compares the flag by value and the helper by its own equals
 * method.
 */
package com.dalvebex.common.config;

import android.database.sqlite.SQLiteOpenHelper;

final class SqlBriteConfig2 extends SqlBriteConfig {
  private final boolean debug;
  private final SQLiteOpenHelper sqLiteOpenHelper;

  private SqlBriteConfig2(
      boolean debug,
      SQLiteOpenHelper sqLiteOpenHelper) {
    this.debug = debug;
    this.sqLiteOpenHelper = sqLiteOpenHelper;
  }

  @Override
  public boolean isDebug() {
    return debug;
  }

  @Override
  public SQLiteOpenHelper getSqLiteOpenHelper() {
    return sqLiteOpenHelper;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SqlBriteConfig) {
      SqlBriteConfig that = (SqlBriteConfig) o;
      // Accepts any SqlBriteConfig and compares the flag first, then the helper.
      return (this.debug == that.isDebug())
           && (this.sqLiteOpenHelper.equals(that.getSqLiteOpenHelper()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // For debug true with helper hash H, the result is ((1000003 ^ 1231) * 1000003) ^ H, with int
    // overflow wrapping.
    h ^= this.debug ? 1231 : 1237;
    h *= 1000003;
    h ^= this.sqLiteOpenHelper.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "SqlBriteConfig{"
        + "debug=" + debug + ", "
        + "sqLiteOpenHelper=" + sqLiteOpenHelper
        + "}";
  }

  static final class Builder extends SqlBriteConfig.Builder {
    /**
     * Boxed Boolean lets build tell an unset flag from one set to false.
     */
    private Boolean debug;
    private SQLiteOpenHelper sqLiteOpenHelper;
    Builder() {
    }
    /**
     * Copies the flag and the helper from an existing config.
     */
    Builder(SqlBriteConfig source) {
      this.debug = source.isDebug();
      this.sqLiteOpenHelper = source.getSqLiteOpenHelper();
    }
    @Override
    public SqlBriteConfig.Builder setDebug(boolean debug) {
      this.debug = debug;
      return this;
    }
    @Override
    public SqlBriteConfig.Builder setSqLiteOpenHelper(SQLiteOpenHelper sqLiteOpenHelper) {
      this.sqLiteOpenHelper = sqLiteOpenHelper;
      return this;
    }
    @Override
    public SqlBriteConfig build() {
      // With neither value set, the message is "Missing required properties: debug
      // sqLiteOpenHelper".
      String missing = "";
      if (this.debug == null) {
        missing += " debug";
      }
      if (this.sqLiteOpenHelper == null) {
        missing += " sqLiteOpenHelper";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing debug is safe here because the null check above threw if it was unset.
      return new SqlBriteConfig2(
          this.debug,
          this.sqLiteOpenHelper);
    }
  }

}
