/*
 * Callback contract for collaboration message views: it adds link, room, collaboration-card and
 * invite-result events to the base IM message listener.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.CollaborationMessage;

interface GroupCollaborationListener extends IMMessageDelegate.IMMessageListener {

    void onLinkClick(String url);

    void onRoomClick(String roomId);

    void onCollaborationClick(CollaborationMessage collaborationMessage);

    void onInviteResult(String action, boolean success, boolean fromSession);

}
