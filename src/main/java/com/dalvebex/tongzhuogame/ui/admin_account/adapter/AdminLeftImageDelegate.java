/*
 * Image-message delegate for messages whose sender uid is not the current user's, according to
 * AppLike.isMyself, shown with the left-side image layout. All other behaviour comes from
 * AdminAccountImageDelegate.
 */
package com.dalvebex.tongzhuogame.ui.admin_account.adapter;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

public class AdminLeftImageDelegate extends AdminAccountImageDelegate {

    public AdminLeftImageDelegate(ImageClickListener listener) {
        super(listener);
    }

    @Override
    protected boolean isMessageSupported(BaseMessage message) {
        return !AppLike.isMyself(message.getSender().uid());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ui_admin_account_im_left_image_message;
    }


}
