/*
 * Binds TagFeedsFragment's views on top of the parent binding: two TextViews are fetched by id
 * into the fragment, and the back and publish views get debounced click listeners that call
 * onBackClick and onPublishClick. unbind undoes this and then unbinds the parent.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class TagFeedsFragment_ViewBinding extends CircleOfFriendsFragment_ViewBinding {

  private TagFeedsFragment target;

  private View backView;

  private View publishView;

  @UiThread
  public TagFeedsFragment_ViewBinding(final TagFeedsFragment target, View source) {
    // The parent binds first, so its views are in place before this subclass adds its own.
    super(target, source);
    this.target = target;

    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.mTvTag, "field 'mTvTag'", TextView.class);
    target.mTvCount =
        Utils.findRequiredViewAsType(source, R.id.mTvCount, "field 'mTvCount'", TextView.class);
    // The clickable views are kept in fields so unbind can detach their listeners.
    backView = Utils.findRequiredView(source, R.id.mIvBack, "method 'onBackClick'");
    backView.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onBackClick();
          }
        });
    publishView = Utils.findRequiredView(source, R.id.mTvPublish, "method 'onPublishClick'");
    publishView.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onPublishClick();
          }
        });
  }

  @Override
  public void unbind() {
    TagFeedsFragment target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTag = null;
    target.mTvCount = null;

    backView.setOnClickListener(null);
    backView = null;
    publishView.setOnClickListener(null);
    publishView = null;

    // The parent is unbound last, after this class has cleared its own fields.
    super.unbind();
  }
}
