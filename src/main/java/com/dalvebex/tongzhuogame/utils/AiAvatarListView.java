/*
 * Shows up to three overlapping circular avatars for a list of AI users inside a FrameLayout,
 * rebuilding its children on every setAiList call. Each avatar is shifted right by 10dp per
 * position and gets a lower elevation than the one before, so the first user sits on top.
 */
package com.dalvebex.tongzhuogame.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.user_info.types.AiUserInfo;
import com.dalvebex.tongzhuogame.R;

import java.util.List;

public class AiAvatarListView extends FrameLayout {

    private int avatarSize;

    public AiAvatarListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PendantView);
        // The size comes from pv_avatarSize in the PendantView styleable; when it is absent the
        // value stays -1, which as a LayoutParams size means MATCH_PARENT.
        avatarSize = typedArray.getDimensionPixelOffset(R.styleable.PendantView_pv_avatarSize, -1);
        typedArray.recycle();
    }

    public void setAiList(List<AiUserInfo> aiList) {
        // Old children are removed first, so repeated calls never stack avatars; a null or empty
        // list then hides the view entirely.
        removeAllViews();
        if (aiList == null || aiList.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        for (int i = 0; i < aiList.size() && i < 3; i++) {
            AiUserInfo aiUserInfo = aiList.get(i);
            RoundingParams roundingParams = RoundingParams.asCircle();
            if (aiUserInfo.level_color() != null) {
                // Color.parseColor throws IllegalArgumentException for an unparseable string; a
                // null level_color simply means no border.
                roundingParams.setBorder(Color.parseColor(aiUserInfo.level_color()), 2);
            }
            SimpleDraweeView avatarView = (SimpleDraweeView) View.inflate(getContext(), R.layout.avatar_simple_drawee_view, null);
            avatarView.getHierarchy().setRoundingParams(roundingParams);
            LayoutParams layoutParams = new LayoutParams(avatarSize, avatarSize);
            // For example, i=0 gets margin 0 and elevation 2, while i=2 gets 20dp and elevation 0,
            // so later avatars peek out from under earlier ones.
            layoutParams.setMargins(DisplayUtils.dpToPx(10) * i, 0, 0, 0);
            avatarView.setLayoutParams(layoutParams);
            avatarView.setImageURI(ImageUtils.getCircleThumbUrl(aiList.get(i).avatar_url(), avatarSize));
            avatarView.setElevation(2 - i);
            addView(avatarView);
        }
    }
}
