/*
 * An empty marker interface; it declares no members and adds no behaviour.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group;

public interface  DiscussionGroupMarker{
}
