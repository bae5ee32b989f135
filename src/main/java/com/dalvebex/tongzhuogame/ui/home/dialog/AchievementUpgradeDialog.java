package com.dalvebex.tongzhuogame.ui.home.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.dalvebex.tongzhuogame.base.BaseTZActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Shown after a game that raised the user's achievement level: the new level; a tap closes it.
 */
public class AchievementUpgradeDialog extends BaseTZActivity {

    String level;

    public static Intent getInstanse(Context context, String level) {
        return AchievementUpgradeDialogAutoBundle.builder(level).toIntent(context);
    }

    @Override
    protected void injectDependencies() {

    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AchievementUpgradeDialogAutoBundle.bind(this, getIntent());
        TextView levelText = new TextView(this);
        levelText.setText(level);
        levelText.setOnClickListener(v -> finish());
        setContentView(levelText);
    }
}
