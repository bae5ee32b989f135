package com.dalvebex.tongzhuogame.ui.admin_account.adapter;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

public class AdminRightTextDelegate extends AdminAccountTextDelegate {

    public AdminRightTextDelegate(TextDelegateListener listener) {
        super(listener);
    }

    @Override
    protected boolean isMessageSupported(BaseMessage message) {
        // Right rows hold only the current user's own text. getSender() must be non-null.
        return AppLike.isMyself(message.getSender().uid());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ui_admin_account_im_right_text_message;
    }


}
