/*
 * Links VoiceVolumeFragment's two SeekBar fields to views in the inflated layout and clears them
 * again on unbind.
 */
package com.dalvebex.tongzhuogame.ui.play_game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class VoiceVolumeFragment_ViewBinding implements Unbinder {
  private VoiceVolumeFragment target;

  @UiThread
  public VoiceVolumeFragment_ViewBinding(VoiceVolumeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is not
    // a SeekBar.
    target.mGameSeek = Utils.findRequiredViewAsType(source, R.id.mGameSeek, "field 'mGameSeek'", SeekBar.class);
    target.mVoiceSeek = Utils.findRequiredViewAsType(source, R.id.mVoiceSeek, "field 'mVoiceSeek'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceVolumeFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGameSeek = null;
    target.mVoiceSeek = null;
  }
}
