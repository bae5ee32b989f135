package com.ixnefen.pi_iroom;

import android.app.Activity;
import android.view.ViewGroup;
import com.ixnefen.pi_iroom.utils.LayoutController;
import com.ixnefen.pi_iroom.window.UserWindow;
import com.ixnefen.pi_iroom.window.UserWindowUpdateListener;
import java.util.List;
import javax.annotation.Nullable;

final class AutoValue_PIiRoom_LayoutConfig extends PIiRoom.LayoutConfig {

  private final LayoutController layoutController;
  private final Integer layoutType;
  private final Activity activity;
  private final ViewGroup rootLayout;
  private final UserWindowUpdateListener userWindowUpdateListener;
  private final List<UserWindow> initWindows;
  private final boolean draggable;
  private final int dragDistanceThreshold;
  private final long pressTimeThreshold;

  AutoValue_PIiRoom_LayoutConfig(
      @Nullable LayoutController layoutController,
      @Nullable Integer layoutType,
      @Nullable Activity activity,
      @Nullable ViewGroup rootLayout,
      @Nullable UserWindowUpdateListener userWindowUpdateListener,
      @Nullable List<UserWindow> initWindows,
      boolean draggable,
      int dragDistanceThreshold,
      long pressTimeThreshold) {
    this.layoutController = layoutController;
    this.layoutType = layoutType;
    this.activity = activity;
    this.rootLayout = rootLayout;
    this.userWindowUpdateListener = userWindowUpdateListener;
    this.initWindows = initWindows;
    this.draggable = draggable;
    this.dragDistanceThreshold = dragDistanceThreshold;
    this.pressTimeThreshold = pressTimeThreshold;
  }

  @Nullable
  @Override
  public LayoutController layoutController() {
    return layoutController;
  }

  @Nullable
  @Override
  public Integer layoutType() {
    return layoutType;
  }

  @Nullable
  @Override
  public Activity activity() {
    return activity;
  }

  @Nullable
  @Override
  public ViewGroup rootLayout() {
    return rootLayout;
  }

  @Nullable
  @Override
  public UserWindowUpdateListener userWindowUpdateListener() {
    return userWindowUpdateListener;
  }

  @Nullable
  @Override
  public List<UserWindow> initWindows() {
    return initWindows;
  }

  @Override
  public boolean draggable() {
    return draggable;
  }

  @Override
  public int dragDistanceThreshold() {
    return dragDistanceThreshold;
  }

  @Override
  public long pressTimeThreshold() {
    return pressTimeThreshold;
  }

  @Override
  public String toString() {
    return "LayoutConfig{"
        + "layoutController=" + layoutController + ", "
        + "layoutType=" + layoutType + ", "
        + "activity=" + activity + ", "
        + "rootLayout=" + rootLayout + ", "
        + "userWindowUpdateListener=" + userWindowUpdateListener + ", "
        + "initWindows=" + initWindows + ", "
        + "draggable=" + draggable + ", "
        + "dragDistanceThreshold=" + dragDistanceThreshold + ", "
        + "pressTimeThreshold=" + pressTimeThreshold
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PIiRoom.LayoutConfig) {
      PIiRoom.LayoutConfig that = (PIiRoom.LayoutConfig) o;
      return (this.layoutController == null ? that.layoutController() == null : this.layoutController.equals(that.layoutController()))
          && (this.layoutType == null ? that.layoutType() == null : this.layoutType.equals(that.layoutType()))
          && (this.activity == null ? that.activity() == null : this.activity.equals(that.activity()))
          && (this.rootLayout == null ? that.rootLayout() == null : this.rootLayout.equals(that.rootLayout()))
          && (this.userWindowUpdateListener == null ? that.userWindowUpdateListener() == null : this.userWindowUpdateListener.equals(that.userWindowUpdateListener()))
          && (this.initWindows == null ? that.initWindows() == null : this.initWindows.equals(that.initWindows()))
          && this.draggable == that.draggable()
          && this.dragDistanceThreshold == that.dragDistanceThreshold()
          && this.pressTimeThreshold == that.pressTimeThreshold();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (layoutController == null) ? 0 : layoutController.hashCode();
    h$ *= 1000003;
    h$ ^= (layoutType == null) ? 0 : layoutType.hashCode();
    h$ *= 1000003;
    h$ ^= (activity == null) ? 0 : activity.hashCode();
    h$ *= 1000003;
    h$ ^= (rootLayout == null) ? 0 : rootLayout.hashCode();
    h$ *= 1000003;
    h$ ^= (userWindowUpdateListener == null) ? 0 : userWindowUpdateListener.hashCode();
    h$ *= 1000003;
    h$ ^= (initWindows == null) ? 0 : initWindows.hashCode();
    h$ *= 1000003;
    h$ ^= draggable ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= dragDistanceThreshold;
    h$ *= 1000003;
    h$ ^= (int) ((pressTimeThreshold >>> 32) ^ pressTimeThreshold);
    return h$;
  }

