/*
 * Renders a family transfer notice whose text is formatted from the family_transfer_txt string
 * with the item's user name and target user name. Both names become tinted, tappable links to
 * those users' profiles. The span positions are computed on the formatted text, and a link
 * movement method on the TextView delivers taps to the spans.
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
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.FamilyTransferItemBuilder;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.utils.widget.ColorClickableSpan;

import java.util.List;

public class FamilyTransferNoticeDelegate extends IMMessageDelegate {

  public FamilyTransferNoticeDelegate() {
    super(null);
  }

  @Override
  public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
    return items.get(position) instanceof FamilyTransferItemBuilder;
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
    FamilyTransferItemBuilder item = (FamilyTransferItemBuilder) items.get(position);
    vh.mTvContent.setVisibility(View.VISIBLE);
    int spanColor =
        vh.mTvContent.getContext().getResources().getColor(R.color.tz_theme);
    // The first format argument is the user's name and the second is the target user's name, and
    // the spans below depend on where these land in the formatted string.
    String msg = vh.mTvContent.getContext().getResources()
            .getString(R.string.family_transfer_txt, item.getUser().username(), item.getTargetUser().username());
    SpannableStringBuilder spannableString = new SpannableStringBuilder(msg);
    if (null != item.getUser()) {
      int startSpan, endSpan;
      // The user span is fixed at the start, so the string resource is expected to put the first
      // argument at index 0; with the names "Ann" and "Bob" the span is [0, 3).
      startSpan = 0;
      endSpan = startSpan + item.getUser().username().length();
      spannableString.setSpan(new ColorClickableSpan(spanColor) {
        @Override
        public void onClick(View widget) {
          // A tap does nothing while VoiceChatFragment has seat info or AppLike.isLiver() is true.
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
      // The first occurrence of the target name is used. For a text like "Ann transferred the
      // family to Bob" that occurrence is at 30, giving [30, 33), and a -1 when the name is not
      // found makes the check skip the span.
      startSpan = msg.indexOf(item.getTargetUser().username());
      endSpan = startSpan + item.getTargetUser().username().length();
      if(startSpan >= 0 && endSpan <= spannableString.length()) {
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
    // Needed so that taps on the clickable spans are dispatched to their onClick.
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
   * Every FamilyTransferItemBuilder is accepted, because isForViewType does the selection.
   */
  @Override
  protected boolean matches(BaseMessage t) {
    return true;
  }
}
