/*
 * Shows props as rows made of an icon and a name, read from PropInfo items and drawn with the
 * item_prop layout. The base adapter creates a PropVh for each row, ButterKnife fills its views,
 * and convert copies the item's icon and name into them on every bind.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.prop.PropInfo;
import com.dalvebex.tongzhuogame.R;

import java.util.List;

public class PropsPageAdapter extends BaseQuickAdapter<PropInfo, PropsPageAdapter.PropVh> {

    public PropsPageAdapter(@Nullable List data) {
        super(R.layout.item_prop, data);
    }

    @Override
    protected void convert(PropVh helper, PropInfo item) {
        // ImageUtils turns the PNG icon URL into a square WebP URL sized to 60dp converted to
        // pixels.
        helper.mPropIcon.setImageURI(ImageUtils.getSquareWebpUrl(item.icon_png_url(), DisplayUtils.dpToPx(60)));
        helper.mPropName.setText(item.name());
    }


    /**
     * Holder for the icon and name views, both bound when the holder is constructed.
     */
    public static class PropVh extends BaseViewHolder {

        @BindView(R.id.mPropIcon)
        SimpleDraweeView mPropIcon;
        @BindView(R.id.mPropName)
        TextView mPropName;

        public PropVh(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
