/*
 * Tacit-invite delegate for the current user's own invites, reusing the right share-live layout; a
 * tap shows a toast telling whether the invite is still within its validity window.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.GroupShareItemBuilder;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

public class RightTacitInviteDelegate extends ImTacitInviteDelegate {
    /**
     * Validity window: 5 * 60 = 300 seconds in debug builds, 24 * 60 * 60 = 86400 seconds
     * otherwise.
     */
    private static final long TEST_INVITE_EXPIRY = AppConfigModule.IS_DEBUG ? 5 * 60 : 24 * 60 * 60; // 秒

    public RightTacitInviteDelegate(DeepLinkRouter deepLinkRouter, ImTacitInviteDelegate.TacitInviteCallback imTacitInviteListener) {
        super(deepLinkRouter, imTacitInviteListener);
    }


    @Override
    protected boolean matches(BaseMessage baseMessage) {
        return AppLike.isMyself(baseMessage.getSender().uid());
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> items, int position,
                     @NonNull RecyclerView.ViewHolder holder) {
        super.onBindViewHolder(items, position, holder);
        ((VH) holder).mContainer.setOnClickListener(v -> {
            GroupShareItemBuilder shareItemBuilder = (GroupShareItemBuilder) items.get(position);
            // The gap is worked out at tap time from the message timestamp, so the same bubble can
            // switch from valid to expired while it stays on screen.
            long secondsBetween = DateUtils.secondsBetween(ZonedDateTime.now(), shareItemBuilder.getMessageTime());
            // A result below the limit shows the sent toast and anything else shows the expired
            // toast. For example, 3600 in a release build is under 86400, so the invite still
            // counts as sent.
            if (secondsBetween < TEST_INVITE_EXPIRY) {
                ToastUtils.show("已发出默契测试邀请");
            } else {
                ToastUtils.show("默契测试邀请已过期");
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_right_share_live_message;
    }
}
