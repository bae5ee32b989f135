/*
 * Shows who a gift goes to, as an avatar and a name, plus a see-all toggle whose state lives in
 * selected. Tapping the toggle flips selected, restyles the views through setViewSelected and
 * passes the inverse value to ChatGiftDialog.setDialogShown. bindWithGiftType fills in the
 * recipient and, for special live types, loads selected from the stored CHAT_GIFT_ALL preference.
 * isAllSelected and setPosition read selected together with locked, so a locked view reports and
 * shows the unselected state.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.ChatGiftDialog;
import com.dalvebex.tongzhuogame.utils.LiveUiUtils;

public class LiveGiftSendToView extends LinearLayout {

    SimpleDraweeView avatarView;
    TextView nameView;
    View seeAllView;
    TextView tipsView;
    ImageView selectImageView;
    View titleView;

    private boolean selected;
    private boolean locked;
    private int position;

    public LiveGiftSendToView(Context context) {
        this(context, null);
    }

    public LiveGiftSendToView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveGiftSendToView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View root = LayoutInflater.from(context).inflate(R.layout.ui_live_gift_send_to, this);
        avatarView = (SimpleDraweeView) root.findViewById(R.id.mSendToAvatar);
        nameView = (TextView) root.findViewById(R.id.mSendToName);
        seeAllView = root.findViewById(R.id.mSeeAllTv);
        tipsView = (TextView) root.findViewById(R.id.mTipsTv);
        selectImageView = (ImageView) root.findViewById(R.id.mSelectImageIv);
        titleView = root.findViewById(R.id.mTitle);
        seeAllView.setOnClickListener(v -> {
            // The field is flipped first so that both the restyle and the dialog flag below see
            // the new value.
            selected = !selected;
            setViewSelected(selected);
            ChatGiftDialog.setDialogShown(!selected);
        });
    }

    /**
     * Two mirror styles: selected shows the tips text at full opacity and dims name, avatar and
     * title to 0.3, and unselected does the reverse. Only alpha and the image's selected state
     * change; nothing is hidden.
     */
    public void setViewSelected(boolean viewSelected) {
        if (viewSelected) {
            selectImageView.setSelected(true);
            tipsView.setAlpha(1f);
            nameView.setAlpha(0.3f);
            avatarView.setAlpha(0.3f);
            titleView.setAlpha(0.3f);
        } else {
            selectImageView.setSelected(false);
            tipsView.setAlpha(0.3f);
            nameView.setAlpha(1f);
            avatarView.setAlpha(1f);
            titleView.setAlpha(1f);
        }
    }

    public void bindWithGiftType(String avatarUrl, String name, int chatType) {
        // The recipient is filled in only for a non-null URL that is not made solely of digits and
        // a non-empty name. Otherwise the visibility and the old contents stay as they were.
        if (avatarUrl != null && !TextUtils.isDigitsOnly(avatarUrl) && !TextUtils.isEmpty(name)) {
            setVisibility(VISIBLE);
            avatarView.setImageURI(Uri.parse(ImageUtils.get120Url(avatarUrl)));
            nameView.setText(name);
        }
        if (LiveUiUtils.isSpecialLiveType(chatType)) {
            // Restores the last see-all choice, which defaults to false when nothing is stored.
            selected = PreferenceUtils.getBoolean("CHAT_GIFT_ALL", false);
            seeAllView.setVisibility(VISIBLE);
            // The style honours locked, but the dialog flag on the next line uses the raw stored
            // value.
            setViewSelected(selected && !locked);
            ChatGiftDialog.setDialogShown(!selected);
        }
    }


    /**
     * Uses the same guard as bindWithGiftType but has no see-all handling, and it gives the name a
     * fixed opaque text colour.
     */
    public void bindSender(String avatarUrl, String name) {
        if (avatarUrl != null && !TextUtils.isDigitsOnly(avatarUrl) && !TextUtils.isEmpty(name)) {
            setVisibility(VISIBLE);
            avatarView.setImageURI(Uri.parse(ImageUtils.get120Url(avatarUrl)));
            nameView.setText(name);
            nameView.setTextColor(0xFF323232);
        }
    }

    public boolean isAllSelected() {
        return selected && !locked;
    }

    public void setPosition(int position) {
        this.position = position;
        // Re-applies the style for the current state whenever a position is assigned, and forces
        // the unselected look while locked.
        if (locked) {
            setViewSelected(false);
        } else {
            setViewSelected(selected);
        }
    }
}
