/*
 * Renders a user's impression list with three row kinds chosen per entry: text rows, a bottom tip
 * row, and full impression rows. The multi-type delegate maps each entry to a type and a layout,
 * and convert routes the holder to the matching bind method. Impression rows show the author's
 * avatar, name, content and creation time, open the author's profile on tap, and pass delete taps
 * to the listener supplied at construction.
 */
package com.dalvebex.tongzhuogame.ui.profile.adapter;

import org.threeten.bp.ZonedDateTime;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.user_info.UserImpressionInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.utils.EllipsisUtils;

import java.util.List;


public class ImpressionListAdapter extends BaseQuickAdapter<UserImpressionInfo, BaseViewHolder> {
    private static final int ITEM_TYPE_IMPRESSION = 0;
    private static final int ITEM_TYPE_TEXT = 1;
    private static final int ITEM_TYPE_BOTTOM = 2;
    /**
     * May be null; the delete click handler checks it before calling it.
     */
    private OnImpressionDeleteListener listener;

    public ImpressionListAdapter(List<UserImpressionInfo> data, OnImpressionDeleteListener listener) {
        super(data);
        this.listener = listener;
        setMultiTypeDelegate(new MultiTypeDelegate<UserImpressionInfo>() {
            @Override
            protected int getItemType(UserImpressionInfo entity) {

                // isText is tested before isBottom, so an entry that reports both is shown as a
                // text row.
                if ((entity.isText())) {
                    return ITEM_TYPE_TEXT;
                } else if ((entity.isBottom())) {
                    return ITEM_TYPE_BOTTOM;
                } else {
                    return ITEM_TYPE_IMPRESSION;
                }
            }
        });

        // The text and bottom types share one layout and both fill its mTitle view; only the bind
        // method differs.
        getMultiTypeDelegate()
                .registerItemType(ITEM_TYPE_TEXT, R.layout.ui_list_item_text)
                .registerItemType(ITEM_TYPE_IMPRESSION, R.layout.ui_impression_list_item)
                .registerItemType(ITEM_TYPE_BOTTOM, R.layout.ui_list_item_text);
    }

    /**
     * The data argument is not read; every bottom row shows the same centered grey tip text.
     */
    private void showHistoryTip(BaseViewHolder helper, UserImpressionInfo data) {
        TextView textView = (TextView) helper.getView(R.id.mTitle);
        textView.setText("历史印象保留最近50条");
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#666666"));
    }

    private void bindImpression(BaseViewHolder helper, UserImpressionInfo data) {
        final SimpleDraweeView avatarView = (SimpleDraweeView) helper.getView(R.id.mAvatar);
        avatarView.setImageURI(ImageUtils.getCircleThumbUrl(data.user().avatar_url(), DisplayUtils.dpToPx(28)));
        // Tapping the mTimeLl area opens the profile of this impression's author, using the avatar
        // view's context to start the activity.
        helper.getView(R.id.mTimeLl).setOnClickListener(view ->
                avatarView.getContext().startActivity(ProfileActivity.getInstanse(avatarView.getContext(), data.user().uid(), null)));
        ((TextView) helper.getView(R.id.mName)).setText(EllipsisUtils.ellipsize(data.user().username(), 7));
        ((TextView) helper.getView(R.id.mContent)).setText(data.content());
        final TextView timeView = (TextView) helper.getView(R.id.mTime);
        ZonedDateTime date = data.created_at();
        // The year, month, day, hour and minute of created_at are passed separately into the
        // string resource's format, and a fixed prefix is placed before the result.
        String dsv = "发布于 " + mContext.getString(R.string.text_time_past_formatter, date.getYear(), date.getMonthValue(), date.getDayOfMonth(),
                date.getHour(), date.getMinute());
        timeView.setText(dsv);
        // The adapter only reports the tapped entry; removing it from the data and refreshing the
        // list is left to the listener.
        helper.getView(R.id.mTvDelete).setOnClickListener(view -> {
            if (listener != null) listener.onImpressionDelete(data);
        });
    }

    private void bindText(BaseViewHolder helper, UserImpressionInfo data) {
        TextView textView = (TextView) helper.getView(R.id.mTitle);
        textView.setText(data.content());
    }

    @Override
    protected void convert(BaseViewHolder helper, UserImpressionInfo item) {
        // The view type comes from the delegate above, so all three registered types reach exactly
        // one bind method.
        switch (helper.getItemViewType()) {
            case ITEM_TYPE_IMPRESSION:
                bindImpression(helper, item);
                break;
            case ITEM_TYPE_TEXT:
                bindText(helper, item);
                break;
            case ITEM_TYPE_BOTTOM:
                showHistoryTip(helper, item);
                break;
        }
    }

    public interface OnImpressionDeleteListener {
        void onImpressionDelete(UserImpressionInfo info);
    }

}
