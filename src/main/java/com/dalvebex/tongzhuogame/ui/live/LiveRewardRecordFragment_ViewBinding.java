/*
 * Binds each view field of LiveRewardRecordFragment to its layout id and routes clicks on the play
 * button to onVoiceClick. unbind clears every bound field and removes the click listener, and it
 * can be called only once.
 */
package com.dalvebex.tongzhuogame.ui.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daasuu.bl.BubbleLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.CircleProgressView;

public class LiveRewardRecordFragment_ViewBinding implements Unbinder {
  private LiveRewardRecordFragment target;

  /**
   * Kept separately from the target so unbind can still remove the listener after the target's
   * fields are cleared.
   */
  private View playButtonView;

  @UiThread
  public LiveRewardRecordFragment_ViewBinding(final LiveRewardRecordFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. The description string
    // names the field in that error.
    target.mCircleCountdown = Utils.findRequiredViewAsType(source, R.id.mCircleCountdown, "field 'mCircleCountdown'", CircleProgressView.class);
    target.mIvRecordVoice = Utils.findRequiredViewAsType(source, R.id.mIvRecordVoice, "field 'mIvRecordVoice'", ImageView.class);
    target.mTvRecordHint = Utils.findRequiredViewAsType(source, R.id.mTvRecordHint, "field 'mTvRecordHint'", TextView.class);
    target.mFeedContainer = Utils.findRequiredView(source, R.id.mFeedContainer, "field 'mFeedContainer'");
    target.mPlayVoice = Utils.findRequiredViewAsType(source, R.id.mPlayVoice, "field 'mPlayVoice'", ImageView.class);
    // This view is both stored in a field and given the click handler, so its description names
    // both.
    view = Utils.findRequiredView(source, R.id.mBtPlay, "field 'mBtPlay' and method 'onVoiceClick'");
    target.mBtPlay = view;
    playButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive immediately after one already handled, so
    // a quick double tap does not toggle playback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoiceClick();
      }
    });
    target.mPlayingCard = Utils.findRequiredView(source, R.id.mPlayingCard, "field 'mPlayingCard'");
    target.mBtFeed = Utils.findRequiredViewAsType(source, R.id.mBtFeed, "field 'mBtFeed'", CheckBox.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.mContentTv, "field 'mContentTv'", TextView.class);
    target.mAuthorTv = Utils.findRequiredViewAsType(source, R.id.mAuthorTv, "field 'mAuthorTv'", TextView.class);
    target.mFailContent = Utils.findRequiredViewAsType(source, R.id.mFailContent, "field 'mFailContent'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.mIcon, "field 'mIcon'", ImageView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.mStatus, "field 'mStatus'", ImageView.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.mTips, "field 'mTips'", TextView.class);
    target.mBg = Utils.findRequiredViewAsType(source, R.id.mBg, "field 'mBg'", SimpleDraweeView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
    target.mBlGuide = Utils.findRequiredViewAsType(source, R.id.mBlGuide, "field 'mBlGuide'", BubbleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRewardRecordFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCircleCountdown = null;
    target.mIvRecordVoice = null;
    target.mTvRecordHint = null;
    target.mFeedContainer = null;
    target.mPlayVoice = null;
    target.mBtPlay = null;
    target.mPlayingCard = null;
    target.mBtFeed = null;
    target.mContentTv = null;
    target.mAuthorTv = null;
    target.mFailContent = null;
    target.mIcon = null;
    target.mStatus = null;
    target.mTips = null;
    target.mBg = null;
    target.mTitleBar = null;
    target.mBlGuide = null;

    // Removes the listener so the detached view no longer calls into the fragment.
    playButtonView.setOnClickListener(null);
    playButtonView = null;
  }
}
