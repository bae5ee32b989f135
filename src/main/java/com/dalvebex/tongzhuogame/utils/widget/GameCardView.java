/*
 * Card showing one game's icon, name, hint and frequently-played marker, with an optional
 * background for promotion entries. Each constructor chains to the three-argument one, which
 * inflates the layout into this view and binds the fields. bindGame then fills the fields, or
 * hides the whole card when the game is invalid.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.game.GameData;
import com.dalvebex.tongzhuogame.R;

/**
 * 游戏卡片
 */

public class GameCardView extends RelativeLayout {

    @BindView(R.id.mBgStub)
    ViewStub mBgStub;

    @BindView(R.id.mGameIcon)
    SimpleDraweeView mGameIcon;

    @BindView(R.id.mGameName)
    TextView mGameName;

    @BindView(R.id.mGameHint)
    TextView mGameHint;

    @BindView(R.id.mIvFrequently)
    ImageView mIvFrequently;

    public GameCardView(Context context) {
        this(context, null);
    }


    public GameCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.ui_game_entrance, this);
        ButterKnife.bind(this, this);
    }

    public void bindGame(@NonNull GameData game, @NonNull String hintLabel) {
        if (game.isValid()) {
            if (game.isPromotionPageMore()) {
                // A ViewStub loses its parent once inflated. So the first call inflates the stub,
                // and later calls search this card for the background view that is already
                // inflated.
                View view = mBgStub.getParent() != null ? mBgStub.inflate() : this;
                SimpleDraweeView mGameBg = (SimpleDraweeView) view.findViewById(R.id.mGameBg);
                mGameBg.setImageURI(Uri.parse(game.icon_background_url()));
            }
            setVisibility(VISIBLE);
            // The icon URL goes through ImageUtils.get250Url before loading.
            mGameIcon.setImageURI(Uri.parse(ImageUtils.get250Url(game.icon_url())));
            mGameName.setText(game.name());
            mGameHint.setText(hintLabel);
            // frequently is a nullable Boolean, and null counts as not frequent.
            if (game.frequently() != null && game.frequently()) {
                mIvFrequently.setVisibility(VISIBLE);
            } else {
                mIvFrequently.setVisibility(GONE);
            }
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Changes only the hint text and leaves the rest of the card as bound.
     */
    public void setHint(@NonNull String hint) {
        mGameHint.setText(hint);
    }

}
