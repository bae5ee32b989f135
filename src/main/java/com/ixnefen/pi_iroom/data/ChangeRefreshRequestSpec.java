/*
 * Immutable request value for changing or refreshing a group's room subscriptions; AutoValue
 * generates it and it is converted to JSON with the generated Gson adapter. The accessors carry no
 * SerializedName, so their snake_case names serve as the JSON keys. Three change overloads take a
 * rooms list plus merge and split info and an empty caps list. Three refresh overloads take no
 * rooms, set append to false, leave merge and split info null and pass either the given caps or an
 * empty list. Every factory also passes FEATURE_ENABLED and IdGenerator.osType() to the generated
 * constructor.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.j2objc.annotations.ObjectiveCName;
import com.ixnefen.pi_iroom.utils.IdGenerator;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

@AutoValue
public abstract class ChangeRefreshRequestSpec {

  /**
   * Only FEATURE_ENABLED is passed by the factories shown.
   */
  private static final int FEATURE_DISABLED = 0;
  private static final int FEATURE_ENABLED = 1;

  public abstract String client_sdk_version();

  public abstract String device();

  public abstract String group_id();

  public abstract String uid();

  @Nullable
  public abstract String ve_name();

  public abstract int os();

  public abstract int arrc();

  public abstract boolean append();

  /**
   * Nullable, but each factory passes a list: the change overloads pass the caller's rooms and the
   * refresh overloads pass an empty list.
   */
  @Nullable
  public abstract List<CmdSpec> rooms();

  @Nullable
  public abstract String merge_info();

  @Nullable
  public abstract String split_info();

  @Nullable
  public abstract List<UsCapSpec> us_caps();

  @Nullable
  public abstract String mc_profile();

  /**
   * The shortest change form: veName and mcProfile are passed as null, and selectAppend goes
   * through unchanged.
   */
  @ObjectiveCName("initWithSdkVersion:deviceId:groupId:uid:append:cmds:mergeInfo:splitInfo:")
  public static ChangeRefreshRequestSpec change(
      final String sdkVersion,
      final String deviceId,
      final String groupId,
      final String uid,
      final boolean selectAppend,
      final List<CmdSpec> rooms,
      final String mergeInfo,
      final String splitInfo) {
    return new AutoValue_ChangeRefreshRequestSpec(
        sdkVersion,
        deviceId,
        groupId,
        uid,
        null,
        FEATURE_ENABLED,
        selectAppend,
        rooms,
        mergeInfo,
        splitInfo,
        Collections.emptyList(),
        null,
        IdGenerator.osType());
  }

  /**
   * Same as the overload above but with veName supplied; mcProfile is still null.
   */
  @ObjectiveCName(
      "initWithSdkVersion:deviceId:groupId:uid:veName:append:cmds:mergeInfo:splitInfo:")
  public static ChangeRefreshRequestSpec change(
      final String sdkVersion,
      final String deviceId,
      final String groupId,
      final String uid,
      final String veName,
      final boolean selectAppend,
      final List<CmdSpec> rooms,
      final String mergeInfo,
      final String splitInfo) {
    return new AutoValue_ChangeRefreshRequestSpec(
        sdkVersion,
        deviceId,
        groupId,
        uid,
        veName,
        FEATURE_ENABLED,
        selectAppend,
        rooms,
        mergeInfo,
        splitInfo,
        Collections.emptyList(),
        null,
        IdGenerator.osType());
  }

  /**
   * The only factory that sets mcProfile; every other factory passes null for it.
   */
  @ObjectiveCName(
      "initWithSdkVersion:deviceId:groupId:uid:veName:append:cmds:mergeInfo:splitInfo:mcProfile:")
  public static ChangeRefreshRequestSpec change(
      final String sdkVersion,
      final String deviceId,
      final String groupId,
      final String uid,
      final String veName,
      final boolean selectAppend,
      final List<CmdSpec> rooms,
      final String mergeInfo,
      final String splitInfo,
      final String mcProfile) {
    // Collections.emptyList() is an immutable shared list, so the caps field here cannot be
    // changed in place.
    return new AutoValue_ChangeRefreshRequestSpec(
        sdkVersion,
        deviceId,
        groupId,
        uid,
        veName,
        FEATURE_ENABLED,
        selectAppend,
        rooms,
        mergeInfo,
        splitInfo,
        Collections.emptyList(),
        mcProfile,
        IdGenerator.osType());
  }

  /**
   * The only refresh form that sends caller-given caps; it has no rooms, append is false and merge
   * and split info are null.
   */
  @ObjectiveCName("initWithSdkVersion:deviceId:groupId:uid:veName:caps:")
  public static ChangeRefreshRequestSpec refresh(
      final String sdkVersion,
      final String deviceId,
      final String groupId,
      final String uid,
      final String veName,
      final List<UsCapSpec> caps) {
    return new AutoValue_ChangeRefreshRequestSpec(
        sdkVersion,
        deviceId,
        groupId,
        uid,
        veName,
        FEATURE_ENABLED,
        false,
        Collections.emptyList(),
        null,
        null,
        caps,
        null,
        IdGenerator.osType());
  }

  /**
   * Minimal refresh with no veName and an empty caps list.
   */
  @ObjectiveCName("initWithSdkVersion:deviceId:groupId:uid:")
  public static ChangeRefreshRequestSpec refresh(
      final String sdkVersion, final String deviceId, final String groupId, final String uid) {
    return new AutoValue_ChangeRefreshRequestSpec(
        sdkVersion,
        deviceId,
        groupId,
        uid,
        null,
        FEATURE_ENABLED,
        false,
        Collections.emptyList(),
        null,
        null,
        Collections.emptyList(),
        null,
        IdGenerator.osType());
  }

  /**
   * Like the minimal refresh but with veName.
   */
  @ObjectiveCName("initWithSdkVersion:deviceId:groupId:uid:veName:")
  public static ChangeRefreshRequestSpec refresh(
      final String sdkVersion,
      final String deviceId,
      final String groupId,
      final String uid,
      final String veName) {
    return new AutoValue_ChangeRefreshRequestSpec(
        sdkVersion,
        deviceId,
        groupId,
        uid,
        veName,
        FEATURE_ENABLED,
        false,
        Collections.emptyList(),
        null,
        null,
        Collections.emptyList(),
        null,
        IdGenerator.osType());
  }

  public static TypeAdapter<ChangeRefreshRequestSpec> typeAdapter(Gson gSon) {
    return new AutoValue_ChangeRefreshRequestSpec.GsonTypeAdapter(gSon);
  }

  /**
   * Setters return the builder for chaining, and each names its ObjectiveCName selector after the
   * snake_case property; os has no such annotation.
   */
  @AutoValue.Builder
  public abstract static class Builder {

    @ObjectiveCName("client_sdk_version:")
    public abstract Builder client_sdk_version(String value);

    @ObjectiveCName("device:")
    public abstract Builder device(String value);

    @ObjectiveCName("group_id:")
    public abstract Builder group_id(String value);

    @ObjectiveCName("uid:")
    public abstract Builder uid(String value);

    @ObjectiveCName("ve_name:")
    public abstract Builder ve_name(String value);

    public abstract Builder os(int value);

    @ObjectiveCName("arrc:")
    public abstract Builder arrc(int value);

    @ObjectiveCName("append:")
    public abstract Builder append(boolean value);

    @ObjectiveCName("rooms:")
    public abstract Builder rooms(List<CmdSpec> cmds);

    @ObjectiveCName("merge_info:")
    public abstract Builder merge_info(String value);

    @ObjectiveCName("split_info:")
    public abstract Builder split_info(String value);

    @ObjectiveCName("us_caps:")
    public abstract Builder us_caps(List<UsCapSpec> caps);

    @ObjectiveCName("mc_profile:")
    public abstract Builder mc_profile(String mc_profile);

    public abstract ChangeRefreshRequestSpec Builder();
  }
}