  static final class Builder extends PIiRoom.LayoutConfig.Builder {
    private LayoutController layoutController;
    private Integer layoutType;
    private Activity activity;
    private ViewGroup rootLayout;
    private UserWindowUpdateListener userWindowUpdateListener;
    private List<UserWindow> initWindows;
    private Boolean draggable;
    private Integer dragDistanceThreshold;
    private Long pressTimeThreshold;
    Builder() {
    }
    @Override
    public PIiRoom.LayoutConfig.Builder layoutController(@Nullable LayoutController layoutController) {
      this.layoutController = layoutController;
      return this;
    }
    @Override
    public PIiRoom.LayoutConfig.Builder activity(@Nullable Activity activity) {
      this.activity = activity;
      return this;
    }
    @Override
    public PIiRoom.LayoutConfig.Builder rootLayout(@Nullable ViewGroup rootLayout) {
      this.rootLayout = rootLayout;
      return this;
    }
    @Override
    public PIiRoom.LayoutConfig.Builder layoutType(@Nullable Integer layoutType) {
      this.layoutType = layoutType;
      return this;
    }
    @Override
    public PIiRoom.LayoutConfig.Builder userWindowUpdateListener(@Nullable UserWindowUpdateListener userWindowUpdateListener) {
      this.userWindowUpdateListener = userWindowUpdateListener;
      return this;
    }
    @Override
    public PIiRoom.LayoutConfig.Builder initWindows(@Nullable List<UserWindow> initWindows) {
      this.initWindows = initWindows;
      return this;
    }
    @Override
    public PIiRoom.LayoutConfig.Builder draggable(boolean draggable) {
      this.draggable = draggable;
      return this;
    }
    @Override
    public PIiRoom.LayoutConfig.Builder dragDistanceThreshold(int dragDistanceThreshold) {
      this.dragDistanceThreshold = dragDistanceThreshold;
      return this;
    }
    @Override
    public PIiRoom.LayoutConfig.Builder pressTimeThreshold(long pressTimeThreshold) {
      this.pressTimeThreshold = pressTimeThreshold;
      return this;
    }
    @Override
    LayoutController layoutController() {
      return layoutController;
    }
    @Override
    ViewGroup rootLayout() {
      return rootLayout;
    }
    @Override
    Integer layoutType() {
      return layoutType;
    }
    @Override
    public PIiRoom.LayoutConfig autoBuild() {
      String missing = "";
      if (this.draggable == null) {
        missing += " draggable";
      }
      if (this.dragDistanceThreshold == null) {
        missing += " dragDistanceThreshold";
      }
      if (this.pressTimeThreshold == null) {
        missing += " pressTimeThreshold";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PIiRoom_LayoutConfig(
          this.layoutController,
          this.layoutType,
          this.activity,
          this.rootLayout,
          this.userWindowUpdateListener,
          this.initWindows,
          this.draggable,
          this.dragDistanceThreshold,
          this.pressTimeThreshold);
    }
  }
}
