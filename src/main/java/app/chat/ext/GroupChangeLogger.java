/*
 * Base listener for group events from the chat SDK that gives every callback a default body.
 * Membership, invitation, join-request, ownership and destruction events are written to the debug
 * log through Timber, while mute, whitelist, admin, announcement and shared-file events do
 * nothing. Subclasses override only the events they act on. The state and specification callbacks
 * defer to the interface's own default methods.
 */
package app.chat.ext;

import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMucSharedFile;

import java.util.List;

import timber.log.Timber;

public abstract class GroupChangeLogger implements EMGroupChangeListener {
  @Override
  public void onInvitationReceived(String groupId, String groupName, String inviter, String reason) {
    // The reason argument is not logged here, nor in the join-request callbacks, so only
    // identifiers and names reach the log.
    Timber.d("onInvitationReceived - groupId(%s), groupName(%s), inviter(%s)", groupId, groupName, inviter);
  }

  @Override
  public void onRequestToJoinReceived(String groupId, String groupName, String applicant, String reason) {
    Timber.d("onRequestToJoinReceived - groupId(%s), groupName(%s), applyer(%s)", groupId, groupName, applicant);
  }

  @Override
  public void onRequestToJoinAccepted(String groupId, String groupName, String accepter) {
    Timber.d("onRequestToJoinAccepted - groupId(%s), groupName(%s), accepter(%s)", groupId, groupName, accepter);
  }

  @Override
  public void onRequestToJoinDeclined(String groupId, String groupName, String decliner, String reason) {
    Timber.d("onRequestToJoinDeclined - groupId(%s), groupName(%s), decliner(%s)", groupId, groupName, decliner);
  }

  @Override
  public void onInvitationAccepted(String groupId, String invitee, String reason) {
    // Unlike the join-request callbacks, the two invitation replies include the reason in the log
    // line.
    Timber.d("onInvitationAccepted - groupId(%s), inviter(%s), reason(%s)", groupId, invitee, reason);
  }

  @Override
  public void onInvitationDeclined(String groupId, String invitee, String reason) {
    Timber.d("onInvitationDeclined - groupId(%s), invitee(%s), reason(%s)", groupId, invitee, reason);
  }

  /**
   * Logging is all that happens here; any cleanup after removal has to come from a subclass
   * override.
   */
  @Override
  public void onUserRemoved(String groupId, String groupName) {
    Timber.d("onUserRemoved - groupId(%s), groupName(%s)", groupId, groupName);
  }

  @Override
  public void onGroupDestroyed(String groupId, String groupName) {
    Timber.d("onGroupDestroyed - groupId(%s), groupName(%s)", groupId, groupName);
  }

  @Override
  public void onAutoAcceptInvitationFromGroup(String groupId, String inviter, String inviteMessage) {
    Timber.d("onAutoAcceptInvitationFromGroup - groupId(%s), inviter(%s), inviteMessage(%s)", groupId, inviter, inviteMessage);
  }

  /**
   * Mute events, like the whitelist, admin, announcement and shared-file events below, are ignored
   * without logging unless a subclass overrides them.
   */
  @Override
  public void onMuteListAdded(String groupId, List<String> mutes, long muteExpire) {
  }

  @Override
  public void onMuteListRemoved(String groupId, List<String> mutes) {

  }

  @Override
  public void onWhiteListAdded(String groupId, List<String> whitelist) {

  }

  @Override
  public void onWhiteListRemoved(String groupId, List<String> whitelist) {

  }

  @Override
  public void onAllMemberMuteStateChanged(String groupId, boolean isMuted) {

  }

  @Override
  public void onAdminAdded(String groupId, String administrator) {

  }

  @Override
  public void onAdminRemoved(String groupId, String administrator) {

  }

  @Override
  public void onOwnerChanged(String groupId, String newOwner, String oldOwner) {
    // Ownership and membership changes are logged again, with both owners recorded so a handover
    // can be traced.
    Timber.d("onOwnerChanged - groupId(%s), newOwner(%s), oldOwner(%s)", groupId, newOwner, oldOwner);
  }

  @Override
  public void onMemberJoined(String groupId, String member) {
    Timber.d("onMemberJoined - groupId(%s), member(%s)", groupId, member);
  }

  @Override
  public void onMemberExited(String groupId, String member) {
    Timber.d("onMemberExited - groupId(%s), member(%s)", groupId, member);
  }

  @Override
  public void onAnnouncementChanged(String groupId, String announcement) {

  }

  @Override
  public void onSharedFileAdded(String groupId, EMMucSharedFile sharedFile) {

  }

  @Override
  public void onSharedFileDeleted(String groupId, String fileId) {

  }

  @Override
  public void onStateChanged(EMGroup group, boolean isDisabled) {
    // Delegating to the interface default keeps whatever behaviour the SDK defines for this
    // callback instead of replacing it.
    EMGroupChangeListener.super.onStateChanged(group, isDisabled);
  }

  @Override
  public void onSpecificationChanged(EMGroup group) {
    EMGroupChangeListener.super.onSpecificationChanged(group);
  }
}
