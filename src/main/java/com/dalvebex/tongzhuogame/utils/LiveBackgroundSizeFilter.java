/*
 * Matisse picker filter for live background images: JPEG, PNG, BMP and WEBP items are rejected
 * with the live_bg_size_out message when both their width and height are below minSize.
 */
package com.dalvebex.tongzhuogame.utils;

import android.content.Context;
import android.graphics.Point;

import com.dalvebex.tongzhuogame.R;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.HashSet;
import java.util.Set;

public class LiveBackgroundSizeFilter extends Filter {
  long minSize = 375;
  @Override
  protected Set<MimeType> constraintTypes() {
    return new HashSet<MimeType>() {{
      add(MimeType.JPEG);
      add(MimeType.PNG);
      add(MimeType.BMP);
      add(MimeType.WEBP);
    }};
  }

  @Override
  public IncapableCause filter(Context context, Item item) {
    // Items whose type is outside constraintTypes are not checked and pass with null.
    if (!needFiltering(context, item)) {
      return null;
    }

    Point size = PhotoMetadataUtils.getBitmapBound(context.getContentResolver(), item.getContentUri());
    // Rejects only when both sides are small: 300x500 passes because 500 is at least 375, while
    // 300x300 is rejected.
    if (size.x < minSize && size.y < minSize) {
      return new IncapableCause(0, context.getString(R.string.live_bg_size_out));
    }
    return null;
  }
}
