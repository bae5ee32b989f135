/*
 * A result card that shows the local user's avatar and name as soon as it is built, then an
 * outcome line and a tip line set by one of three update methods. updateResult chooses win or lose
 * from a round comparison, while showAward and setResult always show the success text. Each later
 * call simply overwrites the two lines.
 */
package com.dalvebex.tongzhuogame.utils.widget.bloodybattle;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;

public class PlayerBattleResultView extends RelativeLayout {

    @BindView(R.id.mAvatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mResult)
    TextView mResult;
    @BindView(R.id.mResultTips)
    TextView mResultTips;

    public PlayerBattleResultView(@NonNull Context context) {
        this(context, null);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_player_battle_result_view, this, true);
        ButterKnife.bind(view);

        // Avatar and name are read once at construction, so later changes to the user's profile do
        // not show here.
        mAvatar.setImageURI(Uri.parse(AppLike.selfAvatar()));
        mName.setText(AppLike.selfName());
    }

    public PlayerBattleResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerBattleResultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Example: with maxRound 10, a count of 10 or 12 gives the success text in one color, and 9
     * gives the lose text in another; the tip shows the count in both cases.
     */
    public void updateResult(int maxRound, int currentRoundCount) {
        if (currentRoundCount >= maxRound) {
            mResult.setTextColor(0xFFFF6259);
            mResult.setText(R.string.bloody_battle_success);
        } else {
            mResult.setTextColor(0xFF63637C);
            mResult.setText(R.string.bloody_battle_lose);
        }

        mResultTips.setText(getContext().getString(R.string.bloody_battle_round_count_formatter, currentRoundCount));
    }

    /**
     * The award is passed as a float to the format string, and isCurrency only chooses which of
     * two format strings is used.
     */
    public void showAward(float award, boolean isCurrency) {
        mResult.setTextColor(0xFFFF6259);
        mResult.setText(R.string.bloody_battle_success);
        if (isCurrency) {
            mResultTips.setText(getContext().getString(R.string.bloody_battle_award_coin_formatter, award));
        } else {
            mResultTips.setText(getContext().getString(R.string.bloody_battle_award_formatter, award));
        }
    }

    public void setResult(int currentRoundCount) {
        mResult.setTextColor(0xFFFF6259);
        mResult.setText(R.string.bloody_battle_success);
        mResultTips.setText(getContext().getString(R.string.bloody_battle_round_count_formatter, currentRoundCount));
    }
}
