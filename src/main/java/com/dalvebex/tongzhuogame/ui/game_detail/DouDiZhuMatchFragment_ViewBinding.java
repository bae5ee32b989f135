/*
 * Binds the match fragment's sixteen view fields and its guide string array, and wires the cancel
 * button to onCancel. unbind clears the views and the cancel listener, and throws if called twice.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;

public class DouDiZhuMatchFragment_ViewBinding implements Unbinder {
  private DouDiZhuMatchFragment target;

  /**
   * The cancel view is kept so unbind can detach its listener.
   */
  private View cancelView;

  @UiThread
  public DouDiZhuMatchFragment_ViewBinding(final DouDiZhuMatchFragment target, View source) {
    this.target = target;

    View view;
    // This view is used both as the field and as the click target, so it is looked up once.
    view = Utils.findRequiredView(source, R.id.mBtCancel, "field 'mBtCancel' and method 'onCancel'");
    target.mBtCancel = view;
    cancelView = view;
    // Debouncing drops a quick second tap, so onCancel is not run twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
    target.mSelfAvatar = Utils.findRequiredViewAsType(source, R.id.mSelfAvatar, "field 'mSelfAvatar'", SimpleDraweeView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mAvatar1 = Utils.findRequiredViewAsType(source, R.id.mAvatar1, "field 'mAvatar1'", SimpleDraweeView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.mUserName, "field 'mUserName'", TextView.class);
    target.mUserName1 = Utils.findRequiredViewAsType(source, R.id.mUserName1, "field 'mUserName1'", TextView.class);
    target.mAgeTV = Utils.findRequiredViewAsType(source, R.id.mAgeTV, "field 'mAgeTV'", TextView.class);
    target.mAgeTV1 = Utils.findRequiredViewAsType(source, R.id.mAgeTV1, "field 'mAgeTV1'", TextView.class);
    target.mGuideSwitcher = Utils.findRequiredViewAsType(source, R.id.mGuideSwitcher, "field 'mGuideSwitcher'", TextSwitcher.class);
    // The slots and gender views are bound as plain View, with no type cast.
    target.mUser1 = Utils.findRequiredView(source, R.id.User1, "field 'mUser1'");
    target.mUser2 = Utils.findRequiredView(source, R.id.User2, "field 'mUser2'");
    target.mSelfPendant = Utils.findRequiredViewAsType(source, R.id.mSelfPendant, "field 'mSelfPendant'", PendantView.class);
    target.mPendantView = Utils.findRequiredViewAsType(source, R.id.mPendantView, "field 'mPendantView'", PendantView.class);
    target.mPendantView1 = Utils.findRequiredViewAsType(source, R.id.mPendantView1, "field 'mPendantView1'", PendantView.class);
    target.mGender = Utils.findRequiredView(source, R.id.mGender, "field 'mGender'");
    target.mGender1 = Utils.findRequiredView(source, R.id.mGender1, "field 'mGender1'");
    // The array is read from resources when binding runs; unbind leaves it in place because it is
    // not a view.
    target.mMatchGuide = source.getContext().getResources().getStringArray(R.array.match_guide);
  }

  @Override
  @CallSuper
  public void unbind() {
    DouDiZhuMatchFragment target = this.target;
    // The first call sets target to null, which makes any repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtCancel = null;
    target.mSelfAvatar = null;
    target.mAvatar = null;
    target.mAvatar1 = null;
    target.mUserName = null;
    target.mUserName1 = null;
    target.mAgeTV = null;
    target.mAgeTV1 = null;
    target.mGuideSwitcher = null;
    target.mUser1 = null;
    target.mUser2 = null;
    target.mSelfPendant = null;
    target.mPendantView = null;
    target.mPendantView1 = null;
    target.mGender = null;
    target.mGender1 = null;

    // Clearing the listener stops the old view from calling onCancel on a fragment whose views are
    // gone.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
