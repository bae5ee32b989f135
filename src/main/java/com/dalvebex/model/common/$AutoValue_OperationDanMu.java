/*
 * Holds four required values in final fields: the strings type, content_v3 and display_size, plus
 * an OperationDanMu.OperationExt. The constructor throws NullPointerException naming the first
 * null argument. Because of that check, equals and hashCode can call methods on every field
 * without testing for null. equals compares against any OperationDanMu through its accessors, so
 * it relies on the ext type's own equals.
 */
package com.dalvebex.model.common;

abstract class $AutoValue_OperationDanMu extends OperationDanMu {

  private final String type;

  private final String content_v3;

  private final String display_size;

  private final OperationDanMu.OperationExt ext;

  $AutoValue_OperationDanMu(
      String type,
      String content_v3,
      String display_size,
      OperationDanMu.OperationExt ext) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (content_v3 == null) {
      throw new NullPointerException("Null content_v3");
    }
    this.content_v3 = content_v3;
    if (display_size == null) {
      throw new NullPointerException("Null display_size");
    }
    this.display_size = display_size;
    // ext is checked last, so a null ext is reported only when all three strings are present.
    if (ext == null) {
      throw new NullPointerException("Null ext");
    }
    this.ext = ext;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public String content_v3() {
    return content_v3;
  }

  @Override
  public String display_size() {
    return display_size;
  }

  @Override
  public OperationDanMu.OperationExt ext() {
    return ext;
  }

  @Override
  public String toString() {
    return "OperationDanMu{"
        + "type=" + type
        + ", content_v3=" + content_v3
        + ", display_size=" + display_size
        + ", ext=" + ext
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OperationDanMu) {
      OperationDanMu that = (OperationDanMu) o;
      return (this.type.equals(that.type()))
          && (this.content_v3.equals(that.content_v3()))
          && (this.display_size.equals(that.display_size()))
          && (this.ext.equals(that.ext()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each field in declaration order, h becomes (h * 1000003) ^ the field's hash. The
    // multiply before each XOR makes the result depend on which field holds which value.
    int h = 1;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= content_v3.hashCode();
    h *= 1000003;
    h ^= display_size.hashCode();
    h *= 1000003;
    h ^= ext.hashCode();
    return h;
  }

}
