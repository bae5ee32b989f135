/*
 * Matisse picker filter that rejects GIF items larger than 1 MiB with a size-limit message; other
 * types pass untouched because needFiltering checks them against constraintTypes.
 */
package com.dalvebex.tongzhuogame.utils;

import android.content.Context;

import com.dalvebex.tongzhuogame.R;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.HashSet;
import java.util.Set;

public class GifSizeFilter extends Filter {

    long maxSize = 1024 * 1024;

    @Override
    protected Set<MimeType> constraintTypes() {
        return new HashSet<MimeType>() {{
            add(MimeType.GIF);
        }};
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        if (!needFiltering(context, item)) {
            return null;
        }
        // The limit is 1024 * 1024 = 1,048,576 bytes; a file of exactly that size is still
        // accepted.
        if (item.size > maxSize) {
            return new IncapableCause(0, context.getString(R.string.im_add_emoticon_size_out));
        }
        return null;
    }
}
