/*
 * Immutable holder for ToolInfo's five values. Only name is null-checked; the rest are primitives.
 * The accessors return the stored values, and equals, hashCode and toString use all five fields.
 */
package com.dalvebex.model.prop;

abstract class $AutoValue_ToolInfo extends ToolInfo {

  private final String name;
  private final int res;
  private final boolean tips;
  private final int vip_level;
  private final int id;

  $AutoValue_ToolInfo(
      String name,
      int res,
      boolean tips,
      int vip_level,
      int id) {
    // name is the only reference field, so it is the only one that can be null and the only one
    // checked.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.res = res;
    this.tips = tips;
    this.vip_level = vip_level;
    this.id = id;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public int res() {
    return res;
  }

  @Override
  public boolean tips() {
    return tips;
  }

  @Override
  public int vip_level() {
    return vip_level;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public String toString() {
    return "ToolInfo{"
        + "name=" + name + ", "
        + "res=" + res + ", "
        + "tips=" + tips + ", "
        + "vip_level=" + vip_level + ", "
        + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any ToolInfo through its accessors, so equality works across implementations.
    if (o instanceof ToolInfo) {
      ToolInfo that = (ToolInfo) o;
      return (this.name.equals(that.name()))
          && (this.res == that.res())
          && (this.tips == that.tips())
          && (this.vip_level == that.vip_level())
          && (this.id == that.id());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= res;
    h *= 1000003;
    // tips adds 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    h ^= tips ? 1231 : 1237;
    h *= 1000003;
    h ^= vip_level;
    h *= 1000003;
    h ^= id;
    return h;
  }

}
