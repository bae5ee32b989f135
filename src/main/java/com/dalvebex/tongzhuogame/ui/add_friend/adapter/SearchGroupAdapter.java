/*
 * Fills the rows of a group search list from GroupInfo entries: the group name, the avatar through
 * get120Url, and a join button. Family groups get their own button label. Every other group gets
 * the label the layout originally had, which the holder saves. A button click passes the row's
 * GroupInfo to the GroupChosenListener set by setGroupListener, so that listener must be set
 * before a click arrives.
 */
package com.dalvebex.tongzhuogame.ui.add_friend.adapter;

import android.net.Uri;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.view.click.ClickUtils;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.add_friend.GroupChosenListener;

import java.util.List;

public class SearchGroupAdapter extends BaseQuickAdapter<GroupInfo, SearchGroupAdapter.VH> {

    private GroupChosenListener groupListener;

    public SearchGroupAdapter(@LayoutRes int layoutResId,
                              @Nullable List<GroupInfo> data) {
        super(layoutResId, data);
    }

    public void setGroupListener(GroupChosenListener groupListener) {
        this.groupListener = groupListener;
    }

    @Override
    protected void convert(final VH holder, final GroupInfo info) {
        holder.mNameTV.setText(info.name());
        holder.mPhotoView.setImageURI(Uri.parse(ImageUtils.get120Url(info.icon_url())));
        // Only family groups replace the button text; other groups show the text set in the layout.
        if (info.isFamily()) {
            holder.mAcceptBtn.setText(R.string.enter_family);
        } else {
            // A recycled holder may still show the family label, so the saved layout label is put
            // back explicitly.
            holder.mAcceptBtn.setText(holder.mDefaultAcceptText);
        }
        // The handler captures this row's info and is attached again on each bind, so a recycled
        // holder reports its current group.
        ClickUtils.setOnClick(holder.mAcceptBtn, aVoid -> groupListener.joinGroup(info));
    }

    public class VH extends BaseViewHolder {
        @BindView(R.id.mPhotoView)
        SimpleDraweeView mPhotoView;
        @BindView(R.id.mNameTV)
        TextView mNameTV;
        @BindView(R.id.mAcceptBtn)
        TextView mAcceptBtn;
        /**
         * Read once, right after binding, before any convert call can change the button text.
         */
        private CharSequence mDefaultAcceptText;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mDefaultAcceptText = mAcceptBtn.getText();
        }
    }

}
