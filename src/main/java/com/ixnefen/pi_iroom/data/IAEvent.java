/*
 * Immutable event with an int type and one of three payload shapes. iroom_data carries SEI data,
 * msg carries a control or user message, and msg together with msg_id, num and index carries a
 * message split into pieces. The three split fields use the JSON keys a, b and c and are null on
 * events that are not split.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

@AutoValue
public abstract class IAEvent {

  //MSC 控制
  public static final int IAEVENT_MSC_CONTTOL_EVENT = 30;

  //user-defined的sei包
  public static final int IAEVENT_USER_DEFINED_SEI_EVENT = 36;

  //user-defined的消息包
  public static final int IAEVENT_USER_DEFINED_EVENT = 38;

  // 直播同步时添加延迟.
  public static final int IAEVENT_ADD_SYNCHRONOUS_EVENT = 1001;
  //取消直播同步.
  public static final int IAEVENT_CANCEL_SYNCHRONOUS_EVENT = 1002;
  //模式切换通知
  public static final int IAEVENT_AX_MODE_EVENT = 1004;
  //自己状态变更
  public static final int IAEVENT_SELF_STATE_EVENT = 1005;
  //房间状态改变通知
  public static final int IAEVENT_ROOM_STATE_EVENT = 1010;

  public abstract int eventtype();

  //iroom 的data包
  @Nullable
  public abstract String iroom_data();

  //msc 控制使用
  @Nullable
  public abstract String msg();

  //用于数据包的切分
  @SerializedName(value = "a")
  @Nullable
  public abstract Integer msg_id();

  /**
   * Boxed Integer, like msg_id and index, so that events which are not split can leave it null;
   * only createOptimizeMsg fills it.
   */
  @SerializedName(value = "b")
  @Nullable
  public abstract Integer num();

  @SerializedName(value = "c")
  @Nullable
  public abstract Integer index();

  public static TypeAdapter<IAEvent> typeAdapter(Gson gson) {
    return new AutoValue_IAEvent.GsonTypeAdapter(gson);
  }

  public static IAEvent createMsg(int eventtype, String msg) {
    // Constructor order matches the accessor order: eventtype, iroom_data, msg, msg_id, num,
    // index. Only msg is filled here.
    return new AutoValue_IAEvent(eventtype, null, msg, null, null,null);
  }

  public static IAEvent createSeiMsg(int eventtype, String iroom_data) {
    // Only iroom_data is filled here; msg and the three split fields stay null.
    return new AutoValue_IAEvent(eventtype, iroom_data, null, null, null, null);
  }

  /**
   * The int arguments are boxed into the Integer fields, so all three split fields are non-null on
   * events built here, while iroom_data stays null.
   */
  public static IAEvent createOptimizeMsg(int eventtype, String msg, int msg_id, int num, int index) {
    return new AutoValue_IAEvent(eventtype, null, msg, msg_id, num, index);
  }
}
