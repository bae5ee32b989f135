/*
 * The concrete BusConfig, built only through its nested Builder, which refuses to build while the
 * index is unset. Equality, hashing and text form all depend on that single value.
 */
package com.dalvebex.common.config;

import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

final class BusConfig2 extends BusConfig {
  private final SubscriberInfoIndex subscriberInfoIndex;

  private BusConfig2(SubscriberInfoIndex subscriberInfoIndex) {
    this.subscriberInfoIndex = subscriberInfoIndex;
  }

  @Override
  public SubscriberInfoIndex getSubscriberInfoIndex() {
    return subscriberInfoIndex;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any BusConfig, not only this class, and compares through the getter, so two
    // implementations holding equal indexes are equal.
    if (o instanceof BusConfig) {
      BusConfig that = (BusConfig) o;
      return (this.subscriberInfoIndex.equals(that.getSubscriberInfoIndex()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, multiplies by 1000003, then XORs in the index hash, which gives 1000003 ^
    // subscriberInfoIndex.hashCode().
    int h = 1;
    h *= 1000003;
    h ^= this.subscriberInfoIndex.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "BusConfig{"
        + "subscriberInfoIndex=" + subscriberInfoIndex
        + "}";
  }

  static final class Builder extends BusConfig.Builder {
    private SubscriberInfoIndex subscriberInfoIndex;
    Builder() {
    }
    /**
     * Seeds a new builder with the value of an existing config so that a copy can be changed and
     * rebuilt.
     */
    Builder(BusConfig source) {
      this.subscriberInfoIndex = source.getSubscriberInfoIndex();
    }
    @Override
    public BusConfig.Builder setSubscriberInfoIndex(SubscriberInfoIndex subscriberInfoIndex) {
      this.subscriberInfoIndex = subscriberInfoIndex;
      return this;
    }
    @Override
    public BusConfig build() {
      // Each unset property is appended with a leading space; with no index set the message reads
      // "Missing required properties: subscriberInfoIndex".
      String missing = "";
      if (this.subscriberInfoIndex == null) {
        missing += " subscriberInfoIndex";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new BusConfig2(
          this.subscriberInfoIndex);
    }
  }

}
