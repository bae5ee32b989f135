/*
 * Binds a GameTabFragment to its inflated layout: required views under `source` are found, cast
 * and written into the fragment's fields. Three views also get debounced click listeners calling
 * onAvatarClick, onGameLevelClick and onBubbleClick. The avatar and the game-level view are both
 * stored fields and click targets, so each is found once and reused for both roles. The bubble
 * view is only a click target. unbind undoes all of it once: it nulls the eight fields and removes
 * the three listeners, and a second call throws.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.GameDanDetailView;

public class GameTabFragment_ViewBinding implements Unbinder {
  private GameTabFragment target;

  /**
   * These three click-source references exist only so unbind can detach their listeners; the
   * bubble view has no other reference held here.
   */
  private View viewAvatar;

  private View viewGameDan;

  private View viewBubble;

  @UiThread
  public GameTabFragment_ViewBinding(final GameTabFragment target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast for the field, so the same instance both fills
    // mAvatar and receives the click listener.
    view = Utils.findRequiredView(source, R.id.mAvatar, "field 'mAvatar' and method 'onAvatarClick'");
    target.mAvatar = Utils.castView(view, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarClick();
      }
    });
    target.mSysHint = Utils.findRequiredViewAsType(source, R.id.mSysHint, "field 'mSysHint'", TextView.class);
    // mBadge is stored as a plain View, so no type cast or type check is applied to it.
    target.mBadge = Utils.findRequiredView(source, R.id.mBadge, "field 'mBadge'");
    view = Utils.findRequiredView(source, R.id.mGameDanView, "field 'mGameDanView' and method 'onGameLevelClick'");
    target.mGameDanView = Utils.castView(view, R.id.mGameDanView, "field 'mGameDanView'", GameDanDetailView.class);
    viewGameDan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGameLevelClick();
      }
    });
    target.mViewActivity = Utils.findRequiredViewAsType(source, R.id.mViewActivity, "field 'mViewActivity'", SimpleDraweeView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvBubble = Utils.findRequiredViewAsType(source, R.id.mRvBubble, "field 'mRvBubble'", RecyclerView.class);
    // The stub field is filled from the view with id mRvLocation, and it must be a ViewStub or the
    // cast throws.
    target.mNotifyContainerStub = Utils.findRequiredViewAsType(source, R.id.mRvLocation, "field 'mNotifyContainerStub'", ViewStub.class);
    // Only the listener is bound here; if mIvBubble is absent from the layout, binding fails with
    // the method name in the message.
    view = Utils.findRequiredView(source, R.id.mIvBubble, "method 'onBubbleClick'");
    viewBubble = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBubbleClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameTabFragment target = this.target;
    // Checking and nulling `target` first makes a second unbind throw instead of reaching the
    // click-source references, which are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mSysHint = null;
    target.mBadge = null;
    target.mGameDanView = null;
    target.mViewActivity = null;
    target.mRefreshLayout = null;
    target.mRvBubble = null;
    target.mNotifyContainerStub = null;

    // Listeners are cleared after the fields; removing them releases the captured fragment
    // reference held by each anonymous listener.
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewGameDan.setOnClickListener(null);
    viewGameDan = null;
    viewBubble.setOnClickListener(null);
    viewBubble = null;
  }
}
