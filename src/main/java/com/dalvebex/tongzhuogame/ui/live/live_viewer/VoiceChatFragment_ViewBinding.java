/*
 * Binds VoiceChatFragment's views and click handlers by id, on top of the views its superclass
 * binding handles. The constructor calls the superclass first, then assigns each field. It
 * attaches a debounced listener to five clickable views and keeps those views in its own fields so
 * unbind can detach them. unbind nulls this level's fields, clears the listeners and then calls
 * the superclass unbind. A second call throws because the target reference is already null.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class VoiceChatFragment_ViewBinding extends BasicViewerFragment_ViewBinding {

  /**
   * Kept apart from the superclass's own target so both levels can clear and check their reference
   * independently.
   */
  private VoiceChatFragment voiceChatTarget;

  /**
   * Plain View handles of the views that get listeners; mIvMessage has no fragment field and is
   * reached only through messageView.
   */
  private View voiceIvView;
  private View playIvView;
  private View enterEffectView;
  private View shareView;
  private View messageView;

  @UiThread
  public VoiceChatFragment_ViewBinding(VoiceChatFragment target, View source) {
    super(target, source);

    this.voiceChatTarget = target;

    target.mTvOpenDesc = Utils.findRequiredViewAsType(source, R.id.mTvOpenDesc, "field 'mTvOpenDesc'", TextView.class);
    target.mVsDesc = Utils.findRequiredViewAsType(source, R.id.mVsDesc, "field 'mVsDesc'", ViewStub.class);
    View view;
    // A view that needs both a field and a click is found as a plain View first and then cast; the
    // cast throws if the view is not an ImageView, and the uncast view is kept for unbind.
    view =Utils.findRequiredView(source, R.id.mVoiceIv, "field 'mVoiceIv' and method 'onSelfVoiceClick'");
    target.mVoiceIv = Utils.castView(view, R.id.mVoiceIv, "field 'mVoiceIv'", ImageView.class);
    voiceIvView = view;
    // Debounced: a tap that arrives before the main thread re-enables clicks is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelfVoiceClick();
      }
    });
    view =Utils.findRequiredView(source, R.id.mPlayIv, "field 'mPlayIv' and method 'onPlayClick'");
    target.mPlayIv = Utils.castView(view, R.id.mPlayIv, "field 'mPlayIv'", ImageView.class);
    playIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayClick();
      }
    });
    // Only the field is set here; the PartyFragment binding adds a click handler on the same id.
    target.mToolsIv = Utils.findRequiredViewAsType(source, R.id.mToolsIv, "field 'mToolsIv'", ImageView.class);
    view=Utils.findRequiredView(source, R.id.mEnterEffectLl, "field 'mEnterEffectLl' and method 'showVoiceEffect'");
    target.mEnterEffectLl = Utils.castView(view, R.id.mEnterEffectLl, "field 'mEnterEffectLl'", ImageView.class);
    enterEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showVoiceEffect();
      }
    });
    view = Utils.findRequiredView(source, R.id.mShareIv, "field 'mShareIv' and method 'onShareIvClick'");
    target.mShareIv = Utils.castView(view, R.id.mShareIv, "field 'mShareIv'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareIvClick();
      }
    });
    // The views from here on are bound as fields only, with no click handlers; untyped lookups
    // such as mEffectTips, mTips and mLuckyBag accept any View.
    target.mReceivedCountTv = Utils.findRequiredViewAsType(source, R.id.mReceivedCountTv, "field 'mReceivedCountTv'", TextView.class);
    target.mBagDanmuGuide = Utils.findRequiredViewAsType(source, R.id.mBagDanmuGuide, "field 'mBagDanmuGuide'", ViewStub.class);
    target.mIvSendDanMu = Utils.findRequiredViewAsType(source, R.id.mIvSendDanMu, "field 'mIvSendDanMu'", ImageView.class);
    target.mMultipleGiftView = Utils.findRequiredViewAsType(source, R.id.mMultipleGiftView, "field 'mMultipleGiftView'", SimpleDraweeView.class);
    target.mSpecialGiftView = Utils.findRequiredViewAsType(source, R.id.mSpecialGiftView, "field 'mSpecialGiftView'", LottieAnimationView.class);
    target.mResultImage = Utils.findRequiredViewAsType(source, R.id.mResultImage, "field 'mResultImage'", SimpleDraweeView.class);
    target.mEffectTips = Utils.findRequiredView(source, R.id.mEffectTips, "field 'mEffectTips'");
    target.mResultCount = Utils.findRequiredViewAsType(source, R.id.mResultCount, "field 'mResultCount'", TextView.class);
    target.mBackpackGiftGuide = Utils.findRequiredViewAsType(source, R.id.mBackpackGiftGuide, "field 'mBackpackGiftGuide'", ViewStub.class);
    target.mTips = Utils.findRequiredView(source, R.id.mTips, "field 'mTips'");
    target.mLuckyBag = Utils.findRequiredView(source, R.id.mLuckyBag, "field 'mLuckyBag'");
    // Only a listener is bound for mIvMessage; this binding gives the fragment no reference to
    // that view.
    view = Utils.findRequiredView(source, R.id.mIvMessage, "method 'onIMMessageClick'");
    this.messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIMMessageClick();
      }
    });
  }

  @Override
  public void unbind() {
    VoiceChatFragment target = this.voiceChatTarget;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.voiceChatTarget = null;

    target.mTvOpenDesc = null;
    target.mVsDesc = null;
    target.mVoiceIv = null;
    target.mPlayIv = null;
    target.mToolsIv = null;
    target.mEnterEffectLl = null;
    target.mShareIv = null;
    target.mReceivedCountTv = null;
    target.mBagDanmuGuide = null;
    target.mIvSendDanMu = null;
    target.mMultipleGiftView = null;
    target.mSpecialGiftView = null;
    target.mResultImage = null;
    target.mEffectTips = null;
    target.mResultCount = null;
    target.mBackpackGiftGuide = null;
    target.mTips = null;
    target.mLuckyBag = null;

    // Each listener is detached before its handle is set to null; doing it the other way round
    // would throw a NullPointerException.
    voiceIvView.setOnClickListener(null);
    voiceIvView = null;
    playIvView.setOnClickListener(null);
    playIvView = null;
    enterEffectView.setOnClickListener(null);
    enterEffectView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    messageView.setOnClickListener(null);
    messageView = null;

    // Called last, so the superclass clears its own bindings after this level has finished.
    super.unbind();
  }
}
