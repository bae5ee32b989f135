package app.chat.ext;

import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMucSharedFile;

import java.util.List;

import timber.log.Timber;

/**
 * Base group listener that only logs. Subclasses override just the events they act on. The events
 * with empty bodies are ignored on purpose, and the last two fall back to the interface defaults.
 */
public abstract class GroupChangeLogger implements EMGroupChangeListener {
  @Override
  public void onInvitationReceived(String s, String s1, String s2, String s3) {
    // The fourth argument is not logged, because the format string has only three slots.
    Timber.d("onInvitationReceived - groupId(%s), groupName(%s), inviter(%s)", s, s1, s2);
  }

  @Override
  public void onRequestToJoinReceived(String s, String s1, String s2, String s3) {
    // The fourth argument is not logged, because the format string has only three slots.
    Timber.d("onRequestToJoinReceived - groupId(%s), groupName(%s), applyer(%s)", s, s1, s2);
  }

  @Override
  public void onRequestToJoinAccepted(String s, String s1, String s2) {
    Timber.d("onRequestToJoinAccepted - groupId(%s), groupName(%s), accepter(%s)", s, s1, s2);
  }

  @Override
  public void onRequestToJoinDeclined(String s, String s1, String s2, String s3) {
    // The fourth argument is not logged, because the format string has only three slots.
    Timber.d("onRequestToJoinDeclined - groupId(%s), groupName(%s), decliner(%s)", s, s1, s2);
  }

  @Override
  public void onInvitationAccepted(String s, String s1, String s2) {
    Timber.d("onInvitationAccepted - groupId(%s), inviter(%s), reason(%s)", s, s1, s2);
  }

  @Override
  public void onInvitationDeclined(String s, String s1, String s2) {
    Timber.d("onInvitationDeclined - groupId(%s), invitee(%s), reason(%s)", s, s1, s2);
  }

  @Override
  public void onUserRemoved(String s, String s1) {
    Timber.d("onUserRemoved - groupId(%s), groupName(%s)", s, s1);
  }

  @Override
  public void onGroupDestroyed(String s, String s1) {
    Timber.d("onGroupDestroyed - groupId(%s), groupName(%s)", s, s1);
  }

  @Override
  public void onAutoAcceptInvitationFromGroup(String s, String s1, String s2) {
    Timber.d("onAutoAcceptInvitationFromGroup - groupId(%s), inviter(%s), inviteMessage(%s)", s, s1, s2);
  }

  @Override
  public void onMuteListAdded(String s, List<String> list, long l) {
  }

  @Override
  public void onMuteListRemoved(String s, List<String> list) {

  }

  @Override
  public void onWhiteListAdded(String s, List<String> list) {

  }

  @Override
  public void onWhiteListRemoved(String s, List<String> list) {

  }

  @Override
  public void onAllMemberMuteStateChanged(String s, boolean b) {

  }

  @Override
  public void onAdminAdded(String s, String s1) {

  }

  @Override
  public void onAdminRemoved(String s, String s1) {

  }

  @Override
  public void onOwnerChanged(String s, String s1, String s2) {
    Timber.d("onOwnerChanged - groupId(%s), newOwner(%s), oldOwner(%s)", s, s1, s2);
  }

  @Override
  public void onMemberJoined(String s, String s1) {
    Timber.d("onMemberJoined - groupId(%s), member(%s)", s, s1);
  }

  @Override
  public void onMemberExited(String s, String s1) {
    Timber.d("onMemberExited - groupId(%s), member(%s)", s, s1);
  }

  @Override
  public void onAnnouncementChanged(String s, String s1) {

  }

  @Override
  public void onSharedFileAdded(String s, EMMucSharedFile emMucSharedFile) {

  }

  @Override
  public void onSharedFileDeleted(String s, String s1) {

  }

  @Override
  public void onStateChanged(EMGroup emGroup, boolean b) {
    EMGroupChangeListener.super.onStateChanged(emGroup, b);
  }

  @Override
  public void onSpecificationChanged(EMGroup emGroup) {
    EMGroupChangeListener.super.onSpecificationChanged(emGroup);
  }
}
