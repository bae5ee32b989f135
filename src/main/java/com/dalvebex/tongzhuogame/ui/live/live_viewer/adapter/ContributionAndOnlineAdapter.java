/*
 * Supplies three pages for a room's viewer panel: contributions, point ranking and online users.
 * Each is created for the room id and party flag given at construction.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.ContributionFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.OnlineFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.PointRankFragment;

import java.util.ArrayList;

public class ContributionAndOnlineAdapter extends FragmentPagerAdapter
{
  private long roomId;
  private boolean isParty;
  /**
   * Passed unchanged to the online page; the adapter keeps the same list reference it was given.
   */
  private ArrayList<Long> onlineUserIds;

  public ContributionAndOnlineAdapter(FragmentManager fm, long roomId, ArrayList<Long> onlineUserIds, boolean isParty)
  {
    super(fm);
    this.roomId = roomId;
    this.onlineUserIds = onlineUserIds;
    this.isParty = isParty;
  }

  @Override
  public Fragment getItem(int position)
  {
    // Positions 0 and 1 map to fixed pages, and any other position, 2 included, yields the online
    // page. FragmentPagerAdapter only calls this when no fragment exists yet for that position.
    if (position == 0)
    {
      return ContributionFragment.newInstance(roomId, isParty);
    }
    else if (position == 1)
    {
      return PointRankFragment.newInstance(roomId, isParty);
    }
    else
    {
      return OnlineFragment.newInstance(onlineUserIds, isParty);
    }
  }

  @Override
  public CharSequence getPageTitle(int position)
  {
    switch (position)
    {
      // Positions other than 1 and 2 get the contribution title.
      case 0:
      default:
        return AppLike.getContext().getString(R.string.voice_chat_contribution_title);
      case 1:
        return AppLike.getContext().getString(R.string.voice_chat_point_title);
      case 2:
        return AppLike.getContext().getString(R.string.voice_chat_online_title);
    }
  }

  @Override
  public int getCount()
  {
    return 3;
  }
}
