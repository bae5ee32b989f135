package com.ixnefen.pi_iroom;

import android.app.Activity;
import android.view.ViewGroup;
import com.ixnefen.pi_iroom.window.UserWindow;
import com.ixnefen.pi_iroom.window.UserWindowUpdateListener;
import java.util.List;

final class AutoLayoutConfig extends PSiRoom.LayoutConfig {

  private final Activity activity;
  private final ViewGroup rootLayout;
  private final List<UserWindow> initWindows;
  private final UserWindowUpdateListener userWindowUpdateListener;

  private AutoLayoutConfig(
      Activity activity,
      ViewGroup rootLayout,
      List<UserWindow> initWindows,
      UserWindowUpdateListener userWindowUpdateListener) {
    this.activity = activity;
    this.rootLayout = rootLayout;
    this.initWindows = initWindows;
    this.userWindowUpdateListener = userWindowUpdateListener;
  }

  @Override
  public Activity activity() {
    return activity;
  }

  @Override
  public ViewGroup rootLayout() {
    return rootLayout;
  }

  @Override
  public List<UserWindow> initWindows() {
    return initWindows;
  }

  @Override
  public UserWindowUpdateListener userWindowUpdateListener() {
    return userWindowUpdateListener;
  }

  @Override
  public String toString() {
    return "LayoutConfig{"
        + "activity=" + activity + ", "
        + "rootLayout=" + rootLayout + ", "
        + "initWindows=" + initWindows + ", "
        + "userWindowUpdateListener=" + userWindowUpdateListener
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PSiRoom.LayoutConfig) {
      PSiRoom.LayoutConfig that = (PSiRoom.LayoutConfig) o;
      return (this.activity.equals(that.activity()))
           && (this.rootLayout.equals(that.rootLayout()))
           && (this.initWindows.equals(that.initWindows()))
           && (this.userWindowUpdateListener.equals(that.userWindowUpdateListener()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= activity.hashCode();
    h *= 1000003;
    h ^= rootLayout.hashCode();
    h *= 1000003;
    h ^= initWindows.hashCode();
    h *= 1000003;
    h ^= userWindowUpdateListener.hashCode();
    return h;
  }

  static final class AutoLayoutConfigBuilder extends PSiRoom.LayoutConfig.Builder {
    private Activity activity;
    private ViewGroup rootLayout;
    private List<UserWindow> initWindows;
    private UserWindowUpdateListener userWindowUpdateListener;

    AutoLayoutConfigBuilder() {
    }

    @Override
    public PSiRoom.LayoutConfig.Builder activity(Activity activity) {
      this.activity = activity;
      return this;
    }

    @Override
    public PSiRoom.LayoutConfig.Builder rootLayout(ViewGroup root) {
      this.rootLayout = root;
      return this;
    }

    @Override
    public PSiRoom.LayoutConfig.Builder initWindows(List<UserWindow> windows) {
      this.initWindows = windows;
      return this;
    }

    @Override
    public PSiRoom.LayoutConfig.Builder userWindowUpdateListener(UserWindowUpdateListener listener) {
      this.userWindowUpdateListener = listener;
      return this;
    }

    @Override
    public PSiRoom.LayoutConfig build() {
      String missing = "";
      if (this.activity == null) {
        missing += " activity";
      }
      if (this.rootLayout == null) {
        missing += " rootLayout";
      }
      if (this.initWindows == null) {
        missing += " initWindows";
      }
      if (this.userWindowUpdateListener == null) {
        missing += " userWindowUpdateListener";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoLayoutConfig(
          this.activity,
          this.rootLayout,
          this.initWindows,
          this.userWindowUpdateListener);
    }
  }
}
