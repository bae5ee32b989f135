/*
 * Connects EditVoiceFragment's view fields to the inflated layout and wires two click handlers.
 * The constructor looks up each required id in source, casts it to the field's type and assigns
 * it; mTvVoice and mTvClear also get DebouncingOnClickListener instances that call onVoiceClick
 * and onClearVoiceClick. unbind reverses this, nulling every field and removing both listeners,
 * and may be called only once.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.voice.VoiceRippleView;
import com.dalvebex.tongzhuogame.utils.widget.CircleProgressView;

public class EditVoiceFragment_ViewBinding implements Unbinder {
  private EditVoiceFragment target;

  /**
   * Kept so unbind can detach the click listener from mTvVoice; clearView does the same for
   * mTvClear.
   */
  private View voiceView;

  private View clearView;

  @UiThread
  public EditVoiceFragment_ViewBinding(final EditVoiceFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw if an id is absent from the layout, so a missing view
    // fails at binding time rather than on first use.
    target.mCircleCountdown = Utils.findRequiredViewAsType(source, R.id.mCircleCountdown, "field 'mCircleCountdown'", CircleProgressView.class);
    target.mIvRecordVoice = Utils.findRequiredViewAsType(source, R.id.mIvRecordVoice, "field 'mIvRecordVoice'", ImageView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.mBack, "field 'mBack'", ImageButton.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.mSave, "field 'mSave'", TextView.class);
    target.mUndoRecord = Utils.findRequiredView(source, R.id.mUndoRecord, "field 'mUndoRecord'");
    target.mTvRecordHint = Utils.findRequiredViewAsType(source, R.id.mTvRecordHint, "field 'mTvRecordHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTvVoice, "field 'mTvVoice' and method 'onVoiceClick'");
    target.mTvVoice = Utils.castView(view, R.id.mTvVoice, "field 'mTvVoice'", TextView.class);
    voiceView = view;
    // The debouncing listener drops further clicks until its posted reset runs, so rapid taps do
    // not run onVoiceClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoiceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvClear, "field 'mTvClear' and method 'onClearVoiceClick'");
    target.mTvClear = Utils.castView(view, R.id.mTvClear, "field 'mTvClear'", TextView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearVoiceClick();
      }
    });
    target.mVoiceRipple = Utils.findRequiredViewAsType(source, R.id.mVoiceRipple, "field 'mVoiceRipple'", VoiceRippleView.class);
    target.mRvDemo = Utils.findRequiredViewAsType(source, R.id.mRvDemo, "field 'mRvDemo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditVoiceFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCircleCountdown = null;
    target.mIvRecordVoice = null;
    target.mBack = null;
    target.mSave = null;
    target.mUndoRecord = null;
    target.mTvRecordHint = null;
    target.mTvVoice = null;
    target.mTvClear = null;
    target.mVoiceRipple = null;
    target.mRvDemo = null;

    // Listeners are removed so the views no longer hold a reference back to the fragment.
    voiceView.setOnClickListener(null);
    voiceView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
