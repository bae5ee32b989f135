package com.dalvebex.tongzhuogame.ui.feed;

import android.net.Uri;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * Grid of the picked image paths for publishing. An entry equal to ADD_PLACEHOLDER ("add") is the
 * add tile: a click on it asks for more images, a click on an image opens it, and a long press on
 * an image starts a drag through the item touch helper. Adapter positions count the header.
 */
public class FeedImagesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public interface ImageActionListener {
        void onImageClick(String path);

        void onAddClick();
    }

    private final ImageActionListener listener;
    private final int maxImageCount;
    private ItemTouchHelper itemTouchHelper;

    public FeedImagesAdapter(List<String> data, ImageActionListener listener, int maxImageCount) {
        super(R.layout.item_feed_publish_image, data);
        this.listener = listener;
        this.maxImageCount = maxImageCount;
    }

    public void setItemTouchHelper(ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

    public void setData(List<String> data) {
        setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String path) {
        SimpleDraweeView image = helper.getView(R.id.mImage);
        if (FeedPublishFragment.ADD_PLACEHOLDER.equals(path)) {
            image.setImageURI(new Uri.Builder().scheme("res")
                    .path(String.valueOf(R.drawable.ic_add_tag)).build());
            image.setOnClickListener(v -> listener.onAddClick());
            image.setOnLongClickListener(null);
        } else {
            image.setImageURI(path.startsWith("http") ? Uri.parse(path) : Uri.fromFile(new File(path)));
            image.setOnClickListener(v -> listener.onImageClick(path));
            image.setOnLongClickListener(v -> {
                if (itemTouchHelper != null && getData().size() > 1) {
                    itemTouchHelper.startDrag(helper);
                    return true;
                }
                return false;
            });
        }
    }

    /**
     * Swaps the dragged image along the way to the target; the add tile never moves.
     */
    public boolean moveItem(int from, int to) {
        int fromIndex = from - getHeaderLayoutCount();
        int toIndex = to - getHeaderLayoutCount();
        if (!isImageIndex(fromIndex) || !isImageIndex(toIndex)) {
            return false;
        }
        if (fromIndex < toIndex) {
            for (int i = fromIndex; i < toIndex; i++) {
                Collections.swap(getData(), i, i + 1);
            }
        } else {
            for (int i = fromIndex; i > toIndex; i--) {
                Collections.swap(getData(), i, i - 1);
            }
        }
        notifyItemMoved(from, to);
        return true;
    }

    public boolean moveImage(int from, int to) {
        return moveItem(from, to);
    }

    /**
     * Removes the image at the adapter position and brings the add tile back when there is room.
     */
    public void removeItem(int position) {
        int index = position - getHeaderLayoutCount();
        if (!isImageIndex(index)) {
            return;
        }
        getData().remove(index);
        if (getData().size() < maxImageCount && !getData().contains(FeedPublishFragment.ADD_PLACEHOLDER)) {
            getData().add(FeedPublishFragment.ADD_PLACEHOLDER);
        }
        notifyDataSetChanged();
    }

    public void removeImage(int position) {
        removeItem(position);
    }

    private boolean isImageIndex(int index) {
        return index >= 0 && index < getData().size()
                && !FeedPublishFragment.ADD_PLACEHOLDER.equals(getData().get(index));
    }
}
