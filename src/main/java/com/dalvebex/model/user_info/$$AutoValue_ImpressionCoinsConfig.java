/*
 * Immutable value type for ImpressionCoinsConfig holding three ints, solid_color, gradient and
 * effect, which are compared and hashed field by field.
 */
package com.dalvebex.model.user_info;

abstract class $$AutoValue_ImpressionCoinsConfig extends ImpressionCoinsConfig {

  private final int solid_color;
  private final int gradient;
  private final int effect;

  $$AutoValue_ImpressionCoinsConfig(
      int solid_color,
      int gradient,
      int effect) {
    this.solid_color = solid_color;
    this.gradient = gradient;
    this.effect = effect;
  }

  @Override
  public int solid_color() {
    return solid_color;
  }

  @Override
  public int gradient() {
    return gradient;
  }

  @Override
  public int effect() {
    return effect;
  }

  @Override
  public String toString() {
    return "ImpressionCoinsConfig{"
        + "solid_color=" + solid_color + ", "
        + "gradient=" + gradient + ", "
        + "effect=" + effect
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ImpressionCoinsConfig) {
      ImpressionCoinsConfig that = (ImpressionCoinsConfig) o;
      // Each field is compared only with its own counterpart, so gradient 1 with effect 2 does not
      // equal gradient 2 with effect 1.
      return (this.solid_color == that.solid_color())
          && (this.gradient == that.gradient())
          && (this.effect == that.effect());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folding starts from 1 * 1000003. If all three fields are 0, every XOR changes nothing and
    // the result is 1000003 cubed, wrapped to int.
    h ^= this.solid_color;
    h *= 1000003;
    h ^= this.gradient;
    h *= 1000003;
    h ^= this.effect;
    return h;
  }

}
