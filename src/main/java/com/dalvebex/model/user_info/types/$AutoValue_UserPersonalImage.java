/*
 * An immutable wrapper around one required String, personality_image_id, which alone decides
 * equality, the hash and the text form.
 */
package com.dalvebex.model.user_info.types;

abstract class $AutoValue_UserPersonalImage extends UserPersonalImage {

  private final String personality_image_id;

  $AutoValue_UserPersonalImage(
      String personality_image_id) {
    // Null is rejected at construction, which lets equals and hashCode call methods on the field
    // with no null checks.
    if (personality_image_id == null) {
      throw new NullPointerException("Null personality_image_id");
    }
    this.personality_image_id = personality_image_id;
  }

  @Override
  public String personality_image_id() {
    return personality_image_id;
  }

  @Override
  public String toString() {
    return "UserPersonalImage{"
        + "personality_image_id=" + personality_image_id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserPersonalImage) {
      UserPersonalImage that = (UserPersonalImage) o;
      return (this.personality_image_id.equals(that.personality_image_id()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.personality_image_id.hashCode();
    return h;
  }

}
