/*
 * Renders a family position notice as a single line of text. In it, the item's user name and
 * target user name become tinted, tappable links that open that user's profile. The text comes
 * straight from the item, and the spans are laid over it by character position. The TextView then
 * gets a link movement method so that taps reach the spans.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.FamilyPositionItemBuilder;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.utils.widget.ColorClickableSpan;

import java.util.List;

public class FamilyPositionNoticeDelegate extends IMMessageDelegate {

  public FamilyPositionNoticeDelegate() {
    super(null);
  }

  @Override
  public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
    return items.get(position) instanceof FamilyPositionItemBuilder;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    return new VH(inflateView(parent));
  }

  @Override
  public void onBindViewHolder(@NonNull List<BaseMessage> items, int position, @NonNull RecyclerView.ViewHolder holder) {
    super.onBindViewHolder(items, position, holder);
    VH vh = (VH) holder;
    FamilyPositionItemBuilder item = (FamilyPositionItemBuilder) items.get(position);
    vh.mTvContent.setVisibility(View.VISIBLE);
    int spanColor =
        vh.mTvContent.getContext().getResources().getColor(R.color.tz_theme);

    String msg = item.getContent();
    SpannableStringBuilder spannableString = new SpannableStringBuilder(msg);
    if (null != item.getUser()) {
      int startSpan, endSpan;
      // The acting user's span starts at index 0, so the content is expected to begin with that
      // user's name; for the content "Ann made Bob elder" the span covers [0, 3).
      startSpan = 0;
      endSpan = startSpan + item.getUser().username().length();
      spannableString.setSpan(new ColorClickableSpan(spanColor) {
        @Override
        public void onClick(View widget) {
          // Opening a profile is suppressed while VoiceChatFragment has seat info or
          // AppLike.isLiver() is true.
          if (VoiceChatFragment.getSeatInfo() != null || AppLike.isLiver()) {
            return;
          }
          vh.mTvContent.getContext()
              .startActivity(ProfileActivity.newInstance(vh.mTvContent.getContext(), item.getUser().uid(), "group", "group"));
        }
      }, startSpan, endSpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }
    if (null != item.getTargetUser()) {
      int startSpan, endSpan;
      // The target name is found at its first occurrence, so in "Ann made Bob elder" indexOf gives
      // 9 and the span is [9, 12). A name that is not in the text gives -1, and the check below
      // then skips the span.
      startSpan = msg.indexOf(item.getTargetUser().username());
      endSpan = startSpan + item.getTargetUser().username().length();
      if (startSpan >= 0 && endSpan <= spannableString.length()) {
        spannableString.setSpan(new ColorClickableSpan(spanColor) {
          @Override
          public void onClick(View widget) {
            if (VoiceChatFragment.getSeatInfo() != null || AppLike.isLiver()) {
              return;
            }
            vh.mTvContent.getContext()
                .startActivity(ProfileActivity.newInstance(vh.mTvContent.getContext(), item.getTargetUser().uid(), "group", "group"));
          }
        }, startSpan, endSpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      }
    }
    // Without LinkMovementMethod the clickable spans would be drawn, but taps would not reach
    // their onClick.
    vh.mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
    vh.mTvContent.setText(spannableString, TextView.BufferType.SPANNABLE);
  }

  static class VH extends IMMessageDelegate.BaseImVH {

    @BindView(R.id.mTvContent)
    TextView mTvContent;

    public VH(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.ui_im_notice_message;
  }

  /**
   * Every FamilyPositionItemBuilder is accepted, because isForViewType does the selection.
   */
  @Override
  protected boolean matches(BaseMessage t) {
    return true;
  }
}
