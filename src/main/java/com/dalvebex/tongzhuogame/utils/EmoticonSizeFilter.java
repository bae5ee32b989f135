/*
 * Rejects picked media larger than 4 MiB, reporting the size-limit string as the reason, and
 * passes every other item by returning null.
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

public class EmoticonSizeFilter extends Filter {

    /**
     * Limit in bytes: 4 * 1024 * 1024 = 4,194,304, compared against the item's size.
     */
    long maxSize = 4 * 1024 * 1024;

    @Override
    public IncapableCause filter(Context context, Item item) {
        // Items whose type is outside the set returned by constraintTypes() are not checked here and are never
        // rejected.
        if (!needFiltering(context, item)) {
            return null;
        }

        // The comparison is strict, so an image of exactly 4,194,304 bytes passes and one of
        // 4,194,305 is rejected.
        if (item.size > maxSize) {
            return new IncapableCause(0, context.getString(R.string.im_add_emoticon_size_out));//表情超过4mb
        }
        return null;
    }

    @Override
    protected Set<MimeType> constraintTypes() {
        // Only these five image types are size-checked; videos and other types fall through
        // needFiltering unchecked.
        return new HashSet<MimeType>() {
            {
                add(MimeType.JPEG);
                add(MimeType.PNG);
                add(MimeType.BMP);
                add(MimeType.WEBP);
                add(MimeType.GIF);
            }
        };
    }
}
