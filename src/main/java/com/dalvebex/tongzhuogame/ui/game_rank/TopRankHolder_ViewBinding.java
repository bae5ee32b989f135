/*
 * Looks up fifteen views for TopRankHolder in the source view and assigns them to its fields, then
 * clears them again on unbind. The three slot containers, three avatars, three names, three point
 * labels and three VIP icons are all required. ButterKnife's Utils lookups fail when an id is
 * missing or the view has another type, so the layout must contain every id with a matching class.
 * unbind works once; a second call throws IllegalStateException.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class TopRankHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind uses null to detect a repeat call.
   */
  private TopRankHolder target;

  @UiThread
  public TopRankHolder_ViewBinding(TopRankHolder target, View source) {
    this.target = target;

    // The slot containers are bound as plain View, so no type check is applied to them.
    target.mTop1 = Utils.findRequiredView(source, R.id.mTop1, "field 'mTop1'");
    target.mTop2 = Utils.findRequiredView(source, R.id.mTop2, "field 'mTop2'");
    target.mTop3 = Utils.findRequiredView(source, R.id.mTop3, "field 'mTop3'");
    // The avatars must be SimpleDraweeView, since TopRankHolder calls setImageURI on them.
    target.mTop1Avatar = Utils.findRequiredViewAsType(source, R.id.mTop1Avatar, "field 'mTop1Avatar'", SimpleDraweeView.class);
    target.mTop2Avatar = Utils.findRequiredViewAsType(source, R.id.mTop2Avatar, "field 'mTop2Avatar'", SimpleDraweeView.class);
    target.mTop3Avatar = Utils.findRequiredViewAsType(source, R.id.mTop3Avatar, "field 'mTop3Avatar'", SimpleDraweeView.class);
    target.mTop1Name = Utils.findRequiredViewAsType(source, R.id.mTop1Name, "field 'mTop1Name'", TextView.class);
    target.mTop2Name = Utils.findRequiredViewAsType(source, R.id.mTop2Name, "field 'mTop2Name'", TextView.class);
    target.mTop3Name = Utils.findRequiredViewAsType(source, R.id.mTop3Name, "field 'mTop3Name'", TextView.class);
    target.mTop1Points = Utils.findRequiredViewAsType(source, R.id.mTop1Points, "field 'mTop1Points'", TextView.class);
    target.mTop2Points = Utils.findRequiredViewAsType(source, R.id.mTop2Points, "field 'mTop2Points'", TextView.class);
    target.mTop3Points = Utils.findRequiredViewAsType(source, R.id.mTop3Points, "field 'mTop3Points'", TextView.class);
    // The VIP icons only need to be ImageView; TopRankHolder sets only their background resource.
    target.mVip1IV = Utils.findRequiredViewAsType(source, R.id.mVip1IV, "field 'mVip1IV'", ImageView.class);
    target.mVip2IV = Utils.findRequiredViewAsType(source, R.id.mVip2IV, "field 'mVip2IV'", ImageView.class);
    target.mVip3IV = Utils.findRequiredViewAsType(source, R.id.mVip3IV, "field 'mVip3IV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local first lets the field be nulled before the holder's fields are cleared.
    TopRankHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the holder's references to the item views.
    target.mTop1 = null;
    target.mTop2 = null;
    target.mTop3 = null;
    target.mTop1Avatar = null;
    target.mTop2Avatar = null;
    target.mTop3Avatar = null;
    target.mTop1Name = null;
    target.mTop2Name = null;
    target.mTop3Name = null;
    target.mTop1Points = null;
    target.mTop2Points = null;
    target.mTop3Points = null;
    target.mVip1IV = null;
    target.mVip2IV = null;
    target.mVip3IV = null;
  }
}
