/*
 * A frame layout that inflates its own child layout when it is built and shows two counts,
 * formatted by BloodyBattleCountFormatter, in two bound text views. Every constructor funnels into
 * the three-argument one, so the layout is inflated and bound exactly once, and setCounts can be
 * called any time after construction.
 */
package com.dalvebex.tongzhuogame.utils.widget.bloodybattle;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.bloody_battle.utils.BloodyBattleCountFormatter;

public class CurrentPlayersView extends FrameLayout {

    @BindView(R.id.mOnBattleCountTv)
    TextView mOnBattleCountTv;
    @BindView(R.id.mOutCountTv)
    TextView mOutCountTv;

    public CurrentPlayersView(@NonNull Context context) {
        this(context, null);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_current_players, this, true);
        // With attachToRoot true, inflate returns this view itself, so binding it fills this
        // object's annotated fields.
        ButterKnife.bind(view);
    }

    public CurrentPlayersView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CurrentPlayersView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Both counts go through the same formatter with the same fixed third argument; only the
     * number differs.
     */
    public void setCounts(int onBattle, int out) {
        mOnBattleCountTv.setText(BloodyBattleCountFormatter.formatCountSpan(getContext(), onBattle, 29));
        mOutCountTv.setText(BloodyBattleCountFormatter.formatCountSpan(getContext(), out, 29));
    }
}
