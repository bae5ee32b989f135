/*
 * Renders each MarriageInfo as a grid cell showing its desc() text and tracks one selected item,
 * which the fragment sets and reads. convert compares each row with the selection using equals.
 * The matching row gets a themed background and white text, and every other row gets a light
 * background and dark text.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.marriage;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvebex.model.user_info.types.MarriageInfo;
import com.dalvebex.tongzhuogame.R;

import java.util.List;

public class MarriageListAdapter extends BaseQuickAdapter<MarriageInfo, BaseViewHolder> {
  private MarriageInfo selectedMarriage;
  public MarriageListAdapter(int layoutResId, @Nullable List<MarriageInfo> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, MarriageInfo item) {
    TextView mContent = ((TextView) helper.itemView.findViewById(R.id.mContent));
    // When nothing is selected, a conforming equals returns false against null, so every row takes
    // the unselected style.
    if (item.equals(selectedMarriage)) {
      helper.itemView.setBackgroundResource(R.drawable.bg_theme_cornor_6dp);
      mContent.setTextColor(Color.WHITE);
    }else{
      helper.itemView.setBackgroundResource(R.drawable.shape_f7f9f8_6dp);
      mContent.setTextColor(Color.parseColor("#282433"));
    }
    mContent.setText(item.desc());
  }

  public MarriageInfo getSelectedMarriage() {
    return selectedMarriage;
  }

  public void setSelectedMarriage(MarriageInfo selectedMarriage) {
    this.selectedMarriage = selectedMarriage;
  }
}
