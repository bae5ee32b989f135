/*
 * Shows group invitation notices as one line of text in which the inviter's and invitees' names
 * become coloured, tappable links. The delegate claims every GroupInviteItemBuilder in the list.
 * onBindViewHolder finds each name inside the item's content string and attaches a
 * ColorClickableSpan that opens that user's profile. LinkMovementMethod is set on the TextView so
 * the spans receive taps.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.GroupInviteItemBuilder;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.utils.widget.ColorClickableSpan;

import game.dalvebex.im.provider.group.EaseUser;

import java.util.List;

public class GroupInivteNoticeDelegate extends IMMessageDelegate {

    public GroupInivteNoticeDelegate() {
        // No action callback is passed to the base delegate; taps here open profiles directly.
        super(null);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_notice_message;
    }

    @Override
    protected boolean matches(BaseMessage item) {
        // Selection rests only on the instanceof check in isForViewType.
        return true;
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> datas, int position) {
        return datas.get(position) instanceof GroupInviteItemBuilder;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new VH(inflateView(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> datas, int position, @NonNull RecyclerView.ViewHolder holder) {
        super.onBindViewHolder(datas, position, holder);
        final VH vh = (VH) holder;
        final GroupInviteItemBuilder item = (GroupInviteItemBuilder) datas.get(position);

        vh.mTvContent.setVisibility(View.VISIBLE);
        int color = vh.mTvContent.getContext().getResources().getColor(R.color.tz_theme);

        String text = item.content();

        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);

        // Only the first occurrence of the inviter's name in the content gets a span.
        if (item.inviter() != null && !TextUtils.isEmpty(item.inviter().username())) {
            int start = text.indexOf(item.inviter().username());
            if (start >= 0) {
                int end = start + item.inviter().username().length();
                if (end < spannableString.length()) {
                    ColorClickableSpan colorSpan = new ColorClickableSpan(color) {
                        @Override
                        public void onClick(View view) {
                            // The profile opens only when VoiceChatFragment.getSeatInfo() is null
                            // and AppLike.isLiver() is false; otherwise the tap does nothing.
                            if (VoiceChatFragment.getSeatInfo() == null && !AppLike.isLiver()) {
                                vh.mTvContent.getContext().startActivity(ProfileActivity.newInstance(vh.mTvContent.getContext(), item.inviter().uid(),
                                        "group", "group"));
                            }
                        }
                    };
                    spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }

        // Invitee names are searched in list order, and each search starts after the previous
        // match, so repeated names map to successive occurrences. Example: in "A invited B and B2"
        // with invitees B and B2, B is found at index 10, and the search for B2 starts at 11 and
        // finds it at 16.
        int beginIndex = 0;

        if (item.invitees() != null && item.invitees().size() > 0) {

            for (EaseUser user : item.invitees()) {

                int start = text.indexOf(user.username(), beginIndex);

                // A name that is not found is skipped without moving beginIndex.
                if (start < 0) {
                    continue;
                }
                int end = start + user.username().length();

                // beginIndex advances even when the span is skipped just below, so later names are
                // still searched after this one.
                beginIndex = end;
                if (end > spannableString.length()) {
                    continue;
                }
                ColorClickableSpan colorSpan = new ColorClickableSpan(color) {
                    @Override
                    public void onClick(View view) {
                        if (VoiceChatFragment.getSeatInfo() == null && !AppLike.isLiver()) {
                            vh.mTvContent.getContext().startActivity(ProfileActivity.newInstance(vh.mTvContent.getContext(), user.uid(),
                                    "group", "group"));
                        }
                    }
                };
                spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            }
        }

        // Without LinkMovementMethod the spans would still be coloured, but taps would not reach
        // onClick.
        vh.mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        vh.mTvContent.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    /**
     * ButterKnife.bind in the constructor fills mTvContent through the generated binding class.
     */
    static class VH extends IMMessageDelegate.BaseImVH {
        @BindView(R.id.mTvContent)
        TextView mTvContent;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
