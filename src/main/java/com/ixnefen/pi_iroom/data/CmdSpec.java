/*
 * Immutable command bound to a room. The room is given either by the deprecated numeric rid or by
 * the string srid, and getSrid resolves the two into a single string id.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.j2objc.annotations.ObjectiveCName;
import com.ixnefen.pi_iroom.utils.TextUtils;
import javax.annotation.Nullable;

/**
 * cmd typespec
 */

@AutoValue
public abstract class CmdSpec {


  @Deprecated
  public abstract long rid();

  @Nullable
  public abstract String srid();

  /**
   * cmd
   *
   * @return string
   */
  public abstract String cmd();

  public static CmdSpec create(long rid, String cmd) {
    // Numeric path: srid is filled from rid, so rid 42 gives srid "42" and getSrid returns "42".
    return new AutoValue_CmdSpec(rid, String.valueOf(rid), cmd);
  }
  @ObjectiveCName("createWithRid:withCmd:")
  public static CmdSpec create(String srid, String cmd) {
    // String path: rid is left at 0. srid is @Nullable, so it may be null here.
    return new AutoValue_CmdSpec(0, srid, cmd);
  }

    /**
     * Returns srid when TextUtils reports it non-empty. Otherwise it returns rid as text when rid
     * is positive, and otherwise the empty string. For example, an object parsed with an empty
     * srid and rid 7 yields "7", and with rid 0 it yields "".
     */
    public String getSrid() {
        if (!TextUtils.isEmpty(srid())) {
            return srid();
        }
        if (rid() > 0) {
            return String.valueOf(rid());
        }
        return "";
    }

  public static TypeAdapter<CmdSpec> typeAdapter(Gson gson) {
      return new AutoValue_CmdSpec.GsonTypeAdapter(gson);
  }
}
