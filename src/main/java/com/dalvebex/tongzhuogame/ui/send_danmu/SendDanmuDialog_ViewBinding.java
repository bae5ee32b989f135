/*
 * Binds SendDanmuDialog's views and click handlers from a root view and undoes the binding in
 * unbind. The constructor finds each required view by id, casts it to the field's type, and gives
 * the voice and image buttons debounced listeners that call onAddVoiceClick and onAddImageClick.
 * Both button views are kept so unbind can remove their listeners after nulling every view field
 * on the dialog.
 */
package com.dalvebex.tongzhuogame.ui.send_danmu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;
import com.wang.avi.AVLoadingIndicatorView;

public class SendDanmuDialog_ViewBinding implements Unbinder {
  private SendDanmuDialog target;

  private View voiceButtonView;
  private View imageButtonView;

  @UiThread
  public SendDanmuDialog_ViewBinding(final SendDanmuDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, and uses
    // the quoted field description in the message.
    target.mEtDanmu = Utils.findRequiredViewAsType(source, R.id.mEtDanmu, "field 'mEtDanmu'", EditText.class);
    target.mBtSend = Utils.findRequiredViewAsType(source, R.id.mBtSend, "field 'mBtSend'", Button.class);
    target.mTvVipHint = Utils.findRequiredViewAsType(source, R.id.mTvVipHint, "field 'mTvVipHint'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mIbAddVoice, "field 'mIbAddVoice' and method 'onAddVoiceClick'");
    target.mIbAddVoice = Utils.castView(view, R.id.mIbAddVoice, "field 'mIbAddVoice'", ImageButton.class);
    voiceButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable step has run on
    // the main thread, so a rapid double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddVoiceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mIbAddImage, "field 'mIbAddImage' and method 'onAddImageClick'");
    target.mIbAddImage = Utils.castView(view, R.id.mIbAddImage, "field 'mIbAddImage'", ImageButton.class);
    imageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddImageClick();
      }
    });
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.mLoadView, "field 'mLoadView'", AVLoadingIndicatorView.class);
    target.mSdvAvatar = Utils.findRequiredViewAsType(source, R.id.mSdvAvatar, "field 'mSdvAvatar'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendDanmuDialog target = this.target;
    // unbind works only once: the target is cleared first, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtDanmu = null;
    target.mBtSend = null;
    target.mTvVipHint = null;
    target.mIbAddVoice = null;
    target.mIbAddImage = null;
    target.mLoadView = null;
    target.mSdvAvatar = null;

    voiceButtonView.setOnClickListener(null);
    voiceButtonView = null;
    imageButtonView.setOnClickListener(null);
    imageButtonView = null;
  }
}
