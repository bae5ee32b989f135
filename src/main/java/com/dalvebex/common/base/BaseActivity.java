package com.dalvebex.common.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.CallSuper;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.hannesdorfmann.mosby.mvp.MvpActivity;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.common.R;
import com.dalvebex.common.di.ActivityModule;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.statusbar.StatusBarUtils;

import d.k.b.h_2;

import net.steamcrafted.loadtoast.LoadToast;

import java.lang.ref.WeakReference;

/**
 * Sends lifecycle events to an Rx subject and an event bus, reports when fragment commits may run,
 * and shows a LoadToast progress indicator through a handler.
 */
public abstract class BaseActivity<VIEW extends MvpView, PRESENTER extends MvpPresenter<VIEW>>
    extends MvpActivity<VIEW, PRESENTER> implements com.github.piasy.safelyandroid.d.e_2, d.k.a.d_2 {

  protected static final int STATUS_BAR_OFFSET = 60;

  private static final int MSG_SHOW_PROGRESS = 1000;
  private static final int MSG_HIDE_PROGRESS = 1001;
  private static final int MSG_CANCEL_PROGRESS = 1002;

  // rxjava lifecycle
  private final q.x.b_2<d.k.b.a_2> lifecycleSubject = q.x.b_2.k0();
  /**
   * Last lifecycle event sent; it is null before onCreate, so every afterOr and before check
   * returns false then.
   */
  private d.k.b.a_2 lifecycleState;

  protected final ProgressHandler progressHandler = new ProgressHandler(this);

  /**
   * Written in lifecycle callbacks; volatile so a read from any thread sees the latest value.
   */
  private volatile boolean committerResumed = false;
  private final com.github.piasy.safelyandroid.d.d_2 committer = new com.github.piasy.safelyandroid.d.d_2();

  private final d.k.a.f.b_2 eventBus = d.k.a.f.b_2.l();

  protected abstract void injectDependencies();


  protected void setupStatusBar() {
    StatusBarUtils.setStatusBarColor(this, getStatusBarColor(), STATUS_BAR_OFFSET);
  }

  protected int getStatusBarColor() {
    return getResources().getColor(R.color.statusBarColor);
  }

  @Override
  public final <T> void addListener(d.k.a.b_2<T> event, d.k.a.c_2<T> listener) {
    eventBus.addListener(event, listener);
  }

  public final boolean afterOrInCreate() {
    return lifecycleState == d.k.b.a_2.CREATE || afterOrInStart();
  }

  /**
   * Stays true once resumed, including after PAUSE, STOP and DESTROY.
   */
  public final boolean afterOrInResume() {
    return lifecycleState == d.k.b.a_2.RESUME
        || lifecycleState == d.k.b.a_2.PAUSE
        || lifecycleState == d.k.b.a_2.STOP
        || lifecycleState == d.k.b.a_2.DESTROY;
  }

  public final boolean afterOrInStart() {
    return lifecycleState == d.k.b.a_2.START || afterOrInResume();
  }

  /**
   * True from CREATE through STOP; false before CREATE and after DESTROY.
   */
  public final boolean beforeDestory() {
    return beforeStop() || lifecycleState == d.k.b.a_2.STOP;
  }

  public final boolean beforePause() {
    return lifecycleState == d.k.b.a_2.CREATE
        || lifecycleState == d.k.b.a_2.START
        || lifecycleState == d.k.b.a_2.RESUME;
  }

  public final boolean beforeStop() {
    return beforePause() || lifecycleState == d.k.b.a_2.PAUSE;
  }

  public final <T> q.g_2.c_2<? super T, ? extends T> bindToLifecycle() {
    return h_2.b(lifecycleSubject);
  }

  public final <T> q.g_2.c_2<? super T, ? extends T> bindUntilEvent(d.k.b.a_2 event) {
    return h_2.a(lifecycleSubject, event);
  }

  protected ActivityModule createComponent() {
    return new ActivityModule(this);
  }

  @Override
  public final boolean handlesEvents(d.k.a.b_2... events) {
    return eventBus.handlesEvents(events);
  }

  @Override
  public boolean isCommitterResumed() {
    return committerResumed;
  }

  public boolean isLoadToastShowing() {
    return progressHandler.isProgressShowing();
  }

  public final q.g_2<d.k.b.a_2> lifecycle() {
    return lifecycleSubject.b();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Runs before super.onCreate so anything that call builds, such as the presenter, already has
    // its dependencies.
    injectDependencies();
    super.onCreate(savedInstanceState);
    setupStatusBar();
    // CREATE is emitted only after super.onCreate and the status bar setup have finished.
    lifecycleSubject.a(lifecycleState = d.k.b.a_2.CREATE);
    eventBus.b(savedInstanceState);
  }

  @Override
  protected void onDestroy() {
    // DESTROY is emitted before super.onDestroy so bound subscribers finish while the activity
    // still exists.
    lifecycleSubject.a(lifecycleState = d.k.b.a_2.DESTROY);
    eventBus.c();
    super.onDestroy();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // True only between onResumeFragments and onPause; cleared before PAUSE is emitted.
    committerResumed = false;
    lifecycleSubject.a(lifecycleState = d.k.b.a_2.PAUSE);
    eventBus.g();
  }

  @CallSuper
  @Override
  protected void onResume() {
    super.onResume();
    lifecycleSubject.a(lifecycleState = d.k.b.a_2.RESUME);
    eventBus.i();
  }

  @Override
  protected void onResumeFragments() {
    super.onResumeFragments();
    // Set before committer.a() runs, so isCommitterResumed already reads true during that call.
    committerResumed = true;
    committer.a();
  }

  @CallSuper
  @Override
  protected void onStart() {
    super.onStart();
    lifecycleSubject.a(lifecycleState = d.k.b.a_2.START);
    eventBus.j();
  }

  @Override
  protected void onStop() {
    super.onStop();
    // A showing progress toast is hidden about 500 ms after the activity stops.
    stopProgress(true);
    lifecycleSubject.a(lifecycleState = d.k.b.a_2.STOP);
    eventBus.k();
  }

  @Override
  public final <T> void removeListener(d.k.a.c_2<T> listener) {
    eventBus.removeListener(listener);
  }

  public boolean safeCommit(@NonNull FragmentTransaction ft) {
    return committer.a(this, ft);
  }

  public void showProgress(final String message) {
    // A null or empty message shows nothing.
    if (TextUtils.isEmpty(message)) {
      return;
    }
    progressHandler.post(new Runnable() {
      @Override
      public void run() {
        Message msg = new Message();
        msg.what = MSG_SHOW_PROGRESS;
        Bundle messageBundle = new Bundle();
        messageBundle.putString("message", message);
        msg.setData(messageBundle);
        progressHandler.sendMessage(msg);
      }
    });
  }

  public void stopProgress(final boolean success) {
    // Example: stopProgress followed by showProgress within 500 ms lets the show run first, so the
    // delayed hide closes the new toast.
    progressHandler.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (success) {
          progressHandler.sendEmptyMessage(MSG_HIDE_PROGRESS);
        } else {
          progressHandler.sendEmptyMessage(MSG_CANCEL_PROGRESS);
        }
      }
    }, 500L);
  }

  public void showProgress() {
    showProgress(getString(R.string.text_loading));
  }

  public void showProgress(@StringRes int stringId) {
    showProgress(getString(stringId));
  }

  /**
   * The handler treats -1 as no custom color, so passing opaque white (-1) leaves the default
   * color in place.
   */
  public void showProgress(@StringRes int stringId, @ColorInt int textColor, @ColorInt int backgroundColor) {
    final String message = getString(stringId);
    if (TextUtils.isEmpty(message)) {
      return;
    }
    progressHandler.post(new Runnable() {
      @Override
      public void run() {
        Message msg = new Message();
        msg.what = MSG_SHOW_PROGRESS;
        Bundle messageBundle = new Bundle();
        messageBundle.putString("message", message);
        messageBundle.putInt("textColor", textColor);
        messageBundle.putInt("bgColor", backgroundColor);
        msg.setData(messageBundle);
        progressHandler.sendMessage(msg);
      }
    });
  }

  /**
   * Static with a weak reference so queued messages do not keep a finished activity alive; it runs
   * on the looper of the thread that created the activity.
   */
  private static class ProgressHandler extends Handler {

    private final WeakReference<BaseActivity> activityRef;
    private boolean showing = false;
    private LoadToast loadToast;

    public ProgressHandler(BaseActivity activity) {
      activityRef = new WeakReference<>(activity);
    }

    public boolean isProgressShowing() {
      return showing;
    }

    @Override
    public void handleMessage(final Message msg) {
      BaseActivity activity = activityRef.get();
      // Messages that arrive after the activity has been collected are dropped.
      if (activity == null) {
        return;
      }
      switch (msg.what) {
        case MSG_SHOW_PROGRESS:
          // A second show while one is visible is dropped, along with its colors.
          if (showing) {
            return;
          }
          String message = msg.getData().getString("message");
          // Hide and cancel both null the toast, so each show after them builds a new one with
          // this message and the text_grey default.
          if (loadToast == null) {
            loadToast = new LoadToast(activity)
                .a(message)
                .c(activity.getResources().getColor(R.color.text_grey))
                .d(DisplayUtils.getCenteredOffset(activity));
          }
          int customTextColor = msg.getData().getInt("textColor", -1);
          if (customTextColor != -1) {
            loadToast.c(customTextColor);
          }
          int customBgColor = msg.getData().getInt("bgColor", -1);
          if (customBgColor != -1) {
            loadToast.a(customBgColor);
          }
          loadToast.b();
          showing = true;
          break;
        case MSG_HIDE_PROGRESS:
          // Does nothing when no toast is showing, so extra stop calls have no effect.
          if (loadToast != null && showing) {
            loadToast.c();
            loadToast = null;
            showing = false;
          }
          break;
        case MSG_CANCEL_PROGRESS:
          if (loadToast != null && showing) {
            loadToast.a();
            loadToast = null;
            showing = false;
          }

          break;
        default:
          break;
      }
    }
  }
}
