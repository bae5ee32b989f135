package com.dalvebex.tongzhuogame.ui.admin_account.adapter;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

public class AdminRightImageDelegate extends AdminAccountImageDelegate {

    public AdminRightImageDelegate(ImageClickListener listener) {
        super(listener);
    }

    @Override
    protected boolean isMessageSupported(BaseMessage message) {
        // Right rows hold only the current user's own images. getSender() must be non-null.
        return AppLike.isMyself(message.getSender().uid());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ui_admin_account_im_right_image_message;
    }


}
