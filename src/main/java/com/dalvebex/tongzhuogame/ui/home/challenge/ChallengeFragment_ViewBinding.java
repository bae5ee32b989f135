/*
 * Binds five required views of the challenge fragment: a container, a pull-to-refresh layout, an
 * opponent grid and two view stubs. Each view is looked up in the source view, cast to its field's
 * type and stored on the fragment. No click listeners are attached, so unbind only drops the
 * target and nulls those five fields. The constructor is marked for the UI thread, and unbind may
 * run only once.
 */
package com.dalvebex.tongzhuogame.ui.home.challenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalvebex.tongzhuogame.R;

public class ChallengeFragment_ViewBinding implements Unbinder {
  private ChallengeFragment target;

  @UiThread
  public ChallengeFragment_ViewBinding(ChallengeFragment target, View source) {
    this.target = target;

    // The layout id container differs from the field name mContainer, and the quoted text is what
    // the error shows if the lookup or cast fails.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", RelativeLayout.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeLayout, "field 'mSwipeLayout'", SmartRefreshLayout.class);
    target.mOpponentGrid = Utils.findRequiredViewAsType(source, R.id.mOpponentGrid, "field 'mOpponentGrid'", RecyclerView.class);
    // The stubs are stored as ViewStub objects, not as the content they would inflate.
    target.mNotifyContainerStub = Utils.findRequiredViewAsType(source, R.id.mNotifyContainer, "field 'mNotifyContainerStub'", ViewStub.class);
    target.mRewardStub = Utils.findRequiredViewAsType(source, R.id.mRewardStub, "field 'mRewardStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeFragment target = this.target;
    // Throws on a second call, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mSwipeLayout = null;
    target.mOpponentGrid = null;
    target.mNotifyContainerStub = null;
    target.mRewardStub = null;
  }
}
