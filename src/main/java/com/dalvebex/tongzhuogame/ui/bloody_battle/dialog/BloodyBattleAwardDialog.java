/*
 * Award variant of the shared share-and-invite dialog: it carries a float award amount and a
 * background image URL through fragment arguments, restores them in onCreate, and hands them to
 * the base class through getBonusText and getBackgroundUrl. Its bonus text is a formatted string
 * rather than null, so the base class takes its bonus branch: it shows mBonusLayout and writes the
 * name and invite code together into mName. initViews then adds the user's avatar and puts the
 * same award text in mAward, in a centred, wrap-sized window.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle.dialog;

import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;

public class BloodyBattleAwardDialog extends BloodyBattleBaseShareInviteDialog {

    @BindView(R.id.mAvatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.mAward)
    TextView mAward;

    float awardValue;
    String bgUrl;

    /**
     * Use this factory rather than the constructor, because onCreate reads back exactly the keys
     * written here.
     */
    public static BloodyBattleAwardDialog newInstance(float awardValue, String bgUrl) {
        BloodyBattleAwardDialog dialog = new BloodyBattleAwardDialog();
        Bundle bundle = new Bundle();
        bundle.putFloat("mAwardValue", awardValue);
        bundle.putString("mBgUrl", bgUrl);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments both fields keep their defaults, 0f and null.
        if (args == null) {
            return;
        }
        awardValue = args.getFloat("mAwardValue");
        bgUrl = args.getString("mBgUrl");
    }

    @Override
    protected String getBonusText() {
        return getContext().getString(R.string.bloody_battle_give_award_formatter, awardValue);
    }

    @Override
    protected String getBackgroundUrl() {
        return bgUrl;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        mAvatar.setImageURI(Uri.parse(AppLike.selfAvatar()));
        mAward.setText(getContext().getString(R.string.bloody_battle_give_award_formatter, awardValue));
    }

    @Override
    protected void releaseViews() {
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getWidth() {
        return RelativeLayout.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_bloody_battle_award;
    }

    @Override
    protected int getHeight() {
        return RelativeLayout.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getAnimStyle() {
        return R.style.DialogFromCenterEndBottomAnim;
    }
}
