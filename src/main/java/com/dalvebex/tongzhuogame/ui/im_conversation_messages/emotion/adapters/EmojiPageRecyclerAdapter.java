/*
 * Fills each cell of an emoji page. The cell at layout position 23 shows a delete icon, drawn as a
 * centred image span over one space character. Any other cell shows the emoji text built from its
 * item's code, but only when the adapter's type string is "emoji". Other types, and items whose
 * code is -1, get no new text.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion.adapters;

import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.text.emoji.widget.EmojiTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji.EmoticonRepository;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji.EmojiViewModel;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji.EmoticonViewModel;

import java.util.List;

public class EmojiPageRecyclerAdapter extends BaseQuickAdapter<EmoticonViewModel, EmojiPageRecyclerAdapter.EmojiVh> {

    /**
     * The layout position whose cell renders the delete icon, whatever item sits at that index.
     */
    private static final int DELETE_POSITION = 23;

    /**
     * Chooses how non-delete cells are rendered. Only the value "emoji" produces text.
     */
    private String emojiType;


    public EmojiPageRecyclerAdapter(@LayoutRes int layoutResId, @Nullable List<EmoticonViewModel> data, String emojiType) {
        super(layoutResId, data);
        this.emojiType = emojiType;
    }

    @Override
    protected void convert(final EmojiVh helper, EmoticonViewModel item) {

        // The position check comes first, so position 23 shows the delete icon even in an "emoji"
        // adapter.
        if (helper.getLayoutPosition() == DELETE_POSITION) {
            SpannableString spannableString = new SpannableString(" ");
            Drawable drawable = helper.itemView.getResources().getDrawable(R.drawable.ic_emoji_delete);
            // Bounds start at 0,0 so that CenteredImageSpan can treat bounds.bottom as the
            // drawable height.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CenteredImageSpan span = new CenteredImageSpan(drawable);
            // The span covers the single space, index 0 to 1, so that character is drawn as the
            // icon.
            spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.mEmojiText.setText(spannableString);
        } else if (TextUtils.equals(emojiType, "emoji")) {
            // The cast requires every item of an "emoji" adapter to be an EmojiViewModel; any
            // other subtype throws ClassCastException.
            EmojiViewModel viewModel = (EmojiViewModel) item;
            // A code of -1 marks an item without an emoji. Such a cell keeps whatever text it
            // already had.
            if (viewModel.getEmojiCode() != -1) {
                helper.mEmojiText.setText(EmoticonRepository.toEmojiString(viewModel.getEmojiCode()));
            }
        }
    }

    public static class EmojiVh extends BaseViewHolder {

        @BindView(R.id.mEmojiText)
        EmojiTextView mEmojiText;

        public EmojiVh(View itemView) {
            super(itemView);
            // Lets the generated ViewBinding class fill mEmojiText from this item view.
            ButterKnife.bind(this, itemView);
        }
    }
}
