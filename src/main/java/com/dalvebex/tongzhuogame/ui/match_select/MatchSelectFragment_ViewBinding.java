/*
 * Connects MatchSelectFragment's layout to seven of its fields and four of its click handlers. The
 * two gender views and the OK button are both fields and click targets. The age fields, the count
 * text and the VIP tip are fields only, and the back view is a click target only. Each click goes
 * through a DebouncingOnClickListener. unbind nulls the target's fields, removes the listeners and
 * clears target. A second call throws.
 */
package com.dalvebex.tongzhuogame.ui.match_select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.AutoLinkStyleTextView;

public class MatchSelectFragment_ViewBinding<T extends MatchSelectFragment> implements Unbinder {
  protected T target;

  private View genderMaleView;

  private View genderFemaleView;

  private View okView;

  private View backView;

  @UiThread
  public MatchSelectFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mGenderMaleTV, "field 'mGenderMaleTV' and method 'onGenderMaleClick'");
    // castView throws if the view under this id is not a TextView, using the description string in
    // the message.
    target.mGenderMaleTV = Utils.castView(view, R.id.mGenderMaleTV, "field 'mGenderMaleTV'", TextView.class);
    genderMaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGenderMaleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mGenderFemaleTV, "field 'mGenderFeMaleTV' and method 'onGenderFemaleClick'");
    target.mGenderFeMaleTV = Utils.castView(view, R.id.mGenderFemaleTV, "field 'mGenderFeMaleTV'", TextView.class);
    genderFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGenderFemaleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onOkClick'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", Button.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkClick();
      }
    });
    // These four views take no click handler, so a single lookup-and-cast call sets each field.
    target.mAge1 = Utils.findRequiredViewAsType(source, R.id.age_1, "field 'mAge1'", EditText.class);
    target.mAge2 = Utils.findRequiredViewAsType(source, R.id.age_2, "field 'mAge2'", EditText.class);
    target.mMatchLeftCount = Utils.findRequiredViewAsType(source, R.id.match_num, "field 'mMatchLeftCount'", TextView.class);
    target.mNormalTips = Utils.findRequiredViewAsType(source, R.id.match_vip_tips, "field 'mNormalTips'", AutoLinkStyleTextView.class);
    // The back view has no field on the fragment; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.mIvBack, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here instead of on the view fields, which are already null by
    // then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment's view fields are cleared so it no longer holds the layout after unbinding.
    target.mGenderMaleTV = null;
    target.mGenderFeMaleTV = null;
    target.ok = null;
    target.mAge1 = null;
    target.mAge2 = null;
    target.mMatchLeftCount = null;
    target.mNormalTips = null;

    genderMaleView.setOnClickListener(null);
    genderMaleView = null;
    genderFemaleView.setOnClickListener(null);
    genderFemaleView = null;
    okView.setOnClickListener(null);
    okView = null;
    backView.setOnClickListener(null);
    backView = null;

    // target is cleared last, so the guard above catches a repeat call.
    this.target = null;
  }
}
