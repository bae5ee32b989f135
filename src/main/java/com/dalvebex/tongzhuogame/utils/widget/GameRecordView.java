package com.dalvebex.tongzhuogame.utils.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvebex.model.challenge.WinLoseRecord;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The win/loss score against the other player of a conversation, next to that player's avatar.
 */
public class GameRecordView extends LinearLayout {

    private final SimpleDraweeView avatar;
    private final TextView score;

    public GameRecordView(Context context) {
        this(context, null);
    }

    public GameRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        avatar = new SimpleDraweeView(context);
        avatar.getHierarchy().setRoundingParams(RoundingParams.asCircle());
        addView(avatar, new LayoutParams(size, size));
        score = new TextView(context);
        score.setPadding(size / 3, 0, 0, 0);
        addView(score, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void showRecord(String otherHeadUrl, WinLoseRecord record) {
        avatar.setImageURI(otherHeadUrl == null ? null : Uri.parse(otherHeadUrl));
        score.setText(record.win() + " : " + record.lose());
        setVisibility(VISIBLE);
    }
}
