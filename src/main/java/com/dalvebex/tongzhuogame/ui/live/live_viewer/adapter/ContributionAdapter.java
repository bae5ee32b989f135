/*
 * Fills ranked gift-contribution rows: a medal image for the top three, a numeric rank for the
 * rest, then the user's name, name styling and coin amount. The row layout and the view fields
 * used both depend on partyMode, which is fixed at construction.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.user_info.types.GiftRankData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;

import java.util.List;

public class ContributionAdapter extends BaseQuickAdapter<GiftRankData, ContributionAdapter.VH>
{

  /**
   * Chooses both the row layout in the constructor and the branch in convert, so the two must
   * agree: party rows read mHeader and mGiftCount, regular rows read mAvatar.
   */
  private boolean partyMode;

  public ContributionAdapter(@Nullable List<GiftRankData> data, boolean partyMode)
  {
    super(partyMode ? R.layout.item_party_contribution : R.layout.item_contribution, data);
    this.partyMode = partyMode;
  }


  @Override
  protected void convert(VH viewHolder, GiftRankData giftRankData)
  {
    // Uses the layout position, so the rank shown follows the row's place in the list; position 0
    // is first place.
    int position = viewHolder.getLayoutPosition();
    switch (position)
    {
      case 0:
        viewHolder.mRankIv.setImageResource(R.drawable.icon_rank_current_1);
        break;
      case 1:
        viewHolder.mRankIv.setImageResource(R.drawable.icon_rank_current_2);
        break;
      case 2:
        viewHolder.mRankIv.setImageResource(R.drawable.icon_rank_current_3);
        break;
      // Clears the medal so a recycled row that last showed one of the top three keeps no stale
      // icon.
      default:
        viewHolder.mRankIv.setImageDrawable(null);
        break;
    }

    // Ranks from fourth place on show as text: position 3 shows "4" and position 9 shows "10". The
    // top three hide the text and rely on the medal alone.
    if (position > 2)
    {
      viewHolder.mRankTv.setVisibility(View.VISIBLE);
      viewHolder.mRankTv.setText(String.valueOf(position + 1));
    }
    else
    {
      viewHolder.mRankTv.setVisibility(View.GONE);
    }

    // Party rows need mHeader and mGiftCount in their layout; these are optional bindings and
    // would be null with the regular layout.
    if (partyMode)
    {
      viewHolder.mHeader.setImageURI(Uri.parse(giftRankData.meet_dresssing_screen()));
      viewHolder.mGiftCount.setText(String.valueOf(giftRankData.gift_amount()));
      VipViewUtils.applyVipIconNameStyle(viewHolder.mNameTv,
        giftRankData.vip_level(),
        giftRankData.username_gold(),
        giftRankData.username_cool(),
        giftRankData.username_effect(),
        viewHolder.mShimmerFrameLayout, -1);
    }
    else
    {
      viewHolder.mAvatar.setImageURI(ImageUtils
        .getCircleThumbUrl(giftRankData.avatar_url(), DisplayUtils.dpToPx(45)));
      viewHolder.mAvatar.setStaticPendantURI(giftRankData.pendant_static_decoration_url());

      VipViewUtils.applyVipIconNameStyle(viewHolder.mNameTv,
        giftRankData.vip_level(),
        giftRankData.username_gold(),
        giftRankData.username_cool(),
        giftRankData.username_effect(),
        viewHolder.mShimmerFrameLayout, 0);
    }
    // Name and coin amount are written after the mode-specific part, for every row.
    viewHolder.mNameTv.setText(giftRankData.username());
    viewHolder.mCharmCount.setText(String.valueOf(giftRankData.coin_amount()));
  }

  public static class VH extends BaseViewHolder
  {
    @BindView(R.id.mRankTv)
    TextView mRankTv;

    @BindView(R.id.mRankIv)
    ImageView mRankIv;

    @Nullable
    @BindView(R.id.mAvatar)
    PendantView mAvatar;

    @Nullable
    @BindView(R.id.mHeader)
    SimpleDraweeView mHeader;


    @BindView(R.id.mNameTv)
    TextView mNameTv;

    @BindView(R.id.mCharmCount)
    TextView mCharmCount;

    @BindView(R.id.mShimmer)
    ShimmerFrameLayout mShimmerFrameLayout;

    @Nullable
    @BindView(R.id.mGiftCount)
    TextView mGiftCount;

    public VH(View view)
    {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
