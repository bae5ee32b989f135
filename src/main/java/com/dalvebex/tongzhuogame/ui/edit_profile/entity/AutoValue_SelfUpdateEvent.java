/*
 * Immutable SelfUpdateParamEvent carrying an optional SelfUpdateParam, a required int update type
 * and an optional Integer voice chat price. The constructor is private, so instances come from the
 * nested Builder, whose build requires only the update type. equals, hashCode and toString treat
 * the two nullable fields as matching when both are null.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.entity;

import android.support.annotation.Nullable;

import com.dalvebex.model.user_info.types.SelfUpdateParam;

final class AutoValue_SelfUpdateEvent extends SelfUpdateParamEvent {

  private final SelfUpdateParam updateParam;
  private final int updateType;
  /**
   * Null when no price was given; kept as an Integer so an absent price differs from 0.
   */
  private final Integer voice_chat_price;

  @Override
  @Nullable
  public SelfUpdateParam getUpdateParam() {
    return updateParam;
  }

  @Override
  public int getUpdateType() {
    return updateType;
  }

  @Override
  @Nullable
  public Integer getVoiceChatPrice() {
    return voice_chat_price;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any SelfUpdateParamEvent and compares through its getters, with null-safe checks on
    // the param and the price.
    if (o instanceof SelfUpdateParamEvent) {
      SelfUpdateParamEvent that = (SelfUpdateParamEvent) o;
      return ((this.updateParam == null) ? (that.getUpdateParam() == null) : this.updateParam.equals(that.getUpdateParam()))
          && (this.updateType == that.getUpdateType())
          && ((this.voice_chat_price == null) ? (that.getVoiceChatPrice() == null) : this.voice_chat_price.equals(that.getVoiceChatPrice()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each null field adds 0 after its multiply step, so an event with no param hashes as if the
    // param's hash were 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (updateParam == null) ? 0 : updateParam.hashCode();
    h$ *= 1000003;
    h$ ^= updateType;
    h$ *= 1000003;
    h$ ^= (voice_chat_price == null) ? 0 : voice_chat_price.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    // The printed label is SelfUpdateEvent, not the abstract type's name, so log text shows that
    // label.
    return "SelfUpdateEvent{"
        + "updateParam=" + updateParam + ", "
        + "updateType=" + updateType + ", "
        + "voice_chat_price=" + voice_chat_price
        + "}";
  }

  private AutoValue_SelfUpdateEvent(
      @Nullable SelfUpdateParam updateParam,
      int updateType,
      @Nullable Integer voice_chat_price) {
    this.updateParam = updateParam;
    this.updateType = updateType;
    this.voice_chat_price = voice_chat_price;
  }

  static final class Builder extends SelfUpdateParamEvent.Builder {
    private SelfUpdateParam updateParam;
    /**
     * Integer so an unset type stays null and build can report it; a set type is unboxed when
     * passed to the constructor.
     */
    private Integer updateType;
    private Integer voice_chat_price;
    Builder() {
    }
    /**
     * Copies all three values, nulls included, from an existing event.
     */
    Builder(SelfUpdateParamEvent source) {
      this.updateParam = source.getUpdateParam();
      this.updateType = source.getUpdateType();
      this.voice_chat_price = source.getVoiceChatPrice();
    }
    @Override
    public SelfUpdateParamEvent.Builder setUpdateParam(@Nullable SelfUpdateParam updateParam) {
      this.updateParam = updateParam;
      return this;
    }
    @Override
    public SelfUpdateParamEvent.Builder setUpdateType(int updateType) {
      this.updateType = updateType;
      return this;
    }
    @Override
    public SelfUpdateParamEvent.Builder setVoiceChatPrice(@Nullable Integer voice_chat_price) {
      this.voice_chat_price = voice_chat_price;
      return this;
    }
    @Override
    public SelfUpdateParamEvent build() {
      // Only updateType is required; e.g. setUpdateType(1) alone builds an event with a null param
      // and a null price.
      String missing = "";
      if (updateType == null) {
        missing += " updateType";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_SelfUpdateEvent(
          updateParam,
          updateType,
          voice_chat_price);
    }
  }

}
