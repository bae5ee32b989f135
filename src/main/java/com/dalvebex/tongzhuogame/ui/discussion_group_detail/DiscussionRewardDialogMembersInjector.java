/*
 * Supplies a DiscussionRewardDialog with the three API objects it uses: the discussion group API,
 * the self-info API and the IM conversation API. The injector keeps one provider for each.
 * injectMembers pulls from all three on every call and writes the values straight into the
 * dialog's fields. The static inject helpers each set a single field from a caller-supplied
 * provider and leave the other two as they are.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail;

import com.dalvebex.model.discussion_group.DiscussionGroupApi;
import com.dalvebex.model.user_info.SelfInfoApi;

import dagger.MembersInjector;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

public final class DiscussionRewardDialogMembersInjector implements MembersInjector<DiscussionRewardDialog> {
  private final Provider<DiscussionGroupApi> discussionGroupApiProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  public DiscussionRewardDialogMembersInjector(Provider<DiscussionGroupApi> discussionGroupApiProvider,
      Provider<SelfInfoApi> selfInfoApiProvider, Provider<ImConversationApi> imConversationApiProvider) {
    this.discussionGroupApiProvider = discussionGroupApiProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.imConversationApiProvider = imConversationApiProvider;
  }

  public static MembersInjector<DiscussionRewardDialog> create(
      Provider<DiscussionGroupApi> discussionGroupApiProvider,
      Provider<SelfInfoApi> selfInfoApiProvider, Provider<ImConversationApi> imConversationApiProvider) {
    return new DiscussionRewardDialogMembersInjector(
        discussionGroupApiProvider, selfInfoApiProvider, imConversationApiProvider);
  }

  @Override
  public void injectMembers(DiscussionRewardDialog instance) {
    // A null dialog is rejected with NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this fixed order. If a provider throws, the fields after it stay
    // unset for this call.
    instance.discussionGroupApi = discussionGroupApiProvider.get();
    instance.selfInfoApi = selfInfoApiProvider.get();
    instance.imConversationApi = imConversationApiProvider.get();
  }

  /**
   * Uses the provider passed in, not the one this injector holds.
   */
  public static void injectDiscussionGroupApi(DiscussionRewardDialog instance,
      Provider<DiscussionGroupApi> discussionGroupApiProvider) {
    instance.discussionGroupApi = discussionGroupApiProvider.get();
  }

  /**
   * Only selfInfoApi changes; the two other API fields keep whatever they held.
   */
  public static void injectSelfInfoApi(DiscussionRewardDialog instance,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    instance.selfInfoApi = selfInfoApiProvider.get();
  }

  /**
   * Sets imConversationApi from imConversationApiProvider.
   */
  public static void injectImConversationApi(DiscussionRewardDialog instance, Provider<ImConversationApi> imConversationApiProvider) {
    instance.imConversationApi = imConversationApiProvider.get();
  }
}
