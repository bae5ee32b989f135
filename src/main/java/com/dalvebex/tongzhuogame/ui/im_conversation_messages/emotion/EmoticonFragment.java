/*
 * Renders one EmoticonPage as a RecyclerView grid and turns touches into EmoticonListener calls.
 * onViewCreated picks the grid span, adapter and spacing by page type. The click handler then
 * routes emoji, custom and official items to different listener methods, and every touch release
 * also calls onRefresh. The page and listener must be set through the setters before the view is
 * created; with no page, the view stays blank.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.emoticon.EmoticonInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion.adapters.EmojiPageRecyclerAdapter;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion.adapters.EmoticonPageRecyclerAdapter;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji.CommonViewModel;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji.EmojiViewModel;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji.EmoticonViewModel;

import java.util.ArrayList;

public class EmoticonFragment extends Fragment {
    RecyclerView recyclerView;
    private EmoticonPage page;
    private EmoticonListener actionListener;
    /**
     * Emoji pages use 8 columns, so the dialog's 24-item emoji pages make 3 rows. Other pages use
     * 4 columns, so 8 items make 2 rows.
     */
    public static final int WIDE_COLUMN_COUNT = 8;
    public static final int NARROW_COLUMN_COUNT = 4;
    public static final int TRIPLE_COUNT = 3;
    public static final int DOUBLE_COUNT = 2;

    private boolean isCustomPage() {
        return EmoticonTypes.isCustom(page.getType());
    }

    /**
     * The count is a static on the dialog, updated each time the custom group is built.
     */
    private boolean isCustomLimitReached() {
        return EmoticonDialog.getCustomEmoticonCount() >= 62;
    }

    private boolean isOfficialPage() {
        return EmoticonTypes.isOfficial(page.getType());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.dialog_emoticon_page, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a page, no layout manager or adapter is set and the grid stays empty.
        if (page == null) {
            return;
        }
        final boolean emoji = EmoticonTypes.isEmoji(page.getType());
        int spanCount = emoji ? WIDE_COLUMN_COUNT : NARROW_COLUMN_COUNT;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        recyclerView = (RecyclerView) view.findViewById(R.id.mRvEmotionPage);
        recyclerView.setLayoutManager(layoutManager);

        BaseQuickAdapter adapter;
        if (isCustomPage()) {
            // The custom group begins with the add entry, so on its first page, size <= 1 means
            // the user has no custom emoticons. That case shows the empty view, whose button calls
            // setLoading(false).
            boolean isCustomAdd = EmoticonTypes.isCustomAdd(((CommonViewModel) page.getEmoticons().get(0)).getFilePath());
            if (page.getEmoticons().size() <= 1 && isCustomAdd) {
                adapter = new EmoticonPageRecyclerAdapter(R.layout.item_emoticon,
                        new ArrayList<>(), page.getType());
                View emptyView = LayoutInflater.from(getContext().getApplicationContext()).inflate(R.layout.item_im_emoticon_empty, null);
                emptyView.findViewById(R.id.mAddEmoticon).setOnClickListener(v -> actionListener.setLoading(false));
                adapter.setEmptyView(emptyView);
            } else {
                adapter = new EmoticonPageRecyclerAdapter(R.layout.item_emoticon,
                        page.getEmoticons(), page.getType());
                // Spacing is given in dp and converted to pixels: 3.5 for custom, 5 for official
                // and 11 for emoji.
                recyclerView.addItemDecoration(createDecoration(3.5f));
            }
        } else if (isOfficialPage()) {
            adapter = new EmoticonPageRecyclerAdapter(R.layout.item_emoticon,
                    page.getEmoticons(), page.getType());
            recyclerView.addItemDecoration(createDecoration(5f));
        } else {
            adapter = new EmojiPageRecyclerAdapter(R.layout.item_emoticon_small,
                    page.getEmoticons(), page.getType());
            recyclerView.addItemDecoration(createDecoration(11f));
        }

        final BaseQuickAdapter pageAdapter = adapter;
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
                // Every release or cancel on the grid, whether or not it is a tap, calls onRefresh
                // before normal handling. Returning the super result keeps item click detection
                // working.
                if (actionListener != null && isTouchRelease(event)) {
                    actionListener.onRefresh();
                }
                return super.onInterceptTouchEvent(rv, event);
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (actionListener != null) {
                    // The captured pageAdapter is used rather than the callback's adapter
                    // parameter.
                    Object item = pageAdapter.getItem(position);
                    if (emoji) {
                        actionListener.onEmojiSelected((EmojiViewModel) item);
                    } else if (isCustomPage()) {
                        CommonViewModel im = (CommonViewModel) item;
                        boolean shouldAddMore = EmoticonTypes.isCustomAdd(im.getFilePath());
                        // The add entry passes whether the custom limit is reached to setLoading,
                        // the set entry calls onPanelShown, and anything else is sent.
                        if (shouldAddMore) {
                            actionListener.setLoading(isCustomLimitReached());
                        } else if (EmoticonTypes.isCustomSet(im.getFilePath())) {
                            actionListener.onPanelShown();
                        } else {
                            sendEmoticon(im);
                        }
                    } else {
                        sendEmoticon((CommonViewModel) item);
                    }
                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View childView, int position) {
                if (actionListener != null) {
                    EmoticonViewModel item = (EmoticonViewModel) pageAdapter.getItem(position);
                    // Long presses on the add and set entries are ignored; every other item,
                    // custom or not, goes to onItemLongPress with its view and position.
                    if (EmoticonTypes.isCustom(item.getType())) {
                        CommonViewModel im = (CommonViewModel) item;
                        boolean shouldAddMore = EmoticonTypes.isCustomAdd(im.getFilePath());
                        boolean isCustomSet = EmoticonTypes.isCustomSet(im.getFilePath());
                        if (!shouldAddMore && !isCustomSet) {
                            actionListener.onItemLongPress(childView, (EmoticonViewModel) pageAdapter.getItem(position), position);
                        }
                    } else {
                        actionListener.onItemLongPress(childView, (EmoticonViewModel) pageAdapter.getItem(position), position);
                    }
                }
            }
        });

        recyclerView.setAdapter(adapter);
    }

    private SpaceItemDecoration createDecoration(float v) {
        return new SpaceItemDecoration(DisplayUtils.dpToPxFloat(v));
    }


    public void setPage(EmoticonPage page) {
        this.page = page;
    }

    /**
     * ACTION_UP or ACTION_CANCEL ends a gesture.
     */
    private boolean isTouchRelease(MotionEvent event) {
        int action = event.getAction();
        return action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
    }

    private void sendEmoticon(CommonViewModel item) {
        // gif_plus is checked first, then custom, which also sends the file path; everything else
        // is sent with only its URL and type.
        if (EmoticonTypes.isGifPlus(item.getType())) {
            actionListener.onEmoticonSelected(EmoticonInfo.fromGifPlus(item.getType(), item.getGifDuration(), item.getGifUrl(), item.getResultUrls()));
        } else if (EmoticonTypes.isCustom(item.getType())) {
            actionListener.onEmoticonSelected(EmoticonInfo.fromCustom(item.getUrl(), item.getType(), item.getFilePath()));
        } else {
            actionListener.onEmoticonSelected(EmoticonInfo.fromNormal(item.getUrl(), item.getType()));
        }
    }

    public void setActionListener(EmoticonListener actionListener) {
        this.actionListener = actionListener;
    }
}
