/*
 * Looks up the create-screen fragment's widgets in the inflated source view, stores them in the
 * fragment's fields, and attaches click listeners that forward to the fragment's handler methods.
 * The constructor must run on the UI thread after the layout is inflated. unbind() reverses it by
 * nulling the fragment's view fields and detaching each listener. This object keeps its own
 * reference to every clickable view so unbind can still reach them after the fragment's fields are
 * cleared. It also loads a string array of titles into the fragment.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.anbetter.danmuku.DanMuView;
import com.daasuu.bl.BubbleLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

/**
 * Holds the bound fragment until unbind; a null target marks a binding that has already been
 * cleared.
 */
public class ScreenLiveCreateFragment_ViewBinding implements Unbinder {
  private ScreenLiveCreateFragment target;

  /**
   * Each viewXxx field keeps a clickable view so unbind() can remove its listener; all except
   * viewBubbleLayout come from required lookups and are non-null until unbind.
   */
  private View viewAddBtn;

  private View viewIcon;

  private View viewRandom;

  private View viewGameContainer;

  private View viewVoiceContent;

  private View viewChatContainer;

  private View viewInformLayout;

  /**
   * Stays null when the layout has no mBubbleLayout, which is why unbind checks it before use.
   */
  private View viewBubbleLayout;

  private View viewCancel;

  private View viewStart;

  private View viewCancelTheme;

