/*
 * Immutable pair of int settings whose equality, hash and text form are all built from both
 * fields.
 */
package com.dalvebex.model.user_info.types;

abstract class $AutoValue_PatchSetting extends PatchSetting {

  private final int game_voice;
  private final int share_location;

  $AutoValue_PatchSetting(
      int game_voice,
      int share_location) {
    this.game_voice = game_voice;
    this.share_location = share_location;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PatchSetting) {
      PatchSetting that = (PatchSetting) o;
      return (this.game_voice == that.game_voice())
           && (this.share_location == that.share_location());
    }
    return false;
  }

  @Override
  public int game_voice() {
    return game_voice;
  }

  @Override
  public int hashCode() {
    // Worked case: with both fields 0, h becomes 1000003 and stays the same after the XOR with 0.
    // The next multiply overflows to -721379959, and the final XOR with 0 leaves that as the
    // result.
    int h = 1;
    h *= 1000003;
    h ^= this.game_voice;
    h *= 1000003;
    h ^= this.share_location;
    return h;
  }

  @Override
  public int share_location() {
    return share_location;
  }

  @Override
  public String toString() {
    return "PatchSetting{"
         + "game_voice=" + game_voice + ", "
         + "share_location=" + share_location
        + "}";
  }

}
