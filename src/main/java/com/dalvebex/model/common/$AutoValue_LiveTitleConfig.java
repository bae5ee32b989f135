/*
 * Holds four lists of strings in final fields: category, template, party_template and
 * wolf_party_template. The constructor checks each argument in order and fails on the first null.
 * Accessors return the stored references without copying them. equals, hashCode and toString are
 * all derived from the four lists.
 */
package com.dalvebex.model.common;

import java.util.List;

abstract class $AutoValue_LiveTitleConfig extends LiveTitleConfig {

  private final List<String> category;

  private final List<String> template;

  private final List<String> party_template;

  private final List<String> wolf_party_template;

  $AutoValue_LiveTitleConfig(
      List<String> category,
      List<String> template,
      List<String> party_template,
      List<String> wolf_party_template) {
    // The checks run in parameter order, so if both category and template are null, the message
    // names only category.
    if (category == null) {
      throw new NullPointerException("Null category");
    }
    this.category = category;
    if (template == null) {
      throw new NullPointerException("Null template");
    }
    this.template = template;
    if (party_template == null) {
      throw new NullPointerException("Null party_template");
    }
    this.party_template = party_template;
    if (wolf_party_template == null) {
      throw new NullPointerException("Null wolf_party_template");
    }
    this.wolf_party_template = wolf_party_template;
  }

  @Override
  public List<String> category() {
    return category;
  }

  @Override
  public List<String> template() {
    return template;
  }

  @Override
  public List<String> party_template() {
    return party_template;
  }

  @Override
  public List<String> wolf_party_template() {
    return wolf_party_template;
  }

  @Override
  public String toString() {
    return "LiveTitleConfig{"
        + "category=" + category
        + ", template=" + template
        + ", party_template=" + party_template
        + ", wolf_party_template=" + wolf_party_template
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // equals accepts any LiveTitleConfig and reads the other side through its accessors. It
    // compares the lists element by element, in order.
    if (o instanceof LiveTitleConfig) {
      LiveTitleConfig that = (LiveTitleConfig) o;
      return (this.category.equals(that.category()))
          && (this.template.equals(that.template()))
          && (this.party_template.equals(that.party_template()))
          && (this.wolf_party_template.equals(that.wolf_party_template()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next list's hash, and int overflow wraps.
    // For an empty category, the first step gives 1000003 ^ 1 = 1000002.
    int h = 1;
    h *= 1000003;
    h ^= category.hashCode();
    h *= 1000003;
    h ^= template.hashCode();
    h *= 1000003;
    h ^= party_template.hashCode();
    h *= 1000003;
    h ^= wolf_party_template.hashCode();
    return h;
  }

}
