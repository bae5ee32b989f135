/*
 * A fixed-size dialog that shows an AI friend's name and remaining time. It offers a remove action
 * that calls an optional DeleteListener and then dismisses. The AiUserInfo travels through the
 * "info" argument and is read in onCreate.
 */
package com.dalvebex.tongzhuogame.ui.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.user_info.types.AiUserInfo;
import com.dalvebex.tongzhuogame.R;

public class AIFriendStatusDialog extends BaseDialogFragment {
  @BindView(R.id.mUserNameTV)
  TextView mUserNameTV;
  @BindView(R.id.mTvRemainCount)
  TextView mTvRemainCount;
  private AiUserInfo aiUserInfo;
  private DeleteListener deleteListener;

  /**
   * The "info" key must match the one read in onCreate.
   */
  public static AIFriendStatusDialog newInstance(AiUserInfo aiUserInfo) {
    Bundle args = new Bundle();
    args.putParcelable("info", aiUserInfo);
    AIFriendStatusDialog fragment = new AIFriendStatusDialog();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Optional; if it is never set, the right button only dismisses the dialog.
   */
  public void setDeleteListener(DeleteListener deleteListener) {
    this.deleteListener = deleteListener;
  }

  /**
   * The dialog is fixed at 180 by 318 dp, converted to pixels for the device.
   */
  @Override
  protected int getDialogWidth() {
    return DisplayUtils.dpToPx(180);
  }

  @Override
  protected int getDialogHeight() {
    return DisplayUtils.dpToPx(318);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_ai_friend_status;
  }

  @Override
  protected void setupListeners() {
  }

  @Override
  protected void setupData() {

  }

  /**
   * Closes the dialog without calling the listener.
   */
  @OnClick(R.id.mLeftButton)
  public void onCancelClick() {
    dismissAllowingStateLoss();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    aiUserInfo = getArguments().getParcelable("info");
  }

  /**
   * Like AIFriendDeleteDialog, the listener is only called when one has been set.
   */
  @OnClick(R.id.mRightButton)
  public void onDeletClick() {
    if (deleteListener != null) {
      deleteListener.delete();
    }
    dismissAllowingStateLoss();
  }

  @Override
  protected void onViewCreated(View view) {
    // The name is shown after a fixed prefix.
    mUserNameTV.setText("移除伴身AI " + aiUserInfo.name());
    // remain_seconds is formatted by DateUtils.formatDayIndex.
    mTvRemainCount.setText(DateUtils.formatDayIndex(aiUserInfo.remain_seconds()));
  }

  /**
   * Declared separately from AIFriendDeleteDialog.DeleteListener, so a listener written for one
   * dialog does not fit the other.
   */
  interface DeleteListener {
    void delete();
  }
}
