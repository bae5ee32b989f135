package com.dalvebex.tongzhuogame.utils.widget.wsswitcher;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.tongzhuogame.ws.messages.GiftData;
import com.dalvebex.tongzhuogame.ws.messages.OnlineData;
import com.dalvebex.tongzhuogame.ws.messages.SenderInfo;
import com.dalvebex.tongzhuogame.ws.messages.Text;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import rx.functions.Action1;

/**
 * One room message row: the sender's avatar, name and what was said or sent. A tap on the avatar
 * hands the sender's uid to the avatar action.
 */
public class WsSwitcherLayout extends LinearLayout {

    private final SimpleDraweeView avatar;
    private final TextView content;
    private Action1<Long> avatarAction;

    public WsSwitcherLayout(Context context) {
        this(context, null);
    }

    public WsSwitcherLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = DisplayUtils.dpToPx(22);
        avatar = new SimpleDraweeView(context);
        avatar.getHierarchy().setRoundingParams(RoundingParams.asCircle());
        addView(avatar, new LayoutParams(size, size));
        content = new TextView(context);
        content.setSingleLine(true);
        content.setPadding(DisplayUtils.dpToPx(6), 0, 0, 0);
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAvatarAction(Action1<Long> avatarAction) {
        this.avatarAction = avatarAction;
    }

    public void bind(WsMessage message) {
        SenderInfo sender = message.getSender_info();
        Object data = message.getData();
        String name = sender != null ? sender.username() : null;
        if (sender != null) {
            avatar.setImageURI(ImageUtils.getCircleThumbUrl(sender.avatar_url(), DisplayUtils.dpToPx(22)));
            avatar.setOnClickListener(v -> {
                if (avatarAction != null) {
                    avatarAction.call(sender.uid());
                }
            });
        } else {
            avatar.setImageURI((Uri) null);
            avatar.setOnClickListener(null);
        }
        String text;
        if (data instanceof Text) {
            text = ((Text) data).text();
        } else if (data instanceof GiftData) {
            text = ((GiftData) data).description();
        } else if (data instanceof OnlineData) {
            name = ((OnlineData) data).username();
            text = message.getType();
        } else {
            text = message.getType();
        }
        content.setText(name == null ? text : name + ": " + text);
    }
}
