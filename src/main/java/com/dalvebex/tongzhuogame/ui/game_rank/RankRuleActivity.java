/*
 * Screen that shows rule text taken from a string resource whose id arrives in the launching
 * intent under "resId". getInstance builds that intent. If the id is missing or not positive, the
 * content view keeps its layout text. The toolbar's left button closes the screen.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;

import org.greenrobot.eventbus.EventBus;

public class RankRuleActivity extends BaseTZActivity {

    @Nullable
    @Override
    protected EventBus getEventBus() {
        // Returns null, so this screen has no event bus.
        return null;
    }

    @Override
    protected void injectDependencies() {

    }

    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;

    @BindView(R.id.mContent)
    TextView mContentView;

    private int resId;

    private void initTitleBar() {
        mTitleBar.setLeftButtonClickListener(view -> finish());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_rule);
        ButterKnife.bind(this);
        initTitleBar();
        Intent intent = getIntent();
        if (intent != null) {
            resId = intent.getIntExtra("resId", 0);
            // 0 is the default for a missing extra, so only positive ids are set as text.
            if (resId > 0) {
                mContentView.setText(resId);
            }
        }
    }

    public static Intent getInstance(Context context, int resId) {
        Intent intent = new Intent(context, RankRuleActivity.class);
        intent.putExtra("resId", resId);
        return intent;
    }
}
