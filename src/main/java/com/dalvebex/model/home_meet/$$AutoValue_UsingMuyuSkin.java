/*
 * Wraps the single optional MuyuSkinInfo of a UsingMuyuSkin; null is a legal value, and equality
 * and hashing treat it as a value of its own.
 */
package com.dalvebex.model.home_meet;

import android.support.annotation.Nullable;

abstract class $$AutoValue_UsingMuyuSkin extends UsingMuyuSkin {

  private final MuyuSkinInfo using_skin;

  $$AutoValue_UsingMuyuSkin(
      @Nullable MuyuSkinInfo using_skin) {
    this.using_skin = using_skin;
  }

  @Nullable
  @Override
  public MuyuSkinInfo using_skin() {
    return using_skin;
  }

  @Override
  public String toString() {
    return "UsingMuyuSkin{"
        + "using_skin=" + using_skin
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UsingMuyuSkin) {
      UsingMuyuSkin that = (UsingMuyuSkin) o;
      // Two instances whose skins are both null are equal; otherwise the skins' own equals
      // decides.
      return (this.using_skin == null ? that.using_skin() == null : this.using_skin.equals(that.using_skin()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null skin contributes 0, so an empty wrapper hashes to 1000003.
    h ^= (using_skin == null) ? 0 : this.using_skin.hashCode();
    return h;
  }

}
