package com.dalvebex.tongzhuogame.utils.widget.randomgame;

import android.net.Uri;
import android.support.annotation.LayoutRes;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.tongzhuogame.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The games offered for a random battle: icon and name of each.
 */
public class RandomGameAdapter extends BaseQuickAdapter<GameInfo, BaseViewHolder> {

    public RandomGameAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameInfo item) {
        ((SimpleDraweeView) helper.getView(R.id.mGameIcon)).setImageURI(Uri.parse(item.icon_url()));
        ((TextView) helper.getView(R.id.mGameName)).setText(item.name());
    }
}
