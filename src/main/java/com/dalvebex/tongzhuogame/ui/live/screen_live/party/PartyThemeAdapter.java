package com.dalvebex.tongzhuogame.ui.live.screen_live.party;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvebex.model.game_live.LivePartyThemeInfo;
import com.dalvebex.tongzhuogame.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Rows of party themes: background and name.
 */
class PartyThemeAdapter extends BaseQuickAdapter<LivePartyThemeInfo, BaseViewHolder> {

    PartyThemeAdapter() {
        super(R.layout.item_party_theme, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LivePartyThemeInfo item) {
        ((SimpleDraweeView) helper.getView(R.id.mThemeIcon)).setImageURI(item.background_url());
        helper.setText(R.id.mThemeName, item.name());
    }
}
