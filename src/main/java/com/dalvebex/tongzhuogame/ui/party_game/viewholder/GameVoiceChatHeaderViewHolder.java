/*
 * Runs the header of a party game room: a horizontal row of online users, an online count that
 * opens the full online list, and a "more" menu that forwards exit and kick actions to a listener.
 * A user-list message stores the user ids with the current user first, updates the count text and
 * asks the fragment for the seat users. The user models reach the row separately through
 * updateOnlineUsers. The ids are kept in onlineUids, which the online dialog receives and
 * getOnlineUids returns.
 */
package com.dalvebex.tongzhuogame.ui.party_game.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter.ChatOnlineAdapter;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.LiveViewerHeadMoreDialog;
import com.dalvebex.tongzhuogame.ui.live.LiveStateHolder;
import com.dalvebex.tongzhuogame.ui.party_game.PartyGameFragment;
import com.dalvebex.tongzhuogame.ui.party_game.dialog.GameOnlineDialog;
import com.dalvebex.tongzhuogame.utils.EventTracker;
import com.dalvebex.tongzhuogame.ws.messages.UserListData;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

import java.util.ArrayList;
import java.util.List;

public class GameVoiceChatHeaderViewHolder extends BaseViewHolder2 {

  @BindView(R.id.mOnlineRv)
  RecyclerView mOnlineRv;
  @BindView(R.id.mOnlineCountTv)
  TextView mOnlineCountTv;
  @BindView(R.id.mMoreTv)
  TextView mMoreTv;
  @BindView(R.id.mMoreBadge)
  View mMoreBadge;

  private PartyGameFragment fragment;
  private ArrayList<Long> onlineUids;
  private ChatOnlineAdapter onlineAdapter;
  private GameOnlineDialog onlineDialog;
  private Context context;
  private VoiceChatActionListener listener;

  private int onlineCount;

  public GameVoiceChatHeaderViewHolder(PartyGameFragment fragment, View itemView, VoiceChatActionListener listener) {
    super(itemView);
    this.fragment = fragment;
    this.listener = listener;
    this.context = this.fragment.getContext();
    // setupViews runs before onlineUids is created; its click lambdas read the list only when a
    // click happens.
    setupViews();
    onlineUids = new ArrayList<>();
  }

  private void setupViews() {
    mOnlineRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    onlineAdapter = new ChatOnlineAdapter(null, fragment.isPartyMode());
    onlineAdapter.bindToRecyclerView(mOnlineRv);
    onlineAdapter.setOnItemClickListener((adapter, view, position) -> {
      // The position guard ignores clicks on positions beyond the adapter's current data.
      if (position < onlineAdapter.getData().size()) {
        fragment.onSeatOperation(onlineAdapter.getData().get(position).uid(), String.valueOf(LiveStateHolder.getRoomInfo().id()), true);
      }
    });
    mOnlineCountTv.setOnClickListener(view -> showOnlineDialog());
    mMoreTv.setOnClickListener(view -> showMoreDialog());
    // The badge is shown only when the RECOMMEND_ROOM_BTN flag is unset, the user is a manager and
    // the room is not in party mode.
    if (!EventTracker.isFlagSet("RECOMMEND_ROOM_BTN") && fragment.isManager() && !fragment.isPartyMode()) {
      mMoreBadge.setVisibility(View.VISIBLE);
    }
  }

  private void showMoreDialog() {
    LiveViewerHeadMoreDialog dialog = new LiveViewerHeadMoreDialog();
    Bundle bundle = BaseDialogFragment.anchorArguments(
        mMoreTv,
        4,
        -DisplayUtils.dpToPx(53),
        DisplayUtils.dpToPx(1));
    bundle.putBoolean("isVoiceChat", false);
    bundle.putBoolean("isPublisher", fragment.isManager());
    bundle.putBoolean("isParty", fragment.isPartyMode());
    bundle.putBoolean("isGame", true);
    dialog.setArguments(bundle);
    // Only exit and the live-party action are forwarded, and the live-party action is mapped to
    // listener.onKick; every other callback does nothing.
    dialog.setControlListener(new LiveViewerHeadMoreDialog.ViewerControlListener() {
      @Override
      public void onExit() {
        listener.exit();
      }

      @Override
      public void onLiveParty() {
        listener.onKick();
      }

      @Override
      public void onMini() {

      }

      @Override
      public void onMute() {

      }

      @Override
      public void onInvite() {
      }

      @Override
      public void onLiveAnim() {

      }

      @Override
      public void onClose() {

      }
    });
    dialog.show(fragment.getChildFragmentManager(), "LiveViewerHeadMoreDialog");
  }

  private void showOnlineDialog() {
    fragment.safeAction(() -> {
      onlineDialog = GameOnlineDialog.newInstance(onlineUids);
      onlineDialog.show(fragment.getChildFragmentManager(), "GameOnlineDialog");
    });
  }

  public void dismissOnlineDialog() {
    // Dismisses the last dialog opened but keeps the reference.
    if (onlineDialog != null) {
      onlineDialog.dismissDialog();
    }
  }

  public String getOnlineCountText() {
    // Reports the server's online_user_count, which need not equal the number of stored ids.
    return String.valueOf(onlineCount);
  }

  public ArrayList<Long> getOnlineUids() {
    // Returns the held list itself, which each non-empty user-list update clears and refills.
    return onlineUids;
  }

  public void hideMoreBadge() {
    if (!EventTracker.isFlagSet("RECOMMEND_ROOM_BTN") && fragment.isManager()) {
      mMoreBadge.setVisibility(View.GONE);
    }
  }

  public void onUserListUpdate(WsMessage<UserListData> message) {
    List<Long> userList = message.getData().user_list();
    // A null or empty list is ignored, so neither the ids nor the count change.
    if (userList != null && userList.size() != 0) {
      // move self to the front of the list
      if (userList.remove((Long) AppLike.selfUid())) {
        userList.add(0, AppLike.selfUid());
      }
      fragment.requestSeatUsers(userList);
      onlineUids.clear();
      onlineUids.addAll(userList);
      onlineCount = message.getData().online_user_count();
      mOnlineCountTv.setText(context.getString(R.string.voice_chat_online_count_formatter, onlineCount));
    }
  }

  public void updateOnlineUsers(List<UserInfoModel> data) {
    onlineAdapter.replaceData(data);
  }

  public interface VoiceChatActionListener {
    void exit();

    void onKick();
  }
}
