/*
 * Shows the picked report images as list items. Each item is a file path, drawn as an image from
 * that file, with a remove button whose taps go to the adapter's child-click listener.
 */
package com.dalvebex.tongzhuogame.ui.report_user.adapter;

import android.net.Uri;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvebex.tongzhuogame.R;

import java.io.File;
import java.util.List;

public class ReportImageAdapter extends BaseQuickAdapter<String, ReportImageAdapter.VH> {

  public ReportImageAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(VH vh, String item) {
    // A null or empty path skips setImageURI, so a reused view keeps whatever image it showed
    // before.
    if (!TextUtils.isEmpty(item)) {
      File file = new File(item);
      vh.imageView.setImageURI(Uri.fromFile(file));
    }
    vh.addOnClickListener(R.id.mBtRemove);
  }

  public static class VH extends BaseViewHolder {

    ImageView imageView;

    public VH(View itemView) {
      super(itemView);
      // The image view is looked up once per holder rather than on each bind.
      imageView = ButterKnife.findById(itemView, R.id.mImage);
    }
  }
}