  @UiThread
  public ScreenLiveCreateFragment_ViewBinding(final ScreenLiveCreateFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from source or the view has the wrong type, and
    // the quoted description names the field in the error message.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.mEditText, "field 'mEditText'", EditText.class);
    // An optional lookup sets mGameHint to null when the layout lacks this id, so fragment code
    // has to null-check it.
    target.mGameHint = Utils.findOptionalViewAsType(source, R.id.mGameHint, "field 'mGameHint'", TextView.class);
    target.mVipTips = Utils.findRequiredViewAsType(source, R.id.mVipTips, "field 'mVipTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mAddBtn, "field 'mAddBtn' and method 'onAddThemeClick'");
    target.mAddBtn = view;
    viewAddBtn = view;
    // DebouncingOnClickListener ignores quick repeated taps, so a double tap calls onAddThemeClick
    // once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddThemeClick();
      }
    });
    target.mDanMuView = Utils.findRequiredViewAsType(source, R.id.mDanMuView, "field 'mDanMuView'", DanMuView.class);
    view = Utils.findRequiredView(source, R.id.mIcon, "field 'mIcon' and method 'onIconClick'");
    // The view is found once as a plain View for the listener and then cast to SimpleDraweeView
    // for the field; castView throws if it is another type.
    target.mIcon = Utils.castView(view, R.id.mIcon, "field 'mIcon'", SimpleDraweeView.class);
    viewIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIconClick();
      }
    });
    target.mGameIcon = Utils.findRequiredViewAsType(source, R.id.mGameIcon, "field 'mGameIcon'", ImageView.class);
    target.mGameName = Utils.findRequiredViewAsType(source, R.id.mGameName, "field 'mGameName'", TextView.class);
    target.mChatIcon = Utils.findRequiredViewAsType(source, R.id.mChatIcon, "field 'mChatIcon'", ImageView.class);
    target.mChatName = Utils.findRequiredViewAsType(source, R.id.mChatName, "field 'mChatName'", TextView.class);
    target.mVoiceIcon = Utils.findRequiredViewAsType(source, R.id.mVoiceIcon, "field 'mVoiceIcon'", ImageView.class);
    target.mVoiceName = Utils.findRequiredViewAsType(source, R.id.mVoiceName, "field 'mVoiceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mRandom, "field 'mRandomView' and method 'onRandomTitleClick'");
    target.mRandomView = view;
    viewRandom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRandomTitleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mGameViewContainer, "field 'mGameViewContainer' and method 'onGameClicked'");
    target.mGameViewContainer = view;
    viewGameContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGameClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mVoiceContentTv, "field 'mVoiceContentTv' and method 'onPartyClicked'");
    target.mVoiceContentTv = view;
    viewVoiceContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPartyClicked();
      }
    });
    // The id mChatContainer fills mPartyContainer and its click goes to onChatClicked, while
    // mVoiceContentTv goes to onPartyClicked, so field names do not track ids here.
    view = Utils.findRequiredView(source, R.id.mChatContainer, "field 'mPartyContainer' and method 'onChatClicked'");
    target.mPartyContainer = view;
    viewChatContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChatClicked();
      }
    });
    target.mIconIv = Utils.findRequiredView(source, R.id.mIconIv, "field 'mIconIv'");
    // mThemeIcon comes from id mCenterIcon and mThemeName from id mName, so a renamed layout id
    // must also be changed here.
    target.mThemeIcon = Utils.findRequiredViewAsType(source, R.id.mCenterIcon, "field 'mThemeIcon'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.mInformLayout, "field 'mInformLayout' and method 'onInfoClick'");
    target.mInformLayout = view;
    viewInformLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfoClick();
      }
    });
    target.mThemeName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mThemeName'", TextView.class);
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.mTipsTv, "field 'mTipsTv'", TextView.class);
    target.mNewIv = Utils.findRequiredView(source, R.id.mNewIv, "field 'mNewIv'");
    // mCheckBox is bound from id mCheckedIv.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.mCheckedIv, "field 'mCheckBox'", CheckBox.class);
    target.mCheckFriend = Utils.findOptionalViewAsType(source, R.id.mCheckFriend, "field 'mCheckFriend'", CheckBox.class);
    target.mLlFriends = Utils.findOptionalViewAsType(source, R.id.mLlFriends, "field 'mLlFriends'", LinearLayout.class);
    target.mFLPassword = Utils.findRequiredView(source, R.id.mFLPassword, "field 'mFLPassword'");
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.mEtPassword, "field 'mEtPassword'", TextView.class);
    // This lookup skips the required check; castView passes a null view through as null, and the
    // listener is attached only when the view exists.
    view = source.findViewById(R.id.mBubbleLayout);
    target.mBubbleLayout = Utils.castView(view, R.id.mBubbleLayout, "field 'mBubbleLayout'", BubbleLayout.class);
    if (view != null) {
      viewBubbleLayout = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onGameTipsClick();
        }
      });
    }
    // These three views only get click handlers and have no field on the fragment.
    view = Utils.findRequiredView(source, R.id.mCancel, "method 'onCancelClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtStart, "method 'onStartClick'");
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtCancel, "method 'onCancelThemeClick'");
    viewCancelTheme = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelThemeClick();
      }
    });
    // Reads the screen_live_start_title string array through the source view's context; it is not
    // a view, so unbind leaves it in place.
    target.mTitles = source.getContext().getResources().getStringArray(R.array.screen_live_start_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target and then nulling it makes a second unbind throw instead of touching the
    // fragment again.
    ScreenLiveCreateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor set, so the fragment keeps no views after unbinding;
    // mTitles is not cleared.
    target.mEditText = null;
    target.mGameHint = null;
    target.mVipTips = null;
    target.mAddBtn = null;
    target.mDanMuView = null;
    target.mIcon = null;
    target.mGameIcon = null;
    target.mGameName = null;
    target.mChatIcon = null;
    target.mChatName = null;
    target.mVoiceIcon = null;
    target.mVoiceName = null;
    target.mRandomView = null;
    target.mGameViewContainer = null;
    target.mVoiceContentTv = null;
    target.mPartyContainer = null;
    target.mIconIv = null;
    target.mThemeIcon = null;
    target.mInformLayout = null;
    target.mThemeName = null;
    target.mTipsTv = null;
    target.mNewIv = null;
    target.mCheckBox = null;
    target.mCheckFriend = null;
    target.mLlFriends = null;
    target.mFLPassword = null;
    target.mEtPassword = null;
    target.mBubbleLayout = null;

    // Removing the listeners drops the anonymous listeners, which each hold a reference to the
    // fragment.
    viewAddBtn.setOnClickListener(null);
    viewAddBtn = null;
    viewIcon.setOnClickListener(null);
    viewIcon = null;
    viewRandom.setOnClickListener(null);
    viewRandom = null;
    viewGameContainer.setOnClickListener(null);
    viewGameContainer = null;
    viewVoiceContent.setOnClickListener(null);
    viewVoiceContent = null;
    viewChatContainer.setOnClickListener(null);
    viewChatContainer = null;
    viewInformLayout.setOnClickListener(null);
    viewInformLayout = null;
    // Guarded because the bubble layout is optional and its listener may never have been set.
    if (viewBubbleLayout != null) {
      viewBubbleLayout.setOnClickListener(null);
      viewBubbleLayout = null;
    }
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewCancelTheme.setOnClickListener(null);
    viewCancelTheme = null;
  }
}
