/*
 * Shows robot replies in the admin chat inside one TextView made of spans. If the reply has a list
 * of choices, a title is followed by clickable choice names. Otherwise the plain robot text is
 * shown, with an extra clickable transfer link when the control type is TransferToKfHint. Clicks
 * are passed to RobotTextListener if one was given, and a null listener makes them do nothing.
 */
package com.dalvebex.tongzhuogame.ui.admin_account.adapter;

import android.graphics.Color;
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

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.RobotMessage;
import com.dalvebex.tongzhuogame.utils.widget.ColorClickableSpan;

import game.dalvebex.im.types.EMCtrlArgs;
import game.dalvebex.im.types.RobotItem;

import java.util.List;

public class AdminRobotTextDelegate extends AdminMessageDelegate {

    /**
     * This may be null, so every click handler checks it before calling.
     */
    private final RobotTextListener listener;

    public AdminRobotTextDelegate(RobotTextListener listener) {
        super(listener);
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
        // Since isMessageSupported always returns true, every RobotMessage is handled here.
        return items.get(position) instanceof RobotMessage && isMessageSupported(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new VH(inflateView(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> items, int position, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.onBindViewHolder(items, position, viewHolder);
        VH vh = (VH) viewHolder;
        RobotMessage robotMessage = (RobotMessage) items.get(position);
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        // The choice list is used only when it exists and is not empty. An empty list falls
        // through to the plain-text branch.
        if (robotMessage.getRobotChoice() != null &&
                robotMessage.getRobotChoice().items() != null &&
                    robotMessage.getRobotChoice().items().size() > 0) {
            // Example: title T with choices A and B gives "T\n\nA\n\nB\n", with clickable spans
            // covering exactly [3,4) and [6,7).
            ssb.append(robotMessage.getRobotChoice().title());
            ssb.append("\n");
            for (RobotItem item : robotMessage.getRobotChoice().items()) {
                ssb.append("\n");
                // start is taken after the leading newline, so the span covers only the choice
                // name.
                int start = ssb.length();
                ssb.append(item.name());
                // Each span captures its own loop item, so tapping a choice reports that exact
                // RobotItem.
                ColorClickableSpan span = new ColorClickableSpan(Color.parseColor("#7000E4")) {
                    @Override
                    public void onClick(View widget) {
                        if (listener != null) {
                            listener.onRobotItemClick(item);
                        }
                    }
                };
                // With EXCLUSIVE_EXCLUSIVE, the newline appended right after the name does not
                // become part of the clickable span.
                ssb.setSpan(span, start, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.append("\n");
            }
        } else {
            // The robot text is shown as is. The transfer link is added only if the WeChat
            // extension has control arguments and its control type matches exactly.
            ssb.append(robotMessage.getRobotText());
            if (robotMessage.getWeChatExt() != null &&
                    robotMessage.getWeChatExt().ctrlArgs() != null &&
                        TextUtils.equals(robotMessage.getWeChatExt().ctrlType(), "TransferToKfHint")) {
                ssb.append("\n");
                ssb.append("\n");
                // Two newlines come before start, so only the localized transfer text becomes
                // clickable.
                int start = ssb.length();
                ssb.append(vh.mTvContent.getContext().getString(R.string.transfer_kf));
                ColorClickableSpan span = new ColorClickableSpan(Color.parseColor("#7000E4")) {
                    @Override
                    public void onClick(View widget) {
                        if (listener != null) {
                            // The message's extension is read again at click time, not taken from
                            // a value saved during binding.
                            listener.onCtrlArgsClick(robotMessage.getWeChatExt().ctrlArgs());
                        }
                    }
                };
                ssb.setSpan(span, start, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // SPANNABLE keeps the spans as spans and does not flatten them into plain text.
        vh.mTvContent.setText(ssb, TextView.BufferType.SPANNABLE);
        // Without LinkMovementMethod, taps never reach a ClickableSpan's onClick.
        vh.mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        vh.mTvContent.setHighlightColor(Color.TRANSPARENT); // 设置点击后的颜色为透明
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ui_im_robot_text_message;
    }

    @Override
    protected boolean isMessageSupported(BaseMessage message) {
        return true;
    }

    static class VH extends BaseImVH {

        @BindView(R.id.mTvContent)
        TextView mTvContent;

        public VH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Besides avatar clicks, receives the chosen robot item, or the control arguments of the
     * transfer hint.
     */
    public interface RobotTextListener extends AvatarClickListener {
        void onRobotItemClick(RobotItem robotItem);
        void onCtrlArgsClick(EMCtrlArgs ctrlArgs);
    }
}
